// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class Camera {
    private float mX, mY;
    private final float mWidth, mHeight;
    private HUD mHUD;

    public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getWidth() { return mWidth; }

    public float getHeight() { return mHeight; }

    public void setCenter(final float pCenterX, final float pCenterY) {
        mX = pCenterX - mWidth / 2;
        mY = pCenterY - mHeight / 2;
    }

    public HUD getHUD() { return mHUD; }

    /**
     * Only stores the HUD; AndEngine's camera also updates and draws it.
     */
    public void setHUD(final HUD pHUD) { mHUD = pHUD; }
}
