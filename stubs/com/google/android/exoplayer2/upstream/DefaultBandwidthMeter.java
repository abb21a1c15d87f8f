// Stand-in for ExoPlayer 2, which no registry serves here: playback is handed to android.media.MediaPlayer.
package com.google.android.exoplayer2.upstream;

/**
 * Bandwidth estimate. Not measured here.
 */
public class DefaultBandwidthMeter {
}
