package com.telrozo.core.data;

import java.util.ArrayList;

/**
 * One favouriting group shown during onboarding: its title and the ids of its teams.
 */
public class OnBoardingFavoritingItem {

    private String title;

    private ArrayList<Integer> teamIdList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<Integer> getTeamIdList() {
        return teamIdList;
    }

    public void setTeamIdList(ArrayList<Integer> teamIdList) {
        this.teamIdList = teamIdList;
    }
}
