package com.fenmelin.gravitySpaceGame;

import com.fenmelin.gravitySpaceGame.scene.SceneManager;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * The Earth waits out of view on the right. After startMove it moves left until the whole image is
 * in view, about 5 s, then the finish scene loads once.
 */
public class Earth extends Sprite {

	private final PhysicsHandler mPhysicsHandler = new PhysicsHandler(this);

	private GameActivity gameActivity;

	private boolean arrived = false;

	public Earth(ITextureRegion pTextureRegion, GameActivity gameActivity) {
		super(800, 480 - pTextureRegion.getHeight(), pTextureRegion, ResourcesManager.getInstance().vbom);
		registerUpdateHandler(mPhysicsHandler);
		this.gameActivity = gameActivity;
	}

	public void startMove() {
		// It moves its own width, from x 800 to 800 - width, in 5 s.
		mPhysicsHandler.setVelocity(-mWidth / 5f, 0);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!arrived && mX <= 800 - mWidth) {
			arrived = true;
			mPhysicsHandler.setVelocity(0, 0);
			setX(800 - mWidth);
			gameActivity.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					SceneManager.getInstance().loadFinishScene(ResourcesManager.getInstance().engine);
				}
			});
		}
	}
}
