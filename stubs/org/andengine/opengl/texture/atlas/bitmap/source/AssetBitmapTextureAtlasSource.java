// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.opengl.texture.atlas.bitmap.source;

public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
    private final String assetPath;
    private final int width, height;

    public AssetBitmapTextureAtlasSource(String assetPath, int width, int height) {
        this.assetPath = assetPath;
        this.width = width;
        this.height = height;
    }

    @Override public String getAssetPath() { return assetPath; }
    @Override public int getWidth() { return width; }
    @Override public int getHeight() { return height; }
}
