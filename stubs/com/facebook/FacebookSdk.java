// Stand-in for the Facebook SDK core: the served one reports to Facebook's servers, which can't be
// had here. It starts nothing and sends nothing.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static volatile boolean initialized;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
