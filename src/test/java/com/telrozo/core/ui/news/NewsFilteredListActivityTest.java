package com.telrozo.core.ui.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.core.data.NewsDisplayTag;
import com.telrozo.core.event.NewsTagSelectedEvent;
import com.telrozo.core.ui.video.BrightcoveVideoActivity;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class NewsFilteredListActivityTest {

    @Test
    public void selectedTagListsItsVideos() throws Exception {
        try (AppRunner app = new AppRunner("news-list")) {
            Activity videos = (Activity) NewsListActivityTest.openList(app, 4, "Videos").getContext();
            // What a tag chip posts when tapped: the tag's title and the ids of its videos.
            NewsDisplayTag tag = new NewsDisplayTag();
            tag.setTitle("Big hits");
            tag.setItemIdList(Arrays.asList("v2", "unknown", "v1"));
            com.telrozo.core.data.NewsDisplayItem di = new com.telrozo.core.data.NewsDisplayItem();
            di.setNewsItem(new com.telrozo.core.data.NewsItem());
            try { new java.io.ObjectOutputStream(new java.io.ByteArrayOutputStream()).writeObject(di); System.out.println("DBG ser ok"); } catch (Exception e) { System.out.println("DBG ser " + e); }
            EventBus.getDefault().post(new NewsTagSelectedEvent(tag.asDisplayItem()));

            NewsFilteredListActivity filtered = app.next(videos, NewsFilteredListActivity.class);
            System.out.println("DBG " + filtered.getIntent() + " " + filtered.getIntent().getStringExtra("title"));
            assertEquals("Big hits", filtered.getSupportActionBar().getTitle().toString());
            RecyclerView list = filtered.findViewById(R.id.recyclerView);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            // The unknown id is skipped and the tag's order kept.
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("Hat-trick ball", NewsListActivityTest.text(list, 0, R.id.headline_text));
            assertEquals("Six over the roof", NewsListActivityTest.text(list, 1, R.id.headline_text));

            AppRunner.tap(list, list.getChildAt(1));
            Intent player = shadowOf(filtered).getNextStartedActivity();
            assertEquals(BrightcoveVideoActivity.class.getName(), player.getComponent().getClassName());
            assertEquals(1, player.getIntExtra("pager_position", -1));
            assertEquals(2, player.getParcelableArrayListExtra("items").size());
        }
    }
}
