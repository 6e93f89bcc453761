// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

/**
 * Unlike AndEngine, ignores the manager and options, and load() only sets a flag without uploading
 * anything.
 */
public class BitmapTextureAtlas implements ITexture {
    private final int width, height;
    private boolean loaded;

    public BitmapTextureAtlas(TextureManager textureManager, int width, int height) {
        this(textureManager, width, height, TextureOptions.DEFAULT);
    }

    public BitmapTextureAtlas(TextureManager textureManager, int width, int height, TextureOptions options) {
        this.width = width;
        this.height = height;
    }

    @Override public void load() { loaded = true; }
    @Override public void unload() { loaded = false; }
    @Override public boolean isLoadedToHardware() { return loaded; }
    @Override public int getWidth() { return width; }
    @Override public int getHeight() { return height; }
}
