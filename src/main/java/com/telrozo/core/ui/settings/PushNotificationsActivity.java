/*
 * Builds the push settings screen in code rather than with a list adapter. onCreate walks the
 * feed's groups, inflating a header per group that has channels and a row per channel for which
 * getTopic returns a topic. The saved subscription list is read once to set each switch's starting
 * state. After that, every toggle calls subscribe or unsubscribe, and each of these reads, changes
 * and writes the saved list through SettingsManager. If no row is added, the empty message is
 * shown.
 */
package com.telrozo.core.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.FirebaseMessaging;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.SettingsJson;
import com.telrozo.core.data.response.SettingsResponse;
import com.telrozo.core.ui.BaseActivity;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.Utils;

import java.util.ArrayList;

import telrozo.cricket.live.R;

/**
 * Push notification preferences: one switch per channel of the settings feed ("settings" extra,
 * a SettingsJson), grouped under the group titles. A switch subscribes or unsubscribes the FCM
 * topic and keeps the list in SettingsManager, which AppFirebaseMessagingService re-subscribes on
 * a new token. Team-specific channels use the topic "channel-teamId" of the user's team and are
 * left out when no team is chosen or the channel does not cover it.
 */
public class PushNotificationsActivity extends BaseActivity {

    /**
     * Subscribes to the FCM topic and records it in the saved channel list, once.
     */
    public static void subscribe(FragmentActivity activity, String topic) {
        // Subscribes even when the topic is already saved. Only the saved list avoids duplicates.
        FirebaseMessaging.getInstance().subscribeToTopic(topic);

        // Read fresh on each call, so successive toggles see each other's writes.
        ArrayList<String> channels = SettingsManager.getChannelSubscriptions(activity);
        if (!channels.contains(topic)) {
            channels.add(topic);
            SettingsManager.setChannelSubscriptions(activity, channels);
        }
    }

    private static void unsubscribe(Context context, String topic) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);

        ArrayList<String> channels = SettingsManager.getChannelSubscriptions(context);
        // remove returns false when the topic was not saved, and then nothing is written.
        // Otherwise the stored list is cleared, then written back without the topic.
        if (channels.remove(topic)) {
            SettingsManager.clearChannelSubscriptions(context);
            SettingsManager.setChannelSubscriptions(context, channels);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_notifications);

        setupActionBarToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.settings_push_notifications);

        // Tracked only on first creation, not after recreation.
        if (savedInstanceState == null) {
            SMApplicationCore.getInstance().trackScreen("Settings/Push Notifications");
        }

        SettingsJson settingsJson = getIntent().getParcelableExtra("settings");
        // A missing extra, settings object or push section leaves pushNotifications null. Then no
        // rows are built and the empty message shows.
        SettingsResponse.SettingsFeedContent settings = settingsJson != null ? settingsJson.getSettings() : null;
        SettingsResponse.PushNotifications pushNotifications = settings != null ? settings.getPushNotifications() : null;

        ViewGroup container = findViewById(R.id.push_channels_container);
        boolean hasChannels = false;
        if (pushNotifications != null && !Utils.isEmpty(pushNotifications.getGroupList())) {
            LayoutInflater inflater = LayoutInflater.from(this);
            // Read once, so the switches start from the list as it was when the screen opened.
            ArrayList<String> subscribed = SettingsManager.getChannelSubscriptions(this);

            for (SettingsResponse.PushChannelGroup group : pushNotifications.getGroupList()) {
                if (Utils.isEmpty(group.getChannelsList())) {
                    continue;
                }

                // The header is added before any of the group's channels is checked. A group whose
                // channels all give null topics keeps a header with no rows.
                View header = inflater.inflate(R.layout.push_notification_group_header, container, false);
                ((TextView) header.findViewById(R.id.text)).setText(group.getTitle());
                container.addView(header);

                for (SettingsResponse.PushChannel channel : group.getChannelsList()) {
                    String topic = getTopic(channel);
                    if (topic == null) {
                        continue;
                    }
                    container.addView(createChannelView(inflater, container, channel, topic, subscribed.contains(topic)));
                    // Set only when a row is added, so headers alone still leave the empty message
                    // visible.
                    hasChannels = true;
                }
            }
        }

        findViewById(R.id.empty_message).setVisibility(hasChannels ? View.GONE : View.VISIBLE);
    }

    /**
     * Null when the channel cannot be offered.
     */
    private String getTopic(SettingsResponse.PushChannel channel) {
        if (TextUtils.isEmpty(channel.getChannel())) {
            return null;
        }
        if (!channel.isTeamSpecific()) {
            return channel.getChannel();
        }

        // Example: channel "goals" with teams [5, 9]. A user team "9" gives "goals-9", and "4"
        // gives null. Integer.valueOf throws NumberFormatException if the id is not numeric.
        String myTeamId = SMApplicationCore.getMyTeamId();
        if (TextUtils.isEmpty(myTeamId)) {
            return null;
        }
        // An empty team list means the channel exists for every team.
        if (!Utils.isEmpty(channel.getTeams()) && !channel.getTeams().contains(Integer.valueOf(myTeamId))) {
            return null;
        }
        return channel.getChannel() + "-" + myTeamId;
    }

    private View createChannelView(LayoutInflater inflater, ViewGroup container, SettingsResponse.PushChannel channel,
                                   final String topic, boolean isSubscribed) {
        View view = inflater.inflate(R.layout.push_notification_channel_item, container, false);
        ((TextView) view.findViewById(R.id.text)).setText(channel.getLabel());

        TextView description = view.findViewById(R.id.text2);
        description.setText(channel.getDescription());
        description.setVisibility(TextUtils.isEmpty(channel.getDescription()) ? View.GONE : View.VISIBLE);

        CompoundButton switchChannel = view.findViewById(R.id.switch_channel);
        // Every row uses the same view ids. With state saving off, nothing is restored into the
        // switch after recreation, and its state comes only from the saved list.
        switchChannel.setSaveEnabled(false);
        // The state is set before the listener is attached, so the starting state does not
        // subscribe or unsubscribe.
        switchChannel.setChecked(isSubscribed);
        switchChannel.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                subscribe(PushNotificationsActivity.this, topic);
            } else {
                unsubscribe(PushNotificationsActivity.this, topic);
            }
        });
        // The whole row toggles the switch.
        view.setOnClickListener(v -> switchChannel.toggle());
        return view;
    }
}
