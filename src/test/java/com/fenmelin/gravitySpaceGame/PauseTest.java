/*
 * Pauses the activity mid-game. The pause scene must be current, the game flagged as paused, and
 * the distance text unchanged over 2 s of frames. Continue at 400,320 returns the same game with
 * the paused total bounded by the real pause. A second pause, then Main Menu at 400,420, reaches
 * the menu.
 */
package com.fenmelin.gravitySpaceGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenmelin.gravitySpaceGame.comet.Comet;
import com.fenmelin.gravitySpaceGame.scene.GameScene;
import com.fenmelin.gravitySpaceGame.scene.MainMenuScene;
import com.fenmelin.gravitySpaceGame.scene.PauseScene;
import com.fenmelin.gravitySpaceGame.scene.SceneManager;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 9: leaving the app pauses the game; Continue resumes it without the paused time, Main Menu leaves it. */
@RunWith(RobolectricTestRunner.class)
public class PauseTest extends GameTestSupport {
	@Test
	public void pauseContinueAndMainMenu() throws InterruptedException {
		launchToGame();
		GameScene game = (GameScene) current();
		String distance = game.distanceText.getText().toString();
		// Read before the pause, so the elapsed wall time since then is an upper limit on the time
		// spent paused.
		long pausedAt = Calendar.getInstance().getTimeInMillis();
		controller.pause();
		assertTrue(current() instanceof PauseScene);
		assertTrue(game.mPaused);
		Thread.sleep(300);
		controller.resume();
		// A comet built while the pause scene is current must not stop the frames.
		ResourcesManager rm = ResourcesManager.getInstance();
		current().attachChild(new Comet(rm.cometList.get(0), rm.vbom, activity));
		idle(2);
		assertEquals(distance, game.distanceText.getText().toString());
		tap(400, 320);
		assertSame(game, current());
		assertFalse(game.mPaused);
		// The total is at least the 300 ms sleep and at most the wall time since the pause began.
		assertTrue(SceneManager.totalPausedTimeInMilis >= 300 && SceneManager.totalPausedTimeInMilis <= Calendar.getInstance().getTimeInMillis() - pausedAt);

		// The pause scene is loaded during pause(), and resume() alone does not leave it.
		controller.pause().resume();
		assertTrue(current() instanceof PauseScene);
		tap(400, 420);
		assertTrue(current() instanceof MainMenuScene);
		assertSame(current(), activity.getEngine().getScene());
	}
}
