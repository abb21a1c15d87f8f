/*
 * Stores one stat attribute's title, short title and two format strings exactly as given, plus an
 * integer sort key; getSortOrder is the only accessor, so a comparator can order items by it, for
 * example 1 before 5 when ascending.
 */
package com.telrozo.core.data.types;

/**
 * Display format of one stat attribute of the stats feed ("s"), ordered by sortOrder.
 */
public class StatFormatItem {
    private String attribute;
    private String title;
    private String shortTitle;
    private String statFormat;
    private String playerFormat;
    private int sortOrder;

    public StatFormatItem(String attribute, String title, String shortTitle, String statFormat, String playerFormat,
                          int sortOrder) {
        this.attribute = attribute;
        this.title = title;
        this.shortTitle = shortTitle;
        this.statFormat = statFormat;
        this.playerFormat = playerFormat;
        this.sortOrder = sortOrder;
    }

    public int getSortOrder() {
        return sortOrder;
    }
}
