// Stand-in for AndEngine's Box2D extension (no registry serves it): hands the work on to libGDX Box2D.
package org.andengine.extension.physics.box2d;

import static org.andengine.extension.physics.box2d.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.shape.IAreaShape;

/** Copies a body's centre (metres) and angle onto a shape's top-left corner (pixels) and rotation. */
public class PhysicsConnector implements IUpdateHandler {
    private final IAreaShape mShape;
    private final Body mBody;
    private final boolean mUpdatePosition;
    private final boolean mUpdateRotation;

    public PhysicsConnector(final IAreaShape pShape, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
        this.mShape = pShape;
        this.mBody = pBody;
        this.mUpdatePosition = pUpdatePosition;
        this.mUpdateRotation = pUpdateRotation;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        if (this.mUpdatePosition) {
            final Vector2 centre = this.mBody.getPosition();
            this.mShape.setPosition(centre.x * PIXEL_TO_METER_RATIO_DEFAULT - this.mShape.getWidth() / 2,
                    centre.y * PIXEL_TO_METER_RATIO_DEFAULT - this.mShape.getHeight() / 2);
        }
        if (this.mUpdateRotation) {
            this.mShape.setRotation(this.mBody.getAngle() * MathUtils.radiansToDegrees);
        }
    }

    @Override
    public void reset() {}
}
