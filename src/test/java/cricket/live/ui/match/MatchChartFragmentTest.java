/*
 * Checks the wagon-wheel charts on the live match's chart tab and on the match preview screen,
 * each opened through OpenMatch from its own feed folder. On the live screen the chart field, its
 * key rows and the innings spinner are read after idling the main looper. On the preview screen
 * the test checks the wheel, the key rows and the bowling bar chart, and that no pitch-map header
 * appears.
 */
package cricket.live.ui.match;

import static cricket.live.ui.match.MatchLiveActivityVTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.google.android.material.tabs.TabLayout;
import com.telrozo.core.ui.LineView;

import cricket.live.ui.player.BowlingBarChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class MatchChartFragmentTest {

    @Test
    public void wagonWheelOfTheChosenInnings() throws Exception {
        try (AppRunner app = new AppRunner("match_live"); OpenMatch screens = new OpenMatch()) {
            MatchLiveActivityV activity = screens.open(app, "livematch", "100", MatchLiveActivityV.class);
            ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup field = activity.findViewById(R.id.charts_layout);
            // The field's child count follows the innings: three views, with a LineView first, for
            // the default selection, and one after innings 0 is chosen below.
            assertEquals(3, field.getChildCount());
            assertEquals(LineView.class, field.getChildAt(0).getClass());
            ViewGroup keys = activity.findViewById(R.id.keys_container);
            assertEquals(2, keys.getChildCount());
            assertEquals("Sixes", text(keys.getChildAt(1), R.id.txt_name));

            ((Spinner) activity.findViewById(R.id.spn_innings)).setSelection(0);
            // setSelection posts its item-selected callback, so the looper is idled before the
            // chart is read again.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, field.getChildCount());
            assertEquals("20", text(keys.getChildAt(0), R.id.txt_value));
        }
    }

    @Test
    public void previewChartsAreDrawnByTheCricketFeedItems() throws Exception {
        try (AppRunner app = new AppRunner("match_preview"); OpenMatch screens = new OpenMatch()) {
            MatchPreviewActivityV activity = screens.open(app, "prematch", "200", MatchPreviewActivityV.class);
            ViewGroup preview = activity.findViewById(R.id.match_overview_container);
            ViewGroup wheel = preview.findViewById(R.id.charts_layout);
            assertEquals(2, wheel.getChildCount());
            ViewGroup keys = preview.findViewById(R.id.keys_container);
            assertEquals("Sixes", text(keys.getChildAt(1), R.id.txt_name));
            BowlingBarChartView bars = preview.findViewById(R.id.bowling_chart);
            assertNotNull(bars);
            // The pitch map has no view, and its header is left out.
            assertFalse(MatchPreviewActivityVTest.allText(preview).contains("Pitch map"));
        }
    }
}
