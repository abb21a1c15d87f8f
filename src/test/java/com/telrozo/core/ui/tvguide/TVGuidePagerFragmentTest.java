/*
 * Opens the TV guide from the drawer with no region stored. The empty message asks for a region, a
 * tap on it shows a list dialog, and picking "New South Wales" stores "nsw" and fills a three-page
 * pager. The test then checks the first page's matches, their titles, their channel rows with
 * delays, and that the free-channels page lists one match.
 */
package com.telrozo.core.ui.tvguide;

import static org.junit.Assert.assertEquals;

import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.ui.DrawerSection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class TVGuidePagerFragmentTest {

    @Test
    public void drawerTvGuideAsksForARegionThenListsItsMatchesByChannelType() throws Exception {
        try (AppRunner app = new AppRunner("tvguide")) {
            TVGuidePagerFragment guide = (TVGuidePagerFragment) DrawerSection.open(app, TVGuidePagerFragment.class);
            TextView message = guide.getView().findViewById(R.id.empty_message);
            assertEquals(guide.getString(R.string.tv_guide_select_region), message.getText().toString());
            message.performClick();
            app.settle();
            androidx.appcompat.app.AlertDialog regions = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            // The region is found by its label rather than its position; performItemClick passes a
            // null view and the index as both position and id.
            for (int i = 0; i < regions.getListView().getCount(); i++) {
                if ("New South Wales".equals(regions.getListView().getItemAtPosition(i))) {
                    regions.getListView().performItemClick(null, i, i);
                }
            }
            app.settle();
            assertEquals("nsw", SMApplicationCore.getTVRegion());

            ViewPager pager = guide.getView().findViewById(R.id.pager);
            // Three pages, with "Pay" at index 2.
            assertEquals(3, pager.getAdapter().getCount());
            assertEquals("Pay", pager.getAdapter().getPageTitle(2).toString());
            // Each page of this pager is itself a RecyclerView, so the first child is cast
            // directly.
            RecyclerView all = (RecyclerView) pager.getChildAt(0);
            // The list is passed to AppRunner.laidOut before getChildAt reads its rows.
            AppRunner.laidOut(all);
            // Earliest first, each with a row per channel, named by its teams; a team without a name hides the title.
            assertEquals(2, all.getAdapter().getItemCount());
            assertEquals("Aussies v Indians", ((TextView) all.getChildAt(0).findViewById(R.id.txt_match_title)).getText().toString());
            assertEquals(android.view.View.GONE, all.getChildAt(1).findViewById(R.id.txt_match_title).getVisibility());
            TableLayout channels = all.getChildAt(0).findViewById(R.id.tbl_channels);
            // The first match has two channel rows, and the second of them shows the delay "2h";
            // the second match has one row, marked "Live".
            assertEquals(2, channels.getChildCount());
            assertEquals("2h", ((TextView) channels.getChildAt(1).findViewById(R.id.delay)).getText().toString());
            channels = all.getChildAt(1).findViewById(R.id.tbl_channels);
            assertEquals(1, channels.getChildCount());
            assertEquals("Live", ((TextView) channels.getChildAt(0).findViewById(R.id.delay)).getText().toString());
            // The free channels' page keeps the one match shown on Seven.
            assertEquals(1, ((RecyclerView) pager.getAdapter().instantiateItem(pager, 1)).getAdapter().getItemCount());
        }
    }
}
