// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;

/** An entity with a size; its position is its top-left corner. */
public interface IAreaShape extends IEntity {
    float getWidth();

    float getHeight();

    float getWidthScaled();

    float getHeightScaled();

    boolean collidesWith(IAreaShape pOther);
}
