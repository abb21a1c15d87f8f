/*
 * Robolectric test that the stats and players links on series 301's profile open their screens,
 * both started in turn from the same profile. The stats pager has two pages, with Most Runs first
 * holding two ranked rows. The players pager has two squads, with Australia first holding two
 * rows.
 */
package cricket.live.ui.series;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class SeriesStatsActivityTest {

    @Test
    public void seriesLinksShowTheProfileStatsAndSquads() throws Exception {
        try (AppRunner app = new AppRunner("series")) {
            SeriesActivity series = SeriesActivityTest.openSeries(app, 301);

            series.findViewById(R.id.navigation_stats).performClick();
            SeriesStatsActivity stats = app.next(series, SeriesStatsActivity.class);
            ViewPager statPages = stats.findViewById(R.id.pager);
            assertEquals(2, statPages.getAdapter().getCount());
            assertEquals("Most Runs", statPages.getAdapter().getPageTitle(0));
            // The first page's list is found among the pager's child views, which exist only for
            // pages the pager has created.
            RecyclerView ranked = statPages.getChildAt(0).findViewById(R.id.recycler_view);
            assertEquals(2, ranked.getAdapter().getItemCount());

            series.findViewById(R.id.navigation_players).performClick();
            SeriesPlayersActivity players = app.next(series, SeriesPlayersActivity.class);
            ViewPager squads = players.findViewById(R.id.pager);
            assertEquals(2, squads.getAdapter().getCount());
            assertEquals("Australia", squads.getAdapter().getPageTitle(0));
            // Here the squad page is itself the RecyclerView, so the child is cast directly.
            assertEquals(2, ((RecyclerView) squads.getChildAt(0)).getAdapter().getItemCount());
        }
    }
}
