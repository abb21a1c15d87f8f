/*
 * Background thread that opens a Faye (Bayeux) websocket connection for one realm. Once connected
 * it subscribes to /test and /general. Incoming "match-update" events start MatchUpdateSyncService
 * when a setting allows it. FayeClient is a shared singleton: run creates and connects it, and
 * close releases it, so close belongs after run. The static isCorrectScreenContext checks whether
 * the stored sockets-type setting matches a screen code.
 */
package com.telrozo.core;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;
import com.telrozo.core.data.EventType;
import com.telrozo.core.service.MatchUpdateSyncService;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.fayeclient.FayeClient;
import com.telrozo.fayeclient.FayeClientListener;
import com.telrozo.fayeclient.MetaMessage;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class WebSocketThread extends Thread {
    /**
     * Realm substituted into the websocket URL string resource when run builds the endpoint.
     */
    private String realm;


    public WebSocketThread(String realm) {
        this.realm = realm;
    }

    @Override
    public void run() {
        // Thread.run with no Runnable does nothing, so this call has no effect on the connection
        // work below.
        super.run();

        try {
            // The Bayeux endpoint is a setting (websocket_url_string) that names the realm.
            FayeClient.createInstance(SMApplicationCore.getInstance().getString(R.string.websocket_url_string, realm), new MetaMessage());
            // If the singleton reports an existing connection, the thread returns without
            // installing a new listener or connecting again.
            if(FayeClient.getInstance().isConnectedServer()) {
                Timber.d("@99 ------- Already connected");
                return;
            }
            // The listener is installed before connectServer, so the connected callback and its
            // subscriptions cannot be missed.
            FayeClient.getInstance().setListener(new FayeClientListener() {
                @Override
                public void onConnectedServer(FayeClient client) {
                    // Channels are subscribed only from the connected callback, never before the
                    // server connection exists.
                    connect(client);
                    Timber.d("@99@ onConnectedServer");
                }

                @Override
                public void onDisconnectedServer(FayeClient client) {
                    Timber.d("@99@ onDisconnectedServer");
                }

                @Override
                public void onReceivedMessage(FayeClient client, String data) {
                    // Each raw message is handed to parseMessage before it is logged.
                    parseMessage(data);
                    Timber.d("@99@ onReceivedMessage1 " + data);
                }

                private void connect(FayeClient client) {
                    client.subscribeChannel("/test");
                    client.subscribeChannel("/general");
                }
            });
            FayeClient.getInstance().connectServer();
            Timber.d("@99@ connecting...");
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Releases the shared singleton, which affects every other user of FayeClient.getInstance.
     */
    public void close() {
        FayeClient.getInstance().release();
    }

    /**
     * Each screen code matches exactly one setting value. For example, code 1 with "matchDay"
     * gives true, code 1 with "alwaysOn" gives false, and code 0 with "alwaysOn" gives true. A
     * null or empty setting, or any other code, gives false.
     */
    public static boolean isCorrectScreenContext(Context context, int screenName) {
        String socketsType = SettingsManager.getSocketsType(context);
        Timber.d("@99@ socketsType " + socketsType + " screenName " + screenName);
        if (TextUtils.isEmpty(socketsType)) {
            return  false;
        } else if (screenName == 0
                        && socketsType.equals("alwaysOn")) {
            return true;
        } else if (screenName == 1
                && socketsType.equals("matchDay")) {
            return true;
        } else if (screenName == 2
                && socketsType.equals("liveMatch")) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Parses the JSON into EventType with LoganSquare and reads the refresh setting before
     * checking the type.
     */
    private void parseMessage(String json) {
        try {
            Context context = SMApplicationCore.getInstance().getApplicationContext();
            EventType eventType = LoganSquare.parse(json, EventType.class);
            boolean matchUpdateEventTriggersFeedRefresh = SettingsManager.isMatchUpdateEventTriggersFeedRefresh(context);
            // A missing type, or a parse that yields null, drops the message silently.
            if (eventType == null || TextUtils.isEmpty(eventType.getType())) {
                return;
            }
            // Only "match-update" is acted on; every other type falls through with no effect.
            switch (eventType.getType()) {
                case "match-update":
                    if (!matchUpdateEventTriggersFeedRefresh) {
                        return;
                    }

                    Intent intent = new Intent(context, MatchUpdateSyncService.class);
                    // The whole raw JSON is passed on under the "json" extra, so the service
                    // parses it again itself.
                    intent.putExtra("json", json);
                    context.startService(intent);
                    break;
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

}
