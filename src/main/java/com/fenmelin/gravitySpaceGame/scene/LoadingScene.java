/*
 * A black scene with one centred text in the shared font. Back and dispose do nothing, so the user
 * cannot leave this scene and it holds no resources to free.
 */
package com.fenmelin.gravitySpaceGame.scene;

import com.fenmelin.gravitySpaceGame.scene.SceneManager.SceneType;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;

/**
 * A "Loading..." text on a plain background while the game's resources load.
 */
public class LoadingScene extends BaseScene {

	@Override
	public void createScene() {
		setBackground(new Background(0, 0, 0));
		Text loadingText = new Text(0, 0, resourcesManager.font, "Loading...", vbom);
		// Centres the text on camera point 400,240 by taking off half its measured size, e.g. a
		// text 160 wide starts at x 320.
		loadingText.setPosition(400 - loadingText.getWidth() / 2, 240 - loadingText.getHeight() / 2);
		attachChild(loadingText);
	}

	/**
	 * Back is ignored while loading.
	 */
	@Override
	public void onBackKeyPressed() {

	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_LOADING;
	}

	@Override
	public void disposeScene() {

	}
}
