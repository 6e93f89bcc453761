/*
 * Base for the game's scenes. The constructor copies the shared engine, activity, buffer manager
 * and camera from the ResourcesManager singleton, which must already hold them, and then calls
 * createScene. Because that call runs inside the superclass constructor, subclass field
 * initializers run only after createScene returns, and they overwrite any value createScene put in
 * those fields.
 */
package com.fenmelin.gravitySpaceGame.scene;

import android.app.Activity;

import com.fenmelin.gravitySpaceGame.ResourcesManager;
import com.fenmelin.gravitySpaceGame.scene.SceneManager.SceneType;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {
	protected ResourcesManager resourcesManager;
	protected Engine engine;
	protected Activity activity;
	protected VertexBufferObjectManager vbom;
	protected Camera camera;

	public BaseScene() {
		this.resourcesManager = ResourcesManager.getInstance();
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vbom = resourcesManager.vbom;
		this.camera = resourcesManager.camera;
		createScene();
	}

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract SceneType getSceneType();

	public abstract void disposeScene();
}
