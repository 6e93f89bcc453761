/*
 * Checks three rules in one launched activity. The paused-time total grows by each pause interval,
 * the rock and comet pools draw texture regions according to their type settings, and isCollides
 * tells a hit from a miss just inside and just outside its reach.
 */
package com.fenmelin.gravitySpaceGame;

import static org.junit.Assert.*;

import com.fenmelin.gravitySpaceGame.comet.CometPool;
import com.fenmelin.gravitySpaceGame.rock.RockPool;
import com.fenmelin.gravitySpaceGame.scene.GameScene;
import com.fenmelin.gravitySpaceGame.scene.SceneManager;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.andengine.entity.sprite.Sprite;
import org.andengine.util.adt.pool.GenericPool;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Paused time adds up; pools pick images by type; isCollides' reach on both axes. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest extends GameTestSupport {
	/**
	 * Collects the indices of the regions seen in 200 draws. With that many draws a missing index
	 * is unlikely, and a region outside the list would show up as -1.
	 */
	private static Set<Integer> drawn(GenericPool<Sprite> pool, List<?> regions) {
		Set<Integer> s = new TreeSet<>();
		for (int i = 0; i < 200; i++) {
			s.add(regions.indexOf(pool.obtainPoolItem().getTextureRegion()));
		}
		return s;
	}

	/**
	 * Measures one pause: the growth in the total between the two pauseTime calls, which is at
	 * least the 200 ms sleep.
	 */
	private static long paused(SceneManager m) throws InterruptedException {
		long before = SceneManager.totalPausedTimeInMilis;
		m.pauseTime(true);
		Thread.sleep(200);
		m.pauseTime(false);
		return SceneManager.totalPausedTimeInMilis - before;
	}

	@Test
	public void rules() throws InterruptedException {
		launch();
		// Before the game: its wave thread resets the paused total.
		SceneManager m = SceneManager.getInstance();
		long d = paused(m);
		d += paused(m);
		// Two pauses of at least 200 ms each sum to at least 400 ms. The 395 bound leaves room for
		// clock granularity, and 2000 fails a total that counts time outside the pauses.
		assertTrue(d + " ms", d >= 395 && d < 2000);
		idle(2.5f);
		// Play from the menu, with the same timing as launchToGame, so the pools can use loaded
		// textures.
		tap(400, 360);
		idle(5.2f);
		ResourcesManager r = ResourcesManager.getInstance();
		RockPool rocks = new RockPool(r.rockList, r.vbom, r.activity);
		rocks.setTypeItem(1);
		// Type 1 draws only the first region and type 2 the first two.
		assertEquals(Set.of(0), drawn(rocks, r.rockList));
		rocks.setTypeItem(2);
		assertEquals(Set.of(0, 1), drawn(rocks, r.rockList));
		rocks.setTypeItem(3);
		// For types 3 and 5, index 0 drops out: type n draws from indices 1 to n - 1, e.g. type 3
		// gives 1 and 2.
		assertEquals(Set.of(1, 2), drawn(rocks, r.rockList));
		rocks.setTypeItem(5);
		assertEquals(Set.of(1, 2, 3, 4), drawn(rocks, r.rockList));
		rocks.setLimitLowType(true);
		// Limiting low types narrows type 5 to its two highest indices, 3 and 4.
		assertEquals(Set.of(3, 4), drawn(rocks, r.rockList));
		CometPool comets = new CometPool(r.cometList, r.vbom, r.activity);
		// Comets draw indices 0 to 3 by default and 4 to 6 at type 2, and random draws from all
		// seven.
		assertEquals(Set.of(0, 1, 2, 3), drawn(comets, r.cometList));
		comets.setTypeItem(2);
		assertEquals(Set.of(4, 5, 6), drawn(comets, r.cometList));
		comets.setIsRandom(true);
		assertEquals(Set.of(0, 1, 2, 3, 4, 5, 6), drawn(comets, r.cometList));
		// Static 51x40 at 0,0; moving 100x46: reach 25.5 + 33.3 on x, 20 + 15.3 on y.
		GameScene game = (GameScene) current();
		Sprite life = new Sprite(0, 0, r.bigLifeLayer, r.vbom);
		// Centre offsets on each side of each reach. On x, 58.5 is under 25.5 + 33.3 = 58.8 and
		// 59.2 is over it. On y, 35 is under 20 + 15.3 = 35.3 and 35.7 is over it.
		float[][] centreDiffs = { { -58.5f, 0 }, { 59.2f, 0 }, { 0, -35 }, { 0, 35.7f } };
		for (int i = 0; i < 4; i++) {
			// Turns a centre offset into a top-left corner. Taking off 24.5 and 3 puts the centre
			// of the 100x46 sprite at the static sprite's centre (25.5, 20) plus the offset, so
			// case 0 starts at x -83.
			Sprite p = new Sprite(centreDiffs[i][0] - 24.5f, centreDiffs[i][1] - 3, r.playerTextureRegion, r.vbom);
			// The even cases are the inside ones and must collide. The odd cases must not.
			assertEquals("case " + i, i % 2 == 0, game.isCollides(life, p));
		}
	}
}
