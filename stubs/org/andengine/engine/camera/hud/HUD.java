// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/** A scene that the camera shows over the current one. */
public class HUD extends Scene {
    public HUD() {
        setBackgroundEnabled(false);
    }
}
