// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.util.adt.pool;

import java.util.ArrayList;

/** Hands out recycled items first, allocating new ones only when none is left. */
public abstract class GenericPool<T> {
    private final ArrayList<T> mAvailableItems = new ArrayList<T>();

    protected abstract T onAllocatePoolItem();

    protected void onHandleObtainItem(final T pItem) {
    }

    protected void onHandleRecycleItem(final T pItem) {
    }

    public synchronized T obtainPoolItem() {
        final T item = mAvailableItems.isEmpty() ? onAllocatePoolItem() : mAvailableItems.remove(mAvailableItems.size() - 1);
        onHandleObtainItem(item);
        return item;
    }

    public synchronized void recyclePoolItem(final T pItem) {
        onHandleRecycleItem(pItem);
        mAvailableItems.add(pItem);
    }
}
