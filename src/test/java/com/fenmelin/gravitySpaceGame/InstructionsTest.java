/*
 * Taps 400,460 on the menu and checks that the instructions scene's first child shows the
 * instructions image. Back must then return the very same menu object, not a new one, to both
 * SceneManager and the engine.
 */
package com.fenmelin.gravitySpaceGame;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.fenmelin.gravitySpaceGame.scene.InstructionsScene;
import com.fenmelin.gravitySpaceGame.scene.MainMenuScene;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: Instructions shows the instructions image; Back returns to the menu. */
@RunWith(RobolectricTestRunner.class)
public class InstructionsTest extends GameTestSupport {
	@Test
	public void instructionsAndBack() {
		launchToMenu();
		MainMenuScene menu = (MainMenuScene) current();
		tap(400, 460);
		assertTrue(current() instanceof InstructionsScene);
		assertSame(ResourcesManager.getInstance().instructions_img_region, ((Sprite) current().getChildByIndex(0)).getTextureRegion());
		// No idle follows, because the switch to the menu happens inside onKeyDown itself.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertSame(menu, current());
		assertSame(menu, activity.getEngine().getScene());
	}
}
