/*
 * Waits in real time for a Life to be attached to the game scene, removing wave rocks on each
 * pass. The test then loses one life to its own rock and moves the Life onto the player. The Life
 * must leave the scene and the lost icon must come back.
 */
package com.fenmelin.gravitySpaceGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenmelin.gravitySpaceGame.life.Life;
import com.fenmelin.gravitySpaceGame.rock.Rock;
import com.fenmelin.gravitySpaceGame.scene.GameScene;

import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: after 20 s of play a life flies in; touching it gives a lost life back. */
@RunWith(RobolectricTestRunner.class)
public class LifePickupTest extends GameTestSupport {
	@Test
	public void lifeFliesInAndIsPickedUp() {
		launchToGame();
		GameScene game = (GameScene) current();
		ResourcesManager rm = ResourcesManager.getInstance();
		long start = System.currentTimeMillis();
		Life[] life = new Life[1];
		// Wave rocks are removed while waiting, so that only the test's rock takes a life.
		assertTrue(waitFor(() -> {
			for (int i = game.getChildCount() - 1; i >= 0; i--) {
				IEntity e = game.getChildByIndex(i);
				if (e instanceof Rock) {
					game.detachChild(e);
				} else if (e instanceof Life) {
					life[0] = (Life) e;
				}
			}
			return life[0] != null;
		}, 30000));
		// A lower bound of 18 s leaves some slack under the 20 s spawn delay.
		assertTrue(System.currentTimeMillis() - start > 18000);
		// A life must be lost first, because addLife stops at five, so a pickup with all five
		// lives would change nothing.
		HitTest.crash(game, new Rock(rm.rockList.get(0), rm.vbom, activity));
		assertEquals(4, LifeManager.getInstance().getNumberLifes());
		assertFalse(rm.lifeList.get(4).isVisible());
		life[0].setPosition(game.sPlayer.getX(), game.sPlayer.getY());
		idle(0.1f);
		// A picked-up life is detached from the scene.
		assertNull(life[0].getParent());
		assertEquals(5, LifeManager.getInstance().getNumberLifes());
		assertTrue(rm.lifeList.get(4).isVisible());
	}
}
