/*
 * Plain bean for one row of the hub table. HubTableRow$$JsonObjectMapper fills every field but id
 * from JSON. The articles and collection items are held as full objects rather than ids.
 */
package com.telrozo.core.data;

import java.util.List;

/**
 * One row of the hub feed's table, stored in `hub_table_row`. The id is assigned by the database;
 * articles and collection items are kept as JSON text columns.
 */
public class HubTableRow {
    /**
     * Stays 0 after JSON parsing, because the mapper never sets it.
     */
    private long id;
    private String type;
    private String sectionTitle;
    private String feedType;
    private String feedIdentifier;
    /**
     * Null when the JSON value was missing or not an array; it can contain null entries when the
     * array did.
     */
    private List<NewsItem> articles;
    /**
     * Same null rules as articles; the CollectionItem objects here carry their own media id lists.
     */
    private List<CollectionItem> collectionItemList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public String getFeedType() {
        return feedType;
    }

    public void setFeedType(String feedType) {
        this.feedType = feedType;
    }

    public String getFeedIdentifier() {
        return feedIdentifier;
    }

    public void setFeedIdentifier(String feedIdentifier) {
        this.feedIdentifier = feedIdentifier;
    }

    public List<NewsItem> getArticles() {
        return articles;
    }

    public void setArticles(List<NewsItem> articles) {
        this.articles = articles;
    }

    public List<CollectionItem> getCollectionItemList() {
        return collectionItemList;
    }

    public void setCollectionItemList(List<CollectionItem> collectionItemList) {
        this.collectionItemList = collectionItemList;
    }
}
