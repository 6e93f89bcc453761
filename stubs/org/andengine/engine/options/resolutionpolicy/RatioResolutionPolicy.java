// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.engine.options.resolutionpolicy;

/** Keeps the given aspect ratio; the stand-in renders nothing, so it only holds it. */
public class RatioResolutionPolicy implements IResolutionPolicy {
    private final float mRatio;

    public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
        mRatio = pWidthRatio / pHeightRatio;
    }

    public float getRatio() { return mRatio; }
}
