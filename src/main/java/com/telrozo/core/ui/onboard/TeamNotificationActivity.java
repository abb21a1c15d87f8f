/*
 * Builds the final onboarding list of push topics and applies the ones the user leaves on.
 * onCreate fills the picked teams from the intent before starting loader 15, which reads the
 * stored settings JSON; each delivery passes the onboarding channels to setupChannels.
 * setupChannels rebuilds the shared rows list that ChannelAdapter shows. The switches write each
 * row's checked flag. onDoneClicked reads those flags, subscribes and saves the topics, then hands
 * over to the home screen.
 */
package com.telrozo.core.ui.onboard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.android.db.loaders.CursorLoaderBuilder;
import com.google.firebase.messaging.FirebaseMessaging;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.SettingsJson;
import com.telrozo.core.data.Team;
import com.telrozo.core.data.response.SettingsResponse;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.ui.BaseActivity;
import com.telrozo.core.ui.DividerItemDecoration;
import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.util.SettingsManager;

import java.util.ArrayList;
import java.util.List;

import telrozo.cricket.live.R;

/**
 * Last onboarding step: the suggested push channels of the settings feed, each switched on. A
 * team-specific channel gets one row per team picked in the previous step ("teams_data") that it
 * applies to, with the topic "channel-teamId"; other channels get one row with the topic
 * "channel". Done subscribes the switched-on topics, saves them as channel subscriptions, marks
 * the first run done and goes back to the home screen.
 */
public class TeamNotificationActivity extends BaseActivity {

