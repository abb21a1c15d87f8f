/*
 * Robolectric tests of the series profile screen. Series 301 shows two match-date pages, a
 * four-row table, a best player and the stats and players links. Series 302 is opened after the
 * server shuts down and hides all of those. Series 303 groups its upcoming matches under five date
 * tabs. openSeries opens home and then the profile, and the other series tests reuse it.
 */
package cricket.live.ui.series;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telrozo.core.ui.DrawerSection;
import com.telrozo.core.ui.HomeActivity;

import cricket.live.core.SMApplicationCoreImpl;
import cricket.live.util.NavigationUtilV;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class SeriesActivityTest {

    /** From the launcher to home, then the series profile opened as the app opens it. */
    static SeriesActivity openSeries(AppRunner app, long seriesId) throws Exception {
        HomeActivity home = DrawerSection.home(app);
        // The Series is read from the core's map by its long id once home has opened, then passed
        // to the same starter the app uses.
        NavigationUtilV.startSeriesActivity(home, ((SMApplicationCoreImpl) SMApplicationCoreImpl.getInstance()).getSeries().get(seriesId));
        SeriesActivity series = app.next(home, SeriesActivity.class);
        // Settling after next lets the profile finish loading before its views are read.
        app.settle();
        return series;
    }

    @Test
    public void seriesProfileShowsMatchesTableBestPlayerAndLinks() throws Exception {
        try (AppRunner app = new AppRunner("series")) {
            SeriesActivity activity = openSeries(app, 301);
            assertEquals("Harbour ODI Trophy", ((TextView) activity.findViewById(R.id.txt_header_series)).getText().toString());
            ViewPager dates = activity.findViewById(R.id.fixture_view_pager);
            assertEquals(2, dates.getAdapter().getCount());
            RecyclerView ladder = activity.findViewById(R.id.ladder_recycler_view);
            // The ladder list holds four rows for this series.
            assertEquals(4, ladder.getAdapter().getItemCount());
            assertEquals("Adam Smith", ((TextView) activity.findViewById(R.id.txt_player_name)).getText().toString());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.navigation_stats).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.navigation_players).getVisibility());
        }
    }

    /** The profile feed of series 302 can't be had: the sync posts its empty-data event. */
    @Test
    public void seriesWithoutProfileDataHidesTableBestPlayerAndLinks() throws Exception {
        try (AppRunner app = new AppRunner("series")) {
            HomeActivity home = DrawerSection.home(app);
            // The server is shut down after home has loaded, so only the profile's own fetch
            // fails, which takes the empty-data path.
            app.server().shutdown();
            // The L suffix boxes the key as a Long; a plain 302 would box to an Integer and miss a
            // Long-keyed entry.
            NavigationUtilV.startSeriesActivity(home, ((SMApplicationCoreImpl) SMApplicationCoreImpl.getInstance()).getSeries().get(302L));
            SeriesActivity activity = app.next(home, SeriesActivity.class);
            app.settle();
            assertEquals("Upton T20 Cup", ((TextView) activity.findViewById(R.id.txt_header_series)).getText().toString());
            // The loading view must be hidden even though no profile data arrived.
            assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.ladder_recycler_view).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.best_series_player_layout).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.navigation_stats).getVisibility());
        }
    }

    /** Upcoming matches: tabs for the first five match dates, matches of one date together. */
    @Test
    public void upcomingMatchesAreGroupedUnderAtMostFiveDates() throws Exception {
        try (AppRunner app = new AppRunner("series")) {
            SeriesActivity activity = openSeries(app, 303);
            ViewPager dates = activity.findViewById(R.id.fixture_view_pager);
            assertEquals(5, dates.getAdapter().getCount());
            // Page titles are ISO dates, earliest first.
            assertEquals("2090-03-01", dates.getAdapter().getPageTitle(0));
            assertEquals("2090-03-09", dates.getAdapter().getPageTitle(4));
            // The pager starts on the earliest date.
            assertEquals(0, dates.getCurrentItem());
            // getItem builds the first date's fragment, whose "matches" argument holds the two
            // matches of that date.
            Fragment firstDate = ((SeriesFixturePagerAdapter) dates.getAdapter()).getItem(0);
            assertEquals(2, ((List<?>) firstDate.getArguments().getSerializable("matches")).size());
        }
    }
}
