// Stand-in for the Brightcove IMA plugin, which no registry serves: it requests and shows no ads.
package com.brightcove.ima;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.view.BaseVideoView;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

/**
 * Bridges a video view to the IMA SDK. It registers nothing on the emitter, so no ads are asked
 * for; its ad player ignores every call.
 */
public class GoogleIMAComponent {

    private final VideoAdPlayer videoAdPlayer = new VideoAdPlayer() {
    };

    public GoogleIMAComponent(BaseVideoView videoView, EventEmitter eventEmitter, boolean useAdRules,
                              ImaSdkSettings settings) {
    }

    public VideoAdPlayer getVideoAdPlayer() {
        return videoAdPlayer;
    }
}
