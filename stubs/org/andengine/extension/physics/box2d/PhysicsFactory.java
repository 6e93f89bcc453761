// Stand-in for AndEngine's Box2D extension (no registry serves it): hands the work on to libGDX Box2D.
package org.andengine.extension.physics.box2d;

import static org.andengine.extension.physics.box2d.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import org.andengine.entity.shape.IAreaShape;

public final class PhysicsFactory {
    static {
        Box2D.init(); // natives before any PolygonShape, whatever the order of first use
    }

    private PhysicsFactory() {}

    public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
        final FixtureDef def = new FixtureDef();
        def.density = pDensity;
        def.restitution = pElasticity;
        def.friction = pFriction;
        return def;
    }

    /** A box body centred on the shape's centre, turned by the shape's rotation. */
    public static Body createBoxBody(final PhysicsWorld pWorld, final IAreaShape pShape, final BodyDef.BodyType pType, final FixtureDef pFixtureDef) {
        final float halfWidth = pShape.getWidth() / 2, halfHeight = pShape.getHeight() / 2;
        final BodyDef bodyDef = new BodyDef();
        bodyDef.type = pType;
        bodyDef.position.set((pShape.getX() + halfWidth) / PIXEL_TO_METER_RATIO_DEFAULT,
                (pShape.getY() + halfHeight) / PIXEL_TO_METER_RATIO_DEFAULT);
        bodyDef.angle = pShape.getRotation() * MathUtils.degreesToRadians;
        final Body body = pWorld.createBody(bodyDef);
        final PolygonShape box = new PolygonShape();
        box.setAsBox(halfWidth / PIXEL_TO_METER_RATIO_DEFAULT, halfHeight / PIXEL_TO_METER_RATIO_DEFAULT);
        pFixtureDef.shape = box;
        body.createFixture(pFixtureDef);
        pFixtureDef.shape = null;
        box.dispose();
        return body;
    }
}
