// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.input.touch;

import android.view.MotionEvent;

/** A touch in camera coordinates. */
public class TouchEvent {
    private final int mAction;
    private final float mX, mY;

    public TouchEvent(final int pAction, final float pX, final float pY) {
        mAction = pAction;
        mX = pX;
        mY = pY;
    }

    public float getX() { return mX; }

    public float getY() { return mY; }

    public boolean isActionDown() { return mAction == MotionEvent.ACTION_DOWN; }

    public boolean isActionUp() { return mAction == MotionEvent.ACTION_UP; }
}
