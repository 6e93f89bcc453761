/*
 * A sprite that enters at the right edge at a random height and moves left at constant speed. It
 * detaches itself once fully off screen, and it calls the game scene's hit while it overlaps the
 * player.
 */
package com.fenmelin.gravitySpaceGame.comet;

import com.fenmelin.gravitySpaceGame.GameActivity;
import com.fenmelin.gravitySpaceGame.scene.GameScene;
import com.fenmelin.gravitySpaceGame.scene.SceneManager;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Comet extends Sprite{

	// ===========================================================
	// Fields
	// ===========================================================

	private final PhysicsHandler mPhysicsHandler = new PhysicsHandler(this);
	
	private GameActivity gameActivity;
	
	private GameScene gameScene;

	// ===========================================================
	// Constructors
	// ===========================================================
	
	public Comet(ITextureRegion pTextureRegion,
				   VertexBufferObjectManager pVertexBufferObjectManager, GameActivity gameActivity) {
		// Starts at x 800 with y random in [0, 480 - height), so the whole sprite fits vertically;
		// at -400 px/s a comet 80 px wide is fully off the left edge after (800 + 80) / 400 = 2.2
		// s.
		super(800, gameActivity.random.nextFloat()*(480-pTextureRegion.getHeight()), pTextureRegion,
				pVertexBufferObjectManager);
		
		this.registerUpdateHandler(mPhysicsHandler);
		if(SceneManager.getInstance().getCurrentScene() instanceof GameScene){
			gameScene = (GameScene)SceneManager.getInstance().getCurrentScene();
		}
		
		mPhysicsHandler.setVelocity(-400, 0);
		
		this.gameActivity = gameActivity;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		
		// Detaching is posted to the update thread rather than done inside this update.
		if(mX + mWidth < 0){
			gameActivity.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					((Scene)getParent()).detachChild(Comet.this);
				}
			});
		}
		
		// gameScene is null when the comet was made outside a GameScene, and then no collision is
		// checked.
		if(gameScene != null && gameScene.isCollides(this, gameScene.sPlayer)){
			gameScene.hit();
		}
		
		// The superclass update runs the registered physics handler that moves the comet.
		super.onManagedUpdate(pSecondsElapsed);
	}
}
