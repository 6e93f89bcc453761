// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A line of text whose size follows its font and its characters. */
public class Text extends RectangularShape {
    private final Font mFont;
    private CharSequence mText;

    public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 0, 0);
        mFont = pFont;
        setText(pText);
    }

    public CharSequence getText() { return mText; }

    public void setText(final CharSequence pText) {
        mText = pText;
        mWidth = mFont.measureText(pText);
        mHeight = mFont.getLineHeight();
    }
}
