/*
 * Holds one snapshot of live-match data as plain objects: scores and weather, the match clock,
 * action timelines, line-up field positions, player stats tables, events, news and odds. The outer
 * object receives most parts through its constructor and keeps the references it is given. The
 * substitute lists and on-field list items are set afterwards through setters. Most nested types
 * are read-only holders; a few derive display text or numbers, such as bulleted highlights,
 * abbreviated names and coordinates from position lists. Stats-table rows start with ids, values
 * and a rating, and initPlayer completes them from the matching LiveMatchTeamPlayer, which
 * getPlayerById looks up in the players map.
 */
package com.telrozo.core.data.types;

import android.text.TextUtils;
import android.util.SparseArray;

import com.telrozo.core.data.NewsDisplayItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

public class LiveMatchOld
{
    /**
     * The two substitute lists and the on-field items are not constructor arguments. They stay
     * null until their setters are called, so readers must allow for null.
     */
    private ArrayList<Integer> lineUpsListSubstituteAway;
    private ArrayList<Integer> lineUpsListSubstituteHome;
    private ArrayList<SMLineUpsListOnFieldItem> lineUpsListOnFieldItems;
    /**
     * trendTable and statsTable are both lists of VisualStatStyles.BaseFeedItem, kept apart and
     * exposed through separate getters.
     */
    private ArrayList<VisualStatStyles.BaseFeedItem> trendTable;
    private LiveMatchScores scores;
    private LiveMatchLineUpsStatsTable lineUpsStatsTable;
    private LiveMatchLineUpsStatsTableMulti lineupsStatsTableMulti;
    private ArrayList<VisualStatStyles.BaseFeedItem> statsTable;
    private LiveMatchMatchClock matchClock;
    private LiveMatchLineUpsField lineUpsField;
    private ArrayList<LiveMatchActionTimeLinePeriod> actionTimeLinePeriods;
    private ArrayList<LiveMatchActionTimeLineDrive> actionTimelineDrives;
    /**
     * events and players are SparseArrays keyed by int. getPlayerById reads players with a player
     * id as the key.
     */
    private SparseArray<Event> events;
    private ArrayList<NewsDisplayItem> newsItems;
    private SparseArray<LiveMatchOld.LiveMatchTeamPlayer> players;
    private List<VisualStatStyles.OddsMatchSlip> oddsItems;
    /**
     * A nullable Integer here, unlike the int maximumRating inside
     * LiveMatchLineUpsStatsTableMulti.
     */
    private Integer maximumRating;
    private Long matchId;
    private ActionField actionField;

    /**
     * Every argument is stored as given, with no copying and no null checks. The caller's lists
     * and maps therefore stay shared with this object, and later changes to them show through the
     * getters.
     */
    public LiveMatchOld(Long matchId, LiveMatchScores scores, LiveMatchLineUpsStatsTable lineUpsStatsTable,
                        LiveMatchLineUpsStatsTableMulti lineupsStatsTableMulti,
                        SparseArray<LiveMatchOld.LiveMatchTeamPlayer> players,
                        ArrayList<VisualStatStyles.BaseFeedItem> statsTable, LiveMatchMatchClock matchClock,
                        LiveMatchLineUpsField lineUpsField, ArrayList<LiveMatchActionTimeLinePeriod> actionTimeLinePeriods,
                        ArrayList<LiveMatchActionTimeLineDrive> actionTimelineDrives, ArrayList<VisualStatStyles.BaseFeedItem> trendTable, Integer maximumRating,
                        ActionField actionField, SparseArray<Event> events, ArrayList<NewsDisplayItem> newsItems,
                        List<VisualStatStyles.OddsMatchSlip> oddsItems) {
        this.matchId = matchId;
        this.scores = scores;
        this.lineUpsStatsTable = lineUpsStatsTable;
        this.lineupsStatsTableMulti = lineupsStatsTableMulti;
        this.players = players;
        this.statsTable = statsTable;
        this.matchClock = matchClock;
        this.lineUpsField = lineUpsField;
        this.actionTimeLinePeriods = actionTimeLinePeriods;
        this.actionTimelineDrives = actionTimelineDrives;
        this.trendTable = trendTable;
        this.maximumRating = maximumRating;
        this.events = events;
        this.actionField = actionField;
        this.newsItems = newsItems;
        this.oddsItems = oddsItems;
    }

    public ArrayList<Integer> getLineUpsListSubstituteAway() {
        return lineUpsListSubstituteAway;
    }

    public void setLineUpsListSubstituteAway(ArrayList<Integer> lineUpsListSubstituteAway) {
        this.lineUpsListSubstituteAway = lineUpsListSubstituteAway;
    }

    public ArrayList<Integer> getLineUpsListSubstituteHome() {
        return lineUpsListSubstituteHome;
    }

    public void setLineUpsListSubstituteHome(ArrayList<Integer> lineUpsListSubstituteHome) {
        this.lineUpsListSubstituteHome = lineUpsListSubstituteHome;
    }

    public ActionField getActionField() {
        return actionField;
    }

    /**
     * Pairs a list of Key entries, each a title and an image string, with a list of Shot markers.
     * Both lists are returned directly by their getters.
     */
    public static class ActionField {
        private ArrayList<Key> keys;
        private ArrayList<Shot> shots;

