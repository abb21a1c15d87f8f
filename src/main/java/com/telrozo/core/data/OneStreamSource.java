/*
 * Plain bean for one onestream source: an int id, a title, a description and an image, plus two
 * int ids for a group and a team. All int fields default to 0 until set, and it has no methods
 * beyond getters and setters.
 */
package com.telrozo.core.data;

/**
 * A source (player) of the onestream feed, stored in `onestream_source`.
 */
public class OneStreamSource {
    /**
     * 0 until set; callers cannot tell an unset id from a real id 0.
     */
    private int id;
    private String title;
    private String description;
    private String image;
    private int groupId;
    private int teamId;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }
}
