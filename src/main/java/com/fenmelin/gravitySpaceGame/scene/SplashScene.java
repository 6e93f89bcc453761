/*
 * One full-screen logo sprite. Dispose detaches it and drops the reference, so a disposed splash
 * draws nothing. Back is ignored.
 */
package com.fenmelin.gravitySpaceGame.scene;

import com.fenmelin.gravitySpaceGame.scene.SceneManager.SceneType;

import org.andengine.entity.sprite.Sprite;

/**
 * The logo, full screen, until the menu replaces it.
 */
public class SplashScene extends BaseScene {
	private Sprite splash;

	@Override
	public void createScene() {
		splash = new Sprite(0, 0, resourcesManager.splash_region, vbom);
		attachChild(splash);
	}

	@Override
	public void onBackKeyPressed() {

	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
		detachChild(splash);
		splash = null;
	}
}
