/*
 * Reads the media extra, makes the window fill the screen and hands the video URL to a VideoView
 * with a MediaController anchored to it. Playback starts from the prepared callback, and the
 * completion and error callbacks both end the activity. onPause and onDestroy pause and stop the
 * player when onCreate got as far as finding it.
 */
package com.telrozo.core.ui.news;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.MediaController;
import android.widget.VideoView;

import com.telrozo.core.data.NewsItem;
import com.telrozo.core.ui.BaseNoActionBarActivity;

import telrozo.cricket.live.R;

/**
 * Plays a tweet's video full screen from the "news_media" extra (a NewsItem.Media). Closes when
 * the media has no video URL, when playback fails and when it ends.
 */
public class NewsTwitterVideoDialogActivity extends BaseNoActionBarActivity {

    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A window feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.news_twitter_video_dialog);

        NewsItem.Media media = getIntent().getParcelableExtra("news_media");
        if (media == null || TextUtils.isEmpty(media.getVideoUrl())) {
            finish();
            return;
        }

        // The window is stretched to full width and height instead of keeping the size its theme
        // gives it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        final View progressView = findViewById(R.id.loading);
        videoView = findViewById(R.id.video_view);

        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);

        // The loading view stays up until the media is prepared, and playback starts only then.
        videoView.setOnPreparedListener(mp -> {
            progressView.setVisibility(View.GONE);
            videoView.start();
        });
        videoView.setOnCompletionListener(mp -> finish());
        videoView.setOnErrorListener((mp, what, extra) -> {
            finish();
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own and does not also call the completion listener.
            return true;
        });
        videoView.setVideoURI(Uri.parse(media.getVideoUrl()));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // videoView stays null when onCreate finished early for lack of a video URL.
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            // Stops and releases the player before the activity is torn down.
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
