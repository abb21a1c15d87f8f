// Stand-in for the Faye websocket client, which no registry serves: Bayeux (handshake, connect, subscribe, unsubscribe, publish, disconnect) over OkHttp WebSocket.
package com.telrozo.fayeclient;

/**
 * Connection and message callbacks of a {@link FayeClient}. They run on the client's network
 * thread, not the main thread.
 */
public interface FayeClientListener {

    /**
     * The handshake succeeded; channels can be subscribed now.
     */
    void onConnectedServer(FayeClient client);

    /**
     * The websocket closed or failed.
     */
    void onDisconnectedServer(FayeClient client);

    /**
     * A message arrived on a subscribed channel; data is its "data" member as JSON text.
     */
    void onReceivedMessage(FayeClient client, String data);
}
