// Stand-in for ExoPlayer 2, which no registry serves here: playback is handed to android.media.MediaPlayer.
package com.google.android.exoplayer2.extractor;

/**
 * Container-format settings. MediaPlayer detects formats itself, so the flags are only kept.
 */
public class DefaultExtractorsFactory {

    private int mp3ExtractorFlags;

    public DefaultExtractorsFactory setMp3ExtractorFlags(int flags) {
        this.mp3ExtractorFlags = flags;
        return this;
    }
}
