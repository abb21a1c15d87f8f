/*
 * Exercises home's navigation. A drawer entry opens its screen and sets the action bar title, and
 * entries without a screen leave the current one in place. Remote tabs in the drawer grid either
 * load inside BrowserFragment or hand an external URL to a view intent. A stored home id other
 * than news starts on the fixture screen. content reads the content frame, and cell finds a grid
 * child by its label.
 */
package com.telrozo.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.core.SMApplicationCore;

import cricket.live.ui.fixture.FixturePagerFragmentV;
import cricket.live.ui.series.SeriesCentralFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void drawerEntryOpensItsScreen() throws Exception {
        try (AppRunner app = new AppRunner("start")) {
            HomeActivity home = DrawerSection.home(app);

            Fragment series = DrawerSection.open(app, home, "Series");
            // The fragment's string is the failure message. The screen must also be resumed, not
            // just attached.
            assertTrue(String.valueOf(series), series instanceof SeriesCentralFragment && series.isResumed());
            assertEquals("Series", home.getSupportActionBar().getTitle());

            // Bets and competition have no screen: the one shown stays.
            assertSame(series, DrawerSection.open(app, home, "Bet"));
            assertSame(series, DrawerSection.open(app, home, "Competition"));
        }
    }

    @Test
    public void remoteTabsOpenTheirPage() throws Exception {
        try (AppRunner app = new AppRunner("start")) {
            HomeActivity home = DrawerSection.home(app);
            RecyclerView grid = home.findViewById(R.id.drawer_grid);

            // A tab shown inside the app: its page in BrowserFragment, titled as the tab.
            AppRunner.tap(grid, cell(grid, "Shop"));
            Fragment browser = content(home);
            assertTrue(String.valueOf(browser), browser instanceof BrowserFragment);
            // The shadow WebView records the last URL loaded, which is the tab's page.
            assertEquals("http://localhost:8089/pages/shop", shadowOf((WebView) browser.getView()).getLastLoadedUrl());
            // The hub's custom title view is gone: the action bar shows the tab's title.
            assertEquals("Shop", home.getSupportActionBar().getTitle());
            // Masks both flags, so the check passes only when the title is shown and the custom
            // view is off.
            assertEquals(ActionBar.DISPLAY_SHOW_TITLE,
                    home.getSupportActionBar().getDisplayOptions() & (ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_CUSTOM));

            // A tab shown outside: the browser gets its android URL, and the page stays.
            AppRunner.tap(grid, cell(grid, "Tickets"));
            // The external tab starts an ACTION_VIEW intent for its android URL, which differs
            // from the in-app page URL.
            Intent view = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("http://localhost:8089/pages/tickets-android", view.getDataString());
            // The content frame still holds the same browser fragment.
            assertSame(browser, content(home));
        }
    }

    @Test
    public void homeScreenOtherThanNewsIsTheFixture() throws Exception {
        try (AppRunner app = new AppRunner("start")) {
            // Set before home starts, so home reads this choice when it picks its first screen.
            SMApplicationCore.setHomeActivityId(RuntimeEnvironment.getApplication(), "fixture");
            Fragment first = content(DrawerSection.home(app));
            assertTrue(String.valueOf(first), first instanceof FixturePagerFragmentV);
        }
    }

    private static Fragment content(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static android.view.View cell(RecyclerView grid, String title) {
        // Only children currently laid out are searched, so the wanted cell must be on screen.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView text = grid.getChildAt(i).findViewById(android.R.id.text1);
            if (title.contentEquals(text.getText())) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("No remote tab " + title);
    }
}
