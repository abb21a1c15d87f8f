/*
 * Shows a head-to-head comparison between two players the user has picked. On each resume it reads
 * the two stored player ids from SettingsManager into itemId1 and itemId2, then fills the header
 * with each player's name, thumbnail and team colour. Only when that pair has changed does it
 * restart the loader and start HeadToHeadPlayerSyncService to fetch fresh data. The loader reads
 * the HeadToHeadPlayer row keyed by the pair and passes its stat tables to setupAdapter. Tapping
 * either header image opens HeadToHeadPlayerSelectDialogActivity, which stores the new choice in
 * settings, so the next onResume picks it up.
 */
package com.telrozo.core.ui.headtohead;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.getbase.android.db.loaders.CursorLoaderBuilder;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.HeadToHeadPlayer;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.Team;
import com.telrozo.core.image.PlayerImageManager;
import com.telrozo.core.service.HeadToHeadPlayerSyncService;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.UIUtils;

import java.util.ArrayList;

import telrozo.cricket.live.R;

public class HeadToHeadPlayerFragment extends HeadToHeadFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        //Intro messages
        txtEmptyLine1.setText(R.string.msg_head_to_head_empty_players1);
        txtEmptyLine2.setText(R.string.msg_head_to_head_empty_players2);

        //Placeholders
        imgHome.setImageResource(R.drawable.placeholder_player_head_to_head_100);
        imgAway.setImageResource(R.drawable.placeholder_player_head_to_head_100);

        // root is replaced by whatever UIUtils returns, titled with the players string, so the
        // caller receives that view rather than the raw inflated layout.
        root = UIUtils.inflateCardViewWrapperIfTablet(container, root, getResources().getString(R.string.players), 2, true);

        return root;
    }

    @Override
    protected int getLoaderId() {
        // Identifies this fragment's loader within its LoaderManager, so it must not clash with
        // other loader ids used there.
        return 12;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Screen views are tracked only when the page becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            SMApplicationCore.getInstance().trackScreen("Head to Head/Players");
            SMApplicationCore.getInstance().trackFBScreen(this.getActivity(), "Head to Head/Players");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // reload stays true unless both ids were already non-empty and equal to the stored ones.
        // For example, coming back from the picker after player 2 changed from "5" to "9" fails
        // the second equals, so data reloads. A first resume with empty ids also reloads.
        boolean reload = true;
        if (!TextUtils.isEmpty(itemId1) && itemId1.equals(SettingsManager.getHeadToHeadPlayer1(getActivity())) && !TextUtils.isEmpty(itemId2) && itemId2.equals(SettingsManager.getHeadToHeadPlayer2(getActivity()))) {
            reload = false;
        }

        // The ids are assigned before setupLoader runs because onCreateLoader builds its query key
        // from them.
        itemId1 = SettingsManager.getHeadToHeadPlayer1(getActivity());
        itemId2 = SettingsManager.getHeadToHeadPlayer2(getActivity());

        // Runs on every resume, even without a reload, so the header always matches the stored
        // ids.
        setupPlayers();

        if (reload) {
            setupLoader();

            //New players set so reload data
            startSyncService();
        }
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    @Override
    protected void setupHeader() {

        //Headers
        View.OnClickListener playerListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getPlayers returns null when the fragment is detached or no player cache exists,
                // and getTeams returns null without a team map. In either case the tap is ignored.
                final ArrayList<Player> players = getPlayers();
                final ArrayList<Team> teams = getTeams();
                if (players == null || teams == null) {
                    return;
                }
                Intent intent = new Intent(getActivity().getApplicationContext(), HeadToHeadPlayerSelectDialogActivity.class);
                // The tag tells the picker which slot to write, "player1" for the home image and
                // "player2" for the away image.
                intent.putExtra("player_tag", (String) v.getTag());
                // Players travel as a Serializable list and teams as a Parcelable list; the picker
                // reads each back with the matching getter.
                intent.putExtra("players", players);
                intent.putParcelableArrayListExtra("teams", teams);
                getActivity().startActivity(intent);
            }
        };
        imgHome.setOnClickListener(playerListener);
        imgHome.setTag("player1");
        imgAway.setOnClickListener(playerListener);
        imgAway.setTag("player2");
    }

    /**
     * If player 1 is set but not found, it is skipped and player 2 is still set up. Team
     * colour and image are applied only when the player's team is known.
     */
    private void setupPlayers() {

        //Home player
        Player homePlayer = TextUtils.isEmpty(itemId1) ? null : SMApplicationCore.getInstance().getPlayerById(itemId1);
        if (homePlayer != null) {
            Player player = homePlayer;
            Team team = getTeamById(player.getTeamId());

            // Both sides are resized to 70dp, converted to pixels, before a thumbnail is loaded.
            imgHome.getLayoutParams().width = UIUtils.getPixelsForDip(getActivity(), 70);
            imgHome.getLayoutParams().height = UIUtils.getPixelsForDip(getActivity(), 70);

            if (team != null) {
                setLeftColor(team.getTeamSecondaryColor());

                PlayerImageManager.getInstance().loadThumbnail(imgHome, player);
            } else {
                // Both ids are parsed as integers here, so an id that is not a decimal number
                // throws NumberFormatException.
                PlayerImageManager.getInstance().loadThumbnailById(imgHome,
                        Integer.parseInt(itemId1), Integer.parseInt(player.getTeamId()));
            }

            txtHomeTop.setText(player.getFirstName());
            txtHomeBottom.setText(player.getLastName());
        }

        //Away player
        if (!TextUtils.isEmpty(itemId2)) {
            Player player = SMApplicationCore.getInstance().getPlayerById(itemId2);
            // Returning here only skips the away setup, because nothing follows this block.
            if (player == null)
                return;
            Team team = getTeamById(player.getTeamId());

            imgAway.getLayoutParams().width = UIUtils.getPixelsForDip(getActivity(), 70);
            imgAway.getLayoutParams().height = UIUtils.getPixelsForDip(getActivity(), 70);

            if (team != null) {
                setRightColor(team.getTeamSecondaryColor());

                PlayerImageManager.getInstance().loadThumbnail(imgAway, player);
            } else {
                PlayerImageManager.getInstance().loadThumbnailById(imgAway, Integer.parseInt(itemId2), Integer.parseInt(player.getTeamId()));
            }

            txtAwayTop.setText(player.getFirstName());
            txtAwayBottom.setText(player.getLastName());
        }
    }

    @Override
    protected void startSyncService() {

        // Sync needs both ids. With either one empty, no spinner is shown and no service is
        // started.
        if (TextUtils.isEmpty(itemId1) || TextUtils.isEmpty(itemId2)) {
            return;
        }

        //Show spinner
        setupProgressView(true);

        //Fetch data from service
        Intent intent = new Intent(getActivity(), HeadToHeadPlayerSyncService.class);
        // The service receives the pair under the keys "player1" and "player2".
        intent.putExtra("player1", itemId1);
        intent.putExtra("player2", itemId2);
        getActivity().startService(intent);
    }

    private ArrayList<Player> getPlayers() {
        if (getActivity() == null) {
            return null;
        }

        if (SMApplicationCore.getInstance().getPlayers() == null)
            return null;

        ArrayList<Player> list = new ArrayList<Player>();
        for (Player player : SMApplicationCore.getInstance().getPlayers().values()) {
            //Exclude selected players
            if (player.getId().equals(itemId1) || player.getId().equals(itemId2)) {
                continue;
            }
            list.add(player);
        }
        return list;
    }

    private ArrayList<Team> getTeams() {
        ArrayMap<String, Team> map = SMApplicationCore.getInstance().getTeams();
        if (map == null)
            return null;
        ArrayList<Team> list = new ArrayList<Team>();
        for (Team team : map.values()) {
            //Only primary teams
            if (!team.isPrimaryTeam()) {
                continue;
            }
            list.add(team);
        }
        return list;
    }

    private Team getTeamById(String id) {
        ArrayMap<String, Team> map = SMApplicationCore.getInstance().getTeams();
        return map != null ? map.get(id) : null;
    }

    @Override
    protected LoaderManager.LoaderCallbacks createLoaderCallback() {
        return new HeadToHeadPlayerCursorLoaderCallback();
    }

    class HeadToHeadPlayerCursorLoaderCallback implements LoaderManager.LoaderCallbacks<HeadToHeadPlayer> {

        @Override
        public Loader<HeadToHeadPlayer> onCreateLoader(int id, Bundle args) {
            // The key joins the ids in order, so "12-34" and "34-12" are different rows.
            return CursorLoaderBuilder.forUri(HeadToHeadPlayer.Db.CONTENT_URI).where("playersIds=?",
                    new String[]{itemId1 + "-" + itemId2}).
                    transform(HeadToHeadPlayer.WRAP_CURSOR).build(getActivity());
        }

        @Override
        public void onLoadFinished(Loader<HeadToHeadPlayer> loader, HeadToHeadPlayer head2head) {
            // A row with empty JSON leaves the current tables unchanged.
            if (!TextUtils.isEmpty(head2head.getJson())) {
                //Update UI
                setupAdapter(head2head.getStatTables());
            }
        }

        @Override
        public void onLoaderReset(Loader<HeadToHeadPlayer> loader) {
        }
    }
}
