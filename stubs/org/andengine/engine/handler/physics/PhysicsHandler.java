// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

/** Moves its entity by a velocity in pixels per second. */
public class PhysicsHandler implements IUpdateHandler {
    private final IEntity mEntity;
    private float mVelocityX, mVelocityY;

    public PhysicsHandler(final IEntity pEntity) {
        mEntity = pEntity;
    }

    public void setVelocity(final float pVelocityX, final float pVelocityY) {
        mVelocityX = pVelocityX;
        mVelocityY = pVelocityY;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        mEntity.setPosition(mEntity.getX() + mVelocityX * pSecondsElapsed, mEntity.getY() + mVelocityY * pSecondsElapsed);
    }

    @Override
    public void reset() {
        mVelocityX = mVelocityY = 0;
    }
}
