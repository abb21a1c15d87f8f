package com.telrozo.core.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cricket.live.service.NewsSyncServiceV;

import java.time.Duration;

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
        NewsListActivity activity = app.next(hub, NewsListActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            app.settle();
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    public static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void videosListShowsServedVideos() throws Exception {
        try (AppRunner app = new AppRunner("news-list")) {
            RecyclerView list = openList(app, 4, "Videos");
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("Six over the roof", text(list, 0, R.id.headline_text));
            assertEquals("Hat-trick ball", text(list, 1, R.id.headline_text));
        }
    }
}
