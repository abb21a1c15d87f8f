/*
 * Entry screen that works out a match id and opens the match screen for it. The id comes from the
 * matchID extra, from the path of a link URI, or from AppsFlyer attribution data. The match row is
 * loaded through a CursorLoader on the match content URI, handed to
 * FixtureListFragment.startMatchActivity, and this activity then finishes. If there is neither an
 * id nor a path, it starts SplashActivity instead. A non-empty action extra overrides the loaded
 * match's state.
 */
package com.telrozo.core.ui.match;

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
import com.telrozo.core.data.Match;
import com.telrozo.core.ui.SplashActivity;
import com.telrozo.core.ui.fixture.FixtureListFragment;
import com.telrozo.core.util.Utils;

import java.util.Map;

public class MatchStartActivity extends AppCompatActivity
{
    private String matchId;
    private String matchState;
    private String action;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Utils.logPushNotificationTracking(getIntent().getExtras());
        matchId = getIntent().getStringExtra("matchID");
        action = getIntent().getStringExtra("action");
        // "prematch" maps to state "s" and any other non-empty action maps to "l". With no action,
        // matchState stays null and the match's own state is kept.
        if(!TextUtils.isEmpty(action)) {
            switch (action) {
                case "prematch":
                    matchState = "s";
                    break;

                default:
                    matchState = "l";
            }
        }
        // An explicit matchID extra wins over a link path.
        if (!TextUtils.isEmpty(matchId)) {
            setupLoader();
        } else if (getIntent().getData() != null && !TextUtils.isEmpty(getIntent().getData().getPath())) {
            // The attribution listener is registered, and then sendPath starts the load at once
            // from the link path. Both paths use loader id 19, and initLoader reuses a loader that
            // already exists under that id.
            setupDeepLinking();
            sendPath(getIntent().getData().getPath());
        } else {
            // Show the Splash Activity
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        }
    }

    private void setupDeepLinking()
    {
        AppsFlyerLib.getInstance().sendDeepLinkData(this);
        AppsFlyerLib.getInstance().registerConversionListener(this, new AppsFlyerConversionListener()
        {
            @Override
            public void onInstallConversionDataLoaded(Map<String, String> conversionData)
            {

            }

            @Override
            public void onInstallConversionFailure(String errorMessage)
            {

            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData)
            {
                String path = attributionData.get("path");
                if (TextUtils.isEmpty(path)) return;
                // Strips every slash, e.g. "/123/" becomes "123".
                matchId = path.replaceAll("/", "");
                // The callback may arrive off the main thread, so the loader is started through
                // the UI thread.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        getSupportLoaderManager().initLoader(19, null, new MatchCursorLoaderCallback());
                    }
                });
            }

            @Override
            public void onAttributionFailure(String errorMessage)
            {

            }
        });
    }

    private void sendPath(String path)
    {
        // Removes every "match" in the path and then every slash, e.g. "/match/123" becomes
        // "//123" and then "123".
        if (path.contains("match")) path = path.replace("match", "");
        matchId = path.replaceAll("/", "");
        setupLoader();
    }

    private void setupLoader()
    {
        getSupportLoaderManager().initLoader(19, null, new MatchCursorLoaderCallback());
    }

    class MatchCursorLoaderCallback implements LoaderManager.LoaderCallbacks<Cursor>
    {
        private boolean isMatchLoaded = false;

        @Override
        public Loader<Cursor> onCreateLoader(int i, Bundle bundle)
        {
            // Queries all columns of the rows whose id equals matchId.
            CursorLoader cl = new CursorLoader(getApplicationContext(), Match.Db.CONTENT_URI, null, "id=?", new String[]{matchId}, null);
            return cl;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor)
        {
            // A loader can deliver again when its data changes. The flag stops a second launch
            // once a row was found, and isFinishing stops a launch after finish.
            if (isMatchLoaded || isFinishing()) return;

            Match match;
            if (cursor.moveToFirst()) {
                isMatchLoaded = true;
                match = Match.parseCursor(cursor);
            } else {
                // When no row is stored, a bare Match with only the id and an empty Qs is passed
                // on.
                match = new Match();
                match.setId(matchId);
                match.setQs(new Match.Qs());
            }

            if(!TextUtils.isEmpty(action)) {
                // Both branches give the match a Qs, so the state can be written here.
                match.getQs().ms = matchState;
            }

            FixtureListFragment.startMatchActivity(MatchStartActivity.this, match, true);
            finish();
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader)
        {

        }
    }
}
