// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * Builds fonts that, unlike AndEngine's, ignore anti-aliasing and colour.
 */
public final class FontFactory {
    private static String sAssetBasePath = "";

    private FontFactory() {
    }

    /**
     * Accepts any path, unlike AndEngine, which throws unless the path is empty or ends in a
     * slash.
     */
    public static void setAssetBasePath(final String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }

    public static Font create(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth, final int pTextureHeight, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
        return new Font(pFontManager, new BitmapTextureAtlas(pTextureManager, pTextureWidth, pTextureHeight), pTypeface, pSize, pAntiAlias, pColor);
    }

    /** The stroke is not drawn by the stand-in; a missing font asset fails. */
    public static Font createStrokeFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor, final int pStrokeWidth, final int pStrokeColor) {
        final String path = sAssetBasePath + pAssetPath;
        try {
            pAssetManager.open(path).close();
        } catch (final IOException e) {
            throw new IllegalArgumentException("Font asset not found: " + path, e);
        }
        return new Font(pFontManager, pTexture, Typeface.createFromAsset(pAssetManager, path), pSize, pAntiAlias, pColor);
    }
}
