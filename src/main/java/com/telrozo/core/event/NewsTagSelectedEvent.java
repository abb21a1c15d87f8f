/*
 * Wraps one NewsDisplayItem, set only by the constructor and read through getDisplayItem; the
 * constructor accepts null.
 */
package com.telrozo.core.event;

import com.telrozo.core.data.NewsDisplayItem;

public class NewsTagSelectedEvent {

    private NewsDisplayItem displayItem;

    public NewsTagSelectedEvent(NewsDisplayItem displayItem) {
        this.displayItem = displayItem;
    }

    public NewsDisplayItem getDisplayItem() {
        return displayItem;
    }
}
