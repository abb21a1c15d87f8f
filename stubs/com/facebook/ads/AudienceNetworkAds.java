// Stand-in for the Facebook Audience Network SDK, which the app cannot use from a registry:
// initialisation only sets a flag.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    private static volatile boolean initialized;

    private AudienceNetworkAds() {
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public static final class InitSettingsBuilder {

        private InitSettingsBuilder() {
        }

        public void initialize() {
            initialized = true;
        }
    }
}
