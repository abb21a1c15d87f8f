/*
 * Robolectric tests of the home hub. Each test opens HomeActivity through DrawerSection.home and
 * finds HubFragment in the content frame. They check the counts in the match pager, the series
 * list and the news and video tabs, then tap cards, rows and more links and read the intent each
 * tap starts. Stored favourite teams and series change the first card, suppress the onboarding
 * sheet and fill the favourite strips. The "hub-promoted" data has no featured series, so it shows
 * the promoted series strip instead.
 */
package cricket.live.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telrozo.core.ui.DrawerSection;
import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.ui.news.NewsArticleActivity;
import com.telrozo.core.ui.news.NewsListActivity;
import com.telrozo.core.util.SettingsManager;

import cricket.live.core.ui.team.MyTeamActivity;
import cricket.live.data.MatchV;
import cricket.live.data.Series;
import cricket.live.onboard.OnBoardingBottomSheetV;
import cricket.live.ui.favourites.FavoritesActivityV;
import cricket.live.ui.match.MatchLiveActivityV;
import cricket.live.ui.series.SeriesActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class HubFragmentTest {

    /** Taps the row at position of list, laid out at phone width. */
    public static void tap(RecyclerView list, int position) {
        // The list is laid out first because findViewByPosition returns null for a row that has
        // not been laid out.
        AppRunner.laidOut(list);
        AppRunner.tap(list, list.getLayoutManager().findViewByPosition(position));
    }

    static HubFragment hub(HomeActivity home) {
        // The hub is whatever fragment fills content_frame, and the assertion message shows what
        // was found if it is not a HubFragment.
        Fragment hub = home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(String.valueOf(hub), hub instanceof HubFragment);
        return (HubFragment) hub;
    }

    /** The match card of the hub's pager that shows title. */
    public static View card(View hub, String title) {
        // Only child views the pager has already created are searched, so a card it has not built
        // fails with "no card".
        ViewGroup pager = hub.findViewById(R.id.view_pager_fixture);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View card = pager.getChildAt(i);
            // Every pager child is expected to have a txt_title TextView; a child without one
            // throws instead of being skipped.
            if (title.equals(((TextView) card.findViewById(R.id.txt_title)).getText().toString())) {
                return card;
            }
        }
        throw new AssertionError("no card " + title);
    }

    private static RecyclerView newsList(HubFragment hub, int page) {
        // Tab fragments are taken by index from the child fragment manager, so the page number
        // follows that manager's order.
        Fragment tab = hub.getChildFragmentManager().getFragments().get(page);
        return tab.getView().findViewById(R.id.hub_news_video_recycler_view);
    }

    @Test
    public void hubShowsServedMatchesSeriesAndNewsAndOpensATappedMatch() throws Exception {
        try (AppRunner app = new AppRunner("hub")) {
            HomeActivity home = DrawerSection.home(app);
            HubFragment hub = hub(home);
            View root = hub.getView();

            // The Latest matches that the quick-scores loop stored, the featured series' matches, news and videos.
            assertEquals(2, ((ViewPager) root.findViewById(R.id.view_pager_fixture)).getAdapter().getCount());
            // The series list holds two rows of the featured series, whose title is checked next.
            assertEquals(2, ((RecyclerView) root.findViewById(R.id.recycler_view_series)).getAdapter().getItemCount());
            assertEquals("Ashes", ((TextView) root.findViewById(R.id.txt_series_title)).getText().toString());
            assertEquals(2, newsList(hub, 0).getAdapter().getItemCount());
            assertEquals(2, newsList(hub, 1).getAdapter().getItemCount());
            // No favourite team yet: the onboarding sheet is offered.
            assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OnBoardingBottomSheetV));

            card(root, "1st Test").performClick();
            // Idling lets any work the click posted run before the started intent is read.
            shadowOf(home.getMainLooper()).idle();
            Intent match = shadowOf(home).getNextStartedActivity();
            assertEquals(MatchLiveActivityV.class.getName(), match.getComponent().getClassName());
            assertEquals("1001", ((MatchV) match.getSerializableExtra("match")).getId());
            // Besides the match, the intent carries a parcelable team_home.
            assertNotNull(match.getParcelableExtra("team_home"));

            tap(newsList(hub, 0), 0);
            assertEquals(NewsArticleActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            ((View) newsList(hub, 1).getParent()).findViewById(R.id.hub_more_news_or_video).performClick();
            Intent videos = shadowOf(home).getNextStartedActivity();
            assertEquals(NewsListActivity.class.getName(), videos.getComponent().getClassName());
            // The second tab's more link passes news_type 4. The default of -1 makes a missing
            // extra fail rather than pass.
            assertEquals(4, videos.getIntExtra("news_type", -1));

            root.findViewById(R.id.more_series).performClick();
            Intent series = shadowOf(home).getNextStartedActivity();
            // The more_series link sends the featured series, id 501, as a parcelable.
            assertEquals(501, ((Series) series.getParcelableExtra("series")).getId());
        }
    }

    @Test
    public void favouritesComeFirstAndOpenTheirTeamAndSeries() throws Exception {
        try (AppRunner app = new AppRunner("hub")) {
            // What the favourites screen stores once the user has chosen India and the Big Cup.
            SettingsManager.setFavoriteTeams(RuntimeEnvironment.getApplication(), Collections.singleton("13"));
            // Both favourites are stored before home opens, so the hub sees them on its first
            // load.
            SettingsManager.setFavoriteSeries(RuntimeEnvironment.getApplication(), Collections.singleton("502"));
            HomeActivity home = DrawerSection.home(app);
            HubFragment hub = hub(home);
            View root = hub.getView();

            // The first card (the pager adds the current page first) is India's match, though it is older.
            ViewPager matches = root.findViewById(R.id.view_pager_fixture);
            assertEquals("Warm-up", ((TextView) matches.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
            // With a favourite team already chosen, the onboarding sheet is not added.
            assertTrue(home.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof OnBoardingBottomSheetV));

            // Row 1 of the favourite team strip opens team 13, passed as the string extra MyTeam.
            tap(root.findViewById(R.id.hub_fragment_fav_teams), 1);
            Intent team = shadowOf(home).getNextStartedActivity();
            assertEquals(MyTeamActivity.class.getName(), team.getComponent().getClassName());
            assertEquals("13", team.getStringExtra("MyTeam"));

            // Row 1 of the favourite series strip opens series 502.
            tap(root.findViewById(R.id.hub_fragment_fav_series), 1);
            Intent series = shadowOf(home).getNextStartedActivity();
            assertEquals(SeriesActivity.class.getName(), series.getComponent().getClassName());
            assertEquals(502, ((Series) series.getParcelableExtra("series")).getId());
        }
    }

    @Test
    public void withoutAFeaturedSeriesThePromotedSeriesStripOpensATappedSeries() throws Exception {
        try (AppRunner app = new AppRunner("hub-promoted")) {
            HomeActivity home = DrawerSection.home(app);
            View root = hub(home).getView();

            RecyclerView strip = root.findViewById(R.id.recycler_view_active_series);
            // With no featured series, the promoted strip is visible and holds two series.
            assertEquals(View.VISIBLE, strip.getVisibility());
            assertEquals(2, strip.getAdapter().getItemCount());
            tap(strip, 0);
            Intent series = shadowOf(home).getNextStartedActivity();
            assertEquals(SeriesActivity.class.getName(), series.getComponent().getClassName());
            assertEquals(501, ((Series) series.getParcelableExtra("series")).getId());
            // The tap started exactly one screen; a second started intent would fail here.
            assertNull(shadowOf(home).getNextStartedActivity());

            // The toolbar's add-team action opens the favourites screen.
            shadowOf(home).clickMenuItem(R.id.action_add_team);
            assertEquals(FavoritesActivityV.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
