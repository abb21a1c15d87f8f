/*
 * Resolves a player id from the launch intent's URI path or from an AppsFlyer app-open attribution
 * "path" value, then queries the local Player table through a cursor loader. When a player with a
 * non-empty id is found, the profile activity is started and this one finishes; otherwise a
 * competition sync is started and the splash screen opened.
 */
package com.telrozo.core.ui.player;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.getbase.android.db.loaders.CursorLoaderBuilder;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Player;
import com.telrozo.core.service.CompetitionSyncService;
import com.telrozo.core.ui.SplashActivity;

import java.util.Map;

public class PlayerStartActivity extends AppCompatActivity {
    private String playerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The attribution listener is registered before the intent path is handled, so either
        // source can start the load.
        setupDeepLinking();
        if (getIntent().getData() != null && !TextUtils.isEmpty(getIntent().getData().getPath())) {
            sendPath(getIntent().getData().getPath());
        }
    }

    private void setupDeepLinking() {
        AppsFlyerLib.getInstance().sendDeepLinkData(this);
        AppsFlyerLib.getInstance().registerConversionListener(this, new AppsFlyerConversionListener() {
            @Override
            public void onInstallConversionDataLoaded(Map<String, String> map) {

            }

            @Override
            public void onInstallConversionFailure(String s) {

            }

            @Override
            public void onAppOpenAttribution(Map<String, String> map) {
                String path = map.get("path");
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                // Removes every slash, e.g. "/42/" becomes "42".
                playerId = path.replaceAll("/", "");
                // LoaderManager calls must run on the main thread, so the load start is posted
                // there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Same loader id as in sendPath, so if a loader with this id already
                        // exists it is reused and onCreateLoader is not run again with the new
                        // playerId.
                        getSupportLoaderManager().initLoader(19, null, new PlayerCursorLoaderCallback());
                    }
                });
            }

            @Override
            public void onAttributionFailure(String s) {

            }
        });
    }

    private void sendPath(String path) {
        // Every "player" occurrence is removed, then slashes, e.g. "/player/42" becomes "//42" and
        // then "42".
        playerId = path.contains("player") ? path.replace("player", "") : path;
        playerId = playerId.replaceAll("/", "");
        getSupportLoaderManager().initLoader(19, null, new PlayerCursorLoaderCallback());
    }

    private void startSyncService() {
        Intent syncService = new Intent(this.getApplicationContext(), CompetitionSyncService.class);
        startService(syncService);
    }

    private void startPlayerProfileActivity(Player player) {
        Intent intent = new Intent(this, SMApplicationCore.getInstance().getAppModule().getPlayerProfileActivityClass());
        intent.putExtra("player", player);
        startActivity(intent);
    }

    class PlayerCursorLoaderCallback implements LoaderManager.LoaderCallbacks<Player> {
        @Override
        public Loader<Player> onCreateLoader(int id, Bundle args) {
            // Selects rows whose id equals playerId and turns the cursor into a single Player,
            // which may be null.
            return CursorLoaderBuilder
                    .forUri(Player.Db.CONTENT_URI)
                    .where("id=?", new String[]{playerId})
                    .transform(Player.TRANSFORM_CURSOR)
                    .build(PlayerStartActivity.this);
        }

        @Override
        public void onLoadFinished(Loader<Player> loader, Player data) {
            // Results that arrive while the activity is finishing are dropped.
            if (isFinishing()) {
                return;
            }
            if (data != null && !TextUtils.isEmpty(data.getId())) {
                startPlayerProfileActivity(data);
                finish();
            } else {
                // This branch does not call finish, so this activity stays below the splash
                // screen.
                startSyncService();
                startActivity(new Intent(PlayerStartActivity.this, SplashActivity.class));
            }
        }

        @Override
        public void onLoaderReset(Loader<Player> loader) {

        }
    }
}
