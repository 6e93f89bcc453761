// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

/** The root of what the engine shows: a background, the entity tree, then an optional child scene. */
public class Scene extends Entity {
    private Background mBackground = new Background(0, 0, 0);
    private boolean mBackgroundEnabled = true;
    private Scene mChildScene;

    public void setBackground(final Background pBackground) { mBackground = pBackground; }

    public void setBackgroundEnabled(final boolean pEnabled) { mBackgroundEnabled = pEnabled; }

    public Scene getChildScene() { return mChildScene; }

    public void setChildScene(final Scene pChildScene) { mChildScene = pChildScene; }

    public void clearChildScene() { mChildScene = null; }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        if (mBackgroundEnabled) {
            mBackground.onUpdate(pSecondsElapsed);
        }
        super.onManagedUpdate(pSecondsElapsed);
        if (mChildScene != null) {
            mChildScene.onUpdate(pSecondsElapsed);
        }
    }

    @Override
    public void onDraw(final GLState pGLState, final Camera pCamera) {
        if (!isVisible()) {
            return;
        }
        if (mBackgroundEnabled) {
            mBackground.onDraw(pGLState, pCamera);
        }
        super.onDraw(pGLState, pCamera);
        if (mChildScene != null) {
            mChildScene.onDraw(pGLState, pCamera);
        }
    }

    /** A touch goes to the child scene; the stand-in's plain scenes take no touches themselves. */
    public boolean onSceneTouchEvent(final TouchEvent pTouchEvent) {
        return mChildScene != null && mChildScene.isVisible() && mChildScene.onSceneTouchEvent(pTouchEvent);
    }
}
