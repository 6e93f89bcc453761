/*
 * An obstacle that spawns at x 800 at a random height, flies left at 200 pixels per second with a
 * random vertical drift and a random per-update spin, and detaches itself once past the left edge.
 * If the current scene at construction was a GameScene, each update asks that scene whether the
 * rock overlaps the player and calls hit when it does.
 */
package com.fenmelin.gravitySpaceGame.rock;

import com.fenmelin.gravitySpaceGame.GameActivity;
import com.fenmelin.gravitySpaceGame.scene.GameScene;
import com.fenmelin.gravitySpaceGame.scene.SceneManager;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Rock extends Sprite {
	private GameScene gameScene;
	private final PhysicsHandler mPhysicsHandler;
	private final float rotationValue;
	private GameActivity gameActivity;

	public Rock(final ITextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager, GameActivity gameActivity) {
		super(800, gameActivity.random.nextFloat() * (480f - pTextureRegion.getHeight()), pTextureRegion,
				pVertexBufferObjectManager);
		if (SceneManager.getInstance().getCurrentScene() instanceof GameScene) {
			gameScene = (GameScene) SceneManager.getInstance().getCurrentScene();
		}
		this.mPhysicsHandler = new PhysicsHandler(this);
		registerUpdateHandler(this.mPhysicsHandler);
		// Vertical speed falls in (-20, 20]: a nextFloat of 0 gives 20, 0.5 gives 0, and values
		// near 1 give close to -20.
		float velocity = 20f - gameActivity.random.nextFloat() * 40f;
		this.mPhysicsHandler.setVelocity(-200f, velocity);
		this.rotationValue = gameActivity.random.nextFloat() * 3f;
		this.gameActivity = gameActivity;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		setRotation(getRotation() + rotationValue);
		if(mX + mWidth < 0) {
			gameActivity.runOnUpdateThread(new Runnable() {
				
				@Override
				public void run() {
					((Scene)getParent()).detachChild(Rock.this);
				}
			});
		}
		// hit runs on every update in which the overlap holds, not once per contact.
		if(gameScene != null && gameScene.isCollides(this, gameScene.sPlayer)) {
			gameScene.hit();
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
