/*
 * Taps a web row in the news list and follows the bottom sheet it shows. The sheet's open action
 * should start a view intent for the row's link, and the sheet should be removed once the app
 * settles.
 */
package com.telrozo.core.ui.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.core.ui.news.NewsListActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class WebLinkBottomSheetTest {

    @Test
    public void webItemOpensLinkFromBottomSheet() throws Exception {
        try (AppRunner app = new AppRunner("news-web")) {
            RecyclerView list = NewsListActivityTest.openList(app, 0, "News");
            AppCompatActivity activity = (AppCompatActivity) list.getContext();
            // Child 1 is the web item, so tapping it shows the sheet instead of starting an
            // activity.
            AppRunner.tap(list, list.getChildAt(1));
            // The sheet is read as the manager's second fragment, so this relies on it being added
            // after the one fragment already there.
            WebLinkBottomSheet sheet = (WebLinkBottomSheet) activity.getSupportFragmentManager().getFragments().get(1);
            assertEquals(true, sheet.getDialog().isShowing());

            sheet.getDialog().findViewById(R.id.txt_open).performClick();
            Intent link = shadowOf(activity).getNextStartedActivity();
            // The link opens through a plain view intent, which leaves the choice of app to the
            // system.
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals("http://localhost:8089/tweets/w2", link.getDataString());
            app.settle();
            // After settling, the sheet has been dismissed and is no longer attached to the
            // activity.
            assertFalse(sheet.isAdded());
        }
    }
}
