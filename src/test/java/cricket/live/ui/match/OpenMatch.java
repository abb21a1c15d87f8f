package cricket.live.ui.match;

import android.app.Activity;
import android.content.Intent;

import com.telrozo.core.ui.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import telrozo.cricket.live.AppRunner;

/** Opens a match as a push does: the launcher with its "action" and "matchID", then MatchStartActivityV. */
final class OpenMatch {

    static <T extends Activity> T open(AppRunner app, String action, String matchId, Class<T> screen) throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out; if (timber.log.Timber.treeCount() == 0) timber.log.Timber.plant(new timber.log.Timber.DebugTree());
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("action", action).putExtra("matchID", matchId);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        app.settle();
        MatchStartActivityV start = app.next(splash, MatchStartActivityV.class);
        app.settle();
        T match = app.next(start, screen);
        app.settle();
        return match;
    }

    private OpenMatch() {
    }
}
