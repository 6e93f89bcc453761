/*
 * Taps Play and checks the timing of the switch: the loading scene is still current at 4.8 s and
 * the game has replaced it by 5.2 s. The game must then have the player as a child, two Rectangle
 * walls and all five life icons visible, along with its starting texts.
 */
package com.fenmelin.gravitySpaceGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenmelin.gravitySpaceGame.scene.GameScene;
import com.fenmelin.gravitySpaceGame.scene.LoadingScene;

import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: Play shows the loading scene for 5 s, then the game with its player, lives and texts. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest extends GameTestSupport {
	@Test
	public void playLoadsTheGame() {
		launchToMenu();
		tap(400, 360);
		assertTrue(current() instanceof LoadingScene);
		idle(4.8f);
		assertTrue(current() instanceof LoadingScene);
		idle(0.4f);
		GameScene game = (GameScene) current();
		assertSame(game, activity.getEngine().getScene());
		assertSame(game, game.sPlayer.getParent());
		int walls = 0;
		for (int i = 0; i < game.getChildCount(); i++) {
			walls += game.getChildByIndex(i) instanceof Rectangle ? 1 : 0;
		}
		assertEquals(2, walls);
		assertEquals(5, ResourcesManager.getInstance().lifeList.size());
		for (IEntity life : ResourcesManager.getInstance().lifeList) {
			assertTrue(life.isVisible());
		}
		// The starting distance, read before any km tick has run.
		assertEquals("1135 km to Earth", game.distanceText.getText().toString());
		assertEquals("WAVE   1", game.waveText.getText().toString());
		// The score is the first child of the camera's HUD, not of the scene.
		assertEquals("Score: 0", ((Text) activity.getEngine().getCamera().getHUD().getChildByIndex(0)).getText().toString());
	}
}
