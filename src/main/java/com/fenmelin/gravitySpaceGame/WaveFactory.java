/*
 * Runs the game's wave schedule. A wave number picks rock and comet sequences, and each sequence
 * runs on its own daemon thread. That thread shows the wave title for ten seconds, spawns pool
 * items for a minute and, after a five-second gap, starts the next wave. Spawning is posted to the
 * update thread and title changes to the UI thread. Timing is wall-clock time minus the shared
 * paused total in SceneManager, and advanceWave lets only one thread move the shared wave counter
 * on.
 */
package com.fenmelin.gravitySpaceGame;

import com.fenmelin.gravitySpaceGame.comet.CometPool;
import com.fenmelin.gravitySpaceGame.rock.RockPool;
import com.fenmelin.gravitySpaceGame.scene.BaseScene;
import com.fenmelin.gravitySpaceGame.scene.GameScene;
import com.fenmelin.gravitySpaceGame.scene.SceneManager;

import java.util.Calendar;
import java.util.Random;

import org.andengine.entity.sprite.Sprite;

public class WaveFactory {

	// ===========================================================
	// Fields
	// ===========================================================
	private RockPool rockPool;
	private CometPool cometPool;
	private Random random;
	/**
	 * Number of the running wave, starting at 1; sequences capture it when they start, and only
	 * advanceWave changes it afterwards.
	 */
	private int wave;
	
	private GameActivity gameActivity;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	public WaveFactory(RockPool rockPool, CometPool cometPool,GameActivity gameActivity) {
		super();
		this.rockPool = rockPool;
		this.cometPool = cometPool;
		this.random = new Random();
		this.wave = 1;
		
		this.gameActivity = gameActivity;
	}

	// ===========================================================
	// Methods
	// ===========================================================
	
	/**
	 * The chronometer is reset, will be needed with the reanudations of the game after a pause.
	 */
	private void resetChronometer(){
		// Zeroed at the start of each timed phase so pause time counted in an earlier phase is not
		// subtracted again from the new start time.
		SceneManager.totalPausedTimeInMilis = 0;
	}
	
	/**
	 * Returns true if ten seconds have passed since the given start time, discounting paused time.
	 * Always false while the game is paused.
	 */
	private boolean hasTitleTimeout(long startTimeInMilis){
		// Elapsed time is now minus start minus paused total; e.g. 13000 ms after start with 3000
		// ms paused gives 10000, which returns true.
		return isPaused()?false:(Calendar.getInstance().getTimeInMillis() - (SceneManager.totalPausedTimeInMilis + startTimeInMilis)) >= 10000;
	}
	
	/**
	 * Returns true if a minute has passed since the given start time, discounting paused time.
	 * Always false while the game is paused.
	 */
	private boolean hasCompletedTimeout(long startTimeInMilis){
		// Same measure as the title timeout but with a 60000 ms limit, which bounds a sequence's
		// spawning phase.
		return (isPaused()?false:(Calendar.getInstance().getTimeInMillis() - (SceneManager.totalPausedTimeInMilis + startTimeInMilis)) >= 60000);
	}
	
	/**
	 * Create an object with features that are passed as parameters .
	 */
	private void insertRock(final int typeItem, final boolean limitLowType){
		// Setting the pool parameters and obtaining the sprite happen in one runnable on the
		// update thread, so the settings apply to the item obtained right after them.
		gameActivity.runOnUpdateThread(new Runnable() {
	        @Override
	        public void run() {
	        	rockPool.setTypeItem(typeItem);
	        	rockPool.setLimitLowType(limitLowType);
				Sprite rock = rockPool.obtainPoolItem();
				SceneManager.getInstance().getCurrentScene().attachChild(rock);
	        }
		});	
	}
	
	/**
	 * Create an object with features that are passed as parameters 
	 */
	private void insertComet(final int type, final boolean isRandom){
		// CometPool uses type and isRandom only when it must allocate a new comet.
		gameActivity.runOnUpdateThread(new Runnable() {
	        @Override
	        public void run() {
	        	cometPool.setTypeItem(type);
	        	cometPool.setIsRandom(isRandom);
				Sprite comet = cometPool.obtainPoolItem();
				SceneManager.getInstance().getCurrentScene().attachChild(comet);
	        }
		});		
	}
	
