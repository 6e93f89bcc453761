/*
 * A collectible that enters at x 800 at a random height, drifts left at 150 pixels per second
 * while spinning, and removes itself once it is fully past the left edge. On each update it checks
 * for overlap with the GameScene player. If there is overlap and LifeManager does not report the
 * player dead, it detaches itself and calls gotLife. Removal from the scene graph is queued
 * through runOnUpdateThread instead of being done inside the update pass.
 */
package com.fenmelin.gravitySpaceGame.life;

import com.fenmelin.gravitySpaceGame.GameActivity;
import com.fenmelin.gravitySpaceGame.LifeManager;
import com.fenmelin.gravitySpaceGame.scene.GameScene;
import com.fenmelin.gravitySpaceGame.scene.SceneManager;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Life extends Sprite {
	private final PhysicsHandler mPhysicsHandler = new PhysicsHandler(this);
	private GameScene gameScene;
	private final float rotationValue;
	private GameActivity gameActivity;
	public Life(final ITextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager, GameActivity gameActivity) {
		super(800, gameActivity.random.nextFloat() * (480f - pTextureRegion.getHeight()), pTextureRegion,
				pVertexBufferObjectManager);
		registerUpdateHandler(this.mPhysicsHandler);
		// The scene is captured once, here; if the current scene is not a GameScene, gameScene
		// stays null and no collision is ever checked.
		if (SceneManager.getInstance().getCurrentScene() instanceof GameScene) {
			gameScene = (GameScene) SceneManager.getInstance().getCurrentScene();
		}
		this.mPhysicsHandler.setVelocity(-150, 0.0f);
		this.rotationValue = 0.5f;
		this.gameActivity = gameActivity;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// The angle grows by a fixed 0.5 degrees per update call, not per second.
		setRotation(getRotation() + rotationValue);
		if(mX + mWidth < 0) {
			gameActivity.runOnUpdateThread(new Runnable() {
				
				@Override
				public void run() {
					((Scene)getParent()).detachChild(Life.this);
				}
			});
		}
		if(gameScene != null && this.collidesWith(gameScene.sPlayer) && !LifeManager.getInstance().isDead()) {
			gameActivity.runOnUpdateThread(new Runnable() {
				
				@Override
				public void run() {
					((Scene)getParent()).detachChild(Life.this);
					gameScene.gotLife();
				}
			});
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
