// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.input.sensor.acceleration;

public interface IAccelerationListener {
    void onAccelerationChanged(AccelerationData pAccelerationData);
}
