/*
 * Resolves a match id from an incoming link and opens that match's screen. The id comes either
 * from the path of the launching intent's data or from the "path" value AppsFlyer delivers on
 * app-open attribution. Both routes store the id in matchId and then start loader 19, whose
 * callback queries the match content provider by id; onCreateLoader reads matchId, so it must be
 * set before initLoader is called. When a row is found, the match activity starts and this one
 * finishes; otherwise a fixture sync service is started with the boolean extra
 * "start_quickscores_onresult" set.
 */
package cricket.live.ui.match;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.telrozo.core.util.Utils;

import cricket.live.data.MatchV;
import cricket.live.service.FixtureSyncServiceV;
import cricket.live.ui.fixture.FixtureListFragmentV;

import java.util.Map;

public class MatchStartActivityV extends AppCompatActivity {

    private String matchId; // valid match Id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupDeepLinking();
        Utils.logPushNotificationTracking(getIntent().getExtras());

        // Only a non-empty URI path is parsed; a launch with no data or an empty path leaves
        // matchId null here and starts no loader from this route.
        if(getIntent().getData() != null && !TextUtils.isEmpty(getIntent().getData().getPath())){
            sendPath(getIntent().getData().getPath());
        }
    }


    private void setupDeepLinking() {
        AppsFlyerLib.getInstance().sendDeepLinkData(this);

        AppsFlyerLib.getInstance().registerConversionListener(this, new AppsFlyerConversionListener() {

            @Override
            public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
            }

            @Override
            public void onInstallConversionFailure(String errorMessage) {
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
                // The attribution map may lack a "path" key; a missing or empty value returns
                // without touching matchId or starting the loader.
                String path = conversionData.get("path");

                if (TextUtils.isEmpty(path)) {
                    return;
                }

                // Only slashes are stripped on this route, so a path of "/123/" becomes "123".
                matchId = path.replaceAll("/", "");

                // initLoader is posted to the UI thread because LoaderManager calls must be made
                // on the main thread, and the attribution listener is not guaranteed to run there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getSupportLoaderManager().initLoader(19, null, new MatchCursorLoaderCallback());
                    }
                });
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
            }
        });
    }

    /**
     * Example: "/match/123" first loses "match" to give "//123", then its slashes are stripped to
     * give "123". Every occurrence of "match" is removed, not only a leading segment.
     */
    private void sendPath(String path) {

        // Strip the "match" segment and slashes, leaving only the id
        if (path.contains("match")) {
            path = path.replace("match", "");
        }
        matchId = path.replaceAll("/","");

        getSupportLoaderManager().initLoader(19, null, new MatchCursorLoaderCallback());

    }


    /**
     * Reached only when the local query finds no row for matchId.
     */
    private void startFixtureSyncService() {
        Intent intent = new Intent(getApplicationContext(), FixtureSyncServiceV.class);
        intent.putExtra("start_quickscores_onresult", true);
        startService(intent);
    }


    /**
     * The isMatchLoaded flag lets each callback instance open the match screen at most once,
     * because a CursorLoader can deliver results again when its data changes.
     */
    class MatchCursorLoaderCallback implements LoaderManager.LoaderCallbacks<Cursor> {
        private boolean isMatchLoaded = false;

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Selects rows whose id column equals matchId, returning all columns with no sort
            // order.
            return new CursorLoader(getApplicationContext(), MatchV.Db.CONTENT_URI, null, "id=?", new String[]{matchId}, null);
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
            // Results that arrive after finish() has been called are also ignored.
            if (isMatchLoaded || isFinishing()) {
                return;
            }

            // Only the first row is used. On an empty cursor isMatchLoaded stays false, so a later
            // delivery from this loader can still open the match.
            if (cursor.moveToFirst()) {
                isMatchLoaded = true;
                MatchV m = MatchV.parseCursor(cursor);
                FixtureListFragmentV.startMatchActivity(MatchStartActivityV.this, m);
                // Finishing removes this launcher screen from the back stack once the match screen
                // has been started.
                finish();
            } else {
                startFixtureSyncService();
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }


    }

}
