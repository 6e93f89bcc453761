/*
 * Tests the 2 s splash timer from both sides. At 1 s the splash is both the current scene and the
 * engine's scene, and at 2.5 s the menu has replaced it in both, so the handoff falls between
 * those times.
 */
package com.fenmelin.gravitySpaceGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmelin.gravitySpaceGame.scene.MainMenuScene;
import com.fenmelin.gravitySpaceGame.scene.SceneManager.SceneType;
import com.fenmelin.gravitySpaceGame.scene.SplashScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the splash shows, then the main menu after a short timer. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends GameTestSupport {
	@Test
	public void splashThenMainMenu() {
		launch();
		idle(1);
		assertTrue(current() instanceof SplashScene);
		assertEquals(current(), activity.getEngine().getScene());
		idle(1.5f);
		assertTrue(current() instanceof MainMenuScene);
		assertEquals(SceneType.SCENE_MENU, current().getSceneType());
		assertEquals(current(), activity.getEngine().getScene());
	}
}
