// Stand-in for the Brightcove player, which no registry serves: plays nothing; its Catalog finds no video.
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Synchronous event bus of one player view. Emitting an event calls, on the emitting thread, every
 * listener registered for its type, in registration order.
 */
public class EventEmitter {

    private final Map<String, List<EventListener>> listeners = new HashMap<>();
    private int nextToken = 1;

    /**
     * Registers a listener for an event type and returns a token for it.
     */
    public synchronized int on(String type, EventListener listener) {
        List<EventListener> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(type, list);
        }
        list.add(listener);
        return nextToken++;
    }

    public void emit(String type) {
        emit(type, null);
    }

    public void emit(String type, Map<String, Object> properties) {
        List<EventListener> targets;
        synchronized (this) {
            List<EventListener> list = listeners.get(type);
            if (list == null || list.isEmpty()) {
                return;
            }
            targets = new ArrayList<>(list);
        }
        Event event = new Event(type, properties);
        for (EventListener listener : targets) {
            listener.processEvent(event);
        }
    }

    /**
     * Answers an event that a component waits on. No component waits here, so the answer is
     * dropped.
     */
    public void respond(Event event) {
    }
}
