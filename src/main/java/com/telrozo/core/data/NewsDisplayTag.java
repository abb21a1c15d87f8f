package com.telrozo.core.data;

import java.io.Serializable;
import java.util.List;

/**
 * A tag under a news display item: a title and the ids of the items it groups.
 */
public class NewsDisplayTag implements Serializable {

    private String title;

    private List<String> itemIdList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getItemIdList() {
        return itemIdList;
    }

    public void setItemIdList(List<String> itemIdList) {
        this.itemIdList = itemIdList;
    }

    /**
     * A display item with this tag's title and item ids, as opened when the tag is tapped.
     */
    public NewsDisplayItem asDisplayItem() {
        return new NewsDisplayItem(title, itemIdList);
    }
}
