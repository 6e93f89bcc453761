/*
 * Places new rocks and a comet on the player. The first rock must take one life, hide the fifth
 * icon and start blinking. Alpha then alternates between 0 and 1 every 0.2 s. A second rock during
 * the blink costs nothing, and a comet after the blink takes another life.
 */
package com.fenmelin.gravitySpaceGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenmelin.gravitySpaceGame.comet.Comet;
import com.fenmelin.gravitySpaceGame.rock.Rock;
import com.fenmelin.gravitySpaceGame.scene.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: a rock or comet on the player takes a life; the player blinks 2 s, ignoring hits. */
@RunWith(RobolectricTestRunner.class)
public class HitTest extends GameTestSupport {
	@Test
	public void hitTakesALifeThenBlinks() {
		launchToGame();
		GameScene game = (GameScene) current();
		ResourcesManager rm = ResourcesManager.getInstance();
		crash(game, new Rock(rm.rockList.get(0), rm.vbom, activity));
		assertEquals(4, LifeManager.getInstance().getNumberLifes());
		assertFalse(rm.lifeList.get(4).isVisible());
		assertTrue(rm.lifeList.get(3).isVisible());
		assertTrue(game.isBlinking());
		idle(0.2f);
		assertEquals(0, game.sPlayer.getAlpha(), 0);
		idle(0.2f);
		assertEquals(1, game.sPlayer.getAlpha(), 0);
		crash(game, new Rock(rm.rockList.get(0), rm.vbom, activity));
		assertEquals(4, LifeManager.getInstance().getNumberLifes());
		// Since the first hit, 0.02 + 0.2 + 0.2 + 0.02 + 1.6 = 2.04 s have passed, just past the 2
		// s blink.
		idle(1.6f);
		assertFalse(game.isBlinking());
		crash(game, new Comet(rm.cometList.get(0), rm.vbom, activity));
		assertEquals(3, LifeManager.getInstance().getNumberLifes());
		assertFalse(rm.lifeList.get(3).isVisible());
		assertTrue(game.isBlinking());
	}

	static void crash(GameScene game, Sprite sprite) {
		// Same top-left corner as the player, so the two overlap whatever their sizes. One 0.02 s
		// frame lets the scene's update find the hit.
		sprite.setPosition(game.sPlayer.getX(), game.sPlayer.getY());
		game.attachChild(sprite);
		idle(0.02f);
	}
}
