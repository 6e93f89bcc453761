// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.shape.IAreaShape;

public interface IMenuItem extends IAreaShape {
    int getID();

    void onSelected();

    void onUnselected();
}
