// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.shape.RectangularShape;

/** Holds a menu item and scales it while it is pressed. */
public class ScaleMenuItemDecorator extends RectangularShape implements IMenuItem {
    private final IMenuItem mMenuItem;
    private final float mSelectedScale, mUnselectedScale;

    public ScaleMenuItemDecorator(final IMenuItem pMenuItem, final float pSelectedScale, final float pUnselectedScale) {
        super(0, 0, pMenuItem.getWidth(), pMenuItem.getHeight());
        mMenuItem = pMenuItem;
        mSelectedScale = pSelectedScale;
        mUnselectedScale = pUnselectedScale;
        attachChild(pMenuItem);
        pMenuItem.setScale(pUnselectedScale);
    }

    public int getID() { return mMenuItem.getID(); }

    public void onSelected() {
        mMenuItem.setScale(mSelectedScale);
        mMenuItem.onSelected();
    }

    public void onUnselected() {
        mMenuItem.setScale(mUnselectedScale);
        mMenuItem.onUnselected();
    }
}
