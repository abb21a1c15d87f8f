package com.telrozo.core.data;

import java.util.List;

/**
 * The featured series block of the fixture feed ("featuredSeries"), stored as the single row of
 * `hub_featured_matches`. matches holds the ids of the series' matches.
 */
public class HubFeaturedMatches {
    private int id;
    private String title;
    private String subtitle;
    private long seriesId;
    private String sectionTitle;
    private List<String> matches;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public long getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(long seriesId) {
        this.seriesId = seriesId;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public List<String> getMatches() {
        return matches;
    }

    public void setMatches(List<String> matches) {
        this.matches = matches;
    }
}
