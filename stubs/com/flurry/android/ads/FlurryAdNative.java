// Stand-in for the Flurry SDK, which no registry serves: fetches nothing; fetchAd reports onError
// (FETCH) to the listener, so the app's fallbacks run.
package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class FlurryAdNative {

    /** The error code passed with FETCH: no ad was available. */
    private static final int NO_FILL_ERROR_CODE = 0;

    private FlurryAdNativeListener listener;

    public FlurryAdNative(Context context, String adSpaceName) {
    }

    public void setListener(FlurryAdNativeListener listener) {
        this.listener = listener;
    }

    /** Sends nothing; the listener set when the message runs on the main thread gets onError. */
    public void fetchAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FlurryAdNativeListener current = listener;
                if (current != null) {
                    current.onError(FlurryAdNative.this, FlurryAdErrorType.FETCH, NO_FILL_ERROR_CODE);
                }
            }
        });
    }

    /** Returns null: the stand-in has no assets. */
    public FlurryAdNativeAsset getAsset(String assetName) {
        return null;
    }

    public boolean isVideoAd() {
        return false;
    }

    public void setTrackingView(View view) {
    }

    public void destroy() {
    }
}
