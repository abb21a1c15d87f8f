/*
 * Checks the review bottom sheet that HomeActivity shows under the "review" fragment tag, by
 * starting the home screen again and again against two fixture sets. In one set the sheet appears,
 * is absent on the next start, then returns, and its go button sends a view intent to the store
 * listing. In the other set the forced variant appears on every start.
 */
package com.telrozo.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class ReviewBottomSheetTest {

    /**
     * Returns null when the home screen showed no sheet on that start, which the assertNull step
     * relies on.
     */
    private static DialogFragment sheet(HomeActivity home) {
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("review");
    }

    @Test
    public void reviewPromptShowsThenWaitsItsMaybeLaterThresholdAndOpensTheStore() throws Exception {
        try (AppRunner app = new AppRunner("review")) {
            // The forced prompt is for a later version; the review prompt shows, then waits two starts.
            DialogFragment first = sheet(DrawerSection.home(app));
            assertEquals("Enjoying Cricket Live?", ((TextView) first.getDialog().findViewById(R.id.txt_welcome_heading)).getText().toString());
            assertNull(sheet(DrawerSection.home(app)));
            HomeActivity home = DrawerSection.home(app);
            DialogFragment review = sheet(home);
            assertNotNull(review);

            // The started intent is read from the same HomeActivity the sheet was found on,
            // because getNextStartedActivity belongs to each activity's shadow.
            review.getDialog().findViewById(R.id.btn_go).performClick();
            Intent store = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=telrozo.cricket.live", store.getDataString());
        }
    }

    @Test
    public void forcedPromptShowsAtEveryStart() throws Exception {
        try (AppRunner app = new AppRunner("review-forced")) {
            assertNotNull(sheet(DrawerSection.home(app)));
            assertNotNull(sheet(DrawerSection.home(app)));
        }
    }
}
