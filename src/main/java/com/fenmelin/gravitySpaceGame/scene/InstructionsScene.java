/*
 * A single full-screen sprite from the instructions texture, shown until Back is pressed.
 */
package com.fenmelin.gravitySpaceGame.scene;

import com.fenmelin.gravitySpaceGame.scene.SceneManager.SceneType;

import org.andengine.entity.sprite.Sprite;

/**
 * The instructions image; Back returns to the main menu.
 */
public class InstructionsScene extends BaseScene {

	@Override
	public void createScene() {
		attachChild(new Sprite(0, 0, resourcesManager.instructions_img_region, vbom));
	}

	@Override
	public void onBackKeyPressed() {
		// Switches to the menu first and unloads the textures after, so the image is no longer
		// current when its textures go.
		SceneManager.getInstance().setScene(SceneType.SCENE_MENU);
		disposeScene();
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_INSTRUCTIONS;
	}

	@Override
	public void disposeScene() {
		resourcesManager.unloadInstructionsTextures();
	}
}
