package telrozo.cricket.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import feedserver.FeedServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Does for the tests what Android does and Robolectric doesn't: serves the feeds of a folder under
 * src/test/resources/feeds through the feed stand-in, runs the IntentServices that the app starts and
 * lets the main looper and the app's background tasks run.
 */
public class AppRunner implements AutoCloseable {

    private final FeedServer server;

    public AppRunner(String feeds) throws Exception {
        // The app's AsyncTasks then run when they are executed, and post their results to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        server = new FeedServer(new File("src/test/resources/feeds", feeds));
        server.start();
    }

    public FeedServer server() {
        return server;
    }

    /** Runs the services started so far, and those they start, until none is left. */
    @SuppressWarnings("unchecked")
    public void settle() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (int round = 0; round < 50; round++) {
            idle();
            Intent intent = app.getNextStartedService();
            if (intent == null) {
                return;
            }
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            if (IntentService.class.isAssignableFrom(type)) {
                Robolectric.buildIntentService((Class<? extends IntentService>) type, intent)
                        .create().handleIntent().destroy();
            }
        }
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(20);
                if (shadowOf(Looper.getMainLooper()).isIdle()) {
                    return;
                }
            }
            TimeUnit.MILLISECONDS.sleep(20);
        }
    }

    /** Starts the activity that an earlier screen started, as Android would. */
    public <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    @Override
    public void close() throws Exception {
        server.shutdown();
    }
}