	private void changeWaveTextVisibility(final boolean visibility){
		
		if(SceneManager.getInstance().getCurrentScene() instanceof GameScene){
			// Callers are background sequence threads, so the change is posted to the UI thread
			// rather than made directly.
			gameActivity.runOnUiThread(new Runnable() {
		        @Override
		        public void run() {
		        	((GameScene)SceneManager.getInstance().getCurrentScene()).waveText.setVisible(visibility);
		        }
			});
		}
	}
	
	/**
	 * This method is responsible for generating waves.
	 */
	public void startGenerateWave(){
		// The thread only calls generateWave, which starts its own sequence threads and returns,
		// so this one ends almost at once.
		Thread thread = new Thread(){
			@Override
			public void run() {
				generateWave(wave);
			}
		};
		thread.setDaemon(true);
		thread.start();
	}
	
	/**
	 * Stops all waves and removes the entities from the current scene.
	 */
	public void stopAll(){
		// The sequence loops check LifeManager.isDead() after each spawn and do not advance the
		// wave when it reports dead.
		LifeManager.getInstance().makeDie();
		
		//Clean all entities
		BaseScene gameScene = SceneManager.getInstance().getCurrentScene();
		// Detaching from the last index down keeps the indices of children not yet visited
		// unchanged.
		for(int i = gameScene.getChildCount() - 1; i >= 0; i--){
			gameScene.detachChild(gameScene.getChildByIndex(i));
		}
	}
	
	/**
	 * Execute the sequence for the desired turn
	 */
	private void generateWave(int value){
		
		// Each case sets a spawn delay of a random part below 1000 ms plus a base; e.g. nextFloat
		// 0.37 in case 1 gives 370 + 1000 = 1370 ms. Value 16 ends the game, and other values
		// start nothing, so no further wave follows.
		switch (value) {
			case 1:
				rockSequence(1, false, (int) (random.nextFloat()*1000)+ 1000);
			break;
			case 2:
				rockSequence(2, false, (int) (random.nextFloat()*1000)+ 1000);
			break;
			case 3:
				rockSequence(3, false, (int) (random.nextFloat()*1000)+ 1000);
			break;
			case 4:
				rockSequence(5, false, (int) (random.nextFloat()*1000)+ 1000);
			break;
			case 5:
				cometSequence(1, false, (int) (random.nextFloat()*1000)+ 1500);
			break;
			case 6:
				rockSequence(5, false, (int) (random.nextFloat()*1000)+ 1000);
				cometSequence(1, false, (int) (random.nextFloat()*1000)+ 5000);
			break;
			case 7:
				rockSequence(1, false, (int) (random.nextFloat()*1000)+ 1000);
				cometSequence(2, false, (int) (random.nextFloat()*1000)+ 5000);
			break;
			case 8:
				rockSequence(3, true, (int) (random.nextFloat()*1000)+ 2000);
				cometSequence(2, true, (int) (random.nextFloat()*1000)+ 3000);
			break;
			case 9:
				cometSequence(2, true, (int) (random.nextFloat()*1000)+ 2000);
			break;
			case 10:
				rockSequence(1, true, (int) (random.nextFloat()*1000)+ 200);
			break;
			case 11:
				rockSequence(1, true, (int) (random.nextFloat()*1000)+ 300);
				cometSequence(1, true, (int) (random.nextFloat()*1000)+ 3000);
			break;
			case 12:
				rockSequence(5, true, (int) (random.nextFloat()*1000)+ 2000);
				cometSequence(2, true, (int) (random.nextFloat()*1000)+ 1500);
			break;
			case 13:
				rockSequence(3, true, (int) (random.nextFloat()*1000)+ 500);
				cometSequence(2, true, (int) (random.nextFloat()*1000)+ 10000);
			break;
			case 14:
				rockSequence(5, true, (int) (random.nextFloat()*1000)+ 500);
				cometSequence(2, true, (int) (random.nextFloat()*1000)+ 5000);
			break;
			case 15:
				rockSequence(1, true, (int) (random.nextFloat()*1000)+ 1000);
				cometSequence(2, true, (int) (random.nextFloat()*1000)+ 1000);
			break;
			case 16:
				finishGame();
			break;

		default:
			break;
		}
	}
	
