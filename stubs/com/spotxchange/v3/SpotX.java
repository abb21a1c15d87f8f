// Stand-in for the SpotX SDK, which no registry serves: initialises nothing and requests no ads.
package com.spotxchange.v3;

import android.content.Context;

public final class SpotX {

    private SpotX() {
    }

    public static void initialize(Context context) {
    }

    public static SpotXAdBuilder newAdBuilder(String channelId) {
        return new SpotXAdBuilder();
    }
}
