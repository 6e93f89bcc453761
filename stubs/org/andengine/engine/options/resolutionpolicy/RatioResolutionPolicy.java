// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.engine.options.resolutionpolicy;

/** Would keep the given aspect ratio; the stand-in renders nothing. */
public class RatioResolutionPolicy implements IResolutionPolicy {
    public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
    }
}
