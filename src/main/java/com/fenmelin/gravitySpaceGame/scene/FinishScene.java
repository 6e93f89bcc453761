/*
 * An end screen showing a parachuting player centred under a parallax sky, with a congratulations
 * line at the top and a thanks line at the bottom. Each update swings the player between roughly
 * -20 and 20 degrees unless mPaused is set. disposeScene removes the HUD, recentres the camera and
 * strips handlers and children before reset.
 */
package com.fenmelin.gravitySpaceGame.scene;

import com.fenmelin.gravitySpaceGame.VerticalAutoParallaxBackground;
import com.fenmelin.gravitySpaceGame.VerticalParallaxBackground;
import com.fenmelin.gravitySpaceGame.scene.SceneManager.SceneType;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;

public class FinishScene extends BaseScene {

	public VerticalAutoParallaxBackground autoParallaxBackground;
	
	private VerticalParallaxBackground.ParallaxEntity parallaxEntity;
	public Sprite sPlayer;
	private float rotation = 0f;
	private float diff = 0.1f;

	public boolean mPaused = false;

	@Override
	public void createScene() {
		createGraphics();
		ITextureRegion textureRegion = resourcesManager.paraquedasTextureRegion;
		sPlayer = new Sprite(400f - textureRegion.getWidth() / 2f,
				240f - textureRegion.getHeight() / 2f - 30f, textureRegion, vbom);
		sPlayer.setVisible(true);
		// The pivot is the horizontal middle, 10 pixels below the top, so the sprite swings around
		// a point near its upper edge.
		sPlayer.setRotationCenter(sPlayer.getWidth() / 2f, 10f);
		attachChild(sPlayer);
		Text finishText = new Text(0, 10, resourcesManager.finishFont, "Congratulations!", vbom);
		Text thanksText = new Text(0, 20 + (sPlayer.getY() + sPlayer.getHeight()), resourcesManager.finishFont, "Thank You For Playing!", vbom);

		finishText.setX(400f - finishText.getWidth() / 2f);
		thanksText.setX(400f - thanksText.getWidth() / 2f);
		// This replaces the y derived from the player above, pinning the text 10 pixels above the
		// bottom of the 480-high view.
		thanksText.setY(480f - thanksText.getHeight() - 10);
		attachChild(finishText);
		attachChild(thanksText);
	}

	@Override
	public void onBackKeyPressed() {

	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_FINISH;
	}

	@Override
	public void disposeScene() {
		camera.setHUD(null);
		camera.setCenter(400f, 240f);
		clearUpdateHandlers();
		unregisterUpdateHandler(this);
		mPaused = false;
		// Detaching from the last index down leaves the lower indices still to be visited
		// unchanged.
		for (int i = getChildCount() - 1; i >= 0; i--) {
			this.detachChild(getChildByIndex(i));
		}
		reset();
	}

	private void createGraphics() {
		autoParallaxBackground = new VerticalAutoParallaxBackground(0, 0, 0, 5);
		parallaxEntity = new VerticalParallaxBackground.ParallaxEntity(-10, new Sprite(0,
				480f - resourcesManager.skyLayer.getHeight(), resourcesManager.skyLayer, vbom));
		autoParallaxBackground.attachParallaxEntity(parallaxEntity);
		setBackground(autoParallaxBackground);
	}

	// Swings the player back and forth unless paused
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (mPaused) {
			// Passing zero keeps the child update pass running while no time advances.
			super.onManagedUpdate(0);
		} else {
			// Rotation climbs in 0.1 steps until it passes 20 (about 20.1), then diff flips and it
			// heads down past -20.
			if (Math.abs(rotation) > 20f) {
				diff = -diff;
			}
			rotation += diff;
			sPlayer.setRotation(rotation);
			super.onManagedUpdate(pSecondsElapsed);
		}
	}

}
