/*
 * Wraps one HomeScreenType, set only by the constructor and read through getScreenType; no setter
 * changes it afterwards.
 */
package com.telrozo.core.event;

import com.telrozo.core.ui.settings.HomeScreenType;

public class HomeScreenTypeSelectedEvent {

    private HomeScreenType screenType;

    public HomeScreenTypeSelectedEvent(HomeScreenType screenType) {
        this.screenType = screenType;
    }

    public HomeScreenType getScreenType() {
        return screenType;
    }
}
