/*
 * Covers the stats section opened from the drawer by its title. The first test reads the
 * top-performers panel, then finds the panel whose text is "Player stats", taps it, and checks the
 * StatsActivity pager, its page titles and the first page's rows. The second test checks that an
 * empty feed shows the empty view and adds no panels.
 */
package com.telrozo.core.ui.stats;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telrozo.core.ui.DrawerSection;
import com.telrozo.core.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class StatsCentralFragmentTest {

    @Test
    public void drawerStatsShowsTopPerformersAndBrowsesFullStats() throws Exception {
        try (AppRunner app = new AppRunner("stats")) {
            HomeActivity home = DrawerSection.home(app);
            Fragment central = DrawerSection.open(app, home, "Stats");
            LinearLayout panels = central.getView().findViewById(R.id.container);
            // Panel 0 is expected to be the top-performers list; its first row shows only the last
            // name, "Kohli", while the full stats page below shows "Virat Kohli".
            RecyclerView performers = panels.getChildAt(0).findViewById(R.id.recycler_view);
            assertEquals(2, performers.getAdapter().getItemCount());
            assertEquals("Kohli", ((TextView) performers.getChildAt(0).findViewById(R.id.txt_player_last_name)).getText().toString());

            // The browse panel is found by its text rather than by index, so the panel order does
            // not matter; if no panel matches, browse stays null and the click below throws.
            View browse = null;
            for (int i = 0; i < panels.getChildCount(); i++) {
                TextView text = panels.getChildAt(i).findViewById(R.id.text);
                // contentEquals compares against the CharSequence directly, so styled text still
                // matches.
                if (text != null && "Player stats".contentEquals(text.getText())) {
                    browse = panels.getChildAt(i);
                }
            }
            browse.performClick();
            StatsActivity stats = app.next(home, StatsActivity.class);
            app.settle();
            ViewPager pager = stats.findViewById(R.id.pager);
            assertEquals(2, pager.getAdapter().getCount());
            assertEquals("Wickets", pager.getAdapter().getPageTitle(1));
            // Page 0 is the default page, and getChildAt(0) relies on the pager having laid it out
            // first; its value column shows "120" for the first player.
            RecyclerView runs = pager.getChildAt(0).findViewById(R.id.recycler_view);
            assertEquals(2, runs.getAdapter().getItemCount());
            assertEquals("Virat Kohli", ((TextView) runs.getChildAt(0).findViewById(R.id.player_name)).getText().toString());
            assertEquals("120", ((TextView) runs.getChildAt(0).findViewById(R.id.stat_value)).getText().toString());
        }
    }

    @Test
    public void emptyStatsFeedShowsTheEmptyView() throws Exception {
        try (AppRunner app = new AppRunner("stats-empty")) {
            Fragment central = DrawerSection.open(app, DrawerSection.home(app), "Stats");
            assertEquals(View.VISIBLE, central.getView().findViewById(R.id.empty_container).getVisibility());
            // Zero children means no panel is added for an empty feed.
            assertEquals(0, ((LinearLayout) central.getView().findViewById(R.id.container)).getChildCount());
        }
    }
}
