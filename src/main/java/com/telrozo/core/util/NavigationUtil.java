/*
 * Starts screens and a service for teams, players and matches by building explicit intents with
 * fixed extra keys. The team and player profile screens are looked up at runtime from the
 * application module, while the match screens are fixed classes. Match intents also carry the home
 * and away team objects, fetched from the application singleton by the match's team ids. Each
 * method launches immediately from the given context.
 */
package com.telrozo.core.util;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Match;
import com.telrozo.core.data.Player;
import com.telrozo.core.service.MatchSubscriptionService;
import com.telrozo.core.ui.match.MatchLiveActivity;
import com.telrozo.core.ui.match.MatchPreviewActivity;

public class NavigationUtil {

    public static void startTeamActivity(Context context, String teamID) { //myTeam
        // start the team profile activity .
        Intent intent = new Intent(context, SMApplicationCore.getInstance().getAppModule().getTeamProfileActivityClass());
        intent.putExtra("MyTeam",teamID);
        context.startActivity(intent);
    }

    public static void startPlayerActivity(Context context, Player player) {
        // start the player profile activity .

        Intent intent = new Intent(context, SMApplicationCore.getInstance().getAppModule().getPlayerProfileActivityClass());
        intent.putExtra("player", player);

        // pass the jumper text color along so the profile screen can use it right away
        if(!TextUtils.isEmpty(player.getTeamId())){
           String jumperColor = UIUtils.getTeamJumperTextColor(player.getTeamId());
            intent.putExtra("team_jumper_text_color",jumperColor);

        }

        context.startActivity(intent);
    }


    public static void startMatchSubscriptionService(Context context, String matchId, Boolean isSubscribed) {
        Intent intent =  new Intent(context, MatchSubscriptionService.class);
        intent.putExtra("match_id", matchId);
        // With a Boolean object, Java picks the Serializable putExtra overload, so a null value is
        // passed along as null instead of failing here.
        intent.putExtra("is_subscribed", isSubscribed);
        context.startService(intent);



    }


    public static void startMatchActivityWithId(Context context, Match m, boolean isFromHistory){

        // This always opens the live screen, unlike startMatchActivity, and also records whether
        // the screen was reached from history.
        Class<?> matchActivityClass = MatchLiveActivity.class;
        Intent matchIntent = new Intent(context, matchActivityClass);
        matchIntent.putExtra("match", m);
        // Team ids come from getH and getA through String.valueOf. The Parcelable cast selects the
        // matching putExtra overload.
        matchIntent.putExtra("team_home", (Parcelable) SMApplicationCore.getInstance().getTeamById(String.valueOf(m.getH())));
        matchIntent.putExtra("team_away", (Parcelable) SMApplicationCore.getInstance().getTeamById(String.valueOf(m.getA())));
        matchIntent.putExtra("from_history", isFromHistory);
        context.startActivity(matchIntent);
    }

    public static void startMatchActivity(Context context, Match match){

        // A match status of S, in either case, opens the preview screen; any other status opens
        // the live screen. A null status throws here.
        Class<?> matchActivityClass = match.getMs().equalsIgnoreCase("S") ? MatchPreviewActivity.class : MatchLiveActivity.class;
        Intent i = new Intent(context, matchActivityClass);
        i.putExtra("match",match);
        i.putExtra("team_home", (Parcelable) SMApplicationCore.getInstance().getTeamById(String.valueOf(match.getH())));
        i.putExtra("team_away", (Parcelable) SMApplicationCore.getInstance().getTeamById(String.valueOf(match.getA())));
        context.startActivity(i);

    }



}
