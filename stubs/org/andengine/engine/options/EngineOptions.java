// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

/** The stand-in renders nothing, so only the camera is kept. */
public class EngineOptions {
    private final Camera mCamera;

    public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final IResolutionPolicy pResolutionPolicy, final Camera pCamera) {
        mCamera = pCamera;
    }

    public Camera getCamera() { return mCamera; }
}
