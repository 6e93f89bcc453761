// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.util.debug;

import android.util.Log;

public final class Debug {
    private Debug() {
    }

    public static void e(final Throwable pThrowable) {
        Log.e("AndEngine", pThrowable.getMessage(), pThrowable);
    }
}
