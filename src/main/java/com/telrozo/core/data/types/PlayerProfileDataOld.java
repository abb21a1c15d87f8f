/*
 * Holds a player's profile as built once through the constructor: tabs, string-keyed header data
 * and titled groups of past matches. Callers read the tabs and history groups back through
 * getters, which return the stored lists themselves rather than copies made here. Each
 * HistoryMatchList pairs a title with its HistoryMatch rows. Each HistoryMatch keeps one past
 * match and can format a short summary line against the opposing team.
 */
package com.telrozo.core.data.types;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class PlayerProfileDataOld {
    private ArrayList<PlayerProfileTabData> tabs;
    private HashMap<String, PlayerProfileHeaderData> headers;
    private ArrayList<HistoryMatchList> historyMatchLists;

    public PlayerProfileDataOld(ArrayList<PlayerProfileTabData> tabs, HashMap<String, PlayerProfileHeaderData> headers, ArrayList<HistoryMatchList> historyMatchLists) {
        this.tabs = tabs;
        this.headers = headers;
        this.historyMatchLists = historyMatchLists;
    }

    public ArrayList<PlayerProfileTabData> getTabs() {
        return tabs;
    }
    public ArrayList<HistoryMatchList> getHistoryMatchLists() {
        return historyMatchLists;
    }
    public static class HistoryMatchList {
        private String title;
        private ArrayList<HistoryMatch> matches;
        public HistoryMatchList(String title, ArrayList<HistoryMatch> matches) {
            this.title = title;
            this.matches = matches;
        }
        public String getTitle() {
            return title;
        }
        public ArrayList<HistoryMatch> getMatches() {
            return matches;
        }
    }

    public static class HistoryMatch {
        private long matchId;
        private int rating;
        private String score;
        /**
         * Kept only to supply the year in getVsMatchString; there is no getter for the full value.
         */
        private String startTime;
        private String round;
        private int teamId;
        private String teamName;
        private String matchResult;

        public HistoryMatch(long matchId, int rating, String score, String startTime, String round, int teamId, String teamName, String matchResult) {
            this.matchId = matchId;
            this.rating = rating;
            this.score = score;
            this.startTime = startTime;
            this.round = round;
            this.teamId = teamId;
            this.teamName = teamName;
            this.matchResult = matchResult;
        }
        public long getMatchId() {
            return matchId;
        }

        public int getRating() {
            return rating;
        }

        public String getScore() {
            return score;
        }

        public String getRound() {
            return round;
        }

        public int getTeamId() {
            return teamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getMatchResult() {
            return matchResult;
        }

        /**
         * Builds "vs <teamName>, <round>, <year>", with the year taken as the first four
         * characters of startTime. For example, a startTime of "2019-05-04 19:40" with team
         * "Tigers" and round "Round 7" gives "vs Tigers, Round 7, 2019". If startTime is empty or
         * shorter than four characters, the substring failure is swallowed and the line ends in ",
         * " with no year. A null teamName or round is concatenated as the text "null".
         */
        public String getVsMatchString() {
            String year = "";

            try {
                if (!TextUtils.isEmpty(startTime)) {
                    year = startTime.substring(0, 4);
                }
            } catch (Exception ex) {
            }
            return "vs " + teamName + ", " + round + ", " + year;

        }
    }
}
