/*
 * Boots the engine and hands input on to the scenes. The engine options fix an 800x480 landscape
 * camera. onCreateResources prepares the shared ResourcesManager before the engine asks for any
 * scene, and onCreateScene and onPopulateScene give the engine the splash and start the timer that
 * swaps in the menu. After that the activity keeps no scene state of its own. The Back key,
 * onPause and accelerometer readings each go to whatever scene SceneManager reports as current at
 * that moment.
 */
package com.fenmelin.gravitySpaceGame;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.fenmelin.gravitySpaceGame.scene.BaseScene;
import com.fenmelin.gravitySpaceGame.scene.FinishScene;
import com.fenmelin.gravitySpaceGame.scene.GameScene;
import com.fenmelin.gravitySpaceGame.scene.SceneManager;

import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The start: an 800x480 landscape camera, the splash scene and then the main menu. While a game
 * scene runs, the accelerometer's y reading is the physics world's vertical gravity.
 */
public class GameActivity extends BaseGameActivity implements IAccelerationListener {

	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;

	/**
	 * Assigned in onCreateResources, so code that reads it must run after that callback.
	 */
	public static Context context;

	public Random random = new Random();

	/**
	 * Bound to the main looper, so runnables posted through it run on the UI thread, not on the
	 * engine's update thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public EngineOptions onCreateEngineOptions() {
		Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// RatioResolutionPolicy keeps the 800:480 aspect on any screen, so every scene can place
		// entities in fixed camera coordinates, with 400,240 as the centre.
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		context = this;
		// Must come before onCreateScene, because the scenes take their textures, fonts and vertex
		// buffer manager from ResourcesManager.
		ResourcesManager.prepareManager(mEngine, this, mEngine.getCamera(), getVertexBufferObjectManager());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// The splash shows for 2 s, then the menu replaces it.
		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Removes the finished timer from the engine's update handlers, so the menu is
				// created only this once.
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
		// The splash is already set by createSplashScene, so populating only has to start the
		// timer.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is always consumed here. The current scene decides what it means, and returning
			// true keeps the activity from handling the key itself.
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		BaseScene scene = SceneManager.getInstance().getCurrentScene();
		// Only game and finish scenes get a pause scene, and the paused flag stops a second
		// onPause from loading another pause scene on top of the first.
		if ((scene instanceof GameScene || scene instanceof FinishScene) && !SceneManager.getInstance().paused) {
			SceneManager.getInstance().loadPausedScene(mEngine);
		}
	}

	public Handler getHandler() {
		return handler;
	}

	public void postDelayed(Runnable runnable, long delayMillis) {
		handler.postDelayed(runnable, delayMillis);
	}

	public void enableAcceleration() {
		// The activity serves as both context and listener, so readings arrive in
		// onAccelerationChanged below.
		mEngine.enableAccelerationSensor(this, this);
	}

	public void disableAcceleration() {
		mEngine.disableAccelerationSensor(this);
	}

	@Override
	public void onAccelerationChanged(AccelerationData pAccelerationData) {
		BaseScene scene = SceneManager.getInstance().getCurrentScene();
		// Readings that arrive during other scenes are dropped. Only the y axis is used, so a
		// reading of y -5 sets the world's gravity to (0, -5).
		if (scene instanceof GameScene) {
			((GameScene) scene).physicsWorld.setGravity(new Vector2(0, pAccelerationData.getY()));
		}
	}
}
