// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.opengl.font;

/** The engine's font registry; the stand-in's fonts need nothing from it. */
public class FontManager {
}
