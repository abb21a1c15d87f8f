package com.telrozo.core.ui.settings;

/**
 * The screens the app can open on start. The id is what SMApplicationCore.setHomeActivityId
 * stores: "news" opens the news/hub screen, anything else the fixture.
 */
public enum HomeScreenType {
    NEWS("news"),
    FIXTURE("fixture");

    private final String id;

    HomeScreenType(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
