package com.fenmelin.gravitySpaceGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.fenmelin.gravitySpaceGame.comet.Comet;
import com.fenmelin.gravitySpaceGame.rock.Rock;
import com.fenmelin.gravitySpaceGame.scene.FinishScene;
import com.fenmelin.gravitySpaceGame.scene.GameScene;

import java.lang.reflect.Field;

import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 11: after wave 15's rocks and comets, wave 16 ends the game: the Earth comes in and the finish scene shows. */
@RunWith(RobolectricTestRunner.class)
public class FinishTest extends GameTestSupport {
	@Test
	public void lastWaveReachesEarth() throws Exception {
		launchToGame();
		GameScene game = (GameScene) current();
		Field field = GameScene.class.getDeclaredField("waveFactory");
		field.setAccessible(true);
		WaveFactory waveFactory = (WaveFactory) field.get(game);
		Field wave = WaveFactory.class.getDeclaredField("wave");
		wave.setAccessible(true);
		wave.setInt(waveFactory, 15);
		waveFactory.startGenerateWave();
		// Wave 15 runs a rock and a comet sequence for 10 s of title, a minute and a 5 s gap, in
		// real time; its rocks and comets are removed so that the player lives.
		assertTrue(waitFor(() -> {
			for (int i = game.getChildCount() - 1; i >= 0; i--) {
				IEntity e = game.getChildByIndex(i);
				if (e instanceof Rock || e instanceof Comet) {
					game.detachChild(e);
				}
			}
			return game.sPlayer.getRotation() == -20;
		}, 90000));
		idle(4.9f);
		assertEquals(800, game.earth.getX(), 0);
		idle(3);
		assertTrue(game.earth.getX() < 800);
		assertTrue(current() instanceof GameScene);
		idle(2.5f);
		FinishScene finish = (FinishScene) current();
		assertEquals("Congratulations!", ((Text) finish.getChildByIndex(1)).getText().toString());
		assertEquals("Thank You For Playing!", ((Text) finish.getChildByIndex(2)).getText().toString());
		float rotation = finish.sPlayer.getRotation(), sky = finish.autoParallaxBackground.mParallaxValue;
		idle(1);
		assertNotEquals(rotation, finish.sPlayer.getRotation(), 0);
		assertTrue(finish.autoParallaxBackground.mParallaxValue > sky);
		// Both sequences of wave 15 have ended; only one started the next wave.
		assertFalse(waitFor(() -> waveFactory.getCurrentWave() != 16, 4000));
	}
}
