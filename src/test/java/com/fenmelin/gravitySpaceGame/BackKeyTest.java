/*
 * Sends Back down to the activity during play and checks that the scene passes through a loading
 * scene first. After 0.2 s of frames the scene must be the menu, both in SceneManager and in the
 * engine.
 */
package com.fenmelin.gravitySpaceGame;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.fenmelin.gravitySpaceGame.scene.LoadingScene;
import com.fenmelin.gravitySpaceGame.scene.MainMenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 10: Back in the game goes to the menu through the loading scene. */
@RunWith(RobolectricTestRunner.class)
public class BackKeyTest extends GameTestSupport {
	@Test
	public void backFromGameToMenu() {
		launchToGame();
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Checked straight after the key, before any frame has run.
		assertTrue(current() instanceof LoadingScene);
		idle(0.2f);
		assertTrue(current() instanceof MainMenuScene);
		assertTrue(activity.getEngine().getScene() instanceof MainMenuScene);
	}
}
