// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
