// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
    void onTimePassed(TimerHandler pTimerHandler);
}
