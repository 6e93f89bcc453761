package com.fenmelin.gravitySpaceGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenmelin.gravitySpaceGame.scene.ContinueScene;
import com.fenmelin.gravitySpaceGame.scene.GameScene;
import com.fenmelin.gravitySpaceGame.scene.MainMenuScene;
import com.fenmelin.gravitySpaceGame.scene.SceneManager;

import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: no lives shows the continue scene; after 3 s Yes restarts the wave, Main Menu leaves. */
@RunWith(RobolectricTestRunner.class)
public class DeathTest extends GameTestSupport {
	@Test
	public void continueYesThenMainMenu() {
		launchToGame();
		GameScene game = (GameScene) current();
		die(game);
		assertTrue(current() instanceof ContinueScene);
		// Nothing was paused yet: the continue scene starts a pause, it adds none.
		assertEquals(0, SceneManager.totalPausedTimeInMilis);
		idle(2.9f);
		assertNull(current().getChildScene());
		idle(0.2f);
		assertTrue(current().getChildScene().isVisible());
		tap(400, 320);
		assertSame(game, current());
		assertEquals(5, LifeManager.getInstance().getNumberLifes());
		for (IEntity icon : ResourcesManager.getInstance().lifeList) {
			assertTrue(icon.isVisible());
		}
		// Back from about 1125; the km timer keeps its phase, so a tick may fall in the tap.
		assertTrue(game.distanceText.getText().toString().matches("113[45] km to Earth"));
		assertEquals("WAVE   1", game.waveText.getText().toString());
		assertTrue(game.waveText.isVisible());
		die(game);
		idle(3.1f);
		tap(400, 420);
		idle(0.2f);
		assertTrue(current() instanceof MainMenuScene);
	}

	static void die(GameScene game) {
		for (int lives = 5; lives > 0; lives--) {
			assertSame(game, current());
			assertEquals(lives, LifeManager.getInstance().getNumberLifes());
			idle(2.1f);
			game.hit();
		}
	}
}
