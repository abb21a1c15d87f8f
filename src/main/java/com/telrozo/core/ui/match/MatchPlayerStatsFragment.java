/*
 * Shows a live match's per-player stats in a RecyclerView, taking the match from the hosting
 * activity, which must implement both MatchContainer and TeamContainer. updateView builds the
 * list: in onActivityCreated when live data is already loaded, and again on each
 * MatchLiveLoadedEvent. Those events arrive only while the fragment is resumed, since it registers
 * with EventBus in onResume and unregisters in onPause. Team mode and sort column are kept in
 * fields, saved in the instance state and copied into every new or rebuilt adapter, so reloads
 * keep them. Tapping a row opens a player profile; the last row or a
 * StartMatchPlayerStatsSettingsEvent opens the column settings screen, and returning from it
 * rebuilds the adapter.
 */
package com.telrozo.core.ui.match;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Match;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.Team;
import com.telrozo.core.data.types.LiveMatchOld;
import com.telrozo.core.event.MatchLiveLoadedEvent;
import com.telrozo.core.event.StartMatchPlayerStatsSettingsEvent;
import com.telrozo.core.ui.BaseFragment;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

public class MatchPlayerStatsFragment
        extends BaseFragment
        implements RecyclerItemClickListener.OnItemClickListener {

    private Match match;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private Context context;
    private MatchPlayerStatItemAdapter adapter;
    /**
     * Holds the team mode and sort column between adapters; both start at 0 when nothing was
     * saved.
     */
    private int teamMode = 0;
    private int currentSortColumn = 0;

    /**
     * Only setUserVisibleHint sets this, and it never resets it, so once the tab has been seen
     * maybeShowBottomSheet can also pass from onActivityCreated.
     */
    private boolean isVisibleToUser = false;

    private boolean isTablet = false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // container must not be null here; the stored context is used by setupRecyclerView for its
        // layout manager.
        context = container.getContext();
        isTablet = container.getContext().getResources().getBoolean(R.bool.tablet);
        View v = inflater.inflate(R.layout.match_player_stats_list, container, false);

        ButterKnife.bind(this, v);

        setupRecyclerView();
        return UIUtils.inflateCardViewWrapperIfTablet(container, v, R.string.match_title_players, 2);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getInt returns 0 for a missing key, which is what happens when onSaveInstanceState
        // returned early because no adapter existed.
        if (savedInstanceState != null) {
            teamMode = savedInstanceState.getInt("team_mode");
            currentSortColumn = savedInstanceState.getInt("sorting_column");
        }

        match = ((MatchContainer) getActivity()).getMatch();

        // Without live data the list stays empty until a MatchLiveLoadedEvent arrives.
        if (match.isLiveMatchLoaded()) {
            updateView(match);
        }

        maybeShowBottomSheet();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // With no adapter yet nothing is saved, so a restore falls back to mode 0 and column 0.
        if (adapter == null) return;

        outState.putInt("team_mode", adapter.getTeamMode());
        outState.putInt("sorting_column", adapter.getCurrentSortColumn());
    }

    protected void updateView(Match match) {
        if ((getActivity() == null) || getActivity().isFinishing()) return;

        // card_view is looked up and shown only when the inflated layout contains one.
        View cardView = getView().findViewById(R.id.card_view);

        if (cardView != null) {
            cardView.setVisibility(View.VISIBLE);
        }

        // The first call creates the adapter and gives it the field values; later calls first read
        // back the adapter's current mode and column, so a choice made in the list survives
        // regeneration.
        if (adapter == null) {
            adapter = new MatchPlayerStatItemAdapter(this.match, getHomeTeamAbbreviation(), getAwayTeamAbbreviation());
            recyclerView.setAdapter(adapter);

        } else {
            teamMode = adapter.getTeamMode();
            currentSortColumn = adapter.getCurrentSortColumn();
        }

        // The first fully visible row is captured before regeneration and scrolled back to
        // afterwards, so the list does not jump on each live update.
        int pos = getRecyclerViewScrollPosition();

        adapter.setTeamMode(teamMode);
        adapter.setCurrentSortColumn(currentSortColumn);
        adapter.generatePlayerList(match, getActivity());
        adapter.notifyDataSetChanged();

        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
    }


   private void setupRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Taps on rows are routed to onItemClick.
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(recyclerView, this));
    }

    private int getRecyclerViewScrollPosition() {
        return ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        EventBus.getDefault().register(this);
        super.onResume();
    }

    private  String getHomeTeamAbbreviation() {
        Team t = ((TeamContainer) getActivity()).getTeamHome();

        // A missing team yields an empty abbreviation rather than null.
        return t != null ? t.getAbbreviation() : "";
    }

    private  String getAwayTeamAbbreviation() {
        Team t = ((TeamContainer) getActivity()).getTeamAway();

        return t != null ? t.getAbbreviation() : "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchLiveLoadedEvent(MatchLiveLoadedEvent event) {
        // The match is fetched again from the activity; the event itself is not read.
        match = ((MatchContainer) getActivity()).getMatch();
        updateView(match);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartMatchPlayerStatsSettingsEvent(StartMatchPlayerStatsSettingsEvent event) {
        startPlayerStatsSettingsActivity();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        // Row 0 holds no player, because item indices are one less than row positions: tapping row
        // 3 reads item 2 through getItem(position - 1).
        if ((position == 0) || (getActivity() == null) || getActivity().isFinishing()) return;

        // The last row opens the column settings
        final int settingsItemPosition = adapter.getItemCount() - 1;

        if (position == settingsItemPosition) {
            startPlayerStatsSettingsActivity();

        } else {
            Intent i = new Intent(getActivity().getApplicationContext(),
                    SMApplicationCore.getInstance().getAppModule().getPlayerProfileActivityClass());

            LiveMatchOld.LiveMatchLineUpsStatsTablePlayer p =
                    (LiveMatchOld.LiveMatchLineUpsStatsTablePlayer) adapter.getItem(position - 1);
            // A null row opens nothing. A player missing from the application's lookup is built
            // from the table row with Player.newInstance.
            if (p != null) {
                Player player = SMApplicationCore.getInstance().getPlayerById(String.valueOf(p.getPlayerId()));

                i.putExtra("player", player == null ? Player.newInstance(p) : player);
                i.putExtra("match_id", match.getId());
                i.putExtra("is_live", match.isLiveDataAttached());
                getActivity().startActivity(i);
            }
        }
    }

    private void startPlayerStatsSettingsActivity() {
        Intent i = new Intent(getActivity(), MatchPlayerStatsSettingsActivity.class);
        // The lineups stats table goes along so the settings screen can list every available
        // column; request code 0 brings the result back to onActivityResult.
        i.putExtra("match_players_stats", match.getLiveMatch().getLineUpsStatsTable());
        startActivityForResult(i, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 201 is the result the settings screen sets on save. The adapter is rebuilt on any
        // result, including cancel. Team mode and sort column are carried over to it.
        if (resultCode == 201) {
            Toast.makeText(getActivity(), R.string.saved, Toast.LENGTH_SHORT).show();
        }

        if (adapter != null) {
            teamMode = adapter.getTeamMode();
            currentSortColumn = adapter.getCurrentSortColumn();
        }

        adapter = new MatchPlayerStatItemAdapter(this.match, getHomeTeamAbbreviation(), getAwayTeamAbbreviation());
        adapter.setTeamMode(teamMode);
        adapter.setCurrentSortColumn(currentSortColumn);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataChanged(getActivity());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the tab returns here and leaves isVisibleToUser unchanged.
        if (! isVisibleToUser) return;

        // Both trackers record the screen each time the tab becomes visible.
        SMApplicationCore.getInstance().trackScreen("Live Match/Players");
        SMApplicationCore.getInstance().trackFBScreen(getActivity(), "Live Match/Players");

        this.isVisibleToUser = true;

        maybeShowBottomSheet();
    }

    private void maybeShowBottomSheet() {
        // The hint appears only when the fragment is attached, the tab has been visible and the
        // stored flag is unset. The flag is stored before the sheet is shown, so a later call,
        // from either entry point, finds it set and returns.
        if ((getActivity() == null) || (! isVisibleToUser) ||
                SettingsManager.isMatchPlayerStatsSettingsMsgShown(getActivity())) return;

        SettingsManager.setMatchPlayerStatsSettingsMsgShown(getActivity());

        new MatchPlayerStatsBottomSheet().show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), null);
    }
}
