/*
 * Keeps one shared instance that owns the game's scenes, switches the engine's active scene and
 * tracks the current scene and its type. Each scene is built after ResourcesManager loads its
 * resources, and those resources are unloaded when the scene is disposed. Game and menu loading
 * show the loading scene and defer the heavy work to a one-shot engine timer. Pause and continue
 * store the interrupted scene in previousScene, set its mPaused flag and record the wall-clock
 * pause start, so disposing them restores that scene and adds the paused span to a running total.
 */
package com.fenmelin.gravitySpaceGame.scene;

import com.fenmelin.gravitySpaceGame.ResourcesManager;

import java.util.Calendar;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface;

public class SceneManager {

	/**
	 * Wall-clock start of the latest pause, written by pauseTime(true); static, so it is shared
	 * across the program.
	 */
	public static long pausedTimeInMilis;

	/**
	 * Running sum of paused milliseconds: a pause at 10000 ms resumed at 12500 ms adds 2500;
	 * nothing here resets it.
	 */
	public static long totalPausedTimeInMilis;

	public boolean paused = false;

	public enum SceneType {
		SCENE_SPLASH, SCENE_MENU, SCENE_INSTRUCTIONS, SCENE_GAME, SCENE_LOADING, SCENE_PAUSED,SCENE_CONTINUE,SCENE_FINISH
	}

	/**
	 * Read once when the static INSTANCE is built, so ResourcesManager's engine must already be
	 * set before SceneManager is first used.
	 */
	private Engine engine = ResourcesManager.getInstance().engine;
	

	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------
	private static final SceneManager INSTANCE = new SceneManager();

	private SceneType currentSceneType = SceneType.SCENE_SPLASH;

	private BaseScene splashScene, menuScene, instructionsScene, gameScene,
			loadingScene, pausedScene, finishScene, continueScene;

	private BaseScene currentScene;

	private BaseScene previousScene;

	// ---------------------------------------------
	// CLASS LOGIC
	// ---------------------------------------------

	public void setScene(BaseScene scene) {
		// The engine gets the scene even when it is null, but currentSceneType only changes for a
		// non-null scene, so it can then name a scene no longer shown.
		engine.setScene(scene);
		currentScene = scene;
		if (scene != null) {
			currentSceneType = scene.getSceneType();
		}
	}

	public void setScene(SceneType sceneType) {
		// A type whose scene was never created or was already disposed passes null on to the
		// engine.
		switch (sceneType) {
		case SCENE_MENU:
			// Only the menu case clears the paused flag.
			this.paused = false;
			setScene(menuScene);
			break;
		case SCENE_INSTRUCTIONS:
			setScene(instructionsScene);
			break;
		case SCENE_GAME:
			setScene(gameScene);
			break;
		case SCENE_LOADING:
			setScene(loadingScene);
			break;
		case SCENE_SPLASH:
			setScene(splashScene);
			break;
		case SCENE_PAUSED:
			setScene(pausedScene);
			break;
		case SCENE_CONTINUE:
			setScene(continueScene);
			break;
		case SCENE_FINISH:
			setScene(finishScene);
			break;
		default:
			break;
		}
	}
	
	public BaseScene getPreviousScene(){
		return previousScene;
	}
	
	/**
	 * Calls must pair true then false; a second true overwrites the start, and a false without a
	 * prior true adds time measured from an older or zero start.
	 */
	public void pauseTime(boolean pause){
		if(pause){
			pausedTimeInMilis = Calendar.getInstance().getTimeInMillis();
		}
		else {
			totalPausedTimeInMilis += (Calendar.getInstance().getTimeInMillis()-pausedTimeInMilis);
		}
	}


	// ---------------------------------------------
	// SCENE CREATION
	// ---------------------------------------------

	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		// Set directly without engine.setScene because the callback below hands the scene to the
		// engine.
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	private void disposeSplashScene() {
		ResourcesManager.getInstance().unloadSplashScreen();
		splashScene.disposeScene();
		splashScene = null;
	}

	public void createMenuScene() {
		ResourcesManager.getInstance().loadMenuResources();
		menuScene = new MainMenuScene();
		// The menu is made active before the splash is disposed, so the engine never shows a freed
		// scene.
		getInstance().setScene(menuScene);
		disposeSplashScene();
	}

	public void createInstructionsScene() {
		ResourcesManager.getInstance().loadInstructionsResources();
		instructionsScene = new InstructionsScene();
		getInstance().setScene(instructionsScene);
	}
	
