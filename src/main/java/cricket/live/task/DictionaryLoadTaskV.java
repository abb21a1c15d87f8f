/*
 * Reads every team, series and player row from the app's content provider on a background thread,
 * builds id-keyed maps and installs them in the application core, after first storing the
 * advertising id there. When the background work ends, onPostExecute posts a TeamsLoadedEvent on
 * the main thread and, if the task was started from the splash screen, closes it. The Context
 * passed as the first execute argument is kept in a field so the post-execute step can see it.
 */
package cricket.live.task;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import androidx.collection.ArrayMap;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.Team;
import com.telrozo.core.event.TeamsLoadedEvent;
import com.telrozo.core.ui.SplashActivity;
import com.telrozo.core.util.Utils;

import cricket.live.core.SMApplicationCoreImpl;
import cricket.live.data.Series;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class DictionaryLoadTaskV extends AsyncTask<Object, Void, Void> {

    /**
     * Set only inside doInBackground; it stays null if reading params[0] throws, and then
     * onPostExecute skips closing the splash.
     */
    private Context context;

    @Override
    protected Void doInBackground(Object... params) {
        try {

            // Load Team Dictionary
            context = (Context) params[0];
            // Runs before any query, so a failure here skips all three loads.
            callAdvertisingIdInit(context);
            final ArrayMap<String, Team> teamList = new ArrayMap<>();
            final Cursor teamsCursor = context.getContentResolver().query(Team.Db.CONTENT_URI, null, null, null, null);
            while (teamsCursor.moveToNext()) {
                Team t = Team.parseCursor(teamsCursor);
                // Keyed by team id; a repeated id keeps the last row read.
                teamList.put(t.getId(), t);
            }
            teamsCursor.close();

            // Load Series Dictionary
            final ArrayMap<Long, Series> seriesList = new ArrayMap<>();
            final Cursor seriesCursor = context.getContentResolver().query(Series.Db.CONTENT_URI, null, null, null, null);
            while (seriesCursor.moveToNext()) {
                Series s = Series.parseCursor(seriesCursor);
                seriesList.put(s.getId(), s);
            }
            seriesCursor.close();

            // Load Player Dictionary
            final ArrayMap<String, Player> playerList = new ArrayMap<>();
            final Cursor playersCursor = context.getContentResolver().query(Player.Db.CONTENT_URI, null, null, null, null);
            while (playersCursor.moveToNext()) {
                Player p = Player.parseCursor(playersCursor);
                playerList.put(p.getId(), p);
            }
            playersCursor.close();

            // The setters run only after all three cursors are read, so an exception in any load
            // stores none of the maps; an empty map is not stored, which leaves whatever the core
            // held before.
            if (teamList.size() > 0)
                SMApplicationCore.getInstance().setTeams(teamList);
            if (seriesList.size() > 0)
                ((SMApplicationCoreImpl) SMApplicationCore.getInstance()).setSeries(seriesList);
            if (playerList.size() > 0)
                SMApplicationCore.getInstance().setPlayers(playerList);

        } catch (Exception ex) {
            // The error is logged and swallowed, so onPostExecute still runs and posts the event
            // even when nothing was loaded.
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
        // Screens that opened before the teams were in memory (the teams grid) fill in now.
        EventBus.getDefault().post(new TeamsLoadedEvent());
        // The instanceof test also rules out null; any other kind of context is left open.
        if (context != null && context instanceof SplashActivity) {
            SplashActivity.finish((Activity) context);
        }

    }
}
