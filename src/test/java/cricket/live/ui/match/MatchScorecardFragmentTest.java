/*
 * Robolectric test of the scorecard tab of the live match screen for match 100. After selecting
 * the second tab it checks the batting list of the side now batting and the bowling list. It then
 * picks the first innings in the spinner and checks that the batting and wickets lists switch to
 * that innings.
 */
package cricket.live.ui.match;

import static cricket.live.ui.match.MatchLiveActivityVTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class MatchScorecardFragmentTest {

    @Test
    public void scorecardShowsBattingInningsThenTheChosenOne() throws Exception {
        try (AppRunner app = new AppRunner("match_live"); OpenMatch screens = new OpenMatch()) {
            MatchLiveActivityV activity = screens.open(app, "livematch", "100", MatchLiveActivityV.class);
            ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
            // The tab change and the fragment's layout run on the main looper, so it is drained
            // before the lists are read.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView batting = activity.findViewById(R.id.recycler_view_batting);
            // The innings of the side batting now (Australia): a header row and two batters.
            assertEquals(3, batting.getAdapter().getItemCount());
            // getChildAt reads laid-out child views by index, so child 0 is the header row and
            // children 1 and 2 are the batters.
            assertEquals("Steve Smith", text(batting.getChildAt(1), R.id.txt_title));
            assertEquals("David Warner", text(batting.getChildAt(2), R.id.txt_title));
            RecyclerView bowling = activity.findViewById(R.id.recycler_view_bowling);
            assertEquals("Ravindra Jadeja", text(bowling.getChildAt(2), R.id.txt_title));

            ((Spinner) activity.findViewById(R.id.spn_innings)).setSelection(0);
            // The spinner's selection reaches its listener through the main looper, so the looper
            // is idled again before the lists are read.
            shadowOf(Looper.getMainLooper()).idle();
            batting = activity.findViewById(R.id.recycler_view_batting);
            assertEquals("Virat Kohli", text(batting.getChildAt(1), R.id.txt_title));
            assertEquals("Jasprit Bumrah", text(batting.getChildAt(2), R.id.txt_title));
            // The wickets list of the first innings holds two rows.
            assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycler_view_wickets)).getAdapter().getItemCount());
        }
    }
}
