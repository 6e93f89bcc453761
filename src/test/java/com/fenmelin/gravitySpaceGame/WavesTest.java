/*
 * Plays the first wave of a launched GameScene: after three idle seconds it checks the distance
 * text and the visible wave title, waits for a Rock child, then tracks that rock's x until it is
 * past the left edge and detached.
 */
package com.fenmelin.gravitySpaceGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenmelin.gravitySpaceGame.rock.Rock;
import com.fenmelin.gravitySpaceGame.scene.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: the distance counts down, the wave title shows, then rocks fly left and are removed. */
@RunWith(RobolectricTestRunner.class)
public class WavesTest extends GameTestSupport {
	@Test
	public void distanceTitleAndRocks() {
		launchToGame();
		GameScene game = (GameScene) current();
		idle(3);
		assertEquals("1132 km to Earth", game.distanceText.getText().toString());
		assertTrue(game.waveText.isVisible());
		assertTrue(waitFor(() -> rock(game) != null, 15000));
		assertFalse(game.waveText.isVisible());
		Rock rock = rock(game);
		float x = rock.getX();
		assertTrue(x > 780 && x <= 800);
		idle(0.5f);
		// A drop of 100 in 0.5 s means the rock moves 200 units per second to the left, with 5
		// units of slack for frame timing.
		assertEquals(x - 100, rock.getX(), 5);
		idle(4);
		assertTrue(rock.getX() + rock.getWidth() < 0);
		assertNull(rock.getParent());
	}

	static Rock rock(GameScene game) {
		for (int i = 0; i < game.getChildCount(); i++) {
			if (game.getChildByIndex(i) instanceof Rock) {
				return (Rock) game.getChildByIndex(i);
			}
		}
		return null;
	}
}