        public ActionField(ArrayList<Key> keys, ArrayList<Shot> shots) {
            this.keys = keys;
            this.shots = shots;
        }

        public ArrayList<Key> getKeys() {
            return keys;
        }

        public ArrayList<Shot> getShots() {
            return shots;
        }

        public static class Key{
            private String title,
                    image;

            public Key(String title, String image) {
                this.title = title;
                this.image = image;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }
        }

        /**
         * One marker for the action field. Only position, eventId, dotColor, style and z have
         * getters; playerId and image are stored but cannot be read from outside.
         */
        public static class Shot{
            private ArrayList<Double> position;
            private int z,
                    playerId,
                    eventId;
            private String image,
                    dotColor,
                    style;

            public Shot(ArrayList<Double> position, int playerId, int eventId, String image, String dotColor, String style, int z) {
                this.position = position;
                this.playerId = playerId;
                this.eventId = eventId;
                this.image = image;
                this.dotColor = dotColor;
                this.style = style;
                this.z = z;
            }

            public ArrayList<Double> getPosition() {
                return position;
            }

            public int getEventId() {
                return eventId;
            }

            public String getDotColor() {
                return dotColor;
            }

            public String getStyle() {
                return style;
            }

            public int getZ() {
                return z;
            }

        }
    }
    public ArrayList<SMLineUpsListOnFieldItem> getLineUpsListOnFieldItems() {
        return lineUpsListOnFieldItems;
    }

    /**
     * Replaces the whole list reference; it does not merge with a list set earlier.
     */
    public void setLineUpsListOnFieldItems(ArrayList<SMLineUpsListOnFieldItem> m_lineUpsListOnFieldItems) {
        this.lineUpsListOnFieldItems = m_lineUpsListOnFieldItems;
    }

    public ArrayList<VisualStatStyles.BaseFeedItem> getTrendTable() {
        return trendTable;
    }
    public LiveMatchScores getScores() {
        return scores;
    }

    public LiveMatchLineUpsStatsTable getLineUpsStatsTable() {
        return lineUpsStatsTable;
    }

    public LiveMatchLineUpsStatsTableMulti getLineupsStatsTableMulti() {
        return lineupsStatsTableMulti;
    }

    public ArrayList<VisualStatStyles.BaseFeedItem> getStatsTable() {
        return statsTable;
    }

    public LiveMatchMatchClock getMatchClock() {
        return matchClock;
    }

    public SparseArray<Event> getEvents() {
        return events;
    }

    public LiveMatchLineUpsField getLineUpsField() {
        return lineUpsField;
    }

    public ArrayList<LiveMatchActionTimeLinePeriod> getActionTimeLinePeriods() {
        return actionTimeLinePeriods;
    }

    public ArrayList<LiveMatchActionTimeLineDrive> getActionTimelineDrives() {
        return actionTimelineDrives;
    }

    public Integer getMaximumRating() {
        return maximumRating;
    }

    public SparseArray<LiveMatchOld.LiveMatchTeamPlayer> getPlayers() {
        return players;
    }

    public ArrayList<NewsDisplayItem> getNewsItems() {
        return newsItems;
    }

    public List<VisualStatStyles.OddsMatchSlip> getOddsItems() {
        return oddsItems;
    }

    /**
     * Returns null both when no players map was supplied and, through SparseArray.get, when no
     * entry has that id.
     */
    public LiveMatchOld.LiveMatchTeamPlayer getPlayerById(int playerId) {
        if (players == null) return null;

        return players.get(playerId);
    }

    /**
     * Scoreboard data. Odds, scores and clock values are kept as display strings, not numbers.
     * detailItems may hold any LiveMatchScoresDetailItem subclass, each carrying its type string.
     */
    public static class LiveMatchScores {

        private String homeOdds,
                awayOdds,
                homeScore,
                awayScore,
                clockStringPeriod,
                clockStringTime;
        private ArrayList<String> highlights;
        private LiveMatchWeather weather;
        private ArrayList<LiveMatchScoresDetailItem> detailItems;

        public LiveMatchScores(String homeOdds, String awayOdds, LiveMatchWeather weather, String homeScore,
                               String awayScore, String clockStringPeriod, String clockStringTime,
                               ArrayList<LiveMatchScoresDetailItem> detailItems,  ArrayList<String> highlights) {
            this.homeOdds = homeOdds;
            this.awayOdds = awayOdds;
            this.weather = weather;
            this.homeScore = homeScore;
            this.awayScore = awayScore;
            this.clockStringPeriod = clockStringPeriod;
            this.clockStringTime = clockStringTime;
            this.detailItems = detailItems;
            this.highlights = highlights;
        }

        public ArrayList<String> getHighlights() {
            return highlights;
        }

        public LiveMatchWeather getWeather() {
            return weather;
        }

        public String getHomeScore() {
            return homeScore;
        }

        public String getAwayScore() {
            return awayScore;
        }

        public String getClockStringPeriod() {
            return clockStringPeriod;
        }

        public String getClockStringTime() {
            return clockStringTime;
        }

        public ArrayList<LiveMatchScoresDetailItem> getDetailItems() {
            return detailItems;
        }

