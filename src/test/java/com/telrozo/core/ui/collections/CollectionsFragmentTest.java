/*
 * Opens the collections section from the drawer of a fresh HomeActivity and checks both its filled
 * and its empty state. openFromDrawer polls until the fragment's container has children or its
 * empty view is visible, because the content arrives asynchronously. The first test then checks
 * the featured header and the media section, opens the collection detail screen from the header
 * image and opens an article from a media row. The "news-list" fixture set has no collections
 * feed, so the second test sees the empty state.
 */
package com.telrozo.core.ui.collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.core.data.NewsItem;
import com.telrozo.core.ui.DrawerSection;
import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.ui.news.NewsArticleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class CollectionsFragmentTest {

    static Fragment openFromDrawer(AppRunner app) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        app.settle();
        Fragment fragment = DrawerSection.open(app, home, CollectionsFragment.class);
        // Waits up to 100 rounds of 20 ms, about two seconds, and stops at the first sign of
        // either result; if neither appears the fragment is returned as it is and the caller's
        // asserts report it.
        for (int i = 0; i < 100 && ((ViewGroup) fragment.getView().findViewById(R.id.container)).getChildCount() == 0
                && fragment.getView().findViewById(R.id.empty_container).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            app.settle();
        }
        return fragment;
    }

    @Test
    public void drawerCollectionsShowFeaturedAndOpenACollection() throws Exception {
        try (AppRunner app = new AppRunner("collections")) {
            Fragment collections = openFromDrawer(app);
            ViewGroup container = collections.getView().findViewById(R.id.container);
            // The featured header (first collection large, the others in its row), then the media section.
            assertEquals(2, container.getChildCount());
            RecyclerView headerRow = AppRunner.laidOut(container.getChildAt(0).findViewById(R.id.recycler_view));
            assertEquals(2, headerRow.getAdapter().getItemCount());
            assertEquals("Watch and read", ((TextView) container.getChildAt(1).findViewById(R.id.text)).getText().toString());
            assertEquals(2, AppRunner.laidOut(container.getChildAt(1).findViewById(R.id.recycler_view)).getAdapter().getItemCount());

            // Tapping the header image opens ContainerActivity for the first collection, and next
            // returns that activity as started from the home screen.
            container.getChildAt(0).findViewById(R.id.img_header).performClick();
            ContainerActivity detail = app.next(collections.getActivity(), ContainerActivity.class);
            app.settle();
            assertEquals("Ashes classics", ((TextView) detail.findViewById(R.id.txt_header_title)).getText().toString());
            RecyclerView media = detail.findViewById(R.id.recycler_view_media);
            // The detail screen attaches its media adapter later, so the same 100 by 20 ms wait
            // runs until an adapter exists.
            for (int i = 0; i < 100 && media.getAdapter() == null; i++) {
                Thread.sleep(20);
                app.settle();
            }
            AppRunner.laidOut(media);
            assertEquals(2, media.getAdapter().getItemCount());
            assertEquals(1, AppRunner.laidOut(detail.findViewById(R.id.recycler_view_collection)).getAdapter().getItemCount());

            // Row 0 shows its title with the play icon visible, and row 1 is the article row whose
            // NewsItem has id 900.
            assertEquals("A hundred at Lord's", ((TextView) media.getChildAt(0).findViewById(R.id.txt_item)).getText().toString());
            assertEquals(View.VISIBLE, media.getChildAt(0).findViewById(R.id.img_play).getVisibility());
            // The article row opens the article it names.
            AppRunner.tap(media, media.getChildAt(1));
            Intent article = shadowOf(detail).getNextStartedActivity();
            assertEquals(NewsArticleActivity.class.getName(), article.getComponent().getClassName());
            assertEquals("900", article.<NewsItem>getParcelableExtra("news_item").getId());
        }
    }

    @Test
    public void missingCollectionsFeedShowsEmptyView() throws Exception {
        try (AppRunner app = new AppRunner("news-list")) {
            // The wait in openFromDrawer ends on the visible empty container here, because this
            // fixture set has no collections feed.
            Fragment collections = openFromDrawer(app);
            assertEquals(View.VISIBLE, collections.getView().findViewById(R.id.empty_container).getVisibility());
            assertEquals(View.GONE, collections.getView().findViewById(R.id.scroll_view).getVisibility());
        }
    }
}