	private boolean isPaused(){
		// Any scene other than GameScene counts as paused, which freezes both timeouts and
		// spawning.
		return (SceneManager.getInstance().getCurrentScene() instanceof GameScene)?((GameScene)SceneManager.getInstance().getCurrentScene()).mPaused:true;
	}
	
	/**
	 * A wave may run a rock and a comet sequence, and a restarted wave may leave an older one
	 * running: only the first of them to end moves on from the given wave.
	 */
	private synchronized boolean advanceWave(int sequenceWave){
		// Example: wave 6 runs both sequences; the rock thread ends first and moves wave to 7, so
		// the comet thread later sees 7 ≠ 6 and does not start wave 7 again.
		if(wave != sequenceWave){
			return false;
		}
		wave++;
		return true;
	}
	
	public int getCurrentWave(){
		return this.wave;
	}
	
	private void rockSequence(final int type, final boolean limitLowType, final int delay){
		// When called from a finished sequence, advanceWave has already raised wave, so the new
		// sequence records its own number.
		final int sequenceWave = wave;
		changeWaveTextVisibility(true);
		Thread thread = new Thread(){
			@Override
			public void run() {
				resetChronometer();
				long startTimeInMilis = Calendar.getInstance().getTimeInMillis();
				
				// Title phase, polled once a second: it lasts ten to about eleven unpaused
				// seconds.
				while(!hasTitleTimeout(startTimeInMilis)){
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						// An interrupt only cuts the sleep short; the loop condition is checked
						// again and the sequence continues.
						e.printStackTrace();
					}
				}
				
				resetChronometer();
				startTimeInMilis = Calendar.getInstance().getTimeInMillis();
				
				// Spawn phase: one rock per delay for 60 unpaused seconds; e.g. a 1370 ms delay
				// gives about 43 rocks. While paused the loop keeps sleeping without spawning.
				while(!hasCompletedTimeout(startTimeInMilis)){
					
					changeWaveTextVisibility(false);
					
					if(!isPaused()){
						insertRock(type,limitLowType);
					}
					// Dying ends spawning at once, and the check below then skips the gap and the
					// next wave.
					if(LifeManager.getInstance().isDead()) break;
					
					try {
						Thread.sleep(delay);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				
				if(!LifeManager.getInstance().isDead()){
					try {
						Thread.sleep(5000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					if(advanceWave(sequenceWave)){
						generateWave(sequenceWave + 1);
					}
				}
			}
		};
		thread.setDaemon(true);
		thread.start();
	}
	
	private void cometSequence(final int typeItem,final boolean isRandom,final int delay){
		// Mirrors rockSequence step for step but spawns from the comet pool.
		final int sequenceWave = wave;
		changeWaveTextVisibility(true);
		Thread thread = new Thread(){
			@Override
			public void run() {
				resetChronometer();
				long startTimeInMilis = Calendar.getInstance().getTimeInMillis();
				
				while(!hasTitleTimeout(startTimeInMilis)){
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				
				resetChronometer();
				startTimeInMilis = Calendar.getInstance().getTimeInMillis();
				
				while(!hasCompletedTimeout(startTimeInMilis)){
					
					changeWaveTextVisibility(false);
					
					if(!isPaused()){
						insertComet(typeItem,isRandom);
					}
					if(LifeManager.getInstance().isDead()) break;
					
					try {
						Thread.sleep(delay);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				
				if(!LifeManager.getInstance().isDead()){
					try {
						Thread.sleep(5000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					if(advanceWave(sequenceWave)){
						generateWave(sequenceWave + 1);
					}
				}
			};
		};
		thread.setDaemon(true);
		thread.start();
	}
	
	private void finishGame(){
		changeWaveTextVisibility(false);
		BaseScene baseScene = SceneManager.getInstance().getCurrentScene();
		if(baseScene instanceof GameScene){
			final GameScene gameScene = (GameScene) baseScene;
			gameScene.unregisterPhysicsConnector();
			gameActivity.disableAcceleration();
			gameScene.sPlayer.setRotation(-20);
			// Once the physics link is removed, acceleration is off and the player is tilted to
			// -20 degrees, the Handler starts the earth's movement 5000 ms later.
			gameActivity.getHandler().postDelayed(new Runnable() {		
				@Override
				public void run() {
					gameScene.earth.startMove();
				}
			}, 5000);
		}
		
	}

}
