/*
 * Opens the web-news list and taps the media area of two rows. Each tap should start its own
 * viewer: an image row opens the image dialog with the image URL, and a video row, marked by its
 * visible play button, opens the video dialog carrying the whole media object. Both checks also
 * require the dialog not to be finishing right after start.
 */
package com.telrozo.core.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.core.data.NewsItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class NewsImageViewerDialogActivityTest {

    @Test
    public void tweetMediaOpensImageViewerOrVideo() throws Exception {
        try (AppRunner app = new AppRunner("news-web")) {
            RecyclerView list = NewsListActivityTest.openList(app, 0, "News");
            Activity activity = (Activity) list.getContext();

            // Row 0 must already be bound, which openList ensures by laying the list out.
            // Otherwise findViewHolderForAdapterPosition returns null and this line throws.
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.media_image_view).performClick();
            NewsImageViewerDialogActivity image = app.next(activity, NewsImageViewerDialogActivity.class);
            assertEquals("http://localhost:8089/img/w1.jpg", image.getIntent().getStringExtra("imageId"));
            // A viewer that rejected or lacked its extra would be finishing at this point, so this
            // confirms it accepted what it got.
            assertFalse(image.isFinishing());

            View videoMedia = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.media_image_view);
            assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_play_button).getVisibility());
            videoMedia.performClick();
            NewsTwitterVideoDialogActivity video = app.next(activity, NewsTwitterVideoDialogActivity.class);
            // The video dialog receives a parcelable media object under "news_media" rather than a
            // plain string, so the assertion reads the URL back out of it.
            assertEquals("http://localhost:8089/video/w2.mp4", video.getIntent().<NewsItem.Media>getParcelableExtra("news_media").getVideoUrl());
            assertFalse(video.isFinishing());
        }
    }
}
