// Stand-in for the Brightcove player, which no registry serves: plays nothing; its Catalog finds no video.
package com.brightcove.player.mediacontroller;

import com.brightcove.player.view.BaseVideoView;

/**
 * Media controls of a video view. Nothing plays, so it shows no controls.
 */
public class BrightcoveMediaController {

    private final BaseVideoView videoView;
    private final int layoutId;

    public BrightcoveMediaController(BaseVideoView videoView, int layoutId) {
        this.videoView = videoView;
        this.layoutId = layoutId;
    }
}
