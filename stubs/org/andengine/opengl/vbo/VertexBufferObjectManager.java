// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.opengl.vbo;

/** Holds no buffers: the stand-in renders nothing. */
public class VertexBufferObjectManager {
}
