/*
 * Tests the standalone news list, and also holds the helpers that the other news and onboarding
 * tests reuse to open the list, wait for its adapter and read a row's text. A bare activity stands
 * in for the caller of NewsListActivity.startNewsActivity, and the started list activity is then
 * taken from it. The tests cover served headlines, a pull-to-refresh that starts the news sync
 * service, and where ads land among the items.
 */
package com.telrozo.core.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cricket.live.service.NewsSyncServiceV;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class NewsListActivityTest {

    /** Opens the list as the hub's "see all" does, once the start-up syncs have run. */
    public static RecyclerView openList(AppRunner app, int newsType, String title) throws Exception {
        app.settle();
        Activity hub = Robolectric.buildActivity(Activity.class).setup().get();
        NewsListActivity.startNewsActivity(hub, newsType, title);
        // The adapter may arrive only after the activity is created, so the list is returned
        // through laidOut rather than read straight away.
        return laidOut(app.next(hub, NewsListActivity.class), app);
    }

    /** The activity's list once its adapter is set, laid out. */
    static RecyclerView laidOut(Activity activity, AppRunner app) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Polls at most 100 times with a 20 ms sleep, so it waits about two seconds. If the
        // adapter is still null after that, the list goes to AppRunner.laidOut anyway.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            app.settle();
        }
        return AppRunner.laidOut(list);
    }

    public static String text(RecyclerView list, int position, int id) {
        // The position must be bound after layout, or the view holder is null and this throws. The
        // id must name a TextView in that row.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void newsListShowsServedHeadlinesAndRefreshes() throws Exception {
        try (AppRunner app = new AppRunner("news-list")) {
            RecyclerView list = openList(app, 0, "News");
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("Openers dig in at the Gabba", text(list, 0, R.id.headline_text));
            assertEquals("Spinner recalled for the Test", text(list, 1, R.id.headline_text));

            NewsListActivity activity = (NewsListActivity) list.getContext();
            SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_container);
            ((NewsFragment) activity.getSupportFragmentManager().getFragments().get(0)).onRefresh();
            assertTrue(swipe.isRefreshing());
            // Idling for a second runs the main-looper tasks posted with a delay, and the sync
            // service is started from one of them.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The refresh starts the news sync (the quick scores timer may start its own service too).
            List<String> started = new ArrayList<>();
            // All started service class names are gathered, not just the next one, because another
            // service may have started first. The list doubles as the failure message.
            for (Intent service : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
                started.add(service.getComponent().getClassName());
            }
            assertTrue(started.toString(), started.contains(NewsSyncServiceV.class.getName()));
            app.settle();
            // Settling again must end the refresh spinner, and the list still holds the same two
            // items.
            assertFalse(swipe.isRefreshing());
            assertEquals(2, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void videosListShowsServedVideos() throws Exception {
        try (AppRunner app = new AppRunner("news-list")) {
            // Type 4 opens the videos feed from the same "news-list" feeds, so the rows differ
            // from type 0's headlines.
            RecyclerView list = openList(app, 4, "Videos");
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("Six over the roof", text(list, 0, R.id.headline_text));
            assertEquals("Hat-trick ball", text(list, 1, R.id.headline_text));
        }
    }

    @Test
    public void adSitsRightAfterTheItemBeforeIt() throws Exception {
        try (AppRunner app = new AppRunner("news-ads")) {
            RecyclerView list = openList(app, 0, "News");
            // Each ad takes the time of the item before it minus one; a leading ad gets -1, last.
            DisplayItemRecyclerViewAdapter adapter = (DisplayItemRecyclerViewAdapter) list.getAdapter();
            // Two news items and two ads. For example, n1 is followed by a1, which takes n1's time
            // minus one and so sorts right after it, and a0, at -1, sorts to the end.
            assertEquals(4, adapter.getItemCount());
            assertEquals("n1", adapter.getItem(0).getNewsItem().getId());
            assertEquals("a1", adapter.getItem(1).getNewsItem().getId());
            assertEquals("n2", adapter.getItem(2).getNewsItem().getId());
            assertEquals("a0", adapter.getItem(3).getNewsItem().getId());
            assertEquals("ad-banner", adapter.getItem(1).getType());
            // Row 1 is the ad, and its banner container must hold exactly one child, so the banner
            // is attached once and not added again on rebind.
            assertEquals(1, ((android.view.ViewGroup) list.getChildAt(1).findViewById(R.id.banner_parent)).getChildCount());
        }
    }
}
