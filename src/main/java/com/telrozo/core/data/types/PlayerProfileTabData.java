package com.telrozo.core.data.types;

import java.util.List;

/**
 * One player profile tab: its title, the header it shows and its feed items.
 */
public class PlayerProfileTabData {
    private String title;
    private String headerId;
    private List<VisualStatStyles.BaseFeedItem> tabContent;

    public PlayerProfileTabData(String title, String headerId, List<VisualStatStyles.BaseFeedItem> tabContent) {
        this.title = title;
        this.headerId = headerId;
        this.tabContent = tabContent;
    }

    public String getTitle() {
        return title;
    }

    public List<VisualStatStyles.BaseFeedItem> getTabContent() {
        return tabContent;
    }
}
