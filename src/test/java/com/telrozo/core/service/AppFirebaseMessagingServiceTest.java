/*
 * Delivers data pushes straight to the messaging service. For each push it checks the notification
 * posted and the intent that tapping it would send: news, live match, video, and pushes with an
 * unknown or missing action. push builds the data map from alternating keys and values. tap reads
 * the intent saved in the notification's PendingIntent.
 */
package com.telrozo.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.telrozo.core.ui.SplashActivity;
import com.telrozo.core.ui.news.NewsArticleActivity;
import com.telrozo.core.ui.news.NewsStartActivity;

import cricket.live.ui.match.MatchStartActivityV;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import telrozo.cricket.live.AppRunner;

@RunWith(RobolectricTestRunner.class)
public class AppFirebaseMessagingServiceTest {

    /** Delivers a data push to the app's messaging service and returns the notification it shows. */
    private static Notification push(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        // Reads the arguments as key and value pairs: ("action", "news") becomes data["action"] =
        // "news". An odd count runs past the array.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // A fresh service instance takes each push, and onMessageReceived is called directly
        // rather than through Firebase delivery.
        Robolectric.buildService(AppFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("app@fcm").setData(data).build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted with id 0, so each push is read back under that id.
        return shadowOf(manager).getNotification(0);
    }

    private static Intent tap(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void newsPushOpensTheArticle() throws Exception {
        try (AppRunner app = new AppRunner("no-feeds")) {
            Notification notification = push("action", "news", "articleID", "900", "title", "Big win", "text", "Read all about it");
            assertEquals("Big win", shadowOf(notification).getContentTitle().toString());
            assertEquals("smSoundChannel", notification.getChannelId());
            // Android 12+ refuses a PendingIntent that doesn't say whether it is mutable.
            assertTrue((shadowOf(notification.contentIntent).getFlags() & PendingIntent.FLAG_IMMUTABLE) != 0);
            Intent tap = tap(notification);
            // The tap carries the article id in its data path, "/news/900" for article 900.
            assertEquals("/news/900", tap.getData().getPath());

            // Opening the tap target and settling shows that NewsStartActivity passes the push on
            // to the article screen.
            NewsStartActivity start = Robolectric.buildActivity(NewsStartActivity.class, tap).setup().get();
            app.settle();
            Intent article = shadowOf(start).getNextStartedActivity();
            assertEquals(NewsArticleActivity.class.getName(), article.getComponent().getClassName());
        }
    }

    @Test
    public void pushActionPicksTheScreenAndOthersOpenTheLauncher() throws Exception {
        // A live match push goes straight to the match screen, with the match id in the path and
        // the action kept as an extra.
        Intent match = tap(push("action", "livematch", "matchID", "55"));
        assertEquals(MatchStartActivityV.class.getName(), match.getComponent().getClassName());
        assertEquals("/match/55", match.getData().getPath());
        assertEquals("livematch", match.getStringExtra("action"));

        // Video pushes enter through the same start screen as news, with the video id in the path.
        Intent video = tap(push("action", "video", "videoID", "77"));
        assertEquals(NewsStartActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("/video/77", video.getData().getPath());

        // An action with no screen, and a push with no action at all, both open the splash screen.
        assertEquals(SplashActivity.class.getName(), tap(push("action", "quiz", "title", "?")).getComponent().getClassName());
        assertEquals(SplashActivity.class.getName(), tap(push("title", "No action")).getComponent().getClassName());
    }
}
