// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.util.adt.pool;

/** Hands out items; the game recycles none, so each one is allocated. */
public abstract class GenericPool<T> {
    protected abstract T onAllocatePoolItem();

    protected void onHandleObtainItem(final T pItem) {
    }

    protected void onHandleRecycleItem(final T pItem) {
    }

    public synchronized T obtainPoolItem() {
        final T item = onAllocatePoolItem();
        onHandleObtainItem(item);
        return item;
    }
}
