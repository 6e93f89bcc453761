/*
 * Under the starting gravity, the player must reach below y 420 within 3 s. A y reading of -5 sent
 * to the accelerometer listeners must then carry it above y 10 within 3 more seconds.
 */
package com.fenmelin.gravitySpaceGame;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.fenmelin.gravitySpaceGame.scene.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;

/** Job 5: the accelerometer's y reading is the world's vertical gravity, moving the player between the walls. */
@RunWith(RobolectricTestRunner.class)
public class TiltTest extends GameTestSupport {
	@Test
	public void tiltMovesThePlayer() {
		launchToGame();
		GameScene game = (GameScene) current();
		idle(3);
		assertTrue(game.sPlayer.getY() > 420);
		tilt(-5);
		idle(3);
		assertTrue(game.sPlayer.getY() < 10);
	}

	private void tilt(float y) {
		SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		// The values are x, y and z. Only y, here -5, becomes gravity, and the 9.8 on z is
		// ignored.
		shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {0, y, 9.8f}).build());
	}
}
