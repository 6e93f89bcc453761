/*
 * Runs without an activity. A VerticalParallaxBackground is drawn with a rectangle that records
 * the GL y translation at each draw, and LifeManager's singleton is driven through its bounds.
 */
package com.fenmelin.gravitySpaceGame;

import static org.junit.Assert.*;

import com.fenmelin.gravitySpaceGame.VerticalParallaxBackground.ParallaxEntity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.util.GLState;
import org.junit.Test;

/** Lives' bounds, and the parallax background's offset, tiling and auto scroll (no activity). */
public class RulesTest {
	private final List<Float> ys = new ArrayList<>();
	/**
	 * Never attached, so detaching it must return false.
	 */
	private final ParallaxEntity other = new ParallaxEntity(1, null);

	/** Tile tops drawn with one shape of the given height; the translation is restored after. */
	private List<Float> drawn(VerticalParallaxBackground b, float factor, float height, float value) {
		b.attachParallaxEntity(new ParallaxEntity(factor, new Rectangle(0, 0, 800, height, null) {
			@Override
			public void onDraw(GLState g, Camera c) {
				// Records where each tile's top lands.
				ys.add(g.getTranslateY());
			}
		}));
		assertFalse(b.detachParallaxEntity(other));
		b.setParallaxValue(value);
		b.onUpdate(2);
		GLState gl = new GLState();
		b.onDraw(gl, new Camera(0, 0, 800, 480));
		// The background must restore its translation after drawing, leaving y at 0.
		assertEquals(0, gl.getTranslateY(), 0);
		return ys;
	}

	@Test
	public void parallaxOffsetAndTiling() {
		// Factor 5 at value 100 gives 500, and 500 mod 480 is 20, so tiles start at 20 - 480 =
		// -460 and at 20.
		assertEquals(List.of(-460f, 20f), drawn(new VerticalParallaxBackground(0, 0, 0), 5, 480, 100));
		ys.clear();
		// A zero offset draws exactly one full-height tile.
		assertEquals(List.of(0f), drawn(new VerticalParallaxBackground(0, 0, 0), 5, 480, 0));
		ys.clear();
		// -50 * 5 = -250, which mod 200 is -50, so tiles every 200 from -50 to 350 fill the 480
		// rows.
		assertEquals(List.of(-50f, 150f, 350f), drawn(new VerticalParallaxBackground(0, 0, 0), 5, 200, -50));
		ys.clear();
		// Auto scroll adds 10 per second, so onUpdate(2) takes the value from 10 to 30. With
		// factor 1 that gives tiles at 30 - 200 = -170 and then 30, 230 and 430.
		assertEquals(List.of(-170f, 30f, 230f, 430f), drawn(new VerticalAutoParallaxBackground(0, 0, 0, 10), 1, 200, 10));
	}

	@Test
	public void lifeBounds() {
		LifeManager l = LifeManager.getInstance();
		l.reset();
		l.addLife();
		assertEquals(5, l.getNumberLifes());
		for (int i = 0; i < 6; i++) {
			// Six subtractions from five stop at zero, not at -1.
			l.subLife();
		}
		assertEquals(0, l.getNumberLifes());
		assertTrue(l.isDead());
		l.addLife();
		assertFalse(l.isDead());
		// makeDie outlasts any added lives: the player stays dead until reset.
		l.makeDie();
		l.addLife();
		assertTrue(l.isDead());
		l.reset();
		assertEquals(5, l.getNumberLifes());
		assertFalse(l.isDead());
	}
}
