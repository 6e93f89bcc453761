// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.opengl.texture.atlas.bitmap.source;

/** An image to place in an atlas: where it is read from and its size in pixels. */
public interface IBitmapTextureAtlasSource {
    String getAssetPath();
    int getWidth();
    int getHeight();
}
