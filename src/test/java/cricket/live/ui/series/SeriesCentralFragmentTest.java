/*
 * Robolectric test of the series list opened from the drawer. It builds HomeActivity directly,
 * opens SeriesCentralFragment through DrawerSection and checks the five rows of the featured and
 * upcoming segments in order. It then taps the upcoming series and checks that the profile intent
 * carries id 302.
 */
package cricket.live.ui.series;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.core.ui.DrawerSection;
import com.telrozo.core.ui.HomeActivity;

import cricket.live.data.Series;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class SeriesCentralFragmentTest {

    @Test
    public void drawerSeriesEntryListsTheServedSeriesFeaturedFirst() throws Exception {
        try (AppRunner app = new AppRunner("series")) {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // HomeActivity is built without the launcher, so it is settled here before the drawer
            // entry is opened.
            app.settle();
            Fragment fragment = DrawerSection.open(app, home, SeriesCentralFragment.class);
            RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
            // Laying the list out creates the child views that getChildAt reads by index.
            AppRunner.laidOut(list);
            // The featured header and series, then the "Upcoming" segment's header and series.
            assertEquals(5, list.getAdapter().getItemCount());
            assertEquals("Harbour ODI Trophy", ((TextView) list.getChildAt(1).findViewById(R.id.txt_title)).getText().toString());
            // Header rows hold their label in text_title, while series rows use txt_title.
            assertEquals("Upcoming", ((TextView) list.getChildAt(2).findViewById(R.id.text_title)).getText().toString());
            assertEquals("Upton T20 Cup", ((TextView) list.getChildAt(3).findViewById(R.id.txt_title)).getText().toString());

            // The row at child index 3 is the upcoming series checked above.
            AppRunner.tap(list, list.getChildAt(3));
            Intent profile = shadowOf(home).getNextStartedActivity();
            assertEquals(SeriesActivity.class.getName(), profile.getComponent().getClassName());
            assertEquals(302, ((Series) profile.getParcelableExtra("series")).getId());
        }
    }
}