        //Separate the highlights with a bullet point
        public String getHighligtsText() {

            // A null list yields null, while an empty list yields an empty string.
            if (highlights == null) return null;

            final String bullet = "\u2022 ";

            // Each entry gets a bullet and a space, with a newline between entries but none after
            // the last. For ["Goal", "Red card"] the result is "• Goal\n• Red card".
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < highlights.size(); i++) {
                buffer.append(bullet);
                buffer.append(highlights.get(i));
                if (i != highlights.size() - 1) {
                    buffer.append("\n");
                }
            }

            return buffer.toString();
        }
    }

    /**
     * Weather shown with the scores. The image, its imageVersion and the text are all held as
     * strings.
     */
    public static class LiveMatchWeather {

        private String  image,
                text, imageVersion;

        public LiveMatchWeather(String image, String text, String imageVersion) {
            this.image = image;
            this.text = text;
            this.imageVersion = imageVersion;
        }


        public String getImage() {
            return image;
        }

        public String getText() {
            return text;
        }

        public String getImageVersion() {
            return imageVersion;
        }
    }

    /**
     * Base of the score detail items. The subclasses below add their own lists, and the type
     * string passed to super is the only field they share.
     */
    public static class LiveMatchScoresDetailItem {
        private String type;

        public LiveMatchScoresDetailItem(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Detail item listing top players. title is stored, but only the player list has a getter.
     */
    public static class LiveMatchScoresDetailItemTopPlayers extends LiveMatchScoresDetailItem {
        private String title;
        private ArrayList<LiveMatchScoresDetailItemTopPlayersPlayer> players;

        public LiveMatchScoresDetailItemTopPlayers(String type, String title, ArrayList<LiveMatchScoresDetailItemTopPlayersPlayer> players) {
            super(type);
            this.title = title;
            this.players = players;
        }

        public ArrayList<LiveMatchScoresDetailItemTopPlayersPlayer> getPlayers() {
            return players;
        }
    }

    /**
     * One top-player row: player and team ids as ints, plus a display name and a sub text line.
     */
    public static class LiveMatchScoresDetailItemTopPlayersPlayer {
        private int playerId,
            teamId;
        private String  subText,
                playerName;

        public LiveMatchScoresDetailItemTopPlayersPlayer(int playerId, int teamId, String playerName, String subText) {
            this.playerId = playerId;
            this.teamId = teamId;
            this.subText = subText;
            this.playerName = playerName;
        }


        public String getPlayerName() {
            return playerName;
        }

        public int getPlayerId() {
            return playerId;
        }

        public int getTeamId() {
            return teamId;
        }

        public String getSubText() {
            return subText;
        }
    }

    /**
     * Detail item for a score timeline. timelinePlaceholder is stored without a getter; only the
     * events list is exposed.
     */
    public static class LiveMatchScoresTimeLineItem extends LiveMatchScoresDetailItem {
        private String timelinePlaceholder;
        private ArrayList<LiveMatchScoresTimeLineEvent> events;

        public LiveMatchScoresTimeLineItem(String type, String timelinePlaceholder, ArrayList<LiveMatchScoresTimeLineEvent> events) {
            super(type);
            this.timelinePlaceholder = timelinePlaceholder;
            this.events = events;
        }

        public ArrayList<LiveMatchScoresTimeLineEvent> getEvents() {
            return events;
        }
    }

    /**
     * One timeline event. The field named single is what getBorder returns, so callers asking for
     * the border get the string passed as single.
     */
    public static class LiveMatchScoresTimeLineEvent {
        private String image,
            single,
            time,
            title;
        private boolean isHomeTeam;

        public LiveMatchScoresTimeLineEvent(String image, String single, boolean isHomeTeam, String time, String title) {
            this.image = image;
            this.single = single;
            this.isHomeTeam = isHomeTeam;
            this.time = time;
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public String getBorder() {
            return single;
        }

        public boolean isHomeTeam() {
            return isHomeTeam;
        }

        public String getTime() {
            return time;
        }

        // Short name means, first char of first name then player's last name/player name
        public String getShortTitle() {
            try {
                // StringTokenizer splits on whitespace. One token is returned unchanged, and two
                // give "A. Costa" from "Ana Costa". Three tokens keep the last two whole, so "Ana
                // Maria Costa" becomes "A. Maria Costa". A fourth and any later tokens are
                // dropped.
                StringTokenizer st = new StringTokenizer(title);
                String firstToken = st.nextToken();

                if (st.hasMoreTokens()) {
                    String secondToken = st.nextToken();
                    if (st.hasMoreTokens()) {
                        String thirdToken = st.nextToken();
                        return firstToken.substring(0, 1) + ". " + secondToken + " " + thirdToken;
                    } else {
                        return firstToken.substring(0, 1) + ". " + secondToken;
                    }
                } else {
                    return firstToken;
                }
            } catch (Exception exc) {
                // A null title makes the tokenizer constructor throw, and an empty or all-space
                // title makes the first nextToken throw. Both cases end here with an empty string.
                return "";
            }
        }
    }

    /**
     * Box-score grid. headers names the columns, and homeValues and awayValues each hold one row.
     * All three lists hold strings, and this class does not compare their lengths.
     */
    public static class LiveMatchScoresDetailItemBoxScores extends LiveMatchScoresDetailItem {
        private ArrayList<String> headers,
                                homeValues,
                                awayValues;

        public LiveMatchScoresDetailItemBoxScores(String type, ArrayList<String> headers, ArrayList<String> homeValues, ArrayList<String> awayValues) {
            super(type);
            this.headers = headers;
            this.homeValues = homeValues;
            this.awayValues = awayValues;
        }

        public ArrayList<String> getHeaders() {
            return headers;
        }

        public ArrayList<String> getHomeValues() {
            return homeValues;
        }

        public ArrayList<String> getAwayValues() {
            return awayValues;
        }
    }

    /**
     * A match event with its id, team id and display strings, plus a list of shot replays and a
     * goal map. All of them are exposed through getters.
     */
    public static class Event {
        private int eventId,
                    teamId;
        private String time,
                        text,
                        subText;
        private ArrayList<ShotReplay> shortReplays;
        private GoalMap goalMap;

        public Event(int eventId, String time, String text, String subText, int teamId, ArrayList<ShotReplay> shortReplays, GoalMap goalMap) {
            this.eventId = eventId;
            this.time = time;
            this.text = text;
            this.subText = subText;
            this.teamId = teamId;
            this.shortReplays = shortReplays;
            this.goalMap = goalMap;
        }

        public int getEventId() {
            return eventId;
        }

        public String getTime() {
            return time;
        }

        public String getText() {
            return text;
        }

        public String getSubText() {
            return subText;
        }

        public int getTeamId() {
            return teamId;
        }

        public ArrayList<ShotReplay> getShortReplays() {
            return shortReplays;
        }

        public GoalMap getGoalMap() {
            return goalMap;
        }

        /**
         * Replay of one shot. It holds a start and an end position, each a list read as x then y,
         * plus the player name and dot colour. playerId and line have no getters.
         */
        public static class ShotReplay{
            private int playerId;
            private String  playerName,
                line,
                dotColor;
            private ArrayList<Double> startPosition,
                endPosition;

            public ShotReplay(int playerId, String playerName, String line, String dotColor, ArrayList<Double> startPosition, ArrayList<Double> endPosition) {
                this.playerId = playerId;
                this.playerName = playerName;
                this.line = line;
                this.dotColor = dotColor;
                this.startPosition = startPosition;
                this.endPosition = endPosition;
            }

            public String getPlayerName() {
                return playerName;
            }

            public String getDotColor() {
                return dotColor;
            }

            public ArrayList<Double> getStartPosition() {
                return startPosition;
            }

            /**
             * Index 0 is x and index 1 is y, as in the three getters below. The Double passes
             * through String.valueOf and back through parseDouble, so [12.5, 40.0] gives 12.5 here
             * and 40.0 from getStartY.
             */
            public double getStartX() {
                return Double.parseDouble(String.valueOf(startPosition.get(0)));
            }

            public double getStartY() {
                return Double.parseDouble(String.valueOf(startPosition.get(1)));
            }

            public double getEndX() {
                return Double.parseDouble(String.valueOf(endPosition.get(0)));
            }

            public double getEndY() {
                return Double.parseDouble(String.valueOf(endPosition.get(1)));
            }
        }

        /**
         * Goal map for an event: an image string and a position list. Only the position has a
         * getter.
         */
        public static class GoalMap{
            private String image;
            private ArrayList<Double> position;

            public GoalMap(String image, ArrayList<Double> position) {
                this.image = image;
                this.position = position;
            }

            public ArrayList<Double> getPosition() {
                return position;
            }

        }
    }

    /**
     * Field header with a title and a position list and no getters. LiveMatchLineUpsFieldHeader
     * holds the same two values and does expose them.
     */
    public static class SMLineUpsFieldHeader {

        private String title;
        private ArrayList<Double> position;

        public SMLineUpsFieldHeader(String title, ArrayList<Double> position) {
            this.title = title;
            this.position = position;
        }
    }

    /**
     * A drive on the action timeline. It holds the events in the drive, the team id it belongs to,
     * and three text lines for title, details and sub details.
     */
    public static class LiveMatchActionTimeLineDrive {
        private List<LiveMatchActionTimeLineDriveEvent> events;
        private int teamId;
        private String title,
                details,
                subDetails;

        public LiveMatchActionTimeLineDrive(List<LiveMatchActionTimeLineDriveEvent> events, int teamId, String title, String details, String subDetails) {
            this.events = events;
            this.teamId = teamId;
            this.title = title;
            this.details = details;
            this.subDetails = subDetails;
        }

        public List<LiveMatchActionTimeLineDriveEvent> getEvents() {
            return events;
        }

        public int getTeamId() {
            return teamId;
        }

        public String getTitle() {
            return title;
        }

        public String getDetails() {
            return details;
        }

        public String getSubDetails() {
            return subDetails;
        }
    }

    /**
     * One play within a drive. playId is stored without a getter, so callers reach only the
     * commentary.
     */
    public static class LiveMatchActionTimeLineDriveEvent {
        private int playId;
        private LiveMatchActionTimeLineDriveEventCommentary commentary;

        public LiveMatchActionTimeLineDriveEvent(int playId, LiveMatchActionTimeLineDriveEventCommentary commentary) {
            this.playId = playId;
            this.commentary = commentary;
        }

        public LiveMatchActionTimeLineDriveEventCommentary getCommentary() {
            return commentary;
        }
    }

    /**
     * Commentary for a drive play: four strings with getters, plus a teamId that has no getter.
     */
    public static class LiveMatchActionTimeLineDriveEventCommentary {
        private int teamId;
        private String  secondaryText,
                headerText,
                text,
                image;

        public LiveMatchActionTimeLineDriveEventCommentary(int teamId, String secondaryText, String headerText, String text, String image) {
            this.teamId = teamId;
            this.secondaryText = secondaryText;
            this.headerText = headerText;
            this.text = text;
            this.image = image;
        }

        public String getSecondaryText() {
            return secondaryText;
        }

        public String getHeaderText() {
            return headerText;
        }

        public String getText() {
            return text;
        }

        public String getImage() {
            return image;
        }
    }

    /**
     * One period of the action timeline. length is a nullable Integer and proportionalLength a
     * nullable Double; both are returned exactly as passed in.
     */
    public static class LiveMatchActionTimeLinePeriod {

        private ArrayList<LiveMatchActionTimeLinePeriodEvent> events;
        private Integer length;
        private Double proportionalLength;

        public LiveMatchActionTimeLinePeriod(ArrayList<LiveMatchActionTimeLinePeriodEvent> events, Integer length, Double proportionalLength) {
            this.events = events;
            this.length = length;
            this.proportionalLength = proportionalLength;
        }

        public ArrayList<LiveMatchActionTimeLinePeriodEvent> getEvents() {
            return events;
        }

        public Integer getLength() {
            return length;
        }

        public Double getProportionalLength() {
            return proportionalLength;
        }
    }

    /**
     * One event on a period timeline. seconds and scoreChange are nullable Integers. eventId is a
     * plain int, so every event carries one.
     */
    public static class LiveMatchActionTimeLinePeriodEvent {
        private Integer seconds;
        private LiveMatchActionTimeLinePeriodEventCommentary commentary;
        private Integer scoreChange;
        private int eventId = -1;

        public LiveMatchActionTimeLinePeriodEvent(Integer seconds, LiveMatchActionTimeLinePeriodEventCommentary commentary, Integer scoreChange, int eventId) {
            this.seconds = seconds;
            this.commentary = commentary;
            this.scoreChange = scoreChange;
            this.eventId = eventId;
        }

        public Integer getSeconds() {
            return seconds;
        }

        public LiveMatchActionTimeLinePeriodEventCommentary getCommentary() {
            return commentary;
        }

        public Integer getScoreChange() {
            return scoreChange;
        }

        public int getEventId() {
            return eventId;
        }
    }

    public static class LiveMatchActionTimeLinePeriodEventCommentary {
        private String subText,
                text,
                image,
                scrubberImage;
        /**
         * isHomeTeam is a Boolean, but the constructor accepts only a primitive boolean, so it is
         * never null and getIsHomeTeam can unbox it. scrubberImage and playerId are stored without
         * getters.
         */
        private Boolean isHomeTeam;
        private Integer teamId,
                        playerId;

        public LiveMatchActionTimeLinePeriodEventCommentary(String subText, String text, String image, Integer teamId, Integer playerId, String scrubberImage, boolean isHomeTeam) {
            this.subText = subText;
            this.text = text;
            this.image = image;
            this.teamId = teamId;
            this.playerId = playerId;
            this.scrubberImage = scrubberImage;
            this.isHomeTeam = isHomeTeam;
        }

        public boolean getIsHomeTeam() {
            return isHomeTeam;
        }

        public String getSubText() {
            return subText;
        }

        public String getText() {
            return text;
        }

        public String getImage() {
            return image;
        }

        public Integer getTeamId() {
            return teamId;
        }
    }

    /**
     * Clock state as nullable wrappers: the current period number, the seconds elapsed in it, and
     * whether that period is complete. Callers must check each value for null before unboxing it.
     */
    public static class LiveMatchMatchClock {
        private Integer currentPeriod,
                        secondsElapsedInCurrentPeriod;
        private Boolean currentPeriodIsComplete;

        public LiveMatchMatchClock(Integer currentPeriod, Integer secondsElapsedInCurrentPeriod, Boolean currentPeriodIsComplete) {
            this.currentPeriod = currentPeriod;
            this.secondsElapsedInCurrentPeriod = secondsElapsedInCurrentPeriod;
            this.currentPeriodIsComplete = currentPeriodIsComplete;
        }

        public Integer getCurrentPeriod() {
            return currentPeriod;
        }

        public Integer getSecondsElapsedInCurrentPeriod() {
            return secondsElapsedInCurrentPeriod;
        }

        public Boolean getCurrentPeriodIsComplete() {
            return currentPeriodIsComplete;
        }

    }

    /**
     * Line-up pitch: a list of header labels and a list of player markers, each placed by its own
     * position list.
     */
    public static class LiveMatchLineUpsField {
        private ArrayList<LiveMatchLineUpsFieldHeader> headers;
        private ArrayList<LiveMatchLineUpsFieldPlayer> players;

        public LiveMatchLineUpsField(ArrayList<LiveMatchLineUpsFieldHeader> headers, ArrayList<LiveMatchLineUpsFieldPlayer> players) {
            this.headers = headers;
            this.players = players;
        }

        public ArrayList<LiveMatchLineUpsFieldHeader> getHeaders() {
            return headers;
        }

        public ArrayList<LiveMatchLineUpsFieldPlayer> getPlayers() {
            return players;
        }
    }

    public static class LiveMatchLineUpsFieldHeader {
        private ArrayList<Double> position;
        private String title;

        public LiveMatchLineUpsFieldHeader(ArrayList<Double> position, String title) {
            this.position = position;
            this.title = title;
        }

        public ArrayList<Double> getPosition() {
            return position;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * A player marker on the line-up pitch. It holds a playerId, a nullable onField flag, a
     * position list and a list of LineUpsFlag entries.
     */
    public static class LiveMatchLineUpsFieldPlayer {
        private ArrayList<Double> position;
        private Integer playerId;
        private Boolean onField;
        private ArrayList<LineUpsFlag> flags;

        public LiveMatchLineUpsFieldPlayer(Integer playerId, Boolean onField, ArrayList<Double> position,ArrayList<LineUpsFlag> flags) {
            this.playerId = playerId;
            this.onField = onField;
            this.position = position;
            this.flags = flags;
        }

        public Integer getPlayerId() {
            return playerId;
        }

        public Boolean getOnField() {
            return onField;
        }

        public ArrayList<Double> getPosition() {
            return position;
        }

        public ArrayList<LineUpsFlag> getFlags() {
            return flags;
        }

        /**
         * Returns 0 instead of failing when the position list or its first entry is null. For
         * [0.25, 0.6] this returns 0.25, and getPositionY returns 0.6.
         */
        public double getPositionX() {
            if (position != null && position.get(0) != null) {
                return position.get(0);
            }

            return 0;
        }

        public double getPositionY() {
            if (position != null && position.get(1) != null) {
                return position.get(1);
            }

            return 0;
        }
    }
    /**
     * A flag attached to a line-up player, with an image and a position. isSubstitution and z are
     * stored but have no getters.
     */
    public static class LineUpsFlag{

        private boolean isSubstitution = false;
        private int z;
        private String image;
        private ArrayList<Double> position;

        public LineUpsFlag(int z, String image, ArrayList<Double> position, boolean isSubstitution) {
            this.z = z;
            this.image = image;
            this.position = position;
            this.isSubstitution = isSubstitution;
        }

        public String getImage() {
            return image;
        }

        /**
         * A null entry becomes the text "null" through String.valueOf. parseDouble rejects that
         * text, so the catch returns 0.
         */
        public double getX(){
            try {
                return Double.parseDouble(String.valueOf(position.get(0)));
            } catch (NumberFormatException exc) {
                return 0;
            }
        }

        public double getY(){
            try {
                return Double.parseDouble(String.valueOf(position.get(1)));
            } catch (NumberFormatException exc) {
                return 0;
            }
        }
    }

    /**
     * Flag holder with an image string and a position list, and no getters.
     */
    public static class SMLineUpsFieldPlayerFlag {

        private String imageString;
        private ArrayList<Double> position;

        public SMLineUpsFieldPlayerFlag(String imageString, ArrayList<Double> position) {
            this.imageString = imageString;
            this.position = position;
        }
    }

    /**
     * Roster entry for one player. The number, ids and rating are nullable Integers, so code
     * copying them into int fields must check for null first, as initPlayer does.
     */
    public static class LiveMatchTeamPlayer {
        private String  firstName,
                        lastName,
                        knownName,
                        position;

        private Integer number,
                        playerId,
                        teamId,
                        rating;

        public LiveMatchTeamPlayer(String firstName, String lastName, String knownName, Integer number, Integer playerId, String position, Integer teamId, Integer rating) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.knownName = knownName;
            this.number = number;
            this.playerId = playerId;
            this.position = position;
            this.teamId = teamId;
            this.rating = rating;
        }

        public Integer getTeamId() {
            return teamId;
        }

        public Integer getNumber() {
            return number;
        }

        public Integer getPlayerId() {
            return playerId;
        }

        public String getPosition() {
            return position;
        }

        /**
         * A non-empty known name wins. Otherwise the first and last names are joined by a space,
         * or the last name stands alone when there is no first name.
         */
        public String getFullName() {
            //Use the known/colloquial name if available
            if (!TextUtils.isEmpty(knownName)) {
                return knownName;
            }

            // For first name "Ana" and last name "Costa" this returns "Ana Costa". An empty first
            // name returns just "Costa".
            return TextUtils.isEmpty(firstName) ? lastName : firstName + " " + lastName;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getName() {
            // Prefers the last name, then the known name, then the first name. With first "Ana",
            // last "" and known "Nani" it returns "Nani". When the first two are empty, the first
            // name is returned as is, even if it is null or empty.
            return !TextUtils.isEmpty(lastName) ? lastName : (!TextUtils.isEmpty(knownName) ? knownName : firstName) ;
        }


        public Integer getRating() {
            return rating;
        }

        public String getKnownName() {
            return knownName;
        }

    }

    /**
     * Field player marker holding a colour, a position label, a position list, an on-field flag
     * and a list of SMLineUpsFieldPlayerFlag entries. It has no getters.
     */
    public static class SMLineUpsFieldPlayer {

        private String colour,
                positionLabel;
        private ArrayList<Double> position;
        private ArrayList<SMLineUpsFieldPlayerFlag> flags;
        private boolean onField;
        private int playerID;

        public SMLineUpsFieldPlayer(String colour, int playerID, String positionLabel, ArrayList<Double> position, boolean onField, ArrayList<SMLineUpsFieldPlayerFlag> flags) {
            this.colour = colour;
            this.playerID = playerID;
            this.positionLabel = positionLabel;
            this.position = position;
            this.onField = onField;
            this.flags = flags;
        }

    }

    /**
     * One row pairing a home and an away player for a single stat. It holds both player ids, both
     * stat values as text, the stat title, and a position colour and label.
     */
    public static class SMLineUpsListOnFieldItem {

        private String statTitle,
                awayStatValue,
                homeStatValue,
                positionColor,
                positionLabel;
        private int homePlayerId,
                awayPlayerId;

        public SMLineUpsListOnFieldItem(int awayPlayerID, String awayStatValue, int homePlayerID, String homeStatValue, String statTitle,  String positionColor, String positionLabel) {
            this.awayPlayerId = awayPlayerID;
            this.awayStatValue = awayStatValue;
            this.homePlayerId = homePlayerID;
            this.homeStatValue = homeStatValue;
            this.statTitle = statTitle;
            this.positionColor = positionColor;
            this.positionLabel = positionLabel;

        }

        public int getAwayPlayerId() {
            return awayPlayerId;
        }

        public String getAwayStatValue() {
            return awayStatValue;
        }

        public int getHomePlayerId() {
            return homePlayerId;
        }

        public String getHomeStatValue() {
            return homeStatValue;
        }

        public String getStatTitle() {
            return statTitle;
        }

        public String getPositionColor() {
            return positionColor;
        }

        public String getPositionLabel() {
            return positionLabel;
        }
    }

    /**
     * Single-table stats layout: the full column list, one row per player, and a nullable maximum
     * rating. The class is Serializable, which works because both element types of its lists also
     * implement Serializable.
     */
    public static class LiveMatchLineUpsStatsTable implements Serializable {

        private ArrayList<LiveMatchLineUpsStatsTableColumn> columnsFull;
        private ArrayList<LiveMatchLineUpsStatsTablePlayer> players;
        private Integer maximumRating;


        public LiveMatchLineUpsStatsTable(ArrayList<LiveMatchLineUpsStatsTableColumn> columnsFull,
                                           ArrayList<LiveMatchLineUpsStatsTablePlayer> players, Integer maximumRating) {
            this.columnsFull = columnsFull;
            this.players = players;
            this.maximumRating = maximumRating;
        }

        public ArrayList<LiveMatchLineUpsStatsTablePlayer> getPlayers() {
            return players;
        }

        public Integer getMaximumRating() {
            return maximumRating;
        }

        public ArrayList<LiveMatchLineUpsStatsTableColumn> getColumnsFull() {
            return columnsFull;
        }
    }

    /**
     * Column metadata for the stats table. The no-argument constructor and the setters let the
     * JSON mapper above fill it one field at a time.
     */
    public static class LiveMatchLineUpsStatsTableColumn implements Serializable {

        private String title,
                type,
                description;
        /**
         * higherIsBetter is a Boolean so that an absent value stays null. isDefault is primitive
         * and is false unless set.
         */
        private Boolean higherIsBetter;
        private boolean isDefault;

        public LiveMatchLineUpsStatsTableColumn(){}

        public LiveMatchLineUpsStatsTableColumn(String title, String type, Boolean higherIsBetter, String description, boolean isDefault) {
            this.title = title;
            this.type = type;
            this.higherIsBetter = higherIsBetter;
            this.description = description;
            this.isDefault = isDefault;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Boolean getHigherIsBetter() {
            return higherIsBetter;
        }

        public void setHigherIsBetter(Boolean higherIsBetter) {
            this.higherIsBetter = higherIsBetter;
        }

        public boolean isDefault() {
            return isDefault;
        }

        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            LiveMatchLineUpsStatsTableColumn that = (LiveMatchLineUpsStatsTableColumn) o;

            // Two columns are equal when their titles are equal, whatever their type, description
            // or flags. In a HashSet, or with List.remove or contains, columns that share a title
            // count as one.
            return title.equals(that.title);

        }

        @Override
        public int hashCode() {
            // Matches equals by hashing only the title, with 0 for a null title.
            return title != null ? title.hashCode() : 0;
        }
    }

    /**
     * One player row of the single stats table. The constructor sets the id, the two string lists
     * and the rating. The name, team, number and position fields stay null or 0 until their
     * setters run.
     */
    public static class LiveMatchLineUpsStatsTablePlayer implements Serializable {

        private ArrayList<String> values,
            valuesFull;
        private int rating,
                //Use the initPlayer method to give the rest of the fields values from a LiveMatchTeamPlayer
                num;
        private String teamId,
                firstName,
                lastName,
                knownName,
                position,
                imageVersion;
        private int playerId;

        /**
         * Both flags default to false and change only through their setters.
         */
        private boolean isFavorite,
                isLastFavItem;


        public LiveMatchLineUpsStatsTablePlayer(int playerId, ArrayList<String> values,
                                                 ArrayList<String> valuesFull, int rating) {
            this.playerId = playerId;
            this.valuesFull = valuesFull;
            this.values = values;
            this.rating = rating;
        }

        public String getTeamId() {
            return teamId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getPlayerId() {
            return playerId;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public ArrayList<String> getValuesFull() {
            return valuesFull;
        }

        public int getRating() {
            return rating;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getKnownName() {
            return knownName;
        }

        public void setKnownName(String knownName) {
            this.knownName = knownName;
        }

        public String getImageVersion() {
            return imageVersion;
        }

        /**
         * Takes an Integer and unboxes it into the int field, so a null argument throws
         * NullPointerException.
         */
        public void setRating(Integer rating) {
            this.rating = rating;
        }

        public boolean isFavorite() {
            return isFavorite;
        }

        public void setFavorite(boolean favorite) {
            isFavorite = favorite;
        }

        public boolean isLastFavItem() {
            return isLastFavItem;
        }

        public void setLastFavItem(boolean lastFavItem) {
            isLastFavItem = lastFavItem;
        }


        public void initPlayer(LiveMatchOld.LiveMatchTeamPlayer player) {

            // A missing player leaves the row unchanged.
            if (player == null) return;

            // setNum takes an int, so a null number is skipped instead of unboxed. The row then
            // keeps its earlier number, which is 0 if it was never set.
            if (player.getNumber() != null) {
                setNum(player.getNumber());
            }
            // The team id is stored as text: an id of 7 becomes "7", and a null id becomes the
            // string "null".
            setTeamId(String.valueOf(player.getTeamId()));
            setFirstName(player.getFirstName());
            setLastName(player.getLastName());
            setKnownName(player.getKnownName());
            setPosition(player.getPosition());
            // Like the number, the rating is copied only when present, because setRating unboxes
            // it into the int field.
            if (player.getRating() != null) {
                setRating(player.getRating());
            }
        }
    }

    /**
     * Grouped stats layout. Each group carries its own title, players and columns, and players
     * maps a string key to each player's values.
     */
    public static class LiveMatchLineUpsStatsTableMulti {

        /**
         * maximumRating is an int with no getter, unlike the nullable one on
         * LiveMatchLineUpsStatsTable.
         */
        private int maximumRating;
        private List<LiveMatchLineUpsStatsTableMultiGroup> groups;
        private HashMap<String, LiveMatchLineUpsStatsTableMultiPlayer> players;

        public LiveMatchLineUpsStatsTableMulti(List<LiveMatchLineUpsStatsTableMultiGroup> groups,
                                               HashMap<String, LiveMatchLineUpsStatsTableMultiPlayer> players,
                                               int maximumRating) {
            this.maximumRating = maximumRating;
            this.groups = groups;
            this.players = players;
        }

        public List<LiveMatchLineUpsStatsTableMultiGroup> getGroups() {
            return groups;
        }

        public HashMap<String, LiveMatchLineUpsStatsTableMultiPlayer> getPlayers() {
            return players;
        }
    }

    public static class LiveMatchLineUpsStatsTableMultiGroup {
        private String title;
        /**
         * Values are typed as Object; getPlayers reads each one back as a list of Integer.
         */
        private HashMap<String, Object> players;
        private List<LiveMatchLineUpsStatsTableMultiColumn> columns;

        public LiveMatchLineUpsStatsTableMultiGroup(String title, HashMap<String, Object> players,
                                                    List<LiveMatchLineUpsStatsTableMultiColumn> columns) {
            this.title = title;
            this.players = players;
            this.columns = columns;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Looks up ground in the raw players map and casts the result. An absent key returns null,
         * and a value that is not a List throws ClassCastException here. The cast to List<Integer>
         * is unchecked, so a list holding other element types fails only when an element is later
         * read as an Integer.
         */
        public List<Integer> getPlayers(String ground) {
            final HashMap map = players;
            return (List<Integer>) map.get((String) ground);
        }

        public List<LiveMatchLineUpsStatsTableMultiColumn> getColumns() {
            return columns;
        }
    }

    /**
     * A column in a group, holding only a title and a key string.
     */
    public static class LiveMatchLineUpsStatsTableMultiColumn {
        private String title;
        private String key;

        public LiveMatchLineUpsStatsTableMultiColumn(String title, String key) {
            this.title = title;
            this.key = key;
        }

        public String getTitle() {
            return title;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * A player in the grouped table. The id and rating are ints with no getters; the
     * string-to-string values map is the only part exposed.
     */
    public static class LiveMatchLineUpsStatsTableMultiPlayer {

        private int rating,
                playerId;
        private HashMap<String, String> values;

        public LiveMatchLineUpsStatsTableMultiPlayer(int playerId, int rating, HashMap<String, String> values) {
            this.playerId = playerId;
            this.rating = rating;
            this.values = values;
        }

        public HashMap<String, String> getValues() {
            return values;
        }
    }

}
