package com.telrozo.core.ui.favorites;

import com.telrozo.core.data.Match;

import java.util.List;

/**
 * A favourite team id with either all its matches or the single match nearest to now.
 */
public class FavouriteTeamsData {
    private String id;
    private List<Match> matches;
    private Match match;

    public FavouriteTeamsData() {
    }

    public FavouriteTeamsData(String id, Match match) {
        this.id = id;
        this.match = match;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Match> getMatches() {
        return matches;
    }

    public void setMatches(List<Match> matches) {
        this.matches = matches;
    }

    public Match getMatch() {
        return match;
    }
}
