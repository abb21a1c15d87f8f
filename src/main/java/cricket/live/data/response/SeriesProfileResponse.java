/*
 * Holds the series profile feed as plain beans: the response keeps its SeriesProfileFeedContent in
 * a public field that getContent returns, and that content nests a ladder, a player of the series,
 * squads, stats and teams. Each nested type has setters that a JSON mapper calls after creating
 * the object with a no-arg constructor, and getters for readers; nothing here checks or copies the
 * values. Fields the feed leaves out stay null for objects and lists, and 0 for int and long.
 * serialize turns the content back into JSON through LoganSquare, and Serializable lets the same
 * graph pass through Java serialization.
 */
package cricket.live.data.response;

import com.bluelinelabs.logansquare.LoganSquare;
import com.telrozo.core.data.StatData;
import com.telrozo.core.data.StatItem;
import com.telrozo.core.data.Team;
import com.telrozo.core.data.response.BaseResponse;
import com.telrozo.core.data.types.LadderLegend;

import cricket.live.data.BestPlayerList;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import timber.log.Timber;

/**
 * Series profile feed response. Its mapper reads content from the JSON key "c", and other keys go
 * to BaseResponse.
 */
public class SeriesProfileResponse extends BaseResponse<SeriesProfileResponse.SeriesProfileFeedContent> {

    /**
     * Written directly rather than through a setter; getContent returns this same reference, so it
     * is null when no content has been set.
     */
    public SeriesProfileFeedContent content;

    @Override
    public SeriesProfileFeedContent getContent() {
        return content;
    }

    /**
     * Ladder, player of the series, squads, stats and teams of one series. It is stored as JSON
     * (SeriesProfileJson) and saved in instance state as a Serializable.
     */
    public static class SeriesProfileFeedContent implements Serializable {

        /**
         * Null when no ladder has been set; the Ladder mapper returns null for a JSON null or for
         * any non-object value.
         */
        private Ladder ladder;

        private PlayerOfSeries playerOfSeries;

        private List<Squad> squads;

        private List<Stat> stats;

        /**
         * Team and the other element types are declared elsewhere; Java serialization of this
         * content walks these lists, so every stored element must be serializable, or writeObject
         * throws NotSerializableException.
         */
        private List<Team> teams;

        public Ladder getLadder() {
            return ladder;
        }

        public void setLadder(Ladder ladder) {
            this.ladder = ladder;
        }

        public PlayerOfSeries getPlayerOfSeries() {
            return playerOfSeries;
        }

        public void setPlayerOfSeries(PlayerOfSeries playerOfSeries) {
            this.playerOfSeries = playerOfSeries;
        }

        public List<Squad> getSquads() {
            return squads;
        }

        public void setSquads(List<Squad> squads) {
            this.squads = squads;
        }

        public List<Stat> getStats() {
            return stats;
        }

        public void setStats(List<Stat> stats) {
            this.stats = stats;
        }

        public List<Team> getTeams() {
            return teams;
        }

        public void setTeams(List<Team> teams) {
            this.teams = teams;
        }

        /**
         * This content as JSON, or "" when it cannot be written.
         */
        public String serialize() {
            try {
                // Uses the mapper LoganSquare holds for this class, so the keys written are that
                // mapper's keys and not these Java field names; for example, the ladder's
                // legendList is written under "legend".
                return LoganSquare.serialize(this);
            } catch (IOException e) {
                // Only IOException is caught here and logged with its stack trace; a runtime
                // exception thrown by a mapper still reaches the caller.
                Timber.e(e, "Can't serialize");
            }
            return "";
        }

        /**
         * Its JSON keys are "columns", "groups" and "legend", with the last held in legendList. It
         * has only the implicit no-arg constructor, which the Ladder mapper calls before it fills
         * the fields through setters.
         */
        public static class Ladder implements Serializable {

            /**
             * Null when the key was missing or its value was not an array; an empty list when the
             * feed sent [].
             */
            private List<String> columns;

            private List<Group> groups;

            private List<LadderLegend> legendList;

            public List<String> getColumns() {
                return columns;
            }

            public void setColumns(List<String> columns) {
                this.columns = columns;
            }

            public List<Group> getGroups() {
                return groups;
            }

            public void setGroups(List<Group> groups) {
                this.groups = groups;
            }

            public List<LadderLegend> getLegendList() {
                return legendList;
            }

            public void setLegendList(List<LadderLegend> legendList) {
                this.legendList = legendList;
            }

            /**
             * A titled group of ladder rows. The separator index marks the row whose divider is
             * highlighted.
             */
            public static class Group implements Serializable {

                private List<Row> rows;

                /**
                 * Stays 0 when the feed omits it, and 0 is also a valid index, so a missing value
                 * cannot be told apart from a separator at the first row.
                 */
                private int separatorIndex;

