// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.entity.scene.background;

/** A parallax background whose value grows by a rate per second. */
public class AutoParallaxBackground extends ParallaxBackground {
    private final float mParallaxChangePerSecond;

    public AutoParallaxBackground(final float pRed, final float pGreen, final float pBlue, final float pParallaxChangePerSecond) {
        super(pRed, pGreen, pBlue);
        mParallaxChangePerSecond = pParallaxChangePerSecond;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        super.onUpdate(pSecondsElapsed);
        mParallaxValue += mParallaxChangePerSecond * pSecondsElapsed;
    }
}
