// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

/** A scene of menu items: pressing an item selects it, lifting the finger on it clicks it. */
public class MenuScene extends Scene {
    private final Camera mCamera;
    private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
    private IOnMenuItemClickListener mOnMenuItemClickListener;
    private IMenuItem mSelectedMenuItem;

    public MenuScene(final Camera pCamera) {
        mCamera = pCamera;
    }

    public void addMenuItem(final IMenuItem pMenuItem) {
        mMenuItems.add(pMenuItem);
        attachChild(pMenuItem);
    }

    public void setOnMenuItemClickListener(final IOnMenuItemClickListener pListener) { mOnMenuItemClickListener = pListener; }

    /** Lays the items out centred on the camera, stacked from the top in the order they were added. */
    public void buildAnimations() {
        float height = 0;
        for (final IMenuItem item : mMenuItems) {
            height += item.getHeight();
        }
        float y = (mCamera.getHeight() - height) / 2;
        for (final IMenuItem item : mMenuItems) {
            item.setPosition((mCamera.getWidth() - item.getWidth()) / 2, y);
            y += item.getHeight();
        }
    }

    @Override
    public boolean onSceneTouchEvent(final TouchEvent pTouchEvent) {
        final float x = pTouchEvent.getX() - getX();
        final float y = pTouchEvent.getY() - getY();
        IMenuItem touched = null;
        for (final IMenuItem item : mMenuItems) {
            if (x >= item.getX() && x <= item.getX() + item.getWidth() && y >= item.getY() && y <= item.getY() + item.getHeight()) {
                touched = item;
            }
        }
        if (mSelectedMenuItem != null) {
            mSelectedMenuItem.onUnselected();
            mSelectedMenuItem = null;
        }
        if (touched == null) {
            return false;
        }
        // A move over an item leaves it unselected here, because every event first clears the
        // selection; AndEngine's MenuScene selects the item on a move just as on a down.
        if (pTouchEvent.isActionDown()) {
            mSelectedMenuItem = touched;
            touched.onSelected();
        } else if (pTouchEvent.isActionUp() && mOnMenuItemClickListener != null) {
            return mOnMenuItemClickListener.onMenuItemClicked(this, touched, x - touched.getX(), y - touched.getY());
        }
        return true;
    }

    public interface IOnMenuItemClickListener {
        boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
    }
}
