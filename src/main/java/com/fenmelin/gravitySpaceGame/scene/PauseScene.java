/*
 * Shows the pause overlay on top of the game: a title, an astronaut image that slowly fades in and
 * out, and a menu to continue or go back to the main menu. Continue lets SceneManager remove the
 * overlay. Main menu marks the player dead, disposes the paused GameScene and the game and pause
 * textures, switches to the menu and then disposes this overlay.
 */
package com.fenmelin.gravitySpaceGame.scene;

import com.fenmelin.gravitySpaceGame.LifeManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class PauseScene extends BaseScene implements MenuScene.IOnMenuItemClickListener {
	private MenuScene menuChildScene;
	private final int CONTINUE = 0;
	private final int MAIN_MENU = 1;
	private Sprite backgroundImageSprite;
	/**
	 * The alpha starts at the top of its range, so the first update turns it downward, and the
	 * first frame replaces the 0.4 set in createBackground.
	 */
	private float alpha = 0.9f;
	private float diff = 0.002f;
	
	@Override
	public void createScene() {
		createBackground();
		createMenuChildScene();
	}
	
	private void createBackground() {
		Sprite backgroundTitleSprite = new Sprite(296, 140, resourcesManager.paused_region, vbom){
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		
		backgroundImageSprite = new Sprite(800-resourcesManager.paused_astronauta_region.getWidth() - 10, 240 - resourcesManager.paused_astronauta_region.getHeight()/2, resourcesManager.paused_astronauta_region, vbom);
		backgroundImageSprite.setAlpha(0.4f);
		
		attachChild(backgroundTitleSprite);
		attachChild(backgroundImageSprite);
	}
	
	private void createMenuChildScene() {
		menuChildScene = new MenuScene(camera);
		menuChildScene.setPosition(0, 0);
		
		final IMenuItem continueItem = new ScaleMenuItemDecorator( 
				new SpriteMenuItem(CONTINUE, resourcesManager.continue_region, vbom), 1.2f, 1);
		
		final IMenuItem mainMenuItem = new ScaleMenuItemDecorator(
				new SpriteMenuItem(MAIN_MENU, resourcesManager.mainMenu_region, vbom), 1.2f, 1);
		
		menuChildScene.addMenuItem(continueItem);
		menuChildScene.addMenuItem(mainMenuItem);
		
		menuChildScene.buildAnimations();
		menuChildScene.setBackgroundEnabled(false);
		
		continueItem.setPosition(continueItem.getX(), continueItem.getY() + 110);
		// Placed 100 px below the continue item's new position.
		mainMenuItem.setPosition(continueItem.getX(), continueItem.getY() + 100);
		
		menuChildScene.setOnMenuItemClickListener(this);
		
		setChildScene(menuChildScene);
	}
	
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		
		switch(pMenuItem.getID()) {
			case CONTINUE:
				SceneManager.getInstance().disposePausedScene();
				return true;
			case MAIN_MENU:
				//LOAD MENU SCENE
				LifeManager.getInstance().makeDie();
				BaseScene currentscene = SceneManager.getInstance().getCurrentScene();
				// The paused game and its textures go as Back disposes them, while the overlay is
				// still current (the wave factory empties the current scene).
				BaseScene pausedScene = SceneManager.getInstance().getPreviousScene();
				if(pausedScene instanceof GameScene){
					pausedScene.disposeScene();
					resourcesManager.unloadGameTextures();
				}
				resourcesManager.unloadPausedGraphics();
				SceneManager.getInstance().setScene(SceneManager.SceneType.SCENE_MENU);
				// currentscene was read before setScene, so this disposes the pause overlay and
				// not the menu.
				currentscene.disposeScene();
				return true;
			default:
				return false;
		}
	}
	
	@Override
	public void onBackKeyPressed() {
		
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return null;
	}

	@Override
	public void disposeScene() {
		// Removes only the menu child scene; the sprites stay attached.
		clearChildScene();
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// The alpha moves 0.002 per frame and turns back when it passes 0.1 or 0.9, so one full
		// fade out and back in takes about 800 frames.
		if(alpha <= 0.1f || alpha >= 0.9f){
			diff = -diff;
		}
		alpha += diff;
		backgroundImageSprite.setAlpha(alpha);
		super.onManagedUpdate(pSecondsElapsed);
	}
}
