/*
 * Syncs the "competition" feed, version "3", storing teams and players through the content
 * provider and posting a CompetitionLoadedEvent whenever postExecuteSync runs. Players come either
 * from a top-level list or from each team's nested players. In the nested case, updateDictionary
 * also caches id-keyed team and player maps on the application object. Because the feed is
 * bundled, a raw-resource copy is used when offline before the first recorded sync.
 */
package com.telrozo.core.service;

import android.content.ContentValues;

import androidx.collection.ArrayMap;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.Team;
import com.telrozo.core.data.response.BaseResponse;
import com.telrozo.core.data.response.CompetitionResponse;
import com.telrozo.core.event.CompetitionLoadedEvent;
import com.telrozo.core.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CompetitionSyncService extends BaseFeedSyncService2 {

    public CompetitionSyncService() {
        super(CompetitionResponse.class, CompetitionSyncService.class.getName(), "competition", "3");
    }

    @Override
    protected void postExecuteSync() {
        // Fires after success, failure, empty data and an unchanged version alike, so listeners
        // should reread the database rather than assume new data.
        EventBus.getDefault().post(new CompetitionLoadedEvent());
    }

    @Override
    protected boolean executeSync(BaseResponse data) throws Exception {
        CompetitionResponse.CompetitionFeedContent feedContent = ((CompetitionResponse)data).getContent();
        insertValues(Team.Db.CONTENT_URI, feedContent.getTeamsList());
        // A top-level player list takes precedence; otherwise players are gathered from each team
        // and stamped with that team's id so they link back to it.
        if (feedContent.getPlayersList() != null) {
            insertValues(Player.Db.CONTENT_URI, feedContent.getPlayersList());
        }else {
            List<ContentValues> valuesList = new ArrayList<>();
            for (Team team: feedContent.getTeamsList()) {
                if (team.getPlayers() != null) {
                    for (Player player: team.getPlayers()) {
                        player.setTeamId(team.getId());
                        valuesList.add(player.getContentValues());
                    }
                }
            }
            getContentResolver().bulkInsert(Player.Db.CONTENT_URI,
                    valuesList.toArray(new ContentValues[valuesList.size()]));
            // Only this branch refreshes the in-memory team and player maps.
            updateDictionary(feedContent);
        }

        return true;
    }

    /**
     * Builds maps keyed by id, where a later entry with a duplicate id replaces the earlier one.
     * Rebuilds the player list from the teams when the top-level list is null. Empty lists leave
     * the application's existing maps untouched.
     */
    private void updateDictionary(CompetitionResponse.CompetitionFeedContent feedContent) {
        if (!Utils.isEmpty(feedContent.getTeamsList())) {
            ArrayMap<String,Team> teamsDictionary = new ArrayMap<>();
            for (Team team: feedContent.getTeamsList()) {
                teamsDictionary.put(team.getId(), team);
            }
            SMApplicationCore.getInstance().setTeams(teamsDictionary);
        }
        List<Player> players = feedContent.getPlayersList();
        if (players == null) {
            players = new ArrayList<>();
            for (Team team: feedContent.getTeamsList()) {
                if (team.getPlayers() != null) {
                    for (Player player: team.getPlayers()) {
                        players.add(player);
                    }
                }
            }
        }
        if (!Utils.isEmpty(players)) {
            ArrayMap<String,Player> teamsDictionary = new ArrayMap<>();
            for (Player player: players) {
                teamsDictionary.put(player.getId(), player);
            }
            SMApplicationCore.getInstance().setPlayers(teamsDictionary);
        }
    }

    @Override
    public boolean isBundledFeed() {
        // Enables the offline bundled fallback.
        return true;
    }
}
