/*
 * A Robolectric test that starts the app from its launcher intent with the "start" feeds. It
 * follows the path from SplashActivity to HomeActivity, then checks the data SMApplicationCore
 * loaded, the drawer's entries and the first screen shown.
 */
package telrozo.cricket.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.ui.SideNavigationConfig;
import com.telrozo.core.ui.SplashActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cricket.live.ui.news.HubFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensHomeWithItsDrawer() throws Exception {
        try (AppRunner app = new AppRunner("start")) {
            Context context = RuntimeEnvironment.getApplication();
            Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The launcher intent must resolve to SplashActivity.
            assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
            // Runs the services the splash started, and any they start, so the feeds are loaded
            // before the home is built.
            app.settle();
            // next builds the home from the intent the splash started.
            HomeActivity home = app.next(splash, HomeActivity.class);
            // The splash finishes itself once it has started the home.
            assertTrue(splash.isFinishing());

            // The competition feed's teams and players, and the settings feed's banners as
            // SettingsLoadTask keeps them: android ones whose dispersion range holds the app's.
            SMApplicationCore core = SMApplicationCore.getInstance();
            // The counts and the team name come from the competition feed in the "start" folder.
            assertEquals(2, core.getTeams().size());
            assertEquals("India", core.getTeamById("12").getName());
            assertEquals(3, core.getPlayers().size());
            assertNotNull(core.getMixedBanners("hub"));
            // The banners kept give the hub a set, but fixture and video get none.
            assertNull(core.getBanner("fixture"));
            assertNull(core.getBanner("video"));

            // The drawer: every entry of drawer_config_array, then the settings feed's remote tabs.
            ListView list = home.findViewById(R.id.drawer_list);
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < list.getCount(); i++) {
                // Each item is an Option holding a string resource id, so its title is resolved
                // with getString.
                titles.add(home.getString(((SideNavigationConfig.Option) list.getItemAtPosition(i)).getTitle()));
            }
            assertEquals(Arrays.asList("Home", "Series", "Fixture", "Tour", "Rankings", "My Team", "News", "Video",
                    "Collections", "Ladder", "Stats", "Head to head", "Teams", "Tv guide", "Favorites", "Bet",
                    "Competition", "Settings"), titles);
            RecyclerView grid = home.findViewById(R.id.drawer_grid);
            // The settings feed supplies two remote tabs, shown in the grid rather than the list.
            assertEquals(2, grid.getAdapter().getItemCount());

            // The first screen: home id "news", the hub.
            Fragment first = home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            // The fragment's string is the failure message, so a wrong screen shows what was shown
            // instead; the hub must also be resumed.
            assertTrue(String.valueOf(first), first instanceof HubFragment && first.isResumed());
        }
    }
}
