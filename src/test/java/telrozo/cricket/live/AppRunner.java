package telrozo.cricket.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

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
        this(new File("src/test/resources/feeds", feeds));
    }

    /** Serves the feeds of any folder, such as the sample feeds in stubs/feeds. */
    public AppRunner(File feeds) throws Exception {
        // The app's AsyncTasks then run when they are executed, and post their results to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        server = new FeedServer(feeds);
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
                runService((Class<? extends IntentService>) type, intent);
            }
        }
    }

    /**
     * Runs one IntentService with the intent the app built. Android runs onHandleIntent on the
     * service's own worker thread (Room refuses the main one), so it runs on one here too, and the
     * caller waits for it. The main looper is left alone, where the screens' loaders run.
     */
    public static void runService(Class<? extends IntentService> type, Intent intent) {
        org.robolectric.android.controller.IntentServiceController<? extends IntentService> service =
                Robolectric.buildIntentService(type, intent).create();
        Throwable[] failure = new Throwable[1];
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        android.os.HandlerThread worker = new android.os.HandlerThread("IntentService[" + type.getSimpleName() + "]");
        worker.start();
        new android.os.Handler(worker.getLooper()).post(() -> {
            try {
                java.lang.reflect.Method handle = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
                handle.setAccessible(true);
                handle.invoke(service.get(), intent);
            } catch (java.lang.reflect.InvocationTargetException e) {
                failure[0] = e.getCause();
            } catch (Throwable e) {
                failure[0] = e;
            } finally {
                done.countDown();
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        } finally {
            worker.quitSafely();
        }
        if (failure[0] != null) {
            throw failure[0] instanceof RuntimeException ? (RuntimeException) failure[0] : new RuntimeException(failure[0]);
        }
        service.destroy();
    }

    /** The value that a screen observing this Room LiveData is given; Room's query runs off the main thread. */
    public static <T> T valueOf(LiveData<T> data) {
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                Thread io = new Thread(runnable);
                io.start();
                try {
                    io.join();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
        try {
            data.observeForever(value -> { });
            return data.getValue();
        } finally {
            ArchTaskExecutor.getInstance().setDelegate(null);
        }
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                // Long enough for Room's background query after a write to post its result.
                Thread.sleep(100);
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

    /**
     * Shows the named fragment in the home screen's content frame as a drawer entry does (the core
     * module's entries, which the cricket module's own ones answer first).
     */
    public static androidx.fragment.app.Fragment show(com.telrozo.core.ui.HomeActivity home, String fragment) throws Exception {
        java.lang.reflect.Method show = com.telrozo.core.ui.HomeActivity.class.getDeclaredMethod("showFragment", String.class, android.os.Bundle.class);
        show.setAccessible(true);
        show.invoke(home, fragment, new android.os.Bundle());
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Lays list out at phone width and a tall height, so that its rows are bound. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    /** Taps child of list as a finger would, so that the list's touch listeners see the tap. */
    public static void tap(ViewGroup list, View child) {
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A single tap is confirmed once the double-tap time has passed.
        ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 100, TimeUnit.MILLISECONDS);
    }

    @Override
    public void close() throws Exception {
        // What the test's last taps posted runs, as ButterKnife's re-enabling of clicks, which later
        // tests need.
        shadowOf(Looper.getMainLooper()).idle();
        // The app's quick-scores timer runs on a thread of its own that outlives the test: pause it,
        // as the app does when it leaves the foreground, so it starts no services in later tests.
        try {
            com.telrozo.core.SMApplicationCore.getInstance().disableQuickScoresTimer();
        } catch (NullPointerException timerNeverStarted) {
            // The test never reached a screen that starts it.
        }
        server.shutdown();
    }
}
