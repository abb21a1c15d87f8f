// Stand-in for the Brightcove player, which no registry serves: plays nothing; its Catalog finds no video.
package com.brightcove.player.event;

/**
 * Handler registered on an {@link EventEmitter} for one event type.
 */
public interface EventListener {

    void processEvent(Event event);
}
