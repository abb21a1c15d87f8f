package cricket.live.ui.match;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.telrozo.core.ui.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import telrozo.cricket.live.AppRunner;

/**
 * Opens a match as a push does: the launcher with its "action" and "matchID", then MatchStartActivityV.
 * Closing it leaves those screens as Android does (pause, stop, destroy), which ends the live
 * screen's refresh timer and its event subscriptions, so they don't reach later tests.
 */
final class OpenMatch implements AutoCloseable {

    private final List<ActivityController<?>> screens = new ArrayList<>();

    <T extends Activity> T open(AppRunner app, String action, String matchId, Class<T> screen) throws Exception {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("action", action).putExtra("matchID", matchId);
        SplashActivity splash = start(SplashActivity.class, push);
        MatchStartActivityV router = start(MatchStartActivityV.class, next(app, splash));
        T match = start(screen, next(app, router));
        app.settle();
        return match;
    }

    /** The screen that from starts once its background work is done (a busy machine may take a while). */
    private static Intent next(AppRunner app, Activity from) throws Exception {
        app.settle();
        for (int i = 0; i < 50 && shadowOf(from).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            app.settle();
        }
        return shadowOf(from).getNextStartedActivity();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        screens.add(controller);
        return controller.setup().get();
    }

    @Override
    public void close() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).close();
        }
    }
}
