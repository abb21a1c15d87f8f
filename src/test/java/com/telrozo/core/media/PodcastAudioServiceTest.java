/*
 * Follows article audio from the play button to the notification and back. The test opens a news
 * article from a push and taps play. It then hands each command the app starts to a service built
 * under Robolectric, and checks the foreground notification's controls and the timeline the
 * article shows. Finally it pauses and closes from the notification. nextAudioCommand must run
 * once per command, in the order the clicks send them, and each command is delivered to the same
 * service instance.
 */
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

    /**
     * The next command sent to the audio service. The app's own timers (the quick scores timer, also
     * those left running by earlier tests) start other services at any time, in between.
     */
    private static Intent nextAudioCommand() {
        Intent intent;
        do {
            // Each call takes the oldest recorded start, so other services' intents are dropped
            // until the audio service's turns up. If the queue runs out, the intent is null and
            // the test fails on the next line.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!PodcastAudioService.class.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    @Test
    public void articleAudioPlaysWithNotificationControls() throws Exception {
        try (AppRunner app = new AppRunner("news-article")) {
            NewsArticleActivity article = NewsArticleActivityTest.openFromPush(app, "902");
            article.findViewById(R.id.btn_play).performClick();
            Intent play = nextAudioCommand();
            // Builds the service from the play command and starts it with start id 1. The later
            // commands use ids 2 and 3.
            ServiceController<PodcastAudioService> service = Robolectric.buildService(PodcastAudioService.class, play).create().startCommand(0, 1);
            // Runs the work the service posted to the main looper, so the foreground notification
            // exists before it is read.
            shadowOf(Looper.getMainLooper()).idle();

            Notification notification = shadowOf(service.get()).getLastForegroundNotification();
            // Inflates the notification's remote views into a real view tree, so its buttons can
            // be inspected and clicked.
            View controls = notification.contentView.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
            assertEquals("The Slips / Episode 12", ((TextView) controls.findViewById(R.id.txt_artist)).getText().toString());
            // Playing: the notification offers pause, and the article shows the progress it is sent.
            assertEquals(View.VISIBLE, controls.findViewById(R.id.btn_pause).getVisibility());
            assertEquals(View.GONE, controls.findViewById(R.id.btn_play).getVisibility());
            // The service's timer ticks on its own thread; its first tick reaches the article through the main looper.
            TextView timeline = article.findViewById(R.id.txt_timeline);
            // Polls up to 250 times with 20 ms pauses, about five seconds in all, until the
            // article's timeline shows the expected text.
            for (int i = 0; i < 250 && !"00:00 / 00:00".contentEquals(timeline.getText()); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("00:00 / 00:00", timeline.getText().toString());
            assertEquals(View.VISIBLE, article.findViewById(R.id.btn_pause).getVisibility());

            // A click in the notification only starts a service intent. The test fetches it and
            // delivers it to the same service itself.
            controls.findViewById(R.id.btn_pause).performClick();
            service.withIntent(nextAudioCommand()).startCommand(0, 2);
            controls.findViewById(R.id.btn_close).performClick();
            service.withIntent(nextAudioCommand()).startCommand(0, 3);
            shadowOf(Looper.getMainLooper()).idle();
            // Close takes the service out of the foreground.
            assertTrue(shadowOf(service.get()).isForegroundStopped());
            // The article returns to its idle state: play shown, pause hidden.
            assertEquals(View.VISIBLE, article.findViewById(R.id.btn_play).getVisibility());
            assertEquals(View.GONE, article.findViewById(R.id.btn_pause).getVisibility());
        }
    }
}
