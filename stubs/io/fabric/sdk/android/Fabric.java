// Stand-in for Fabric, which no registry serves: starts none of the kits it is given.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {

    private Fabric() {
    }

    /** The kits (e.g. a stand-in Crashlytics) are ignored. */
    public static void with(Context context, Object... kits) {
    }
}
