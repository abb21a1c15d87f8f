package cricket.live.ui.match;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class MatchLiveActivityVTest {

    @Test
    public void liveMatchShowsOverview() throws Exception {
        try (AppRunner app = new AppRunner("match_live")) {
            MatchLiveActivityV activity = OpenMatch.open(app, "livematch", "100", MatchLiveActivityV.class);
            // Header: the batting side first.
            assertEquals("Australia", text(activity, R.id.txt_home_team_name));
            assertEquals("250/4", text(activity, R.id.txt_home_team_score));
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
            assertEquals("AUS", text(overview, R.id.radioButton2));
            RecyclerView recap = overview.findViewById(R.id.match_news_items).findViewById(R.id.recycler_view);
            assertEquals(1, recap.getAdapter().getItemCount());
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
