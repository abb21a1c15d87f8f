// Stand-in for the Faye websocket client, which no registry serves: Bayeux (handshake, connect, subscribe, unsubscribe, publish, disconnect) over OkHttp WebSocket.
package com.telrozo.fayeclient;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * One shared Bayeux client over a websocket.
 *
 * <p>connectServer() opens the socket and handshakes; on success the listener's onConnectedServer
 * runs and the client keeps a /meta/connect outstanding, sending the next one whenever the server
 * answers, as the server's advice says. Channels asked for with subscribeChannel are subscribed as
 * soon as there is a session, and again after any new handshake. Messages on them reach
 * onReceivedMessage. If the socket drops without release(), the client reconnects, waiting 1 s
 * and doubling up to 30 s.
 */
public class FayeClient {

    private static final String TAG = "FayeClient";
    private static final long MIN_RETRY_MS = 1000;
    private static final long MAX_RETRY_MS = 30000;

    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient.Builder()
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .build();

    private static final ScheduledExecutorService SCHEDULER =
            Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "FayeClient");
                    thread.setDaemon(true);
                    return thread;
                }
            });

    private static FayeClient instance;

    private final String serverUrl;
    private final MetaMessage metaMessage;
    private final Set<String> wantedChannels = new LinkedHashSet<>();
    private final Set<String> sessionChannels = new HashSet<>();

    private FayeClientListener listener;
    private WebSocket webSocket;
    private String clientId;
    private boolean handshaken;
    private boolean closing;
    private long adviceIntervalMs;
    private String adviceReconnect = "retry";
    private long reconnectDelayMs = MIN_RETRY_MS;
    private int nextMessageId = 1;

    private FayeClient(String serverUrl, MetaMessage metaMessage) {
        this.serverUrl = serverUrl;
        this.metaMessage = metaMessage != null ? metaMessage : new MetaMessage();
    }

    /**
     * Makes the shared client for a server URL. The current one is kept if it has the same URL;
     * otherwise it is released and replaced.
     */
    public static synchronized FayeClient createInstance(String serverUrl, MetaMessage metaMessage) {
        if (instance != null && instance.serverUrl.equals(serverUrl)) {
            return instance;
        }
        if (instance != null) {
            instance.release();
        }
        instance = new FayeClient(serverUrl, metaMessage);
        return instance;
    }

    /**
     * The shared client, or null before createInstance.
     */
    public static synchronized FayeClient getInstance() {
        return instance;
    }

    public synchronized void setListener(FayeClientListener listener) {
        this.listener = listener;
    }

    /**
     * True while the socket is open and the handshake has succeeded.
     */
    public synchronized boolean isConnectedServer() {
        return webSocket != null && handshaken;
    }

    /**
     * Opens the socket and starts the handshake. Does nothing while a socket is open or opening.
     */
    public synchronized void connectServer() {
        if (webSocket != null) {
            return;
        }
        closing = false;
        openSocket();
    }

    public synchronized void subscribeChannel(String channel) {
        wantedChannels.add(channel);
        if (handshaken && !sessionChannels.contains(channel)) {
            sessionChannels.add(channel);
            send(metaMessage.subscribe(clientId, channel, nextId()));
        }
    }

    public synchronized void unsubscribeChannel(String channel) {
        wantedChannels.remove(channel);
        if (sessionChannels.remove(channel) && handshaken) {
            send(metaMessage.unsubscribe(clientId, channel, nextId()));
        }
    }

    /**
     * Publishes JSON text (an object, array or plain value) on a channel. Dropped without a session.
     */
    public synchronized void publish(String channel, String data) {
        if (!handshaken) {
            Log.w(TAG, "publish on " + channel + " dropped: not connected");
            return;
        }
        Object value;
        try {
            value = new JSONTokener(data).nextValue();
        } catch (JSONException e) {
            value = data;
        }
        send(metaMessage.publish(clientId, channel, value, nextId()));
    }

    /**
     * Ends the session and closes the socket; no reconnect follows. The listener's
     * onDisconnectedServer runs at once.
     */
    public void disconnectServer() {
        FayeClientListener target;
        synchronized (this) {
            closing = true;
            if (webSocket == null) {
                return;
            }
            if (handshaken) {
                send(metaMessage.disconnect(clientId, nextId()));
            }
            // Queued text goes out before the close frame.
            webSocket.close(1000, null);
            webSocket = null;
            resetSession();
            target = listener;
        }
        if (target != null) {
            target.onDisconnectedServer(this);
        }
    }

    /**
     * Disconnects and forgets the subscriptions. The client can be connected again later.
     */
    public void release() {
        disconnectServer();
        synchronized (this) {
            wantedChannels.clear();
        }
    }

    private void openSocket() {
        Request request = new Request.Builder().url(serverUrl).build();
        webSocket = HTTP_CLIENT.newWebSocket(request, new SocketListener());
    }

    private String nextId() {
        return Integer.toString(nextMessageId++);
    }

    private void send(JSONObject message) {
        if (webSocket != null) {
            webSocket.send(new JSONArray().put(message).toString());
        }
    }

    private void resetSession() {
        handshaken = false;
        clientId = null;
        sessionChannels.clear();
    }

    private void applyAdvice(JSONObject advice) {
        if (advice == null) {
            return;
        }
        if (advice.has("interval")) {
            adviceIntervalMs = Math.max(0, advice.optLong("interval", 0));
        }
        if (advice.has("reconnect")) {
            adviceReconnect = advice.optString("reconnect", "retry");
        }
    }

    /**
     * Runs a step later on the scheduler if the socket is still the current one.
     */
    private void schedule(final WebSocket socket, long delayMs, final Runnable step) {
        SCHEDULER.schedule(new Runnable() {
            @Override
            public void run() {
                synchronized (FayeClient.this) {
                    if (socket == webSocket && !closing) {
                        step.run();
                    }
                }
            }
        }, delayMs, TimeUnit.MILLISECONDS);
    }

    private void scheduleConnect(WebSocket socket, long delayMs) {
        schedule(socket, delayMs, new Runnable() {
            @Override
            public void run() {
                if (handshaken) {
                    send(metaMessage.connect(clientId, nextId()));
                }
            }
        });
    }

    private void scheduleHandshake(WebSocket socket, long delayMs) {
        schedule(socket, delayMs, new Runnable() {
            @Override
            public void run() {
                if (!handshaken) {
                    send(metaMessage.handshake(nextId()));
                }
            }
        });
    }

    /**
     * Handles one server message; listener calls are added to callbacks to run outside the lock.
     */
    private void handleMessage(WebSocket socket, JSONObject message, List<Runnable> callbacks) {
        String channel = message.optString("channel", "");
        boolean successful = message.optBoolean("successful", false);
        applyAdvice(message.optJSONObject("advice"));

        if (MetaMessage.HANDSHAKE.equals(channel)) {
            String newClientId = message.optString("clientId", null);
            if (successful && newClientId != null) {
                resetSession();
                clientId = newClientId;
                handshaken = true;
                reconnectDelayMs = MIN_RETRY_MS;
                send(metaMessage.connect(clientId, nextId()));
                for (String wanted : wantedChannels) {
                    sessionChannels.add(wanted);
                    send(metaMessage.subscribe(clientId, wanted, nextId()));
                }
                final FayeClientListener target = listener;
                if (target != null) {
                    callbacks.add(new Runnable() {
                        @Override
                        public void run() {
                            target.onConnectedServer(FayeClient.this);
                        }
                    });
                }
            } else if ("none".equals(adviceReconnect)) {
                Log.w(TAG, "handshake refused: " + message.optString("error"));
                closing = true;
                socket.close(1000, null);
            } else {
                scheduleHandshake(socket, Math.max(adviceIntervalMs, MIN_RETRY_MS));
            }
        } else if (MetaMessage.CONNECT.equals(channel)) {
            if (!handshaken) {
                return;
            }
            if (successful) {
                scheduleConnect(socket, adviceIntervalMs);
            } else if ("handshake".equals(adviceReconnect)) {
                resetSession();
                scheduleHandshake(socket, adviceIntervalMs);
            } else if ("none".equals(adviceReconnect)) {
                closing = true;
                socket.close(1000, null);
            } else {
                scheduleConnect(socket, Math.max(adviceIntervalMs, MIN_RETRY_MS));
            }
        } else if (MetaMessage.SUBSCRIBE.equals(channel)) {
            if (!successful) {
                String subscription = message.optString("subscription");
                sessionChannels.remove(subscription);
                Log.w(TAG, "subscribe to " + subscription + " failed: " + message.optString("error"));
            }
        } else if (MetaMessage.DISCONNECT.equals(channel)) {
            closing = true;
            socket.close(1000, null);
        } else if (!channel.startsWith("/meta/") && message.has("data")) {
            final String data = String.valueOf(message.opt("data"));
            final FayeClientListener target = listener;
            if (target != null) {
                callbacks.add(new Runnable() {
                    @Override
                    public void run() {
                        target.onReceivedMessage(FayeClient.this, data);
                    }
                });
            }
        }
    }

    private static List<JSONObject> parseMessages(String text) throws JSONException {
        List<JSONObject> messages = new ArrayList<>();
        Object value = new JSONTokener(text).nextValue();
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                JSONObject message = array.optJSONObject(i);
                if (message != null) {
                    messages.add(message);
                }
            }
        } else if (value instanceof JSONObject) {
            messages.add((JSONObject) value);
        }
        return messages;
    }

    private void onSocketGone(WebSocket socket) {
        final FayeClientListener target;
        synchronized (this) {
            if (socket != webSocket) {
                return;
            }
            webSocket = null;
            resetSession();
            target = listener;
            if (!closing) {
                final long delay = reconnectDelayMs;
                reconnectDelayMs = Math.min(reconnectDelayMs * 2, MAX_RETRY_MS);
                SCHEDULER.schedule(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (FayeClient.this) {
                            if (webSocket == null && !closing) {
                                openSocket();
                            }
                        }
                    }
                }, delay, TimeUnit.MILLISECONDS);
            }
        }
        if (target != null) {
            target.onDisconnectedServer(this);
        }
    }

    private class SocketListener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket socket, Response response) {
            synchronized (FayeClient.this) {
                if (socket != webSocket) {
                    return;
                }
                send(metaMessage.handshake(nextId()));
            }
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            List<Runnable> callbacks = new ArrayList<>();
            synchronized (FayeClient.this) {
                if (socket != webSocket) {
                    return;
                }
                try {
                    for (JSONObject message : parseMessages(text)) {
                        handleMessage(socket, message, callbacks);
                    }
                } catch (JSONException e) {
                    Log.w(TAG, "unreadable message: " + text, e);
                }
            }
            for (Runnable callback : callbacks) {
                callback.run();
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            onSocketGone(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            Log.w(TAG, "websocket failure", t);
            onSocketGone(socket);
        }
    }
}
