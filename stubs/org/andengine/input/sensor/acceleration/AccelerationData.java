// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.input.sensor.acceleration;

/** One accelerometer reading, in m/s² along the device's axes. */
public class AccelerationData {
    private final float mX, mY;

    public AccelerationData(final float[] pValues) {
        mX = pValues[0];
        mY = pValues[1];
    }

    public float getX() { return mX; }

    public float getY() { return mY; }
}