	public void loadGameScene(final Engine mEngine) {
		loadingScene = new LoadingScene();
		setScene(loadingScene);
		ResourcesManager.getInstance().unloadMenuTextures();
		// After five seconds with the loading scene visible, the handler unregisters itself so it
		// fires once, then loads resources and builds a fresh GameScene.
		mEngine.registerUpdateHandler(new TimerHandler(5f, new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						mEngine.unregisterUpdateHandler(pTimerHandler);
						ResourcesManager.getInstance().loadGameResources();
						gameScene = new GameScene();
						setScene(gameScene);
					}
				}));
	}
	
	public void loadPausedScene(final Engine mEngine) {		
		// Only a GameScene or FinishScene is recorded; any other current scene leaves
		// previousScene holding its earlier value.
		BaseScene tempScene = SceneManager.getInstance().getCurrentScene();
		if(tempScene instanceof GameScene){
			GameScene check = (GameScene)tempScene;
			check.mPaused = true;
			previousScene = check;
		}else if(tempScene instanceof FinishScene){
			FinishScene check = (FinishScene)tempScene;
			check.mPaused = true;
			previousScene = check;
		}
		pauseTime(true);
		ResourcesManager.getInstance().loadPausedResources();
		pausedScene = new PauseScene();
		ResourcesManager.getInstance().loadMenuTextures();
		setScene(pausedScene);
		paused = true;
	}
	
	public void loadContinueScene(final Engine mEngine) {		
		BaseScene tempScene = SceneManager.getInstance().getCurrentScene();
		if(tempScene instanceof GameScene){
			GameScene check = (GameScene)tempScene;
			check.mPaused = false;
			previousScene = check;
		}
		// The pause clock starts here even though paused is left false.
		pauseTime(true);
		ResourcesManager.getInstance().loadContinueResources();
		continueScene = new ContinueScene();
		ResourcesManager.getInstance().loadMenuTextures();
		setScene(continueScene);
		paused = false;
	}
	
	public void disposeContinueScene(){
		ResourcesManager.getInstance().unloadContinueGraphics();
		ResourcesManager.getInstance().unloadContinueTextures();
		continueScene.disposeScene();
		continueScene = null;
		paused = false;
		pauseTime(false);
		// Returns to the stored scene, which may be null if nothing was recorded.
		getInstance().setScene(previousScene);
		if(previousScene instanceof GameScene){
			GameScene check = (GameScene)previousScene;
			check.mPaused = false;
			// A GameScene restarts its level rather than resuming where it stopped.
			check.restartLevel();
			previousScene = null;
		}
	}
	
	public void disposePausedScene(){
		ResourcesManager.getInstance().unloadPausedGraphics();
		ResourcesManager.getInstance().unloadPausedTextures();
		pausedScene.disposeScene();
		pausedScene = null;
		paused = false;
		pauseTime(false);
		getInstance().setScene(previousScene);
		if(previousScene instanceof GameScene){
			GameScene check = (GameScene)previousScene;
			check.mPaused = false;
			previousScene = null;
		}else if(previousScene instanceof FinishScene){
			FinishScene check = (FinishScene)previousScene;
			check.mPaused = false;
			previousScene = null;
		}
	}
	
	public void loadFinishScene(final Engine mEngine){
		// Requires gameScene to exist, so this must follow loadGameScene.
		gameScene.disposeScene();
		ResourcesManager.getInstance().unloadGameTextures();
		ResourcesManager.getInstance().loadFinishResources();
		// An existing FinishScene is reused instead of rebuilt.
		if(finishScene == null)
			finishScene = new FinishScene();
		setScene(finishScene);				
	}
	
	public void loadMenuScene(final Engine mEngine) {
		// Relies on loadingScene created by an earlier loadGameScene.
		setScene(loadingScene);
		if(gameScene != null){
			gameScene.disposeScene();
			ResourcesManager.getInstance().unloadGameTextures();
		}			
		// The short delay lets the loading scene be shown before menu textures load and the stored
		// menuScene returns.
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						mEngine.unregisterUpdateHandler(pTimerHandler);
						ResourcesManager.getInstance().loadMenuTextures();
						setScene(menuScene);
					}
				}));
	}


	// ---------------------------------------------
	// GETTER'S AND SETTER'S
	// ---------------------------------------------

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public SceneType getCurrentSceneType() {
		return currentSceneType;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	/**
	 * No SCENE_CONTINUE case exists, so that type falls to default and returns null.
	 */
	public BaseScene getScene(SceneType sceneType) {
		BaseScene scene = null;
		switch (sceneType) {
		case SCENE_MENU:
			scene = menuScene;
			break;
		case SCENE_INSTRUCTIONS:
			scene = instructionsScene;
			break;
		case SCENE_GAME:
			scene = gameScene;
			break;
		case SCENE_LOADING:
			scene = loadingScene;
			break;
		case SCENE_SPLASH:
			scene = splashScene;
			break;
		case SCENE_PAUSED:
			scene = pausedScene;
			break;
		case SCENE_FINISH:
			scene = finishScene;
			break;
		default:
			break;
		}
		return scene;
	}

}
