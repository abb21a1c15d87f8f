/*
 * Taps the notification bell on the hub's "1st Test" card twice. The first tap must subscribe
 * match 1001 in settings and on the Firebase topic, and the second must undo both. The test then
 * taps the same match's bell in the fixture list and checks that the stored choice is shared
 * between the two screens.
 */
package com.telrozo.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessaging;
import com.telrozo.core.ui.DrawerSection;
import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.util.SettingsManager;

import androidx.recyclerview.widget.RecyclerView;

import cricket.live.ui.fixture.FixturePagerFragmentVTest;
import cricket.live.ui.news.HubFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class MatchSubscriptionServiceTest {

    @Test
    public void theBellOnAHubMatchCardSubscribesAndUnsubscribes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try (AppRunner app = new AppRunner("hub")) {
            HomeActivity home = DrawerSection.home(app);
            View root = home.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
            View bell = HubFragmentTest.card(root, "1st Test").findViewById(R.id.brn_notification);
            assertEquals(View.VISIBLE, bell.getVisibility());
            // The tag FALSE shows the match starts unsubscribed.
            assertEquals(Boolean.FALSE, bell.getTag());

            bell.performClick();
            // Settling after each tap lets the subscription work finish before the setting and
            // topic are checked.
            app.settle();
            assertTrue(SettingsManager.isMatchSubscribed(context, "1001"));
            // The topic name is "match-" followed by the match id.
            assertTrue(FirebaseMessaging.getInstance().getTopics().contains("match-1001"));

            bell.performClick();
            app.settle();
            assertFalse(SettingsManager.isMatchSubscribed(context, "1001"));
            assertFalse(FirebaseMessaging.getInstance().getTopics().contains("match-1001"));

            // The bell of the fixture list reads the same choice: subscribe there, as the hub's card shows.
            RecyclerView latest = FixturePagerFragmentVTest.list(FixturePagerFragmentVTest.openFixtures(app, home), 0);
            // The list must be laid out before findViewByPosition can return a row. The row at
            // position 3 is the 1001 match.
            AppRunner.laidOut(latest);
            View row = latest.getLayoutManager().findViewByPosition(3);
            row.findViewById(R.id.match_notification_bell).performClick();
            app.settle();
            // Setting the subscription again from the fixture list after the hub cleared it shows
            // both bells write the same setting.
            assertTrue(SettingsManager.isMatchSubscribed(context, "1001"));
        }
    }
}
