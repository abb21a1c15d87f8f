package cricket.live.ui.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.telrozo.core.ui.DrawerSection;
import com.telrozo.core.ui.HomeActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class TourPagerFragmentTest {

    @Test
    public void drawerTourEntryShowsEachStreamsPostsAndRefreshes() throws Exception {
        try (AppRunner app = new AppRunner("tour")) {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            app.settle();
            TourPagerFragment tour = (TourPagerFragment) DrawerSection.open(app, home, TourPagerFragment.class);
            ViewPager pager = tour.getView().findViewById(R.id.pager);
            // Streams in id order.
            assertEquals(2, pager.getAdapter().getCount());
            assertEquals("Players", pager.getAdapter().getPageTitle(0));
            TourFragment players = (TourFragment) tour.getChildFragmentManager().getFragments().get(0);
            RecyclerView posts = players.getView().findViewById(R.id.recyclerView);
            AppRunner.laidOut(posts);
            assertEquals(2, posts.getAdapter().getItemCount());
            assertEquals("Ready for day one", ((TextView) posts.getChildAt(0).findViewById(butterknife.R.id.text)).getText().toString());

            players.onRefresh();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            app.settle();
            assertFalse(((SwipeRefreshLayout) players.getView().findViewById(R.id.swipe_container)).isRefreshing());
        }
    }
}
