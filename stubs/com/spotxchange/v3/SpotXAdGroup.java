// Stand-in for the SpotX SDK, which no registry serves: a group that holds no ad. Each observer
// registered on it gets onError(null, error) on the main thread, so the app's fallback (playing
// the main video) runs; no other callback is ever made.
package com.spotxchange.v3;

import android.os.Handler;
import android.os.Looper;

public class SpotXAdGroup {

    SpotXAdGroup() {
    }

    public void registerObserver(final Observer observer) {
        if (observer == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                observer.onError(null, new Error("No ad available (SpotX stand-in)"));
            }
        });
    }

    public interface Observer {

        void onGroupStart();

        void onStart(SpotXAd ad);

        void onTimeUpdate(SpotXAd ad, int positionMs);

        void onComplete(SpotXAd ad);

        void onSkip(SpotXAd ad);

        void onError(SpotXAd ad, Error error);

        void onGroupComplete();

        void onClick(SpotXAd ad);
    }
}
