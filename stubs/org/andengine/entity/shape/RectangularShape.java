// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;

/** An entity with a width and a height, rotating about its centre by default. */
public class RectangularShape extends Entity implements IAreaShape {
    protected float mWidth, mHeight;

    public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
        super(pX, pY);
        mWidth = pWidth;
        mHeight = pHeight;
        setRotationCenter(pWidth / 2, pHeight / 2);
    }

    public float getWidth() { return mWidth; }

    public float getHeight() { return mHeight; }

    public float getWidthScaled() { return mWidth * mScaleX; }

    public float getHeightScaled() { return mHeight * mScaleY; }

    /** Overlap of the two boxes, both in their parents' coordinates. */
    public boolean collidesWith(final IAreaShape pOther) {
        return mX < pOther.getX() + pOther.getWidth() && pOther.getX() < mX + mWidth
                && mY < pOther.getY() + pOther.getHeight() && pOther.getY() < mY + mHeight;
    }
}
