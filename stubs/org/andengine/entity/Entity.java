// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

/** A node of the scene tree: position, look, children and update handlers. */
public class Entity implements IEntity {
    protected float mX, mY;
    protected float mRotation, mRotationCenterX, mRotationCenterY;
    protected float mScaleX = 1, mScaleY = 1;
    protected float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
    protected boolean mVisible = true, mIgnoreUpdate;
    private IEntity mParent;
    private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

    public Entity() {
    }

    public Entity(final float pX, final float pY) {
        mX = pX;
        mY = pY;
    }

    public float getX() { return mX; }

    public float getY() { return mY; }

    public void setX(final float pX) { mX = pX; }

    public void setY(final float pY) { mY = pY; }

    public void setPosition(final float pX, final float pY) {
        mX = pX;
        mY = pY;
    }

    public float getRotation() { return mRotation; }

    public void setRotation(final float pRotation) { mRotation = pRotation; }

    public void setRotationCenter(final float pX, final float pY) {
        mRotationCenterX = pX;
        mRotationCenterY = pY;
    }

    public void setScale(final float pScale) { mScaleX = mScaleY = pScale; }

    public boolean isVisible() { return mVisible; }

    public void setVisible(final boolean pVisible) { mVisible = pVisible; }

    public float getAlpha() { return mAlpha; }

    public void setAlpha(final float pAlpha) { mAlpha = pAlpha; }

    public void setColor(final Color pColor) { setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue()); }

    public void setColor(final float pRed, final float pGreen, final float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }

    public void setIgnoreUpdate(final boolean pIgnoreUpdate) { mIgnoreUpdate = pIgnoreUpdate; }

    public boolean hasParent() { return mParent != null; }

    public IEntity getParent() { return mParent; }

    public void setParent(final IEntity pParent) { mParent = pParent; }

    public int getChildCount() { return mChildren.size(); }

    public IEntity getChildByIndex(final int pIndex) { return mChildren.get(pIndex); }

    public void attachChild(final IEntity pEntity) {
        if (pEntity.hasParent()) {
            throw new IllegalStateException("The entity already has a parent.");
        }
        mChildren.add(pEntity);
        pEntity.setParent(this);
    }

    public boolean detachChild(final IEntity pEntity) {
        final boolean removed = mChildren.remove(pEntity);
        if (removed) {
            pEntity.setParent(null);
        }
        return removed;
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }

    public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) { return mUpdateHandlers.remove(pUpdateHandler); }

    public void clearUpdateHandlers() { mUpdateHandlers.clear(); }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        if (!mIgnoreUpdate) {
            onManagedUpdate(pSecondsElapsed);
        }
    }

    /** Runs the handlers, then the children; a child detached meanwhile is skipped. */
    protected void onManagedUpdate(final float pSecondsElapsed) {
        for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
            handler.onUpdate(pSecondsElapsed);
        }
        for (final IEntity child : new ArrayList<IEntity>(mChildren)) {
            if (child.getParent() == this) {
                child.onUpdate(pSecondsElapsed);
            }
        }
    }

    /** Gives back what a pooled item needs: shown, updated, plain look. Position and handlers stay. */
    @Override
    public void reset() {
        mVisible = true;
        mIgnoreUpdate = false;
        mRed = mGreen = mBlue = mAlpha = 1;
        mRotation = 0;
        mScaleX = mScaleY = 1;
    }

    public void onDraw(final GLState pGLState, final Camera pCamera) {
        if (!mVisible) {
            return;
        }
        pGLState.pushModelViewGLMatrix();
        // Only the position is applied here; AndEngine also applies the entity's rotation and
        // scale about their centres before drawing it and its children.
        pGLState.translateModelViewGLMatrixf(mX, mY, 0);
        preDraw(pGLState, pCamera);
        for (final IEntity child : new ArrayList<IEntity>(mChildren)) {
            child.onDraw(pGLState, pCamera);
        }
        pGLState.popModelViewGLMatrix();
    }

    /** The hook before this entity draws; the stand-in draws nothing itself. */
    protected void preDraw(final GLState pGLState, final Camera pCamera) {
    }
}
