// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.entity.scene.background;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.opengl.util.GLState;

/** Shapes that scroll along X by their factor times the parallax value, tiled over the camera's width. */
public class ParallaxBackground extends Background {
    private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();
    protected float mParallaxValue;

    public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
        super(pRed, pGreen, pBlue);
    }

    public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) { mParallaxEntities.add(pParallaxEntity); }

    public boolean detachParallaxEntity(final ParallaxEntity pParallaxEntity) { return mParallaxEntities.remove(pParallaxEntity); }

    @Override
    public void onDraw(final GLState pGLState, final Camera pCamera) {
        // Background.onDraw is empty in this stub, so no colour is cleared first, unlike
        // AndEngine, which clears the screen with the background colour.
        super.onDraw(pGLState, pCamera);
        for (final ParallaxEntity entity : mParallaxEntities) {
            entity.onDraw(pGLState, pCamera, mParallaxValue);
        }
    }

    public static class ParallaxEntity {
        final float mParallaxFactor;
        final IAreaShape mAreaShape;

        public ParallaxEntity(final float pParallaxFactor, final IAreaShape pAreaShape) {
            mParallaxFactor = pParallaxFactor;
            mAreaShape = pAreaShape;
        }

        public void onDraw(final GLState pGLState, final Camera pCamera, final float pParallaxValue) {
            pGLState.pushModelViewGLMatrix();
            final float width = mAreaShape.getWidthScaled();
            float offset = (mParallaxFactor * pParallaxValue) % width;
            while (offset > 0) {
                offset -= width;
            }
            pGLState.translateModelViewGLMatrixf(offset, 0, 0);
            float currentMaxX = offset;
            do {
                mAreaShape.onDraw(pGLState, pCamera);
                pGLState.translateModelViewGLMatrixf(width, 0, 0);
                currentMaxX += width;
            } while (currentMaxX < pCamera.getWidth());
            pGLState.popModelViewGLMatrix();
        }
    }
}
