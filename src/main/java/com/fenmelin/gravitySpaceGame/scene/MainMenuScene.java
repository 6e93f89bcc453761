/*
 * Shows the main menu: a dithered background image and a child MenuScene with Play and
 * Instructions items that scale up to 1.2 when selected. Clicks come back through
 * onMenuItemClicked, which asks SceneManager to load the game or to create the instructions scene.
 */
package com.fenmelin.gravitySpaceGame.scene;

import com.fenmelin.gravitySpaceGame.GameActivity;
import com.fenmelin.gravitySpaceGame.R;
import com.fenmelin.gravitySpaceGame.util.GenericUtil;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener {
	private MenuScene menuChildScene;
	private Text versionText;
	private final int MENU_PLAY = 0;
	private final int MENU_INSTRUCTIONS = 1;

	@Override
	public void createScene() {
		createBackground();
		createMenuChildScene();
	}

	@Override
	public void onBackKeyPressed() {
		// Back on the main menu ends the whole process.
		System.exit(0);		
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		
		return SceneManager.SceneType.SCENE_MENU;
	}

	/**
	 * Nothing is released here.
	 */
	@Override
	public void disposeScene() {
		
	}
	
	private void createBackground(){
		attachChild(new Sprite(0, 0, resourcesManager.menu_background_region, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		});
	}
	
	private void createMenuChildScene(){
		menuChildScene = new MenuScene(camera);
		menuChildScene.setPosition(0, 50);
		
		final IMenuItem playMenuItem = new ScaleMenuItemDecorator(
				new SpriteMenuItem(MENU_PLAY, resourcesManager.play_region, vbom), 1.2f, 1);
		
		final IMenuItem instructionsMenuItem = new ScaleMenuItemDecorator(
				new SpriteMenuItem(MENU_INSTRUCTIONS, resourcesManager.instructions_region, vbom), 1.2f, 1);
		
		
		menuChildScene.addMenuItem(playMenuItem);
		menuChildScene.addMenuItem(instructionsMenuItem);
		
		// buildAnimations lays the items out, so the moves below must come after it or they would
		// be overwritten.
		menuChildScene.buildAnimations();
		menuChildScene.setBackgroundEnabled(false);
		
		playMenuItem.setPosition(playMenuItem.getX(), playMenuItem.getY() + 100);
		// Placed 100 px below the play item's new position, not below its own.
		instructionsMenuItem.setPosition(instructionsMenuItem.getX(), playMenuItem.getY() + 100);
		
		menuChildScene.setOnMenuItemClickListener(this);
		
		setChildScene(menuChildScene);
	}
	
	/**
	 * Shows the version label as "<label>: <number>", built from a string resource and
	 * GenericUtil.
	 */
	private void createText(){
		versionText = new Text(50, 50, resourcesManager.distanceFont, 
				GameActivity.context.getString(R.string.version) + ": " + GenericUtil.getVersionNumber(GameActivity.context), vbom);
		versionText.setColor(Color.GREEN);
		attachChild(versionText);
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		
		SceneManager sceneManager = SceneManager.getInstance();
		
		// Returning true marks the click as handled; other IDs return false.
		switch(pMenuItem.getID()){
			case MENU_PLAY:
				//Load Game Scene
				sceneManager.loadGameScene(engine);
				return true;
			case MENU_INSTRUCTIONS:
				sceneManager.createInstructionsScene();
				return true;
			default:
				return false;
		}
	}
	
}
