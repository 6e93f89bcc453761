// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/** Calls back once its seconds have passed; again every period while it auto-resets. */
public class TimerHandler implements IUpdateHandler {
    private final float mTimerSeconds;
    private final ITimerCallback mTimerCallback;
    private boolean mAutoReset, mTriggered;
    private float mSecondsElapsed;

    public TimerHandler(final float pTimerSeconds, final ITimerCallback pTimerCallback) {
        this(pTimerSeconds, false, pTimerCallback);
    }

    public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback) {
        mTimerSeconds = pTimerSeconds;
        mAutoReset = pAutoReset;
        mTimerCallback = pTimerCallback;
    }

    public void setAutoReset(final boolean pAutoReset) { mAutoReset = pAutoReset; }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        if (mTriggered && !mAutoReset) {
            return;
        }
        mSecondsElapsed += pSecondsElapsed;
        // With auto-reset, a frame that spans several periods fires only one callback here, where
        // AndEngine's TimerHandler loops and fires once per elapsed period.
        if (mSecondsElapsed >= mTimerSeconds) {
            mSecondsElapsed -= mTimerSeconds;
            mTriggered = true;
            mTimerCallback.onTimePassed(this);
        }
    }

    @Override
    public void reset() {
        mTriggered = false;
        mSecondsElapsed = 0;
    }
}
