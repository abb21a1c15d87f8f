// Stand-in for ExoPlayer 2, which no registry serves here: playback is handed to android.media.MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.Log;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

import java.util.HashMap;
import java.util.Map;

/**
 * A player over one MediaPlayer. prepare() loads a source asynchronously; play/pause follows
 * setPlayWhenReady, applied as soon as the source is prepared. Positions and duration are 0 until
 * then. Methods may be called from any thread.
 */
public class SimpleExoPlayer {

    private static final String TAG = "SimpleExoPlayer";

    private final Context context;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean playWhenReady;
    private long pendingSeekMs = -1;
    private boolean released;

    SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext();
        this.mediaPlayer = createMediaPlayer();
    }

    private MediaPlayer createMediaPlayer() {
        MediaPlayer player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                onSourcePrepared(mp);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // A playback error is only logged and marks the current MediaPlayer unprepared, so
                // later play, seek and position calls act as before preparation; no listener is
                // told, unlike ExoPlayer, which reports errors through onPlayerError.
                Log.w(TAG, "playback error " + what + "/" + extra);
                synchronized (SimpleExoPlayer.this) {
                    if (mp == mediaPlayer) {
                        prepared = false;
                    }
                }
                return true;
            }
        });
        return player;
    }

    private synchronized void onSourcePrepared(MediaPlayer mp) {
        if (released || mp != mediaPlayer) {
            return;
        }
        prepared = true;
        if (pendingSeekMs >= 0) {
            mediaPlayer.seekTo((int) pendingSeekMs);
            pendingSeekMs = -1;
        }
        if (playWhenReady) {
            mediaPlayer.start();
        }
    }

    /**
     * Replaces whatever was loaded with the given source and starts preparing it.
     */
    public synchronized void prepare(ExtractorMediaSource source) {
        if (released) {
            return;
        }
        prepared = false;
        pendingSeekMs = -1;
        mediaPlayer.reset();
        try {
            Map<String, String> headers = new HashMap<>();
            String userAgent = source.getDataSourceFactory().getUserAgent();
            if (userAgent != null) {
                headers.put("User-Agent", userAgent);
            }
            mediaPlayer.setDataSource(context, source.getUri(), headers);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "cannot open " + source.getUri(), e);
        }
    }

    public synchronized void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (released || !prepared) {
            return;
        }
        if (playWhenReady) {
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public synchronized void seekTo(long positionMs) {
        if (released) {
            return;
        }
        if (prepared) {
            mediaPlayer.seekTo((int) positionMs);
        } else {
            pendingSeekMs = positionMs;
        }
    }

    public synchronized long getCurrentPosition() {
        if (released || !prepared) {
            return 0;
        }
        return mediaPlayer.getCurrentPosition();
    }

    /**
     * The duration in milliseconds, or 0 while unknown (not prepared yet, or a live stream).
     */
    public synchronized long getDuration() {
        if (released || !prepared) {
            return 0;
        }
        int duration = mediaPlayer.getDuration();
        // An unknown duration gives 0 in this stub, unlike ExoPlayer, which returns C.TIME_UNSET
        // while the duration is not known.
        return duration > 0 ? duration : 0;
    }

    /**
     * Stops playback and drops the loaded source; prepare() can load another one.
     */
    public synchronized void stop() {
        if (released) {
            return;
        }
        prepared = false;
        pendingSeekMs = -1;
        mediaPlayer.reset();
    }

    public synchronized void release() {
        if (released) {
            return;
        }
        released = true;
        prepared = false;
        mediaPlayer.release();
    }
}
