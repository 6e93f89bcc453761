// Stand-in for AndEngine's Box2D extension (no registry serves it): hands the work on to libGDX Box2D.
package org.andengine.extension.physics.box2d;

public final class PhysicsConstants {
    /** Pixels per Box2D metre. */
    public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;

    private PhysicsConstants() {}
}
