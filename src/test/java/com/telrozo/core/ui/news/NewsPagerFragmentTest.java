/*
 * Drives the news section opened from the drawer. One test goes through the tabs: it picks my team
 * from the team tab's placeholder, checks the team, players and tweets feeds, then leaves during a
 * pending refresh. The other runs the search screen opened from the section's menu, once with
 * results and once for an empty feed. Tab fragments are looked up by their "news_type" argument,
 * which is not their pager position.
 */
package com.telrozo.core.ui.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.ui.DrawerSection;
import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.ui.TeamSelectBottomSheetDialog;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class NewsPagerFragmentTest {

    @Test
    public void newsTabsPickMyTeamAndShowItsNews() throws Exception {
        try (AppRunner app = new AppRunner("news-tabs")) {
            NewsPagerFragment news = (NewsPagerFragment) DrawerSection.open(app, NewsPagerFragment.class);
            ViewPager pager = news.getView().findViewById(R.id.pager);
            // Four pages; the titles at 0 and 3 pin the order of the first and last tabs.
            assertEquals(4, pager.getAdapter().getCount());
            assertEquals("Team", pager.getAdapter().getPageTitle(0).toString());
            assertEquals("Tweets", pager.getAdapter().getPageTitle(3).toString());
            app.settle();
            // The team page carries type 1 even though it sits at pager position 0.
            NewsFragment team = tab(news, 1);
            // No team yet: the placeholder's button opens the team picker.
            assertEquals(View.VISIBLE, team.getView().findViewById(R.id.empty_team).getVisibility());
            team.getView().findViewById(R.id.btnSelectTeam).performClick();
            app.settle();
            TeamSelectBottomSheetDialog picker = null;
            for (Fragment f : news.getChildFragmentManager().getFragments()) {
                // Every picker fragment is scanned and the last one found is kept. If none was
                // added, picker stays null and the next line throws.
                if (f instanceof TeamSelectBottomSheetDialog) picker = (TeamSelectBottomSheetDialog) f;
            }
            RecyclerView teams = AppRunner.laidOut(picker.getDialog().findViewById(R.id.recyclerView));
            assertEquals(2, teams.getAdapter().getItemCount());
            AppRunner.tap(teams, teams.getChildAt(1));
            // Tapping row 1 of the picker stores its team as my team before anything settles, so
            // the save happens on the tap itself.
            assertEquals("12", SMApplicationCore.getMyTeamId());
            app.settle();
            // After the settle the same team fragment has reloaded for the new team, so its list
            // is read again rather than reused.
            RecyclerView list = AppRunner.laidOut(team.getView().findViewById(R.id.recyclerView));
            // The section's header, then its two stories.
            assertEquals(3, list.getAdapter().getItemCount());
            assertEquals("India name the squad", NewsListActivityTest.text(list, 1, R.id.headline_text));
            assertEquals(View.GONE, team.getView().findViewById(R.id.empty_team).getVisibility());

            // The players tab lists the team's player news; the tweets tab its feed after a pull.
            RecyclerView players = AppRunner.laidOut(tab(news, 2).getView().findViewById(R.id.recyclerView));
            // Position 1 skips the section header at 0, the same layout the team tab showed.
            assertEquals("Kohli back in the nets", NewsListActivityTest.text(players, 1, R.id.headline_text));
            // The tweets page at position 3 carries type 5. Selecting it first makes the pager
            // create its fragment before tab looks it up.
            pager.setCurrentItem(3);
            app.settle();
            NewsFragment tweets = tab(news, 5);
            tweets.onRefresh();
            // Idling two seconds runs the refresh's delayed sync start, and settling then lets the
            // new feed reach the list.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            app.settle();
            RecyclerView tweetList = AppRunner.laidOut(tweets.getView().findViewById(R.id.recyclerView));
            assertEquals("Toss won, batting first", NewsListActivityTest.text(tweetList, 1, R.id.headline_text));

            // A pull, then the user leaves the section before the sync starts.
            tweets.onRefresh();
            DrawerSection.open(app, (HomeActivity) news.getActivity(), "Settings");
            // Nothing is asserted after this idle. The test passes as long as the delayed refresh
            // work runs on a fragment that has left the screen without throwing.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    private static NewsFragment tab(NewsPagerFragment news, int type) {
        // Returns the first child NewsFragment whose "news_type" matches, or null when no such
        // fragment has been created yet.
        for (Fragment f : news.getChildFragmentManager().getFragments()) {
            if (f instanceof NewsFragment && f.getArguments().getInt("news_type") == type) return (NewsFragment) f;
        }
        return null;
    }

    @Test
    public void searchShowsFoundArticlesAndNoneForAnEmptyFeed() throws Exception {
        try (AppRunner app = new AppRunner("news-tabs")) {
            NewsPagerFragment news = (NewsPagerFragment) DrawerSection.open(app, NewsPagerFragment.class);
            shadowOf(news.getActivity()).clickMenuItem(R.id.action_search);
            NewsSearchActivity search = app.next(news.getActivity(), NewsSearchActivity.class);
            View page = search.getSupportFragmentManager().findFragmentByTag("content_fragment").getView();
            SearchView box = (SearchView) ((Toolbar) page.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
            RecyclerView results = page.findViewById(R.id.recycler_view_search);
            // Passing false only sets the text without submitting, so the search has to start from
            // the text change alone.
            box.setQuery("test", false);
            // Up to 100 settles while the results adapter is still unset; the adapter appears with
            // the first results.
            for (int i = 0; i < 100 && results.getAdapter() == null; i++) {
                app.settle();
            }
            assertEquals(2, AppRunner.laidOut(results).getAdapter().getItemCount());
            assertEquals("Test squad named", NewsListActivityTest.text(results, 0, R.id.headline_text));
            // The count label gives the result count as text, matching the two rows.
            assertEquals("2 items", ((TextView) page.findViewById(R.id.txt_items_count)).getText().toString());

            // The feed finds nothing: the list empties and the count is hidden.
            box.setQuery("zz", false);
            // This time the adapter already exists, so the loop waits for its count to fall to
            // zero instead of for an adapter.
            for (int i = 0; i < 100 && results.getAdapter().getItemCount() > 0; i++) {
                app.settle();
            }
            assertEquals(0, results.getAdapter().getItemCount());
            assertEquals(View.GONE, page.findViewById(R.id.txt_items_count).getVisibility());
        }
    }
}
