package com.telrozo.core.task;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import androidx.collection.ArrayMap;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.Team;
import com.telrozo.core.ui.SplashActivity;
import com.telrozo.core.util.Utils;

import timber.log.Timber;

/**
 * Background task that reads teams and players from their content providers into maps keyed by id
 * and hands them to the application core. When started with a splash screen as its context, it
 * finishes that screen afterwards.
 */
public class DictionaryLoadTask extends AsyncTask<Object, Void, Void> {

    private Context context;

    @Override
    protected Void doInBackground(Object... params) {
        try {

            // Load Team Dictionary
            context = (Context) params[0];
            callAdvertisingIdInit(context);
            final ArrayMap<String, Team> teamList = new ArrayMap<>();
            final Cursor teamsCursor = context.getContentResolver().query(Team.Db.CONTENT_URI, null, null, null, null);
            while (teamsCursor.moveToNext()) {
                Team t = Team.parseCursor(teamsCursor);
                teamList.put(t.getId(), t);
            }
            teamsCursor.close();

            // Load Player Dictionary
            final ArrayMap<String, Player> playerList = new ArrayMap<>();
            final Cursor playersCursor = context.getContentResolver().query(Player.Db.CONTENT_URI, null, null, null, null);
            while (playersCursor.moveToNext()) {
                Player p = Player.parseCursor(playersCursor);
                playerList.put(p.getId(), p);
            }
            playersCursor.close();

            if (teamList.size() > 0)
                SMApplicationCore.getInstance().setTeams(teamList);
            if (playerList.size() > 0)
                SMApplicationCore.getInstance().setPlayers(playerList);

        } catch (Exception ex) {
            Timber.e(ex, "Error loading splash");
        }

        return null;
    }

    /**
     * Obtains the advertising id and stores it in the application core
     *
     * @param context used to obtain the advertising id
     */
    private void callAdvertisingIdInit(Context context) {
        String advertisingId = Utils.obtainAdvertisingId(context);
        SMApplicationCore.getInstance().setAdvertisingId(advertisingId);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        if (context != null && context instanceof SplashActivity) {
            SplashActivity.finish((Activity) context);
        }

    }
}
