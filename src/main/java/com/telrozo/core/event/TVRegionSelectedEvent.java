/*
 * Event value that holds one TVGuideRegion, fixed by the constructor and returned by getItem.
 */
package com.telrozo.core.event;

import com.telrozo.core.data.types.TVGuideRegion;

public class TVRegionSelectedEvent {

    private TVGuideRegion item;

    public TVRegionSelectedEvent(TVGuideRegion item) {
        this.item = item;
    }

    public TVGuideRegion getItem() {
        return item;
    }
}
