// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.opengl.texture;

public class TextureManager {
    public TextureManager() {
    }
}
