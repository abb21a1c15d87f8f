/*
 * Follows the one-stream tab from its empty placeholder through picking a source, then to the
 * choice being posted to the mock server and the tab's stream appearing. The tab screen starts the
 * configure screen, which starts the players screen, and the choice saved there is shown back on
 * the configure screen. Leaving the configure screen sends the POST, and the tab then lists the
 * stream's stories.
 */
package com.telrozo.core.ui.onestream;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telrozo.core.ui.DrawerSection;
import com.telrozo.core.ui.news.NewsFragment;
import com.telrozo.core.ui.news.NewsListActivityTest;
import com.telrozo.core.ui.news.NewsPagerFragment;
import com.telrozo.core.util.SettingsManager;

import java.net.URLDecoder;
import java.util.Collections;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class OneStreamConfigureActivityTest {

    /**
     * These screens use the recycler_view id, not the recyclerView id the news lists use, so they
     * need their own lookup.
     */
    static RecyclerView list(View root) {
        return AppRunner.laidOut(root.findViewById(R.id.recycler_view));
    }

    @Test
    public void oneStreamTabPicksAPlayerAndPostsTheChoice() throws Exception {
        try (AppRunner app = new AppRunner("news-tabs")) {
            NewsPagerFragment news = (NewsPagerFragment) DrawerSection.open(app, NewsPagerFragment.class);
            ViewPager pager = news.getView().findViewById(R.id.pager);
            assertEquals("One stream", pager.getAdapter().getPageTitle(2).toString());
            pager.setCurrentItem(2);
            app.settle();
            View tab = null;
            for (Fragment f : news.getChildFragmentManager().getFragments()) {
                // The one-stream page carries news_type 6 while it sits at pager position 2.
                if (f instanceof NewsFragment && f.getArguments().getInt("news_type") == 6) tab = f.getView();
            }
            // Nothing followed yet: the set-up placeholder.
            assertEquals(View.VISIBLE, tab.findViewById(R.id.empty_one_stream).getVisibility());
            tab.findViewById(R.id.txt_follow_players).performClick();
            OneStreamConfigureActivity configure = app.next(news.getActivity(), OneStreamConfigureActivity.class);
            app.settle();
            View page = configure.findViewById(R.id.fragment_container);
            // The configure screen has no sources yet, so it shows its own empty view.
            assertEquals(View.VISIBLE, page.findViewById(R.id.empty_view).getVisibility());

            page.findViewById(R.id.fab_add).performClick();
            OneStreamPlayersActivity players = app.next(configure, OneStreamPlayersActivity.class);
            app.settle();
            RecyclerView sources = list(players.findViewById(R.id.fragment_container));
            assertEquals(2, sources.getAdapter().getItemCount());
            // Clicking row 0 selects the source saved as "7". The selection is stored only when
            // done is pressed, and it is read back through the configure activity's context.
            sources.getChildAt(0).performClick();
            players.findViewById(R.id.btn_done).performClick();
            assertEquals(Collections.singleton("7"), SettingsManager.getOneStreamSourceSet(configure));
            app.settle();
            // After settling, the configure list shows the one saved source and hides its empty
            // view.
            assertEquals(1, list(page).getAdapter().getItemCount());
            assertEquals(View.GONE, page.findViewById(R.id.empty_view).getVisibility());

            // Leaving posts the chosen sources; the tab lists the stream's stories.
            configure.onBackPressed();
            app.settle();
            RecordedRequest post;
            // takeRequest blocks until a request arrives, so earlier feed requests are skipped,
            // and the loop waits until the one-stream POST comes in.
            do {
                post = app.server().takeRequest();
            } while (!post.getPath().contains("onestream-dynamic"));
            assertEquals("POST", post.getMethod());
            // The body is form-encoded, so it is URL-decoded before comparing the single data
            // field, whose JSON maps "2" to the chosen source ids.
            assertEquals("data={\"2\":[\"7\"]}", URLDecoder.decode(post.getBody().readUtf8(), "UTF-8"));
            // The tab view captured before leaving is still live, and it now shows the stream
            // instead of the placeholder.
            RecyclerView stream = AppRunner.laidOut(tab.findViewById(R.id.recyclerView));
            assertEquals(2, stream.getAdapter().getItemCount());
            assertEquals("Smith on his form", NewsListActivityTest.text(stream, 0, R.id.headline_text));
            assertEquals(View.GONE, tab.findViewById(R.id.empty_one_stream).getVisibility());
        }
    }
}
