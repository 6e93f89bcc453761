// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

/** A typeface at a size, with its glyph texture; texts measure themselves with it. */
public class Font {
    private final ITexture mTexture;
    private final Typeface mTypeface;
    private final float mSize;

    public Font(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
        mTexture = pTexture;
        mTypeface = pTypeface;
        mSize = pSize;
    }

    public void load() { mTexture.load(); }

    /** Glyphs are not drawn by the stand-in, so there is nothing to prepare. */
    public void prepareLetters(final char... pCharacters) {
    }

    public float getLineHeight() { return mSize; }

    /** A plain measure: each character takes half the font size. */
    public float measureText(final CharSequence pText) { return pText.length() * mSize / 2; }
}
