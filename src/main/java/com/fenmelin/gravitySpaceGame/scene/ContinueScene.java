/*
 * A continue-or-quit screen: a question title and a pulsing fallen-astronaut image, with a
 * two-item menu kept hidden until a one-shot timer fires three seconds later. A choice acts on the
 * scene that SceneManager reports as previous, and is handled only when that scene is a GameScene.
 */
package com.fenmelin.gravitySpaceGame.scene;

import com.fenmelin.gravitySpaceGame.LifeManager;
import com.fenmelin.gravitySpaceGame.scene.SceneManager.SceneType;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.MenuScene.IOnMenuItemClickListener;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class ContinueScene extends BaseScene implements IOnMenuItemClickListener {

	private final int CONTINUE = 0;
	private final int MAIN_MENU = 1;
	private MenuScene menuChildScene;
	private float alpha = 0.9f;
	private float diff = 0.002f;
	private Sprite backgroundImageSprite;

	@Override
	public void createScene() {
		createBackground();
		createMenuChildScene();
	}

	private void createBackground() {
		Sprite backgroundTitleSprite = new Sprite(240f, 140f, resourcesManager.continue_question_region, vbom) 
		{
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		// The image sits 10 pixels in from the right edge of the 800-wide view and is centred on
		// the 240 mid-line.
		backgroundImageSprite = new Sprite(800f - resourcesManager.astronauta_fallen_region.getWidth() - 10,
				240f - (resourcesManager.astronauta_fallen_region.getHeight() / 2f), resourcesManager.astronauta_fallen_region,vbom);
		// This alpha lasts only until the first update, which replaces it with the pulsing value.
		backgroundImageSprite.setAlpha(0.4f);
		attachChild(backgroundTitleSprite);
		attachChild(backgroundImageSprite);
	}

	private void createMenuChildScene() {
		menuChildScene = new MenuScene(camera);
		menuChildScene.setPosition(0, 0);

		final IMenuItem yesMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(CONTINUE,
				resourcesManager.yes_region, vbom), 1.2f, 1.0f);
		final IMenuItem mainMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MAIN_MENU,
				resourcesManager.mainMenu_region, vbom), 1.2f, 1.0f);

		menuChildScene.addMenuItem(yesMenuItem);
		menuChildScene.addMenuItem(mainMenuItem);

		menuChildScene.setVisible(false);
		// Menu appears after a short delay
		engine.registerUpdateHandler(new TimerHandler(3f, new ITimerCallback() {
			
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Unregistering inside the callback makes the timer fire once; the timer is held
				// by the engine, not by this scene.
				engine.unregisterUpdateHandler(pTimerHandler);
				menuChildScene.buildAnimations();
				menuChildScene.setBackgroundEnabled(false);
				menuChildScene.setVisible(true);
				// Positions are shifted only after buildAnimations has laid the items out. The yes
				// item drops 110 pixels, and the main-menu item goes to the yes item's new x, 100
				// pixels below it.
				yesMenuItem.setPosition(yesMenuItem.getX(), yesMenuItem.getY() + 110);
				mainMenuItem.setPosition(yesMenuItem.getX(), yesMenuItem.getY() + 100);
				menuChildScene.setOnMenuItemClickListener(ContinueScene.this);
				setChildScene(menuChildScene);
			}
		}));
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene,
			IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		boolean isHandled = true;
		BaseScene previousScene = SceneManager.getInstance().getPreviousScene();
		if(previousScene instanceof GameScene) {
			GameScene gameScene = (GameScene) previousScene;
			switch (pMenuItem.getID()) {
			case CONTINUE:
				// Continue clears the game scene's elements and then drops this continue scene
				// through SceneManager.
				gameScene.recycleElements();
				SceneManager.getInstance().disposeContinueScene();
				break;
			case MAIN_MENU:
				// Quitting marks the player dead before tearing down the game scene and loading
				// the menu.
				LifeManager.getInstance().makeDie();
				gameScene.disposeScene();
				SceneManager.getInstance().loadMenuScene(engine);
				break;
			default:
				isHandled = false;
				break;
			}
		} else {
			isHandled = false;
		}
		return isHandled;
	}

	@Override
	public void onBackKeyPressed() {

	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_CONTINUE;
	}

	@Override
	public void disposeScene() {
		clearChildScene();
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Flipping diff at either bound makes alpha bounce. Starting at 0.9, the first update
		// flips diff to -0.002, so alpha falls 0.002 per update for about 400 updates until it
		// reaches 0.1, then climbs back.
		if(alpha <= 0.1f || alpha >= 0.9f) {
			diff = -diff;
		}
		alpha += diff;
		backgroundImageSprite.setAlpha(alpha);
		super.onManagedUpdate(pSecondsElapsed);
	}
}
