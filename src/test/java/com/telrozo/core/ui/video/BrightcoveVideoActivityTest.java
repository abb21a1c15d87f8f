/*
 * Opens the videos list through NewsListActivityTest.openList, taps its second row, and checks the
 * BrightcoveVideoActivity that opens. The checks cover a vertical pager with one page, a title
 * that counts the position, the page's video title, and an odds view that stays hidden.
 */
package com.telrozo.core.ui.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.core.ui.news.NewsListActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class BrightcoveVideoActivityTest {

    @Test
    public void videoTapOpensPlayerPage() throws Exception {
        try (AppRunner app = new AppRunner("news-list")) {
            RecyclerView list = NewsListActivityTest.openList(app, 4, "Videos");
            AppRunner.tap(list, list.getChildAt(1));
            // The list's context is the activity that holds it, so it is cast to Activity to find
            // the player activity started from there.
            BrightcoveVideoActivity player = app.next((android.app.Activity) list.getContext(), BrightcoveVideoActivity.class);
            app.settle();
            VerticalViewPager pager = player.findViewById(R.id.viewpager);
            assertEquals(1, pager.getAdapter().getCount());
            // "Video 1 of 1" follows from the pager count above: the first position out of one
            // page.
            assertEquals("Video 1 of 1", player.getSupportActionBar().getTitle().toString());
            View page = player.getSupportFragmentManager().getFragments().get(0).getView();
            assertEquals("Hat-trick ball", ((TextView) page.findViewById(R.id.video_title)).getText().toString());
            // The stand-in catalog finds no video: the page keeps its title and hides the odds it lacks.
            assertEquals(View.GONE, page.findViewById(R.id.video_odds).getVisibility());
        }
    }
}
