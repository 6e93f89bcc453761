package com.fenmelin.gravitySpaceGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.fenmelin.gravitySpaceGame.scene.FinishScene;
import com.fenmelin.gravitySpaceGame.scene.GameScene;

import java.lang.reflect.Field;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 11: wave 16 ends the game: the Earth comes in and the finish scene shows. */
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
		wave.setInt(waveFactory, 16);
		waveFactory.startGenerateWave();
		assertTrue(waitFor(() -> game.sPlayer.getRotation() == -20, 2000));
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
	}
}
