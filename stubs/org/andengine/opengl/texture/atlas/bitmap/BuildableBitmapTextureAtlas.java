// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;

/** An atlas whose regions are added without a position and get one when build() packs them. */
public class BuildableBitmapTextureAtlas implements ITexture {
    private final BitmapTextureAtlas atlas;
    private final List<IBitmapTextureAtlasSource> sources = new ArrayList<>();
    private final List<TextureRegion> regions = new ArrayList<>();

    public BuildableBitmapTextureAtlas(TextureManager textureManager, int width, int height, TextureOptions options) {
        atlas = new BitmapTextureAtlas(textureManager, width, height, options);
    }

    void addTextureAtlasSource(IBitmapTextureAtlasSource source, TextureRegion region) {
        sources.add(source);
        regions.add(region);
    }

    public BuildableBitmapTextureAtlas build(ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> builder)
            throws ITextureAtlasBuilder.TextureAtlasBuilderException {
        // Unlike AndEngine, which clears its pending sources after building, these lists are kept,
        // so building again repacks all of them.
        builder.build(atlas, sources, regions);
        return this;
    }

    @Override public void load() { atlas.load(); }
    @Override public void unload() { atlas.unload(); }
    @Override public boolean isLoadedToHardware() { return atlas.isLoadedToHardware(); }
    @Override public int getWidth() { return atlas.getWidth(); }
    @Override public int getHeight() { return atlas.getHeight(); }
}
