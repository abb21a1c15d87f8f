package cricket.live.ui.series;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class Issue8ScratchTest {
    @Test
    public void taps() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out; timber.log.Timber.plant(new timber.log.Timber.DebugTree());
        try (AppRunner app = new AppRunner("series")) {
            SeriesActivity activity = SeriesActivityTest.openSeries(app, 301);
            RecyclerView ladder = activity.findViewById(R.id.ladder_recycler_view);
            ladder.measure(0, 0); ladder.layout(0, 0, 1000, 4000);
            System.out.println("LADDER children " + ladder.getChildCount());
            AppRunner.tap(ladder, ladder.getChildAt(1));
            Intent i = shadowOf(activity).getNextStartedActivity();
            System.out.println("LADDER TAP -> " + i + " " + (i != null ? i.getExtras() : null));
            activity.findViewById(R.id.img_player).performClick();
            i = shadowOf(activity).getNextStartedActivity();
            System.out.println("PLAYER TAP -> " + i + " " + (i != null ? i.getExtras() : null));
            ViewPager dates = activity.findViewById(R.id.fixture_view_pager);
            System.out.println("DATES current " + dates.getCurrentItem() + " children " + dates.getChildCount());
            RecyclerView matches = dates.getChildAt(0).findViewById(R.id.recycler_view);
            matches.measure(0, 0); matches.layout(0, 0, 1000, 4000);
            System.out.println("MATCHES " + matches.getAdapter().getItemCount() + " children " + matches.getChildCount());
            AppRunner.tap(matches, matches.getChildAt(0));
            i = shadowOf(activity).getNextStartedActivity();
            System.out.println("MATCH TAP -> " + i + " " + (i != null ? i.getExtras() : null));
        }
    }
}
