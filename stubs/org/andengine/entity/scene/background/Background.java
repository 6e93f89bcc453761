// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.opengl.util.GLState;

/** A plain colour behind a scene. */
public class Background implements IUpdateHandler {
    protected float mRed, mGreen, mBlue;

    public Background(final float pRed, final float pGreen, final float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
    }

    @Override
    public void reset() {
    }

    public void onDraw(final GLState pGLState, final Camera pCamera) {
    }
}
