package telrozo.cricket.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.core.ui.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import timber.log.Timber;

/**
 * The start command (README "Start"), not a test: serves the sample feeds of stubs/feeds, starts
 * the app from its launcher, goes to the home screen or to the drawer entry named by -Dscreen (its
 * title, e.g. "series", or a remote tab's such as "club shop"), prints the texts that the screen
 * shows and saves a PNG of it as <build folder>/start/<screen>.png. -Ddrawer=true draws the drawer
 * open, -Dlog=true prints the app's log.
 *
 *     mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dscreen=series]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "").trim();
        if (Boolean.getBoolean("log")) {
            Timber.plant(new Timber.DebugTree());
            ShadowLog.stream = System.out;
        }
        try (AppRunner app = new AppRunner(new File("stubs/feeds"))) {
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Class<? extends Activity> launcherClass =
                    Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            Activity splash = Robolectric.buildActivity(launcherClass, launcher).setup().get();
            app.settle();
            HomeActivity home = app.next(splash, HomeActivity.class);
            app.settle();

            ListView drawer = home.findViewById(R.id.drawer_list);
            RecyclerView grid = home.findViewById(R.id.drawer_grid);
            List<String> entries = new ArrayList<>();
            for (int i = 0; i < drawer.getCount(); i++) {
                entries.add(first(drawer.getAdapter().getView(i, null, drawer)));
            }
            for (int i = 0; i < grid.getChildCount(); i++) {
                entries.add(first(grid.getChildAt(i)));
            }
            System.out.println("Drawer: " + entries);

            String name = screen.isEmpty() ? "home" : screen.replace(' ', '_');
            if (!screen.isEmpty()) {
                if (!open(drawer, grid, screen)) {
                    throw new IllegalArgumentException("No drawer entry \"" + screen + "\"; the drawer has " + entries);
                }
                app.settle();
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            }

            System.out.println("Screen " + name + " (" + home.getTitle() + "): " + texts(home.findViewById(R.id.content_frame)));
            WebView web = webView(home.findViewById(R.id.content_frame));
            if (web != null) {
                // Robolectric has no web engine to draw the page: the picture shows an empty page.
                System.out.println("Web page: " + shadowOf(web).getLastLoadedUrl());
            }
            if (Boolean.getBoolean("drawer")) {
                ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
                ShadowLooper.idleMainLooper();
            }
            View decor = home.getWindow().getDecorView();
            File png = new File(buildFolder(), "start/" + name + ".png");
            png.getParentFile().mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + png.getAbsolutePath());
        }
    }

    /** Taps the drawer entry (a section of the list, or a remote tab of the grid) titled name. */
    private static boolean open(ListView drawer, RecyclerView grid, String name) {
        for (int i = 0; i < drawer.getCount(); i++) {
            View row = drawer.getAdapter().getView(i, null, drawer);
            if (name.equalsIgnoreCase(first(row))) {
                drawer.performItemClick(row, i, drawer.getAdapter().getItemId(i));
                return true;
            }
        }
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (name.equalsIgnoreCase(first(grid.getChildAt(i)))) {
                AppRunner.tap(grid, grid.getChildAt(i));
                return true;
            }
        }
        return false;
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView web = webView(((ViewGroup) view).getChildAt(i));
                if (web != null) {
                    return web;
                }
            }
        }
        return null;
    }

    private static String first(View view) {
        List<String> texts = texts(view);
        return texts.isEmpty() ? "" : texts.get(0);
    }

    /** The non-empty texts of the visible text views under view, in layout order. */
    private static List<String> texts(View view) {
        List<String> result = new ArrayList<>();
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return result;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                result.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                result.addAll(texts(group.getChildAt(i)));
            }
        }
        return result;
    }

    /** The build folder (-DbuildDir, else target): the parent of the test classes' folder. */
    private static File buildFolder() throws Exception {
        URL self = StartApp.class.getClassLoader().getResource("telrozo/cricket/live/StartApp.class");
        if (self == null || !"file".equals(self.getProtocol())) {
            return new File("target");
        }
        // <build folder>/test-classes/telrozo/cricket/live/StartApp.class
        File folder = new File(self.toURI());
        for (int i = 0; i < 5; i++) {
            folder = folder.getParentFile();
        }
        return folder;
    }
}
