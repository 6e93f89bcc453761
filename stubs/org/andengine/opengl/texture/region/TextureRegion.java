// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/**
 * Marks an area of a texture; unlike AndEngine's, its size is fixed and no UVs are computed.
 */
public class TextureRegion implements ITextureRegion {
    private final ITexture texture;
    private final float width, height;
    private float x, y;

    public TextureRegion(ITexture texture, float x, float y, float width, float height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getX() { return x; }
    public float getY() { return y; }
    public void setPosition(float x, float y) { this.x = x; this.y = y; }
    @Override public float getWidth() { return width; }
    @Override public float getHeight() { return height; }
    @Override public ITexture getTexture() { return texture; }
}
