package cricket.live.ui.match;

import static cricket.live.ui.match.MatchLiveActivityVTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.google.android.material.tabs.TabLayout;
import com.telrozo.core.ui.LineView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class MatchChartFragmentTest {

    @Test
    public void wagonWheelOfTheChosenInnings() throws Exception {
        try (AppRunner app = new AppRunner("match_live")) {
            MatchLiveActivityV activity = OpenMatch.open(app, "livematch", "100", MatchLiveActivityV.class);
            ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup field = activity.findViewById(R.id.charts_layout);
            assertEquals(3, field.getChildCount());
            assertEquals(LineView.class, field.getChildAt(0).getClass());
            ViewGroup keys = activity.findViewById(R.id.keys_container);
            assertEquals(2, keys.getChildCount());
            assertEquals("Sixes", text(keys.getChildAt(1), R.id.txt_name));

            ((Spinner) activity.findViewById(R.id.spn_innings)).setSelection(0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, field.getChildCount());
            assertEquals("20", text(keys.getChildAt(0), R.id.txt_value));
        }
    }
}
