/*
 * Drives SplashActivity with launcher intents shaped like a push and checks which screen it starts
 * next. The helper builds each intent from the package's own launch intent, so the real launcher
 * entry is used, and adds the action and one id extra. It then reads the activity the splash
 * started. Known actions map to a screen with a path built from the id, and any other action falls
 * back to home.
 */
package com.telrozo.core.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.telrozo.core.ui.news.NewsStartActivity;

import cricket.live.ui.match.MatchStartActivityV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import telrozo.cricket.live.AppRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** A push opens the launcher with its data keys as extras; the splash then routes by "action". */
    @Test
    public void pushActionRoutesToItsScreen() throws Exception {
        try (AppRunner app = new AppRunner("splash-push")) {
            Intent news = launch(app, "news", "articleID", "123");
            assertEquals(NewsStartActivity.class.getName(), news.getComponent().getClassName());
            // The id ends up in the path, so articleID 123 becomes /news/123, and the action extra
            // is passed on to the screen.
            assertEquals("/news/123", news.getData().getPath());
            assertEquals("news", news.getStringExtra("action"));

            Intent match = launch(app, "livematch", "matchID", "9001");
            assertEquals(MatchStartActivityV.class.getName(), match.getComponent().getClassName());
            assertEquals("/match/9001", match.getData().getPath());

            // An action the splash doesn't know opens the home screen.
            Intent other = launch(app, "poll", "pollID", "5");
            assertEquals(HomeActivity.class.getName(), other.getComponent().getClassName());
        }
    }

    private static Intent launch(AppRunner app, String action, String key, String id) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                .putExtra("action", action).putExtra(key, id);
        // setup takes the splash through create, start and resume, and settle gives queued work a
        // chance to run before the started intent is read.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        app.settle();
        return shadowOf(splash).getNextStartedActivity();
    }
}
