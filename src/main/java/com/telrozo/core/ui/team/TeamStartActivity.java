/*
 * Acts as an entry point for team links. It reads a team id either from the launch URI's path or
 * from AppsFlyer's app-open attribution data, then loads that team from the content provider. A
 * found team opens the team screen and this activity finishes; otherwise a competition sync starts
 * and the splash screen opens. Both sources write the shared teamId field that the loader reads
 * when it is created.
 */
package com.telrozo.core.ui.team;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.getbase.android.db.loaders.CursorLoaderBuilder;
import com.telrozo.core.data.Team;
import com.telrozo.core.service.CompetitionSyncService;
import com.telrozo.core.ui.SplashActivity;

import java.util.Map;

public class TeamStartActivity extends AppCompatActivity {

    private String teamId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupDeepLinking();
        if(getIntent().getData() != null && !TextUtils.isEmpty(getIntent().getData().getPath())) {
            sendPath(getIntent().getData().getPath());
        }
    }

    private void setupDeepLinking() {
        AppsFlyerLib.getInstance().sendDeepLinkData(this);
        AppsFlyerLib.getInstance().registerConversionListener(this, new AppsFlyerConversionListener() {
            @Override
            public void onInstallConversionDataLoaded(Map<String, String> conversionData) {}

            @Override
            public void onInstallConversionFailure(String errorMessage) {}

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
                String path = conversionData.get("path");
                // Attribution data without a path is ignored. Otherwise slashes are removed, e.g.
                // "/42/" gives "42".
                if (TextUtils.isEmpty(path)) return;
                teamId = path.replaceAll("/", "");
                // The loader is started through runOnUiThread rather than directly from the
                // listener callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getSupportLoaderManager().initLoader(19, null, new TeamCursorLoaderCallback());
                    }
                });
            }
            @Override
            public void onAttributionFailure(String errorMessage) {

            }
        });
    }

    private void sendPath(String path) {
        // Every "team" is removed and then every slash, e.g. "/team/42" becomes "//42" and then
        // "42".
        if (path.contains("team")) {
            path = path.replace("team", "");
        }
        path = path.replaceAll("/", "");
        teamId = path;
        // Both paths use loader id 19. Once a loader with that id exists, later initLoader calls
        // reuse it, so its query keeps the teamId set before the first call.
        getSupportLoaderManager().initLoader(19, null, new TeamCursorLoaderCallback());
    }

    private void startSyncService() {
        Intent syncIntent = new Intent(getApplicationContext(), CompetitionSyncService.class);
        startService(syncIntent);
    }

    private void startTeamProfileActivity(Team team) {
        Intent intent = new Intent(this, TeamActivity.class);
        intent.putExtra("team", (Parcelable) team);

        startActivity(intent);
    }

    class TeamCursorLoaderCallback implements LoaderManager.LoaderCallbacks<Team> {

        @Override
        public Loader<Team> onCreateLoader(int i, Bundle bundle) {
            return CursorLoaderBuilder
                    .forUri(Team.Db.CONTENT_URI)
                    .where("id=?", new String[]{teamId})
                    .transform(Team.WRAP_CURSOR_FULL)
                    .build(TeamStartActivity.this);
        }

        @Override
        public void onLoadFinished(Loader<Team> loader, Team team) {
            // Results arriving while the activity is finishing are dropped, so no further screen
            // is started.
            if(isFinishing()){
                return;
            }
            // No team or an empty id means no stored team matched the id; this branch does not
            // finish the activity.
            if (team == null || TextUtils.isEmpty(team.getId())) {
                startSyncService();
                startActivity(new Intent(TeamStartActivity.this, SplashActivity.class));
            } else {
                startTeamProfileActivity(team);
                // Finishing after starting the team screen keeps this activity off the back stack.
                finish();
            }
        }

        @Override
        public void onLoaderReset(Loader<Team> loader) {}
    }
}
