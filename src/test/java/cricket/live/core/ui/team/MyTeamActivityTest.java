/*
 * Drives the team page end to end under Robolectric against the "team" feed folder. openTeam boots
 * the splash screen, runs the quick-scores sync and opens the page for a team id, and both tests
 * start from it. The first test checks the header, the single next-match row and the series,
 * article and tweet lists. It then toggles the favourite button twice and follows the
 * more-articles link. The second test opens the full fixture list, and each test's AppRunner is
 * closed by try-with-resources when the test ends.
 */
package cricket.live.core.ui.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.ui.SplashActivity;
import com.telrozo.core.ui.team.TeamNewsActivity;
import com.telrozo.core.util.NavigationUtil;
import com.telrozo.core.util.SettingsManager;

import cricket.live.data.MatchV;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class MyTeamActivityTest {

    /** Splash loads the teams, the quick-scores timer's sync loads the fixture, then a team row opens the team page. */
    static MyTeamActivity openTeam(AppRunner app, String teamId) throws Exception {
        // setup() takes the splash activity through create, start and resume, and app.settle()
        // follows each step that starts loading, so the teams and the fixture are in place before
        // the team page reads them.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        app.settle();
        SMApplicationCore.getInstance().startQuickScoresSyncService(splash);
        app.settle();
        // app.next is handed the splash activity that started the team page, together with the
        // class it is expected to be, and returns that page.
        NavigationUtil.startTeamActivity(splash, teamId);
        MyTeamActivity team = app.next(splash, MyTeamActivity.class);
        app.settle();
        return team;
    }

    @Test
    public void teamPageShowsHeaderFixtureSeriesArticlesAndTweets() throws Exception {
        try (AppRunner app = new AppRunner("team")) {
            MyTeamActivity team = openTeam(app, "1");
            assertEquals("Australia", ((TextView) team.findViewById(R.id.txt_header_team)).getText().toString());
            // The team's next match (the first Latest or Upcoming one).
            StickyListHeadersListView fixture = team.findViewById(R.id.myteam_fixture_view);
            // Only one fixture row is expected although the team has two matches in this feed: the
            // page shows just the next one, match 702, while allFixturesOfTheTeam checks for both
            // rows.
            assertEquals(1, fixture.getAdapter().getCount());
            assertEquals("702", ((MatchV) fixture.getAdapter().getItem(0)).getId());
            // The series the team plays in.
            assertEquals(2, ((RecyclerView) team.findViewById(R.id.series_recycler_view)).getAdapter().getItemCount());
            assertEquals(2, ((RecyclerView) team.findViewById(R.id.articles_recycler_view)).getAdapter().getItemCount());
            assertEquals(2, ((RecyclerView) team.findViewById(R.id.tweets_recycler_view)).getAdapter().getItemCount());

            Button favourite = team.findViewById(R.id.favourite_button);
            favourite.performClick();
            // The first click stores id "1" and the second removes it again, so the set goes from
            // {"1"} back to empty.
            assertEquals(Collections.singleton("1"), SettingsManager.getFavoriteTeams(team));
            // Without idling here the second click would not be taken and the set would still hold
            // "1".
            shadowOf(Looper.getMainLooper()).idle();
            favourite.performClick();
            assertEquals(Collections.emptySet(), SettingsManager.getFavoriteTeams(team));
            // ButterKnife takes clicks again once the main looper has run (for the tests after this one too).
            shadowOf(Looper.getMainLooper()).idle();

            team.findViewById(R.id.team_more_articles).performClick();
            Intent more = shadowOf(team).getNextStartedActivity();
            assertEquals(TeamNewsActivity.class.getName(), more.getComponent().getClassName());
            // getIntExtra's default of 0 means a missing extra fails this check rather than
            // passing it.
            assertEquals(1, more.getIntExtra("news_type", 0));
        }
    }

    @Test
    public void allFixturesOfTheTeam() throws Exception {
        try (AppRunner app = new AppRunner("team")) {
            MyTeamActivity team = openTeam(app, "1");
            // The more-fixtures link leads to MyTeamFixtureActivity, which lists both of team 1's
            // matches, against the single row on the team page, and titles its action bar with the
            // team name followed by "Fixture".
            team.findViewById(R.id.myteam_more_fixture).performClick();
            MyTeamFixtureActivity fixtures = app.next(team, MyTeamFixtureActivity.class);
            app.settle();
            StickyListHeadersListView list = fixtures.findViewById(R.id.list);
            assertEquals(2, list.getAdapter().getCount());
            assertEquals("Australia Fixture", fixtures.getSupportActionBar().getTitle().toString());
        }
    }
}
