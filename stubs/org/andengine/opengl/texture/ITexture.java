// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.opengl.texture;

public interface ITexture {
    void load();
    void unload();
    boolean isLoadedToHardware();
    int getWidth();
    int getHeight();
}
