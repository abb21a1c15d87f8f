/*
 * Tests the live match screen. The overview and completed-match tests open matches 100 and 101
 * from the match_live feed folder through OpenMatch. The two refresh tests copy that folder into a
 * temporary folder, open match 100 and rewrite its live feed to a newer version. They then check
 * that the header picks the new version up, once from the refresh menu and once from the timed
 * refresh. The text helpers read a TextView by id from a view or from an activity's decor view,
 * and the other match tests share them.
 */
package cricket.live.ui.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.core.data.Player;

import cricket.live.ui.player.PlayerProfileActivityV;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class MatchLiveActivityVTest {

    /**
     * Each test gets its own writable folder, deleted afterwards, so rewriting the live feed
     * leaves the checked-in feeds under src/test/resources unchanged.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void liveMatchShowsOverview() throws Exception {
        try (AppRunner app = new AppRunner("match_live"); OpenMatch screens = new OpenMatch()) {
            MatchLiveActivityV activity = screens.open(app, "livematch", "100", MatchLiveActivityV.class);
            // Header: the batting side first.
            assertEquals("Australia", text(activity, R.id.txt_home_team_name));
            assertEquals("250/4", text(activity, R.id.txt_home_team_score));
            // The overview sections are reached through the root view of one of their own views,
            // so each id below is looked up in that whole tree.
            View overview = activity.findViewById(R.id.match_overview_details_batting).getRootView();
            ViewGroup batting = overview.findViewById(R.id.batting_container);
            assertEquals(2, batting.getChildCount());
            assertEquals("Steve Smith", text(batting.getChildAt(0), R.id.txt_name));
            assertEquals("David Warner", text(batting.getChildAt(1), R.id.txt_name));
            ViewGroup bowling = overview.findViewById(R.id.bowling_container);
            assertEquals(2, bowling.getChildCount());
            assertEquals("Ravindra Jadeja", text(bowling.getChildAt(1), R.id.txt_name));
            assertEquals(2, ((ViewGroup) overview.findViewById(R.id.this_over_container)).getChildCount());
            assertEquals("India squad", text(overview, R.id.away_team_match_info_title));
            assertEquals("Kumar Dharmasena", text(overview, R.id.match_umpires_description_view));
            assertEquals("Steve Smith", text(overview, R.id.txt_player_name));
            // The best player's figures stand in one row, each with some width.
            TextView runs = (TextView) ((ViewGroup) overview.findViewById(R.id.values_container)).getChildAt(0);
            assertEquals("120", runs.getText().toString());
            // A width above zero shows the row was measured and laid out, not just filled with
            // text.
            assertTrue(runs.getWidth() > 0);
            assertEquals("AUS", text(overview, R.id.radioButton2));
            RecyclerView recap = overview.findViewById(R.id.match_news_items).findViewById(R.id.recycler_view);
            assertEquals(1, recap.getAdapter().getItemCount());
            // The recap starts with one item, and the more-recap link expands it to two.
            overview.findViewById(R.id.more_recap).performClick();
            assertEquals(2, recap.getAdapter().getItemCount());
            // A batter opens his profile.
            batting.getChildAt(0).performClick();
            Intent profile = shadowOf(activity).getNextStartedActivity();
            assertEquals(PlayerProfileActivityV.class.getName(), profile.getComponent().getClassName());
            // The first batting row, Steve Smith, carries player id 11 in the Serializable extra.
            assertEquals("11", ((Player) profile.getSerializableExtra("player")).getId());
        }
    }

    @Test
    public void refreshMenuShowsTheNewerFeed() throws Exception {
        File feeds = copyOfLiveFeeds();
        try (AppRunner app = new AppRunner(feeds); OpenMatch screens = new OpenMatch()) {
            MatchLiveActivityV activity = screens.open(app, "livematch", "100", MatchLiveActivityV.class);
            assertEquals("AUS 250/4", text(activity, R.id.txt_batting_header_title));
            // The feed is rewritten only after the screen has shown version 1, so the header can
            // change only by loading the file again.
            nextBall(feeds);

            // settle runs after the menu click so the reload it starts is done before the header
            // is read.
            shadowOf(activity).clickMenuItem(R.id.refresh_button);
            app.settle();
            assertEquals("AUS 254/4", text(activity, R.id.txt_batting_header_title));
        }
    }

    @Test
    public void liveMatchRefreshesEveryLiveRefreshPeriod() throws Exception {
        File feeds = copyOfLiveFeeds();
        // The quick scores feed sets the live refresh period: one second.
        Files.write(new File(feeds, "quickscores-cricket_1_default.json").toPath(),
                "{\"v\":1,\"c\":{\"liveRefreshPeriod\":1,\"quickScoreRefreshPeriod\":60,\"feedVersions\":{\"phone\":{}}}}".getBytes(StandardCharsets.UTF_8));
        // The quick scores file is overwritten before the AppRunner starts, so the one-second
        // liveRefreshPeriod applies from the first load.
        try (AppRunner app = new AppRunner(feeds); OpenMatch screens = new OpenMatch()) {
            MatchLiveActivityV activity = screens.open(app, "livematch", "100", MatchLiveActivityV.class);
            assertEquals("AUS 250/4", text(activity, R.id.txt_batting_header_title));
            nextBall(feeds);

            // 1500 ms is more than one one-second refresh period, so at least one timed refresh
            // falls in the wait; this test depends on real time passing, not on looper time.
            Thread.sleep(1500);
            app.settle();
            assertEquals("AUS 254/4", text(activity, R.id.txt_batting_header_title));
        }
    }

    /**
     * Copies each file of the checked-in match_live folder into a new temporary folder; the
     * relative path resolves against the working directory, and listFiles returns null if the
     * folder is not found there.
     */
    private File copyOfLiveFeeds() throws Exception {
        File feeds = folder.newFolder();
        for (File feed : new File("src/test/resources/feeds/match_live").listFiles()) {
            Files.copy(feed.toPath(), new File(feeds, feed.getName()).toPath());
        }
        return feeds;
    }

    /** The live feed's next version, four runs on. */
    private static void nextBall(File feeds) throws Exception {
        // The replacements need the file to contain exactly "\"v\": 1," and "AUS 250/4"; if either
        // text is absent, replace changes nothing and the refresh assertions fail.
        Path live = new File(feeds, "livematch_2_100.json").toPath();
        String next = new String(Files.readAllBytes(live), StandardCharsets.UTF_8)
                .replace("\"v\": 1,", "\"v\": 2,").replace("AUS 250/4", "AUS 254/4");
        Files.write(live, next.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void completedMatchWithAnEmptyLiveFeedShowsResultAndEmptyMessage() throws Exception {
        try (AppRunner app = new AppRunner("match_live"); OpenMatch screens = new OpenMatch()) {
            // With an empty live feed the result and the scores still fill the header; only the
            // tab pager gives way to the empty message.
            MatchLiveActivityV activity = screens.open(app, "livematch", "101", MatchLiveActivityV.class);
            assertEquals("Australia won by 6 wickets", text(activity, R.id.txt_result));
            assertEquals("250", text(activity, R.id.txt_home_team_score));
            assertEquals("120/4", text(activity, R.id.txt_away_team_score2));
            assertEquals(activity.getString(R.string.empty_live_message), text(activity, R.id.message));
            assertEquals(View.GONE, activity.findViewById(R.id.pager).getVisibility());
        }
    }

    /**
     * The cast is unchecked, so a missing id throws NullPointerException and a view that is not a
     * TextView throws ClassCastException, failing the calling test at that lookup.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the activity's whole decor view, so ids in the toolbar and in fragments are found
     * as well.
     */
    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
