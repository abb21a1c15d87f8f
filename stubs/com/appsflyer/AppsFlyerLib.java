// Stand-in for the AppsFlyer SDK 4.x API, which no registry serves: tracks and sends nothing.
// There is no AppsFlyer server to resolve a link, so no attribution data is ever delivered: a
// registered conversion listener gets onAttributionFailure on the main thread. The *StartActivity
// callers already route the intent's own data path themselves (sendPath), so handing that path to
// onAppOpenAttribution as well would only open the same item a second way.
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public final class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void startTracking(Application application, String devKey) {
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }

    /** Resolves nothing: see registerConversionListener. */
    public void sendDeepLinkData(Activity activity) {
    }

    /** Posts onAttributionFailure to the listener on the main thread. */
    public void registerConversionListener(Context context, final AppsFlyerConversionListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAttributionFailure("No attribution data (AppsFlyer stand-in)");
            }
        });
    }
}
