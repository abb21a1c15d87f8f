package telrozo.cricket.live;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensHome() throws Exception {
        try (AppRunner app = new AppRunner("start")) {
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            app.settle();
            Intent next = shadowOf(splash.get()).getNextStartedActivity();
            assertTrue(String.valueOf(next), next != null && HomeActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }
}
