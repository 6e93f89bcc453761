// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);

    void reset();
}
