/*
 * Shows head-to-head stats for a pair of teams that the user picks, with the pair kept in
 * SettingsManager rather than in the fragment. On each resume the fragment registers on the
 * EventBus and runs setupViews. setupViews reads the pair from settings, redraws the header and,
 * if the pair differs from the cached itemId1/itemId2, restarts the loader and starts
 * HeadToHeadTeamSyncService. Tapping a header image opens TeamSelectBottomSheetDialog with the
 * image's slot tag. A TeamSelectedEvent carrying that slot writes the new id to settings and
 * reruns setupViews. The loader reads the row keyed "id1-id2" and fills the stat adapter once JSON
 * is present.
 */
package com.telrozo.core.ui.headtohead;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.getbase.android.db.loaders.CursorLoaderBuilder;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.HeadToHeadTeam;
import com.telrozo.core.data.Team;
import com.telrozo.core.event.TeamSelectedEvent;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.service.HeadToHeadTeamSyncService;
import com.telrozo.core.ui.TeamSelectBottomSheetDialog;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

/**
 * Displays the head to head stats for 2 given teams
 */
public class HeadToHeadTeamFragment extends HeadToHeadFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The parent builds the layout and these fields; only the team-specific empty messages and
        // placeholders are set here, after super returns.
        txtEmptyLine1.setText(R.string.msg_head_to_head_empty_teams1);
        txtEmptyLine2.setText(R.string.msg_head_to_head_empty_teams2);
        imgHome.setImageResource(R.drawable.placeholder_team_head_to_head_100);
        imgAway.setImageResource(R.drawable.placeholder_team_head_to_head_100);

        return UIUtils.inflateCardViewWrapperIfTablet(container, view, getResources().getString(R.string.teams), 2, true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Both trackers get the same screen name, and only when the page becomes visible, not
            // when it is hidden.
            SMApplicationCore.getInstance().trackScreen("Head to Head/Teams");
            SMApplicationCore.getInstance().trackFBScreen(getActivity(), "Head to Head/Teams");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registering here and unregistering in onPause means this instance receives
        // TeamSelectedEvent only while resumed.
        EventBus.getDefault().register(this);

        // Running on every resume picks up a pair changed in settings while paused; if the pair is
        // unchanged, only the header is redrawn.
        setupViews();
    }

    @Override
    public void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Called when teams are selected/changed
     */
    private void setupViews() {
        // Starts true so that the first run (empty cache) or any difference triggers a reload. For
        // example, cached "5"/"9" with settings "5"/"9" gives false, while settings "5"/"12" gives
        // true.
        boolean teamsChanged = true;

        // Check if teams have changed
        if (!TextUtils.isEmpty(itemId1) && itemId1.equals(SettingsManager.getHeadToHeadTeam1(getActivity())) && !TextUtils.isEmpty(itemId2) && itemId2.equals(SettingsManager.getHeadToHeadTeam2(getActivity()))) {
            teamsChanged = false;
        }

        // The cache is overwritten only after the comparison above; reading settings first would
        // make the pair always look unchanged.
        itemId1 = SettingsManager.getHeadToHeadTeam1(getActivity());
        itemId2 = SettingsManager.getHeadToHeadTeam2(getActivity());

        setupTeams();

        if (teamsChanged) {
            // The loader is restarted even when only one team is set, but startSyncService returns
            // early in that case.
            setupLoader();
            startSyncService();
        }
    }

    @Override
    protected void setupHeader() {
        // One listener serves both images: the view tag set below becomes "team_tag" for the
        // dialog, and onTeamSelectedEvent switches on the same "team1"/"team2" values.
        View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("team_tag", (String) view.getTag());
                BottomSheetDialogFragment dialog = TeamSelectBottomSheetDialog.createInstance(bundle);
                dialog.show(getFragmentManager(), dialog.getTag());
            }
        };

        imgHome.setOnClickListener(itemClickListener);
        // These tags must match the case labels in onTeamSelectedEvent, or a selection is ignored.
        imgHome.setTag("team1");
        imgAway.setOnClickListener(itemClickListener);
        imgAway.setTag("team2");
    }

    /**
     * Setup two team header
     */
    private void setupTeams() {
        // Team 1
        if (!TextUtils.isEmpty(itemId1)) {
            // An id with no matching team leaves the left side of the header as it was.
            Team team = SMApplicationCore.getInstance().getTeamById(itemId1);
            if (team != null) {
                setLeftColor(team.getTeamSecondaryColor());
                if (!team.isUseOfficialLogo()) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgHome.getLayoutParams();
                    // Teams without an official logo get a top margin of 8dp converted to pixels
                    // for the device density.
                    params.setMargins(0, UIUtils.getPixelsForDip(getActivity(), 8), 0, 0);
                }
                // The team id is parsed as an int, so a non-numeric id throws
                // NumberFormatException.
                TeamImageManager2.getInstance().loadLarge(imgHome, Integer.parseInt(team.getId()));
                UIUtils.setupTwoLineTeamName(team, txtHomeTop, txtHomeBottom);
            }
        }

        // Team 2
        if (!TextUtils.isEmpty(itemId2)) {
            Team team = SMApplicationCore.getInstance().getTeamById(itemId2);
            // Returning early is equivalent to skipping here, since the right side is the last
            // step.
            if (team == null) return;

            setRightColor(team.getTeamSecondaryColor());
            if (!team.isUseOfficialLogo()) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgAway.getLayoutParams();
                params.setMargins(0, UIUtils.getPixelsForDip(getActivity(), 8), 0, 0);
            }
            TeamImageManager2.getInstance().loadLarge(imgAway, Integer.parseInt(team.getId()));
            UIUtils.setupTwoLineTeamName(team, txtAwayTop, txtAwayBottom);
        }
    }

    @Override
    protected void startSyncService() {
        // Both ids are required; with one slot empty, no progress view is shown and no service is
        // started.
        if (TextUtils.isEmpty(itemId1) || TextUtils.isEmpty(itemId2)) {
            return;
        }

        setupProgressView(true);

        Intent intent = new Intent(getActivity(), HeadToHeadTeamSyncService.class);
        intent.putExtra("team1", itemId1);
        intent.putExtra("team2", itemId2);
        // Both ids go to the service as "team1" and "team2" extras, in the same order the loader
        // uses for its key.
        getActivity().startService(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamSelectedEvent(TeamSelectedEvent event) {
        // Tags other than these two are ignored.
        switch (event.getTeamTag()) {
            case "team1":
                // Settings are written first because setupViews reads the pair back from settings,
                // not from the event.
                SettingsManager.setHeadToHeadTeam1(getActivity(), event.getTeamId());
                setupViews();
                break;

            case "team2":
                SettingsManager.setHeadToHeadTeam2(getActivity(), event.getTeamId());
                setupViews();
                break;
        }
    }

    @Override
    protected LoaderManager.LoaderCallbacks createLoaderCallback() {
        return new HeadToHeadTeamCursorLoaderCallback();
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    @Override
    protected int getLoaderId() {
        // Fixed id for this fragment's loader; ids must be unique within one LoaderManager.
        return 11;
    }

    /**
     * Loader callback class
     */
    class HeadToHeadTeamCursorLoaderCallback implements LoaderManager.LoaderCallbacks<HeadToHeadTeam> {
        @Override
        public Loader<HeadToHeadTeam> onCreateLoader(int id, Bundle args) {
            // The key joins the ids in slot order, so "5-9" and "9-5" are different rows.
            return CursorLoaderBuilder
                    .forUri(HeadToHeadTeam.Db.CONTENT_URI)
                    .where("teamsId=?", new String[]{itemId1 + "-" + itemId2})
                    .transform(HeadToHeadTeam.WRAP_CURSOR)
                    .build(getActivity());
        }

        @Override
        public void onLoadFinished(Loader<HeadToHeadTeam> loader, HeadToHeadTeam team) {
            // Only show stats once JSON data is present
            if (!TextUtils.isEmpty(team.getJson())) {
                // A row without JSON yet leaves the current display unchanged until a later load
                // brings data.
                setupAdapter(team.getStatTables());
            }
        }

        @Override
        public void onLoaderReset(Loader<HeadToHeadTeam> loader) {
        }
    }

}
