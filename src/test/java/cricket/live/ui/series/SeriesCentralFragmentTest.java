package cricket.live.ui.series;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.ui.SideNavigationConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class SeriesCentralFragmentTest {

    @Test
    public void drawerSeriesEntryListsTheServedSeries() throws Exception {
        try (AppRunner app = new AppRunner("series")) {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            app.settle();
            ListView drawer = home.findViewById(R.id.drawer_list);
            for (int i = 0; i < drawer.getCount(); i++) {
                if (SeriesCentralFragment.class.getName().equals(((SideNavigationConfig.Option) drawer.getItemAtPosition(i)).getFragmentName())) {
                    drawer.performItemClick(null, i, i);
                }
            }
            app.settle();
            Fragment fragment = home.getSupportFragmentManager().findFragmentByTag("content_fragment");
            RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            assertEquals(4, list.getAdapter().getItemCount());
        }
    }
}
