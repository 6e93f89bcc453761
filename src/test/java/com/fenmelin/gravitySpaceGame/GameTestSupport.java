package com.fenmelin.gravitySpaceGame;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fenmelin.gravitySpaceGame.scene.BaseScene;
import com.fenmelin.gravitySpaceGame.scene.SceneManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;

/** Drives GameActivity as a user would: launch, taps at camera coordinates, waiting. */
public abstract class GameTestSupport {
	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;

	protected GameActivity launch() {
		SensorManager sensorManager = (SensorManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE);
		shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		return activity;
	}

	protected void launchToMenu() {
		launch();
		idle(2.5f);
	}

	protected void launchToGame() {
		launchToMenu();
		tap(400, 360);
		idle(5.2f);
		// Lets the wave thread post its first title change before the test acts.
		waitFor(() -> false, 200);
	}

	/** Runs the engine's frames for the given seconds of Robolectric time. */
	protected static void idle(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Waits in real time for the game's threads, running frames meanwhile; false on timeout. */
	protected static boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
		long end = System.currentTimeMillis() + timeoutMillis;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			idle(0.05f);
		}
		return true;
	}

	protected void tap(float x, float y) {
		View view = activity.findViewById(android.R.id.content);
		view = ((android.view.ViewGroup) view).getChildAt(0);
		float sx = view.getWidth() / 800f, sy = view.getHeight() / 480f;
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x * sx, y * sy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x * sx, y * sy, 0));
		idle(0.05f);
	}

	protected static BaseScene current() {
		return SceneManager.getInstance().getCurrentScene();
	}
}