                private String title;

                /**
                 * This public no-arg constructor lets a mapper create a group and then fill it
                 * through setters, as the Ladder mapper does for Ladder.
                 */
                public Group() {
                }

                public List<Row> getRows() {
                    return rows;
                }

                public void setRows(List<Row> rows) {
                    this.rows = rows;
                }

                public int getSeparatorIndex() {
                    return separatorIndex;
                }

                public void setSeparatorIndex(int separatorIndex) {
                    this.separatorIndex = separatorIndex;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public static class Row implements Serializable {

                    /**
                     * Held as the text received; nothing here parses or checks the colour.
                     */
                    private String legendColor;

                    /**
                     * A string, so sorting rows by position compares text, and "10" comes before
                     * "2".
                     */
                    private String position;

                    /**
                     * An int here, while PlayerOfSeries keeps its team id as a long.
                     */
                    private int teamId;

                    /**
                     * Values are text, and nothing here checks that a row has one value for each
                     * ladder column.
                     */
                    private List<String> values;

                    public Row() {
                    }

                    public String getLegendColor() {
                        return legendColor;
                    }

                    public void setLegendColor(String legendColor) {
                        this.legendColor = legendColor;
                    }

                    public String getPosition() {
                        return position;
                    }

                    public void setPosition(String position) {
                        this.position = position;
                    }

                    public int getTeamId() {
                        return teamId;
                    }

                    public void setTeamId(int teamId) {
                        this.teamId = teamId;
                    }

                    public List<String> getValues() {
                        return values;
                    }

                    public void setValues(List<String> values) {
                        this.values = values;
                    }
                }
            }
        }

        public static class PlayerOfSeries implements Serializable {

            private List<BestPlayerList.Details> details;

            /**
             * Kept as a long, while TopThree.Data holds its player id as a string and Squad lists
             * players as strings, so matching ids across them needs a conversion such as
             * Long.toString.
             */
            private long playerId;

            private long teamId;

            public PlayerOfSeries() {
            }

            public List<BestPlayerList.Details> getDetails() {
                return details;
            }

            public void setDetails(List<BestPlayerList.Details> details) {
                this.details = details;
            }

            public long getPlayerId() {
                return playerId;
            }

            public void setPlayerId(long playerId) {
                this.playerId = playerId;
            }

            public long getTeamId() {
                return teamId;
            }

            public void setTeamId(long teamId) {
                this.teamId = teamId;
            }
        }

        /**
         * A squad name with the ids of its players.
         */
        public static class Squad implements Serializable {

            private String name;

            /**
             * The setter stores the list it is given without copying it, so order and duplicates
             * stay as they arrive.
             */
            private List<String> players;

            public Squad() {
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<String> getPlayers() {
                return players;
            }

            public void setPlayers(List<String> players) {
                this.players = players;
            }
        }

        /**
         * One named statistic with three optional views: the full table data, a top-three summary
         * and per-player items. Any of the three may be null on its own.
         */
        public static class Stat implements Serializable {

            private Full full;

            private String name;

            private List<StatItem> playerStats;

            private TopThree topThree;

            public Stat() {
            }

            public Full getFull() {
                return full;
            }

            public void setFull(Full full) {
                this.full = full;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<StatItem> getPlayerStats() {
                return playerStats;
            }

            public void setPlayerStats(List<StatItem> playerStats) {
                this.playerStats = playerStats;
            }

            public TopThree getTopThree() {
                return topThree;
            }

            public void setTopThree(TopThree topThree) {
                this.topThree = topThree;
            }

            /**
             * Holds the complete StatData list in its own object, separate from the top three.
             */
            public static class Full implements Serializable {

                private List<StatData> data;

                public Full() {
                }

                public List<StatData> getData() {
                    return data;
                }

                public void setData(List<StatData> data) {
                    this.data = data;
                }
            }

            /**
             * title and type are free text, and nothing here limits data to three entries.
             */
            public static class TopThree implements Serializable {

                private List<Data> data;

                private String title;

                private String type;

                public TopThree() {
                }

                public List<Data> getData() {
                    return data;
                }

                public void setData(List<Data> data) {
                    this.data = data;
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

                public static class Data implements Serializable {

                    private String playerId;

                    private String subText;

                    private String text;

                    public Data() {
                    }

                    public String getPlayerId() {
                        return playerId;
                    }

                    public void setPlayerId(String playerId) {
                        this.playerId = playerId;
                    }

                    public String getSubText() {
                        return subText;
                    }

                    public void setSubText(String subText) {
                        this.subText = subText;
                    }

                    public String getText() {
                        return text;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }
                }
            }
        }
    }
}
