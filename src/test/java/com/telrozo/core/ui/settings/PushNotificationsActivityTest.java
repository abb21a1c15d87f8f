/*
 * Checks the push-notification settings screen that is reached from the settings list. open walks
 * from the home screen through the settings row into PushNotificationsActivity, and channelRows
 * keeps only the container children that hold a switch. One test toggles the first channel and
 * checks that both the FirebaseMessaging topics and the subscriptions stored by SettingsManager
 * gain and then lose "breaking-news". The other sets a team id before opening and checks that the
 * extra team row subscribes a topic built from that id.
 */
package com.telrozo.core.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.util.SettingsManager;

import cricket.live.ui.settings.SettingsFragmentVTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationsActivityTest {

    /**
     * SettingsFragmentVTest.openSettings supplies the home screen, and the push row is tapped on
     * it; app.next returns the PushNotificationsActivity started from home.
     */
    private static PushNotificationsActivity open(AppRunner app) throws Exception {
        HomeActivity home = SettingsFragmentVTest.openSettings(app);
        home.findViewById(R.id.settings_push_notifications).performClick();
        return app.next(home, PushNotificationsActivity.class);
    }

    /** The rows that carry a channel switch. */
    private static List<View> channelRows(PushNotificationsActivity activity) {
        ViewGroup container = activity.findViewById(R.id.push_channels_container);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            // Children without switch_channel are skipped, so headers or other views in the
            // container do not shift the row indexes the tests use.
            if (container.getChildAt(i).findViewById(R.id.switch_channel) != null) rows.add(container.getChildAt(i));
        }
        return rows;
    }

    @Test
    public void settingsPushRowListsChannelsAndSubscribesTopics() throws Exception {
        try (AppRunner app = new AppRunner("settings")) {
            PushNotificationsActivity push = open(app);
            List<View> rows = channelRows(push);
            // The team channel is left out: no team is chosen.
            assertEquals(2, rows.size());
            assertEquals("Breaking news", ((TextView) rows.get(0).findViewById(R.id.text)).getText().toString());
            assertEquals(View.GONE, push.findViewById(R.id.empty_message).getVisibility());

            // A click on the whole row, not on the switch, is expected to subscribe. Unchecking
            // the switch directly below must then unsubscribe in both Firebase and the stored
            // settings.
            rows.get(0).performClick();
            assertTrue(FirebaseMessaging.getInstance().getTopics().contains("breaking-news"));
            assertTrue(SettingsManager.getChannelSubscriptions(push).contains("breaking-news"));

            ((CompoundButton) rows.get(0).findViewById(R.id.switch_channel)).setChecked(false);
            assertFalse(FirebaseMessaging.getInstance().getTopics().contains("breaking-news"));
            assertFalse(SettingsManager.getChannelSubscriptions(push).contains("breaking-news"));
        }
    }

    @Test
    public void teamChannelUsesTheChosenTeamsTopic() throws Exception {
        try (AppRunner app = new AppRunner("settings")) {
            // The team id is set before open, so the screen sees it when it builds its rows; the
            // list then grows from 2 rows to 3, with the team row last at index 2.
            SMApplicationCore.setMyTeamId(RuntimeEnvironment.getApplication(), "7");
            List<View> rows = channelRows(open(app));
            assertEquals(3, rows.size());
            rows.get(2).performClick();
            // The topic is "team-news-" followed by the id set above, so id "7" gives
            // "team-news-7".
            assertTrue(FirebaseMessaging.getInstance().getTopics().contains("team-news-7"));
        }
    }
}
