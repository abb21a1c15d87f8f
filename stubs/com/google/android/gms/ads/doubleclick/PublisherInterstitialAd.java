// Stand-in for the Google Mobile Ads SDK, which no registry serves: never loads, so isLoaded stays
// false and show does nothing; loadAd tells the AdListener that no ad loaded.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

public class PublisherInterstitialAd {

    /** The "no fill" error code passed to onAdFailedToLoad. */
    private static final int ERROR_CODE_NO_FILL = 3;

    private AdListener adListener;

    public PublisherInterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Sends nothing; the listener set when the message runs on the main thread gets onAdFailedToLoad. */
    public void loadAd(PublisherAdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = adListener;
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
