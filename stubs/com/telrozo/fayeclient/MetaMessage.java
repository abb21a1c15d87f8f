// Stand-in for the Faye websocket client, which no registry serves: Bayeux (handshake, connect, subscribe, unsubscribe, publish, disconnect) over OkHttp WebSocket.
package com.telrozo.fayeclient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the Bayeux 1.0 messages a {@link FayeClient} sends over its websocket.
 */
public class MetaMessage {

    static final String HANDSHAKE = "/meta/handshake";
    static final String CONNECT = "/meta/connect";
    static final String SUBSCRIBE = "/meta/subscribe";
    static final String UNSUBSCRIBE = "/meta/unsubscribe";
    static final String DISCONNECT = "/meta/disconnect";

    private static final String CONNECTION_TYPE = "websocket";

    public MetaMessage() {
    }

    JSONObject handshake(String id) {
        JSONObject message = base(HANDSHAKE, null, id);
        put(message, "version", "1.0");
        put(message, "minimumVersion", "1.0");
        put(message, "supportedConnectionTypes", new JSONArray().put(CONNECTION_TYPE));
        return message;
    }

    JSONObject connect(String clientId, String id) {
        JSONObject message = base(CONNECT, clientId, id);
        put(message, "connectionType", CONNECTION_TYPE);
        return message;
    }

    JSONObject subscribe(String clientId, String channel, String id) {
        JSONObject message = base(SUBSCRIBE, clientId, id);
        put(message, "subscription", channel);
        return message;
    }

    JSONObject unsubscribe(String clientId, String channel, String id) {
        JSONObject message = base(UNSUBSCRIBE, clientId, id);
        put(message, "subscription", channel);
        return message;
    }

    JSONObject publish(String clientId, String channel, Object data, String id) {
        JSONObject message = base(channel, clientId, id);
        put(message, "data", data);
        return message;
    }

    JSONObject disconnect(String clientId, String id) {
        return base(DISCONNECT, clientId, id);
    }

    private static JSONObject base(String channel, String clientId, String id) {
        JSONObject message = new JSONObject();
        put(message, "channel", channel);
        if (clientId != null) {
            put(message, "clientId", clientId);
        }
        put(message, "id", id);
        return message;
    }

    private static void put(JSONObject message, String key, Object value) {
        try {
            message.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
