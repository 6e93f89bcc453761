// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.region.TextureRegion;

/** Places sources in an atlas: regions.get(i) is moved to where sources.get(i) goes. */
public interface ITextureAtlasBuilder<S, T> {
    void build(T textureAtlas, List<S> sources, List<TextureRegion> regions) throws TextureAtlasBuilderException;

    class TextureAtlasBuilderException extends Exception {
        public TextureAtlasBuilderException(String message) {
            super(message);
        }
    }
}
