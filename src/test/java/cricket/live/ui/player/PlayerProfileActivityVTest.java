/*
 * Robolectric test of the player profile screen, opened for player 11 with NavigationUtil from the
 * launcher screen. Once the loaded data settles it checks the name, the team and the two tab
 * pages. It then taps the favourite star and checks that SettingsManager holds just that player.
 */
package cricket.live.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.viewpager.widget.ViewPager;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.ui.SplashActivity;
import com.telrozo.core.util.NavigationUtil;
import com.telrozo.core.util.SettingsManager;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class PlayerProfileActivityVTest {

    @Test
    public void profileShowsTheServedTabsAndTogglesTheFavourite() throws Exception {
        try (AppRunner app = new AppRunner("player")) {
            // The launcher is started and settled first, and the profile is then opened from it as
            // the caller.
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            app.settle();
            // A favourite player's row opens the profile with the intent NavigationUtil builds.
            NavigationUtil.startPlayerActivity(splash, SMApplicationCore.getInstance().getPlayerById("11"));
            // app.next returns the activity the launcher started, typed as the profile.
            PlayerProfileActivityV profile = app.next(splash, PlayerProfileActivityV.class);
            app.settle();
            // Half a second of main-looper time is run so that delayed main-thread work ends
            // before the views are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals("Pat Cummins", ((TextView) profile.findViewById(R.id.txt_player_name)).getText().toString());
            assertEquals("Australia", ((TextView) profile.findViewById(R.id.txt_team_name)).getText().toString());
            ViewPager pager = profile.findViewById(R.id.pager);
            assertEquals(2, pager.getAdapter().getCount());
            assertEquals("Bowling", pager.getAdapter().getPageTitle(1).toString());

            MenuItem star = ((Toolbar) profile.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_favourite);
            assertTrue(star.isVisible());
            // clickMenuItem returns true only when the item click was handled.
            assertTrue(shadowOf(profile).clickMenuItem(R.id.action_favourite));
            // A set holding just "11" shows the star stored this player and nothing else.
            assertEquals(Collections.singleton("11"), SettingsManager.getFavoritePlayers(profile));
        }
    }
}
