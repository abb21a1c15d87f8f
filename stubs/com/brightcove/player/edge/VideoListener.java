// Stand-in for the Brightcove player, which no registry serves: plays nothing; its Catalog finds no video.
package com.brightcove.player.edge;

import com.brightcove.player.model.Video;

/**
 * Result callback of {@link Catalog#findVideoByID}: either a video or an error message.
 */
public abstract class VideoListener {

    public abstract void onVideo(Video video);

    public abstract void onError(String error);
}
