// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.opengl.util;

/** The drawing state: the stand-in keeps only the model-view translation and its stack. */
public class GLState {
    private final float[] mStack = new float[256];
    private int mStackSize;
    private float mTranslateX, mTranslateY;
    private boolean mDither;

    public void reset() {
        mStackSize = 0;
        mTranslateX = mTranslateY = 0;
    }

    public void pushModelViewGLMatrix() {
        mStack[mStackSize++] = mTranslateX;
        mStack[mStackSize++] = mTranslateY;
    }

    public void popModelViewGLMatrix() {
        mTranslateY = mStack[--mStackSize];
        mTranslateX = mStack[--mStackSize];
    }

    public void translateModelViewGLMatrixf(final float pX, final float pY, final float pZ) {
        mTranslateX += pX;
        mTranslateY += pY;
    }

    public float getTranslateY() { return mTranslateY; }

    public void enableDither() { mDither = true; }
}