    /**
     * Filled once in onCreate, before initLoader, because setupChannels reads it to expand
     * team-specific channels.
     */
    private final List<Team> teams = new ArrayList<>();
    /**
     * The list that ChannelAdapter shows. setupChannels replaces its whole content, and each row's
     * checked flag is the switch state that onDoneClicked reads.
     */
    private final List<ChannelRow> rows = new ArrayList<>();
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_notification);
        setupActionBarToolbar();
        getSupportActionBar().setTitle(R.string.settings_push_notifications);

        if (savedInstanceState == null) {
            // Tracked only on first creation, so recreating the activity does not log the screen
            // twice.
            SMApplicationCore.getInstance().trackScreen("Introduction/Notifications");
            SMApplicationCore.getInstance().trackFBScreen(this, "Introduction/Notifications");
        }

        // If the extra is missing, teams stays empty and every team-specific channel produces no
        // rows. Null entries are skipped.
        List<Team> selectedTeams = getIntent().getParcelableArrayListExtra("teams_data");
        if (selectedTeams != null) {
            for (Team team : selectedTeams) {
                if (team != null) teams.add(team);
            }
        }

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        recyclerView.setAdapter(new ChannelAdapter());

        findViewById(R.id.btn_ok).setOnClickListener(view -> onDoneClicked());

        // If a loader with id 15 already exists, initLoader reuses it, and onLoadFinished is
        // called again with the data it already has.
        getSupportLoaderManager().initLoader(15, null, new SettingsCursorLoaderCallback());
    }

    /**
     * Example: a team-specific channel "score" with teams [3], and picked teams with ids "3" and
     * "7". This yields one row, with topic "score-3", the team name as title and the channel label
     * as subtitle. A plain channel "news" yields topic "news", with its label and description.
     */
    private void setupChannels(List<SettingsResponse.PushChannel> channels) {
        rows.clear();
        for (SettingsResponse.PushChannel channel : channels) {
            // A channel with no name has no topic, so it is dropped.
            if (TextUtils.isEmpty(channel.getChannel())) continue;
            if (channel.isTeamSpecific()) {
                for (Team team : teams) {
                    // A channel without a team list applies to every team.
                    if (channel.getTeams() == null || channel.getTeams().isEmpty()
                            || channel.getTeams().contains(team.getIntId())) {
                        rows.add(new ChannelRow(channel.getChannel() + "-" + team.getId(),
                                team.getName(), channel.getLabel(), team));
                    }
                }
            } else {
                rows.add(new ChannelRow(channel.getChannel(), channel.getLabel(), channel.getDescription(), null));
            }
        }
        // Rows are replaced, not moved, so the whole list is redrawn.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void onDoneClicked() {
        // Topics already saved are kept. Checked topics are added without duplicates. Unchecked
        // rows are neither unsubscribed nor removed.
        ArrayList<String> subscriptions = SettingsManager.getChannelSubscriptions(this);
        for (ChannelRow row : rows) {
            if (!row.checked) continue;
            // subscribeToTopic returns a Task that is not waited on. The list below is saved
            // whatever the outcome.
            FirebaseMessaging.getInstance().subscribeToTopic(row.topic);
            if (!subscriptions.contains(row.topic)) {
                subscriptions.add(row.topic);
            }
        }
        SettingsManager.setChannelSubscriptions(this, subscriptions);
        // Set only after the subscriptions are saved.
        SettingsManager.setFirstRunDone(this);

        startHomeActivity();
        // Finishing removes this screen, so Back from home does not return to it.
        finish();
    }

    /**
     * Brings the home screen back, closing the onboarding screens above it.
     */
    protected void startHomeActivity() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP closes the activities above an existing HomeActivity in the task. If there is
        // none, a new one starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private class SettingsCursorLoaderCallback implements LoaderManager.LoaderCallbacks<SettingsJson> {
        @Override
        public Loader<SettingsJson> onCreateLoader(int id, Bundle args) {
            return CursorLoaderBuilder
                    .forUri(SettingsJson.Db.CONTENT_URI)
                    .projection("id", "json")
                    .transform(SettingsJson.WRAP_CURSOR)
                    .build(TeamNotificationActivity.this);
        }

        @Override
        public void onLoadFinished(Loader<SettingsJson> loader, SettingsJson data) {
            // If the activity is finishing, there is no settings row, or the JSON is empty, rows
            // are left as they were. On the first load they are empty.
            if (isFinishing() || data == null || TextUtils.isEmpty(data.getJson())) return;
            SettingsResponse.SettingsFeedContent settings = data.getSettings();
            // A feed without onboarding channels leaves the list unchanged.
            if (settings != null && settings.getOnBoardingPushChannels() != null) {
                setupChannels(settings.getOnBoardingPushChannels());
            }
        }

        @Override
        public void onLoaderReset(Loader<SettingsJson> loader) {
        }
    }

    private static class ChannelRow {
        final String topic;
        final String title;
        final String subTitle;
        final Team team;
        /**
         * Every row starts switched on, so by default Done subscribes to every topic listed.
         */
        boolean checked = true;

        ChannelRow(String topic, String title, String subTitle, Team team) {
            this.topic = topic;
            this.title = title;
            this.subTitle = subTitle;
            this.team = team;
        }
    }

    private class ChannelAdapter extends RecyclerView.Adapter<ChannelViewHolder> {

        @Override
        public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ChannelViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.team_notification_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ChannelViewHolder holder, int position) {
            ChannelRow row = rows.get(position);
            holder.txtTitle.setText(row.title);
            holder.txtSubTitle.setText(row.subTitle);
            // An empty subtitle is hidden, leaving the title alone in the row.
            holder.txtSubTitle.setVisibility(TextUtils.isEmpty(row.subTitle) ? View.GONE : View.VISIBLE);
            if (row.team != null) {
                holder.imgFlag.setVisibility(View.VISIBLE);
                // Only team rows have a flag, loaded by the team's int id.
                TeamImageManager2.getInstance().loadSmall(holder.imgFlag, row.team.getIntId());
            } else {
                holder.imgFlag.setVisibility(View.GONE);
            }
            // The listener is cleared first so setting the state of a recycled switch does not
            // change another row.
            holder.switchView.setOnCheckedChangeListener(null);
            holder.switchView.setChecked(row.checked);
            // The lambda holds the row bound now, so a toggle writes straight into the flag that
            // onDoneClicked reads.
            holder.switchView.setOnCheckedChangeListener((button, isChecked) -> row.checked = isChecked);
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    private static class ChannelViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgFlag;
        final TextView txtTitle;
        final TextView txtSubTitle;
        final CompoundButton switchView;

        ChannelViewHolder(View itemView) {
            super(itemView);
            imgFlag = itemView.findViewById(R.id.team_flag);
            txtTitle = itemView.findViewById(R.id.txt_title);
            txtSubTitle = itemView.findViewById(R.id.txt_sub_title);
            switchView = itemView.findViewById(R.id.notification_switch);
        }
    }
}
