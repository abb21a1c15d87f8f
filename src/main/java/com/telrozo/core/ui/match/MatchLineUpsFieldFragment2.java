/*
 * Shows one team's lineup at a time, with on-field players placed by fractional coordinates on a
 * field of fixed aspect ratio and the rest split across two substitution rows. onActivityCreated
 * takes the match from the hosting activity, sizes the field and draws it if the live or preview
 * data (chosen by the match_type argument) is already loaded. Otherwise a MatchLiveLoadedEvent
 * received over EventBus while resumed triggers the drawing. Tapping the home or away panel
 * changes currentTeam and redraws. Each redraw clears every player view before rebuilding, and
 * visibility flags let a screen view be tracked when the tab appears and again on resume.
 */
package com.telrozo.core.ui.match;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Match;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.Team;
import com.telrozo.core.data.types.LiveMatchOld;
import com.telrozo.core.event.MatchLiveLoadedEvent;
import com.telrozo.core.image.PlayerImageManager;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.ui.BaseFragment;
import com.telrozo.core.util.ImageUtils;
import com.telrozo.core.util.UIUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class MatchLineUpsFieldFragment2 extends BaseFragment {
    /**
     * Both stored keys are read back in onCreateView and onActivityCreated, so the fragment must
     * be built through this factory to have its arguments.
     */
    public static MatchLineUpsFieldFragment2 newInstance(int matchType, int pagerPositionType) {
        MatchLineUpsFieldFragment2 fragment = new MatchLineUpsFieldFragment2();
        Bundle args = new Bundle();
        args.putInt("match_type", matchType);
        args.putInt("pager_position_type", pagerPositionType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Filled by ButterKnife.bind in onCreateView, so these are null until the view has been
     * inflated.
     */
    @BindView(R.id.field_layout)             AbsoluteLayout fieldLayout;
    @BindView(R.id.home_panel)               View homePanel;
    @BindView(R.id.away_panel)               View awayPanel;
    @BindView(R.id.img_home)                 ImageView imgHome;
    @BindView(R.id.img_away)                 ImageView imgAway;
    @BindView(R.id.txt_away)                 TextView txtAway;
    @BindView(R.id.txt_home)                 TextView txtHome;
    @BindView(R.id.substitutions_row1)       LinearLayout subsRow1;
    @BindView(R.id.substitutions_row2)       LinearLayout subsRow2;
    /**
     * Read as pixel sizes by the binding class, not by ButterKnife.bind at runtime here.
     */
    @BindDimen(R.dimen.match_lineup_player_size) int playerViewSize;
    @BindDimen(R.dimen.match_lineups_margin) int sideFieldMargin;
    @BindDimen(R.dimen.match_lineups_player_margin) int playerMargin;
    /**
     * Used as the fixed surname width for players in the substitution rows.
     */
    @BindDimen(R.dimen.dp52)                 int dp52;

    private Match match;
    // 1 = live match, otherwise preview match
    private int matchType;

    /**
     * Team id whose players are drawn; each player's team id is compared with it in updateView.
     */
    private int currentTeam;
    /**
     * Set true only in onPause when isStillVisible is set, so the next onResume tracks the screen
     * again; isStillVisible is set when the tab becomes visible and is not cleared anywhere here.
     */
    private boolean isVisibleToUser =false;
    private boolean isStillVisible=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_line_ups_field2, container, false);
        ButterKnife.bind(this, view);

        // Called after binding; its return value is ignored in favour of the inflated layout.
        super.onCreateView(inflater, container, savedInstanceState);

        // The returned view may be a tablet card wrapper; updateView later looks up card_view and
        // makes it visible if present.
        return UIUtils.inflateCardViewWrapperIfTablet(container, view, R.string.match_title_lineups, getArguments().getInt("pager_position_type"));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The hosting activity must implement MatchContainer, and updateView also casts it to
        // TeamContainer, or a ClassCastException follows.
        match = ((MatchContainer)getActivity()).getMatch();
        matchType = getArguments().getInt("match_type");

        // Starts on the home team, matching the home panel being activated in setupViews.
        currentTeam = match.getH();

        setupViews();

        // If the data isn't loaded yet, drawing waits for MatchLiveLoadedEvent.
        if (isMatchLoaded())
            updateView();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the change to visible tracks a view. isVisibleToUser is cleared right after, so
        // onResume won't track again unless onPause sets it back.
        if (isVisibleToUser)
        {
            this.isVisibleToUser = isVisibleToUser;
            this.isStillVisible = isVisibleToUser;
            trackViewScreen();
            this.isVisibleToUser = false;
        }
    }

    private void trackViewScreen()
    {
        // For example, matchType 1 gives "Live Match/Field/Lineup List", and any other value gives
        // "Pre Match/Field/Lineup List".
        final String tabName = matchType == 1 ? "Live Match" : "Pre Match";
        final String path = tabName+"/Field/Lineup List";

        SMApplicationCore.getInstance().trackScreen(path);
        SMApplicationCore.getInstance().trackFBScreen(getActivity(), path);
    }

    @Override
    public void onPause() {

        if(this.isStillVisible)
            isVisibleToUser = true;

        // The subscription lasts only from onResume to onPause, so events posted while paused are
        // not received.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }
    @Override
    public void onResume() {

        if(this.isVisibleToUser)
            trackViewScreen();

        EventBus.getDefault().register(this);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Delivered on the main thread because it touches views. The match is re-read since the
     * activity may hold a new object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchLiveLoadedEvent(MatchLiveLoadedEvent event) {
        match = ((MatchContainer)getActivity()).getMatch();

        updateView();
    }

    private boolean isMatchLoaded() {
        // Type 1 checks the live-loaded flag; every other type checks the preview flag.
        return matchType == 1 ? match.isLiveMatchLoaded() : match.isPreviewMatchLoaded();
    }

    /**
     * Checked before getLineUpsField and getPlayers, which dereference the selected live or
     * preview object without a null check.
     */
    private boolean isMatchDataEmpty() {
        if (match == null)
            return true;

        return (matchType == 1 ? match.getLiveMatch() : match.getPreviewMatch()) == null;
    }

    private LiveMatchOld.LiveMatchLineUpsField getLineUpsField() {
        return matchType == 1 ? match.getLiveMatch().getLineUpsField() : match.getPreviewMatch().getLineUpsField();
    }

    /**
     * Keyed by player id; updateView looks up each field player's id here.
     */
    private SparseArray<LiveMatchOld.LiveMatchTeamPlayer> getPlayers() {
        return matchType == 1 ? match.getLiveMatch().getPlayers() : match.getPreviewMatch().getPlayers();
    }

    /**
     * For example, a 1080 px screen with a 24 px margin gives a 1032 px field.
     */
    private int getFieldWidth() {
        return SMApplicationCore.getScreenWidth() - sideFieldMargin * 2;
    }

    private void setupViews() {
        if (match != null) {
            // The height is 1.6384 times the width, so a 1032 px width becomes (int)1690.8 = 1690
            // px; setupPlayerViewPosition reads these params back.
            fieldLayout.getLayoutParams().width = getFieldWidth();
            // keep the field image's height/width ratio
            fieldLayout.getLayoutParams().height = (int)(getFieldWidth() * 1.6384);

            homePanel.setActivated(true);
            awayPanel.setActivated(false);

            // Both panels route through switchTeam, which keeps the activated state, text colours
            // and currentTeam in step.
            homePanel.setOnClickListener(v -> switchTeam(true));
            awayPanel.setOnClickListener(v -> switchTeam(false));
        }
    }

    private void switchTeam(boolean home) {
        homePanel.setActivated(home);
        awayPanel.setActivated(!home);

        txtHome.setTextColor(getResources().getColor(home ? R.color.team_lineup_text_on : R.color.team_lineup_text_off));
        txtAway.setTextColor(getResources().getColor(home ? R.color.team_lineup_text_off : R.color.team_lineup_text_on));

        // getH and getA serve as team ids here, compared against each player's team id.
        currentTeam = home ? match.getH() : match.getA();
        updateView();
    }

    private void updateView() {
        // The event or a click can arrive while the activity is gone or finishing, so drawing is
        // skipped then.
        if (getActivity() == null || getActivity().isFinishing())
            return;

        // On missing data the error is logged and the existing views are left untouched.
        if (isMatchDataEmpty() || getLineUpsField() == null || getPlayers() == null) {
            Timber.e(new Exception("Data is null"), "");
            return;
        }

        View cardView = getView().findViewById(R.id.card_view);
        if (cardView != null)
            cardView.setVisibility(View.VISIBLE);

        Team teamHome = ((TeamContainer)getActivity()).getTeamHome();
        Team teamAway = ((TeamContainer)getActivity()).getTeamAway();

        if (teamHome != null)
            txtHome.setText(teamHome.getAbbreviation());
        if (teamAway != null)
            txtAway.setText(teamAway.getAbbreviation());

        // Logos are loaded by team id even when the Team objects above are null.
        TeamImageManager2.getInstance().loadSmall(imgHome, match.getH());
        TeamImageManager2.getInstance().loadSmall(imgAway, match.getA());

        ArrayList<LiveMatchOld.LiveMatchLineUpsFieldPlayer> playersOld = getLineUpsField().getPlayers();
        // Clearing first keeps repeated redraws from stacking duplicate player views.
        removeFieldViews();
        for (LiveMatchOld.LiveMatchLineUpsFieldPlayer fieldPlayer: playersOld) {
            // Players missing from the map or belonging to the other team are skipped.
            LiveMatchOld.LiveMatchTeamPlayer player = getPlayers().get(fieldPlayer.getPlayerId().intValue());

            if (player != null && player.getTeamId().intValue() == currentTeam) {
                View playerView = createPlayerView(player, fieldPlayer.getOnField());
                // Flags are attached to every drawn player, on the field and in the substitution
                // rows alike.
                setupFlagsIgAvailable(playerView, fieldPlayer);

                if (fieldPlayer.getOnField()) {
                    setupPlayerViewPosition(playerView, fieldPlayer);

                    fieldLayout.addView(playerView);
                } else
                    addSubstitution(playerView);
            }
        }
    }

    private void removeFieldViews() {
        fieldLayout.removeAllViews();
        subsRow1.removeAllViews();
        subsRow2.removeAllViews();
    }

    private void addSubstitution(View playerView) {
        // The first four substitutes fill row 1 and the rest go to row 2; six substitutes give 4
        // and 2.
        if (subsRow1.getChildCount() < 4) {
            subsRow1.addView(playerView);
        } else
            subsRow2.addView(playerView);
    }

    /**
     * Prefers the player cached in the application core. Otherwise it builds one from the lineup
     * data, passing the team id as a string.
     */
    public Player getPlayer(LiveMatchOld.LiveMatchTeamPlayer liveMatchTeamPlayer) {
        Player player = SMApplicationCore.getInstance().getPlayerById(String.valueOf(liveMatchTeamPlayer.getPlayerId()));

        if (player != null)
            return player;

        return Player.newInstance(liveMatchTeamPlayer, String.valueOf(liveMatchTeamPlayer.getTeamId()), "");
    }

    private View createPlayerView(LiveMatchOld.LiveMatchTeamPlayer player, Boolean onField) {
        // It is inflated against fieldLayout without attaching, so it carries
        // AbsoluteLayout.LayoutParams, which setupPlayerViewPosition casts to.
        View playerView = LayoutInflater.from(getActivity()).inflate(R.layout.match_lineup_player, fieldLayout, false);

        ImageView imgPlayer = playerView.findViewById(R.id.img_player);
        PlayerImageManager.getInstance().loadThumbnail(imgPlayer, getPlayer(player));

        Team team = SMApplicationCore.getInstance().getTeamById(String.valueOf(player.getTeamId()));

        TextView txtNumber = playerView.findViewById(R.id.txt_player_number);
        ImageView jumper = playerView.findViewById(R.id.img_player_number);
        TextView txtSurname = playerView.findViewById(R.id.txt_surname);

        txtSurname.setText(player.getName());
        txtNumber.setText(String.valueOf(player.getNumber()));
        if(team != null) {
            // Color.parseColor throws IllegalArgumentException if a team colour string is
            // malformed.
            txtNumber.setTextColor(Color.parseColor(team.getJumperTextColor()));
            jumper.setColorFilter(Color.parseColor(team.getTeamIconColor()));
        }
        // Substitutes get dark surname text and a fixed dp52 width to fit the rows.
        if (!onField) {
            txtSurname.setTextColor(getContext().getColor(R.color.dark_text));
            txtSurname.setWidth(dp52);
        }

        playerView.setOnClickListener(view -> startPlayer(player));

        return playerView;
    }

    private void startPlayer(LiveMatchOld.LiveMatchTeamPlayer player) {
        Intent intent = new Intent(getActivity().getApplicationContext(), SMApplicationCore.getInstance().getAppModule()
                .getPlayerProfileActivityClass());

        intent.putExtra("player", getPlayer(player));
        // The match id is added only when live data is attached.
        if (match.isLiveDataAttached())
            intent.putExtra("match_id", match.getId());

        getActivity().startActivity(intent);
    }

    private void setupPlayerViewPosition(View playerView, LiveMatchOld.LiveMatchLineUpsFieldPlayer fieldPlayer) {
        // Uses the sizes set in setupViews rather than measured ones, so this works before any
        // layout pass.
        int fieldWidth = fieldLayout.getLayoutParams().width;
        int fieldHeight = fieldLayout.getLayoutParams().height;
        AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams)playerView.getLayoutParams();

        // Centres the view on the fractional point, then shifts it by playerMargin to match the
        // margin added on each side of the flag container. With x 0.5, width 1000, size 100 and
        // margin 10, this gives 500 − 50 − 10 = 440.
        layoutParams.x = (int)(fieldPlayer.getPositionX() * (double)fieldWidth - playerViewSize / 2) - playerMargin;
        layoutParams.y = (int)(fieldPlayer.getPositionY() * (double)fieldHeight - playerViewSize / 2) - playerMargin;
    }

    private void setupFlagsIgAvailable(View playerView, LiveMatchOld.LiveMatchLineUpsFieldPlayer player) {
        ViewGroup flagContainer = playerView.findViewById(R.id.flags_container);

        // The container grows by playerMargin on each side, so size 100 and margin 10 give 120.
        flagContainer.getLayoutParams().width = playerViewSize + playerMargin * 2;
        flagContainer.getLayoutParams().height = playerViewSize + playerMargin * 2;

        // With no flags, the container is still resized so all player views share the same
        // footprint.
        if (player.getFlags() == null)
            return;

        for (LiveMatchOld.LineUpsFlag flag: player.getFlags()) {
            ImageView flagView = (ImageView)LayoutInflater.from(getActivity()).inflate(R.layout.match_lineup_flag, flagContainer, false);
            // A 36x36 versioned image is loaded asynchronously into each flag view.
            Picasso.with(getActivity()).load(ImageUtils.createVersionedImageUrl(getActivity(), flag.getImage(), "36x36")).into(flagView);

            AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams)flagView.getLayoutParams();

            // The fraction spans only the free space, which keeps the flag inside the container; a
            // 120 container, a 36 flag and x 1.0 give 84.
            layoutParams.x = (int)(flag.getX() * (double)(flagContainer.getLayoutParams().width - flagView.getLayoutParams().width));
            layoutParams.y = (int)(flag.getY() * (double)(flagContainer.getLayoutParams().height - flagView.getLayoutParams().height));

            flagContainer.addView(flagView);
        }
    }
}
