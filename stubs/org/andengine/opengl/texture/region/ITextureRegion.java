// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public interface ITextureRegion {
    float getWidth();
    float getHeight();
    ITexture getTexture();
}
