/*
 * Draws its background colour and then each attached layer, in attach order, tiled vertically with
 * an offset of the layer's factor times one shared parallax value. Layers with larger factors move
 * further for the same value, which produces the depth effect. The entity count is kept equal to
 * the list size and bounds the draw loop.
 */
package com.fenmelin.gravitySpaceGame;

import android.annotation.SuppressLint;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.opengl.util.GLState;

public class VerticalParallaxBackground extends Background {

    private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();
    /**
     * Kept equal to mParallaxEntities.size() by attachParallaxEntity and detachParallaxEntity.
     */
    private int mParallaxEntityCount;
    protected float mParallaxValue;

    // ===========================================================
    // Constructors
    // ===========================================================

    public VerticalParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
        super(pRed, pGreen, pBlue);
    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    public void setParallaxValue(float pParallaxValue) {
        this.mParallaxValue = pParallaxValue;
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    @SuppressLint("WrongCall")
    public void onDraw(final GLState pGLState, final Camera pCamera) {
        super.onDraw(pGLState, pCamera);

        final float parallaxValue = this.mParallaxValue;
        final ArrayList<ParallaxEntity> parallaxEntities = this.mParallaxEntities;
        final int parallaxEntityCount = this.mParallaxEntityCount;

        for (int i = 0; i < parallaxEntityCount; i++) {
            parallaxEntities.get(i).onDraw(pGLState, pCamera, parallaxValue);
        }
    }

    // ===========================================================
    // Methods
    // ===========================================================

    public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
        this.mParallaxEntities.add(pParallaxEntity);
        this.mParallaxEntityCount++;
    }

    public boolean detachParallaxEntity(final ParallaxEntity pParallaxEntity) {
        // The count is decremented first and restored if remove finds nothing, so it always ends
        // equal to the list size. Only the first matching entry is removed.
        this.mParallaxEntityCount--;
        boolean success = this.mParallaxEntities.remove(pParallaxEntity);
        if (!success) {
            this.mParallaxEntityCount++;
        }

        return success;
    }

    // ===========================================================
    // Inner and Anonymous Classes
    // ===========================================================

    public static class ParallaxEntity {
        /**
         * Multiplies the shared parallax value; a factor of 0 keeps the layer fixed, and a
         * negative factor moves it the opposite way.
         */
        final float mParallaxFactor;
        final IAreaShape mAreaShape;

        public ParallaxEntity(final float pParallaxFactor, final IAreaShape pAreaShape) {
            this.mParallaxFactor = pParallaxFactor;
            this.mAreaShape = pAreaShape;
        }

        @SuppressLint("WrongCall")
        public void onDraw(final GLState pGLState, final Camera pCamera, final float pParallaxValue) {
            // The push and the matching pop keep this layer's translations from carrying over into
            // later layers or the rest of the scene.
            pGLState.pushModelViewGLMatrix();
            {
                final float cameraHeight = pCamera.getHeight();
                // The scaled height is used so the tiles line up with the size at which the shape
                // is actually drawn.
                final float areaShapeHeight = mAreaShape.getHeightScaled();

                // Worked example: factor 2, value 130 and height 100 give 260 % 100 = 60, and the
                // loop lowers this to -40. Java's % keeps the sign of the dividend, so negative
                // products stay negative and skip the loop. The offset therefore always ends in
                // (-height, 0].
                float baseOffset = (this.mParallaxFactor * pParallaxValue) % areaShapeHeight;
                while (baseOffset > 0) {
                    baseOffset -= areaShapeHeight;
                }
                pGLState.translateModelViewGLMatrixf(0, baseOffset, 0);
                // Tile the shape vertically, drawing it at least once, until the camera height is covered
                float currentMaxY = baseOffset;
                // Continuing the example with a camera height of 480, copies are drawn at -40, 60,
                // 160, 260, 360 and 460, and the loop stops when currentMaxY reaches 560.
                do {
                    // The shape draws with its own transformations on top of the accumulated
                    // translation.
                    this.mAreaShape.onDraw(pGLState, pCamera);
					pGLState.translateModelViewGLMatrixf(0, areaShapeHeight, 0);
                    currentMaxY += areaShapeHeight;
                } while (currentMaxY < cameraHeight);
            }
            pGLState.popModelViewGLMatrix();
        }
    }
}
