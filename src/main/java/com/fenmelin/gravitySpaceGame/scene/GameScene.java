/*
 * Runs one play session: it builds the pools, wave generator, scrolling background, HUD, physics
 * world, player body, top and bottom walls, life icons and status texts, then starts the wave
 * generator and a background thread that adds a life pickup after each 20 seconds of unpaused
 * play. Other classes report collisions through hit and gotLife, which update the shared
 * LifeManager and the life icons; when no lives remain the continue scene is loaded, and
 * restartLevel later reuses the same texts and timer. disposeScene stops the waves, removes pooled
 * items and resets the scene before it leaves.
 */
package com.fenmelin.gravitySpaceGame.scene;

import android.os.AsyncTask;
import android.os.Handler;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.fenmelin.gravitySpaceGame.Earth;
import com.fenmelin.gravitySpaceGame.GameActivity;
import com.fenmelin.gravitySpaceGame.LifeManager;
import com.fenmelin.gravitySpaceGame.ResourcesManager;
import com.fenmelin.gravitySpaceGame.WaveFactory;
import com.fenmelin.gravitySpaceGame.comet.Comet;
import com.fenmelin.gravitySpaceGame.comet.CometPool;
import com.fenmelin.gravitySpaceGame.life.Life;
import com.fenmelin.gravitySpaceGame.life.LifePool;
import com.fenmelin.gravitySpaceGame.rock.Rock;
import com.fenmelin.gravitySpaceGame.rock.RockPool;

import java.util.Calendar;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.color.Color;

public class GameScene extends BaseScene {
	public PhysicsWorld physicsWorld;
	
	public Sprite sPlayer;
	private Body playerBody;
	private PhysicsConnector physicsConnector;
	
	private HUD gameHUD;
	public Text distanceText;
	public Text waveText;
	private Text scoreText;
	
	private RockPool rockPool;
	private CometPool cometPool;
	private LifePool lifePool;
	
	private WaveFactory waveFactory;
	private TimerHandler timerHandler;
	private int earthToMoon;
	private Handler handler;
	private int blinkCount=0;
	private boolean isBlinking = false;

	private int score=0;
	private AsyncTask<Integer, Void, Void> lifeTask;
	
	private ParallaxBackground.ParallaxEntity parallaxEntity;

	public boolean mPaused = false;
	// ---------------------------------------------
	// OVERRIDDEN METHODS
	// ---------------------------------------------
	
	
	public void createScene() {
		
		lifePool = new LifePool(resourcesManager.lifeLayer, vbom, (GameActivity)activity);
		cometPool = new CometPool(resourcesManager.cometList, vbom, (GameActivity)activity);
		rockPool = new RockPool(resourcesManager.rockList, vbom, (GameActivity)activity);
		waveFactory = new WaveFactory(rockPool, cometPool, (GameActivity)activity);
		
		
		createGraphics();
		createHUD();
		createPhysics();
		// Tilting sets the gravity from now on, until the game finishes.
		((GameActivity)activity).enableAcceleration();
		
		
		earth = new Earth(ResourcesManager.getInstance().earthLayer, (GameActivity)activity);
		attachChild(earth);
		
		sPlayer = new Sprite(50, 240, resourcesManager.playerTextureRegion, vbom);
		sPlayer.setVisible(true);
		
		// Density 10, no elasticity and no friction.
		final FixtureDef PLAYER_FIX = PhysicsFactory.createFixtureDef(10f, 0f, 0f);
		
		playerBody = PhysicsFactory.createBoxBody(physicsWorld, sPlayer, BodyDef.BodyType.DynamicBody,
				PLAYER_FIX);
		
		attachChild(sPlayer); 	
		
		// The connector copies the body's position to the sprite but not its rotation, so the
		// player sprite always stays upright.
		physicsConnector = new PhysicsConnector(sPlayer, playerBody, true, false);
		physicsWorld.registerPhysicsConnector(physicsConnector);
		
		LifeManager.getInstance().reset();
		setLifes();
		
		createWalls();
		createTexts();
		startInsertLife();
		waveFactory.startGenerateWave();
		
	}

