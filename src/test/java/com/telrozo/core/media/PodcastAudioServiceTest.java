package com.telrozo.core.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telrozo.core.ui.news.NewsArticleActivity;
import com.telrozo.core.ui.news.NewsArticleActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class PodcastAudioServiceTest {

    /** The next start of the audio service; a quick-scores timer left by an earlier test may start its sync in between. */
    private static Intent nextAudioIntent() {
        Intent next;
        do next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!PodcastAudioService.class.getName().equals(next.getComponent().getClassName()));
        return next;
    }

    @Test
    public void articleAudioPlaysWithNotificationControls() throws Exception {
        try (AppRunner app = new AppRunner("news-article")) {
            NewsArticleActivity article = NewsArticleActivityTest.openFromPush(app, "902");
            article.findViewById(R.id.btn_play).performClick();
            Intent play = nextAudioIntent();
            ServiceController<PodcastAudioService> service = Robolectric.buildService(PodcastAudioService.class, play).create().startCommand(0, 1);
            shadowOf(Looper.getMainLooper()).idle();

            Notification notification = shadowOf(service.get()).getLastForegroundNotification();
            View controls = notification.contentView.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
            assertEquals("The Slips / Episode 12", ((TextView) controls.findViewById(R.id.txt_artist)).getText().toString());
            // Playing: the notification offers pause, and the article shows the progress it is sent.
            assertEquals(View.VISIBLE, controls.findViewById(R.id.btn_pause).getVisibility());
            assertEquals(View.GONE, controls.findViewById(R.id.btn_play).getVisibility());
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("00:00 / 00:00", ((TextView) article.findViewById(R.id.txt_timeline)).getText().toString());
            assertEquals(View.VISIBLE, article.findViewById(R.id.btn_pause).getVisibility());

            controls.findViewById(R.id.btn_pause).performClick();
            service.withIntent(nextAudioIntent()).startCommand(0, 2);
            controls.findViewById(R.id.btn_close).performClick();
            service.withIntent(nextAudioIntent()).startCommand(0, 3);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shadowOf(service.get()).isForegroundStopped());
            assertEquals(View.VISIBLE, article.findViewById(R.id.btn_play).getVisibility());
            assertEquals(View.GONE, article.findViewById(R.id.btn_pause).getVisibility());
        }
    }
}
