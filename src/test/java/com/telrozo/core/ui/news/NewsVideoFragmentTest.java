/*
 * Opens the video entry from the drawer and checks its title and its list. It reads the same
 * "news-list" feeds as the list activity's videos test, so it expects the same two headlines in
 * the same order.
 */
package com.telrozo.core.ui.news;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.telrozo.core.ui.DrawerSection;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class NewsVideoFragmentTest {

    @Test
    public void drawerVideoEntryListsTheServedVideos() throws Exception {
        try (AppRunner app = new AppRunner("news-list")) {
            NewsVideoFragment video = (NewsVideoFragment) DrawerSection.open(app, NewsVideoFragment.class);
            assertEquals("Video", video.getActivity().getTitle().toString());
            // The list may be bound after the fragment opens, so it is laid out before rows are
            // read by position.
            RecyclerView list = AppRunner.laidOut(video.getView().findViewById(R.id.recyclerView));
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("Six over the roof", NewsListActivityTest.text(list, 0, R.id.headline_text));
            assertEquals("Hat-trick ball", NewsListActivityTest.text(list, 1, R.id.headline_text));
        }
    }
}