	public void unregisterPhysicsConnector(){
		physicsWorld.unregisterPhysicsConnector(physicsConnector);
	}
	
	/**
	 * The walls are thin static bodies at y 0 and y 478 on the 800x480 screen that keep the player
	 * vertically on screen; there are no side walls, and onManagedUpdate holds the left edge.
	 */
	private void createWalls(){
		final FixtureDef WALL_FIX = PhysicsFactory.createFixtureDef(0, 0, 0);
		Rectangle bottomW = new Rectangle(0, 478, 800, 2, vbom);
		Rectangle topW = new Rectangle(0, 0, 800, 2, vbom);
		
		bottomW.setColor(new Color(0,0,0));
		topW.setColor(new Color(0,0,0));
		
		PhysicsFactory.createBoxBody(physicsWorld, bottomW, BodyDef.BodyType.StaticBody, WALL_FIX);
		PhysicsFactory.createBoxBody(physicsWorld, topW, BodyDef.BodyType.StaticBody, WALL_FIX);
	
		attachChild(bottomW);
		attachChild(topW);
	}
	
	/**
	 * Also called from restartLevel, so each text and the timer are created only once and reused
	 * afterwards.
	 */
	private void createTexts(){		
		// remaining distance shrinks by 75 km for every wave already reached
		earthToMoon = 1135 - ((waveFactory.getCurrentWave()-1)*75);

		
		if(distanceText == null){
			distanceText = new Text(20, 10, resourcesManager.distanceFont, earthToMoon + " km to Earth", vbom);
			// The last entry of lifeList is the leftmost icon, so the text ends 20 px to its left.
			distanceText.setX(resourcesManager.lifeList.get(resourcesManager.lifeList.size() - 1).getX() - 20 - distanceText.getWidth());
		}
		
		distanceText.setText(earthToMoon  +" km to Earth");
		
		if(timerHandler==null){
			// Each second, while the player is alive, the distance drops by one km and the text is
			// placed again, because its width changes as the number shrinks.
			timerHandler = new TimerHandler(1f, new ITimerCallback()
		     {
		                 public void onTimePassed(final TimerHandler pTimerHandler)
		                 {
		                	 if(!LifeManager.getInstance().isDead())
		                	 {
						         earthToMoon--;
					             distanceText.setText(earthToMoon  +" km to Earth");
									distanceText.setX(resourcesManager.lifeList.get(resourcesManager.lifeList.size() - 1).getX() - 20 - distanceText.getWidth());
								 pTimerHandler.setAutoReset(true);
		                	 }
		                 }
		     });
		} else {
			// Unregistering first keeps a restart from leaving the same timer registered twice,
			// which would make the distance drop twice per second.
			distanceText.unregisterUpdateHandler(timerHandler);
		}
		distanceText.registerUpdateHandler(timerHandler);
		
		
		if(waveText == null){
			waveText = new Text(350, 190, resourcesManager.waveFont, "WAVE   " + waveFactory.getCurrentWave(), vbom){
				// Starts at 0, so the first update after creation (while the current wave is not
				// 0) sets the text and centres it.
				int wave = 0;
				
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					if(wave != waveFactory.getCurrentWave()){
						wave = waveFactory.getCurrentWave();
						setText("WAVE   "+ wave);
						// Centres the text on the 800x480 screen each time the wave number, and so
						// its width, changes.
						setX(400 - getWidth()/2);
						setY(240 - getHeight()/2);
					}
					
					super.onManagedUpdate(pSecondsElapsed);
				}
			};
			
		} 

		distanceText.setColor(135 / 255f, 206 / 255f, 250 / 255f);
		waveText.setColor(Color.RED);
		
		
		if(!distanceText.hasParent()){
			attachChild(distanceText);
		}
		
