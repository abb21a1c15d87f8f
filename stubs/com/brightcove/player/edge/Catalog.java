// Stand-in for the Brightcove player, which no registry serves: plays nothing; its Catalog finds no video.
package com.brightcove.player.edge;

import android.os.Handler;
import android.os.Looper;

import com.brightcove.player.event.EventEmitter;

/**
 * Video catalog of a Brightcove account. There is no service behind it, so every lookup ends in
 * the listener's onError, delivered later on the main thread like a network answer.
 */
public class Catalog {

    private final String accountId;

    public Catalog(EventEmitter eventEmitter, String accountId, String policyKey) {
        this.accountId = accountId;
    }

    public void findVideoByID(final String videoId, final VideoListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError("Brightcove catalog unavailable: video " + videoId
                        + " of account " + accountId + " not found");
            }
        });
    }
}
