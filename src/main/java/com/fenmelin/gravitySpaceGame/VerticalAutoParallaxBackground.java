/*
 * Provides a vertical parallax background that scrolls by itself: each update adds the
 * change-per-second rate times the elapsed seconds to the shared parallax value. For example, a
 * rate of 50 over a 0.02 second frame adds 1.0. The drawing in the superclass then turns that
 * value into per-layer offsets.
 */
package com.fenmelin.gravitySpaceGame;

public class VerticalAutoParallaxBackground extends VerticalParallaxBackground {
    // ===========================================================
    // Fields
    // ===========================================================

    private float mParallaxChangePerSecond;

    // ===========================================================
    // Constructors
    // ===========================================================

    public VerticalAutoParallaxBackground(final float pRed, final float pGreen, final float pBlue, final float pParallaxChangePerSecond) {
        super(pRed, pGreen, pBlue);
        this.mParallaxChangePerSecond = pParallaxChangePerSecond;
    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    public void setParallaxChangePerSecond(final float pParallaxChangePerSecond) {
        // Takes effect from the next update; a negative rate scrolls in the opposite direction,
        // and 0 stops the scrolling.
        this.mParallaxChangePerSecond = pParallaxChangePerSecond;
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        super.onUpdate(pSecondsElapsed);

        // The value keeps growing without any limit here; each ParallaxEntity wraps it by its own
        // shape height when drawing.
        this.mParallaxValue += (this.mParallaxChangePerSecond * pSecondsElapsed);
    }
}
