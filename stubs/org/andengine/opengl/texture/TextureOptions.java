// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.opengl.texture;

public enum TextureOptions {
    DEFAULT, BILINEAR, BILINEAR_PREMULTIPLYALPHA
}
