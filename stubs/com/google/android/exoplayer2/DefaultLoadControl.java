// Stand-in for ExoPlayer 2, which no registry serves here: playback is handed to android.media.MediaPlayer.
package com.google.android.exoplayer2;

/**
 * Buffering policy. MediaPlayer buffers on its own, so this carries no settings.
 */
public class DefaultLoadControl {
}