		if(!waveText.hasParent()){
			attachChild(waveText);
		}
	}
	
	/**
	 * Puts the session back into play after the player dies, reusing the texts, the timer and the
	 * life icons that already exist.
	 */
	public void restartLevel(){
		LifeManager.getInstance().reset();
		updateLifes();
		sPlayer.setVisible(true);
		// Starts the blink window, so the player cannot be hit again straight after the restart.
		blink();		
		createTexts();
		startInsertLife();
		waveFactory.startGenerateWave();
	}
	
	/**
	 * Adds five icons to the shared lifeList, right to left: index 0 is the rightmost one.
	 */
	public void setLifes() {
		for(int i=0; i<5; i++){
			Sprite lifeSprite;
			// With icons 40 px wide, i = 0 gives x = 800 - 50 = 750 and i = 4 gives x = 800 - 250
			// = 550.
			lifeSprite = new Sprite(800-(resourcesManager.bigLifeLayer.getWidth() + 10) * (i+1), 10, resourcesManager.bigLifeLayer, vbom);
			attachChild(lifeSprite);
			resourcesManager.lifeList.add(lifeSprite);
		}
		updateLifes();
	}
	
	/**
	 * Index i is shown only while i is less than the life count, so with 3 lives the three icons
	 * on the right are visible.
	 */
	public void updateLifes(){
		for(int i=0; i<5; i++){
			if(i < LifeManager.getInstance().getNumberLifes()){
				resourcesManager.lifeList.get(i).setVisible(true);
			} else {
				resourcesManager.lifeList.get(i).setVisible(false);
			}
		}
	}
	
	private void insertLife() {
		// This is called from the life thread, so the pooled sprite is attached on the engine's
		// update thread.
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				Sprite life = lifePool.obtainPoolItem();
				attachChild(life);
			}
		});	
	}

	private void killPlayer(){
		playerBody.setLinearVelocity(-6f, 0f);
	}
	
	private void startInsertLife(){
		insertLifeThread();
	}
	
	/**
	 * Hits that come during a blink are ignored, so each hit gives about two seconds without
	 * further damage.
	 */
	public void hit(){
		if(!isBlinking){
			blink();
			LifeManager.getInstance().subLife();
			updateLifes();
			if(LifeManager.getInstance().isDead()){
				sPlayer.setVisible(false);
				
				SceneManager.getInstance().loadContinueScene(engine);
			}
		}
	}

	
	public void gotLife(){
		LifeManager.getInstance().addLife();
		updateLifes();
	}
		
	public boolean isBlinking(){
		return isBlinking;
	}
	
	private Runnable blinkRunnable = new Runnable() {
		
		@Override
		public void run() {
			// abs(alpha - 1) flips the alpha between 1 and 0.
			sPlayer.setAlpha(Math.abs(sPlayer.getAlpha()-1));
			blinkCount++;
			// Ten flips at 200 ms steps last about two seconds, and the even count leaves the
			// alpha where it began.
			if(blinkCount==10){
				isBlinking = false;
			} else {
				((GameActivity)activity).postDelayed(blinkRunnable, 200);			
			}
		}
	};
	
	public void blink(){				
		isBlinking = true;
		blinkCount = 0;
		((GameActivity)activity).postDelayed(blinkRunnable, 200);
	}

	/**
	 * Compares the distance between the two centres with half of the static sprite plus a third of
	 * the moving one, so the sprites must overlap a little before a hit counts: two 60 px wide
	 * sprites collide on x only when their centres are under 30 + 20 = 50 px apart.
	 */
	public boolean isCollides(Sprite staticSprite, Sprite movingSprite){		
		float xDiff = Math.abs((staticSprite.getX() + staticSprite.getWidth()/2) - (movingSprite.getX() + movingSprite.getWidth()/2));
		float yDiff = Math.abs((staticSprite.getY() + staticSprite.getHeight()/2) - (movingSprite.getY() + movingSprite.getHeight()/2));
		return xDiff < (staticSprite.getWidth()/2 + movingSprite.getWidth()/3) && yDiff < (staticSprite.getHeight()/2 + movingSprite.getHeight()/3);
	}
	
	@Override
	public void onBackKeyPressed() { 
		// Back does something only while this scene is the current scene.
		if(SceneManager.getInstance().getCurrentSceneType().equals(SceneManager.SceneType.SCENE_GAME)){
			SceneManager.getInstance().loadMenuScene(engine); //Load Menu scene if player presses BACK on GAME
			disposeScene();
		}
	}

	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_GAME;
	}

	public void disposeScene() {
		// Moves the camera back to the default centre and removes the score HUD, so the next scene
		// does not show them.
		camera.setCenter(400, 240);
		camera.setHUD(null);
		clearUpdateHandlers();
		unregisterUpdateHandler(this);
		
		waveFactory.stopAll();
		mPaused = false;
		recycleElements();
		autoParallaxBackground.detachParallaxEntity(parallaxEntity);
		
		reset();
	}

	/**
	 * Detaches the pooled rocks, comets and lives that are still attached, restarting the scan
	 * after each removal because detaching shifts the indexes.
	 */
	public void recycleElements(){
		for(int i=0; i<this.getChildCount(); i++){
			IEntity child = this.getChildByIndex(i);
			if(child instanceof Rock || child instanceof Comet || child instanceof Life){
				this.detachChild(child);
				i=0;
			}
		}
	}
	
	public Earth earth;
	public AutoParallaxBackground autoParallaxBackground; 
	
	private void createGraphics(){
		// The background auto-scrolls at speed 5, and the layer's factor of -10 sets its direction
		// and rate; the sprite sits on the bottom edge of the 480 px tall screen.
		autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
        this.parallaxEntity = new ParallaxBackground.ParallaxEntity(-10.0f, new Sprite(0, 480 - resourcesManager.spaceLayer.getHeight(), resourcesManager.spaceLayer, vbom));
        autoParallaxBackground.attachParallaxEntity(parallaxEntity);
        
		setBackground(autoParallaxBackground);
	}
	
	private void createPhysics(){
		// Gravity points down at 1.6 until the accelerometer starts setting it.
		physicsWorld = new PhysicsWorld(new Vector2(0, 1.6f), false);
		registerUpdateHandler(physicsWorld);
	}
	
	private void addToScore(int i){
		score += i;
		scoreText.setText("Score: " + score);
	}
	
	private void createHUD(){
		gameHUD = new HUD();
		// The long first string makes the Text allocate room for enough characters, so later score
		// values fit in its buffer.
		scoreText = new Text(20, 20, resourcesManager.font, "Score: 0123456789", vbom);
		scoreText.setText("Score: 0");
		gameHUD.attachChild(scoreText);
		camera.setHUD(gameHUD);
	}

	/**
	 * Returns true once 20 s of play have passed since startTimeInMilis, leaving out the total
	 * pause time kept by SceneManager: started at 0 with 5000 ms paused, it fires at 25000 ms.
	 * While the current scene is not a GameScene, or is paused, it returns false and the thread
	 * keeps waiting.
	 */
	private boolean hasLifeTimeout(long startTimeInMilis) {
		BaseScene s = SceneManager.getInstance().getCurrentScene();
		if(s instanceof GameScene){
			GameScene scene = (GameScene)s;
			if(!scene.mPaused){
				long currentTime = Calendar.getInstance().getTimeInMillis();
				long elapsedTime = currentTime - (SceneManager.totalPausedTimeInMilis + startTimeInMilis);
				if(elapsedTime >= 20000){
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * A daemon thread checks once per second and ends when the player dies; after a timeout it
	 * adds a life and calls run again, which takes a new start time.
	 */
	private void insertLifeThread(){
		Thread t = new Thread(){
			
			@Override
			public void run() {
				long startTimeInMilis = Calendar.getInstance().getTimeInMillis(); 
				while(true){
					if(hasLifeTimeout(startTimeInMilis) || LifeManager.getInstance().isDead()){
						break;
					}
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				if(!LifeManager.getInstance().isDead()){
					insertLife();
					run();
				}
			}
		};
		t.setDaemon(true);
		t.start();
	}

	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// When paused, the scene still updates but with zero elapsed time, so physics, timers and
		// children do not move forward.
		if(this.mPaused){
			super.onManagedUpdate(0);
		} else {
			// The player is never let further left than x = 50, its starting x.
			if(sPlayer.getX() < 50){
				sPlayer.setX(50);
			}
			super.onManagedUpdate(pSecondsElapsed);
		}
	}
}
