/*
 * A Robolectric test that opens the tour section from the drawer against the "tour" feeds. It
 * first checks the pager's stream tabs and the posts in the first stream. It then drives a real
 * pull-to-refresh with touch events, checks that TourSyncService is started, and checks that the
 * refreshing indicator clears once app.settle has run the sync. It ends with a refresh that is
 * left pending while another section is opened; that step has no assertion, so it passes as long
 * as nothing throws.
 */
package cricket.live.ui.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.telrozo.core.ui.DrawerSection;
import com.telrozo.core.ui.HomeActivity;

import cricket.live.service.TourSyncService;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class TourPagerFragmentTest {

    @Test
    public void drawerTourEntryShowsEachStreamsPostsAndRefreshes() throws Exception {
        try (AppRunner app = new AppRunner("tour")) {
            // The home is built directly instead of through the launcher, and the settle lets the
            // feeds load before the drawer is used.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            app.settle();
            TourPagerFragment tour = (TourPagerFragment) DrawerSection.open(app, home, TourPagerFragment.class);
            ViewPager pager = tour.getView().findViewById(R.id.pager);
            // Streams in id order.
            assertEquals(2, pager.getAdapter().getCount());
            assertEquals("Players", pager.getAdapter().getPageTitle(0));
            // Index 0 is the first page's fragment, which ViewPager has already created.
            TourFragment players = (TourFragment) tour.getChildFragmentManager().getFragments().get(0);
            RecyclerView posts = players.getView().findViewById(R.id.recyclerView);
            // The layout binds the rows, so getChildAt(0) is the first post and not null.
            AppRunner.laidOut(posts);
            assertEquals(2, posts.getAdapter().getItemCount());
            assertEquals("Ready for day one", ((TextView) posts.getChildAt(0).findViewById(butterknife.R.id.text)).getText().toString());

            // A pull down on the list refreshes it: the tour sync runs again.
            SwipeRefreshLayout swipe = players.getView().findViewById(R.id.swipe_container);
            // The layout is given a size so the touch points below fall inside it. The pull goes
            // down at y=100 and then moves in 50 px steps from 150 to 1000, which is 18 moves,
            // well past the refresh trigger distance.
            swipe.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
            swipe.layout(0, 0, 1080, 1800);
            long now = SystemClock.uptimeMillis();
            swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 540, 100, 0));
            for (int y = 150; y <= 1000; y += 50) {
                swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 540, y, 0));
            }
            swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 540, 1000, 0));
            // Releasing past the trigger distance leaves the layout refreshing.
            assertTrue(swipe.isRefreshing());
            // The layout tells its listener when its spinner's animation ends, which takes drawn frames.
            players.onRefresh();
            // Lets the work that onRefresh posted run for up to a second, so the service start
            // gets recorded.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // peek leaves the intent queued, so the settle below still runs the sync.
            assertEquals(TourSyncService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService().getComponent().getClassName());
            app.settle();
            // Once the sync has run, the refreshing indicator must be cleared.
            assertFalse(swipe.isRefreshing());
            // A pull, then the user leaves the section before the sync starts.
            players.onRefresh();
            DrawerSection.open(app, home, "Settings");
            // The pending refresh now runs after the section is gone; it must do so without
            // throwing.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }
}
