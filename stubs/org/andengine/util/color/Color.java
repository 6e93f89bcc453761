// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.util.color;

/** A colour with red, green and blue from 0 to 1. */
public class Color {
    public static final Color WHITE = new Color(1, 1, 1);
    public static final Color RED = new Color(1, 0, 0);
    public static final Color GREEN = new Color(0, 1, 0);

    private final float mRed, mGreen, mBlue;

    public Color(final float pRed, final float pGreen, final float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }

    public float getRed() { return mRed; }

    public float getGreen() { return mGreen; }

    public float getBlue() { return mBlue; }
}
