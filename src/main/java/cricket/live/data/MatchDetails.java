/*
 * Holds the live match payload: top-level lists of timeline entries, innings, news, odds and
 * players, plus one overview, all filled through setters by the JSON mapper. The nested static
 * classes follow the JSON tree. Innings hold a scorecard of column/row tables and a wagon wheel of
 * keyed series and shot data. The overview groups batting, bowling, best players, info lines and
 * run-chase charts. getPlayerById and getPlayerNameString resolve string player ids against the
 * players list. The ActionTimeLineBaseObject subclasses are row objects for a sectioned list, each
 * carrying a type and a section index.
 */
package cricket.live.data;

import com.telrozo.core.data.NewsItem;
import com.telrozo.core.data.OddsItems;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.types.VisualStatStyles;
import com.telrozo.core.ui.FeedItemDisplayFragment;

import java.util.List;

/**
 * Live match details parsed from the MatchV live JSON: innings with scorecards and wagon wheels,
 * the action timeline, the overview, news, odds and the players of the match.
 */
public class MatchDetails {

    /**
     * Read from the "actionTimeline" key. Like every list field here, it is null when the key is
     * missing or is not an array, and it can hold null entries.
     */
    private List<ActionTimeLine> actionTimeLines;

    private List<Inning> innings;

    /**
     * Filled from the JSON key "recap", not from a key named after this field.
     */
    private List<NewsItem> newsItems;

    /**
     * Filled from "oddsItems". Entries that are not objects become null elements.
     */
    private List<OddsItems> oddsItems;

    /**
     * Null when the JSON has no "overview" or holds something other than an object there.
     */
    private Overview overview;

    /**
     * The lookup table for getPlayerById. It may be null or contain null entries.
     */
    private List<Player> players;

    public List<ActionTimeLine> getActionTimeLines() {
        return actionTimeLines;
    }

    public void setActionTimeLines(List<ActionTimeLine> actionTimeLines) {
        this.actionTimeLines = actionTimeLines;
    }

    public List<Inning> getInnings() {
        return innings;
    }

    public void setInnings(List<Inning> innings) {
        this.innings = innings;
    }

    public List<NewsItem> getNewsItems() {
        return newsItems;
    }

    public void setNewsItems(List<NewsItem> newsItems) {
        this.newsItems = newsItems;
    }

    public List<OddsItems> getOddsItems() {
        return oddsItems;
    }

    public void setOddsItems(List<OddsItems> oddsItems) {
        this.oddsItems = oddsItems;
    }

    public Overview getOverview() {
        return overview;
    }

    public void setOverview(Overview overview) {
        this.overview = overview;
    }

    public List<Player> getPlayers() {
        return players;
    }

    public void setPlayers(List<Player> players) {
        this.players = players;
    }

    /**
     * Returns the match player with the given id, or null when there is none.
     */
    public Player getPlayerById(String playerId) {
        // A missing list or a null id gives null up front, so a null id never matches a player
        // whose id is null.
        if (players == null || playerId == null) {
            return null;
        }
        // A linear scan that returns the first match, so with duplicate ids the earlier player
        // wins.
        for (Player player : players) {
            // Null entries, which the mapper stores for array elements that are not objects, are
            // skipped.
            if (player != null && playerId.equals(player.getId())) {
                return player;
            }
        }
        return null;
    }

    /**
     * The full name of the match player with the given id, or "" when there is none.
     */
    public String getPlayerNameString(String playerId) {
        // This reuses getPlayerById, so the same null and duplicate rules apply.
        Player player = getPlayerById(playerId);
        // An unknown id such as "77", or a null id, yields "" rather than null.
        return player != null ? player.getFullName() : "";
    }

    /**
     * One timeline entry: an over number, summary detail and outcome text, the owning innings id,
     * and the commentary events for that entry.
     */
    public static class ActionTimeLine {

        private String detail;

        private List<Comentary> events;

        /**
         * A string, whereas Inning.getId() is an int, so matching an entry to its innings needs a
         * conversion between the two.
         */
        private String inningsID;

        private String messageID;

        private String outcome;

        /**
         * A primitive, so it is 0 when the JSON gives no value.
         */
        private int over;

        public ActionTimeLine() {
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public List<Comentary> getEvents() {
            return events;
        }

        public void setEvents(List<Comentary> events) {
            this.events = events;
        }

        public String getInningsID() {
            return inningsID;
        }

        public void setInningsID(String inningsID) {
            this.inningsID = inningsID;
        }

        public String getMessageID() {
            return messageID;
        }

        public void setMessageID(String messageID) {
            this.messageID = messageID;
        }

        public String getOutcome() {
            return outcome;
        }

        public void setOutcome(String outcome) {
            this.outcome = outcome;
        }

        public int getOver() {
            return over;
        }

        public void setOver(int over) {
            this.over = over;
        }

        /**
         * A row of the sectioned timeline list. sectionFirstPosition is the index of the row's
         * section header.
         */
        public static abstract class ActionTimeLineBaseObject {
            /**
             * Tells the row kinds apart. The image-only EventWrapper constructor sets it to 1.
             */
            public int type;
            public int sectionFirstPosition;

            /**
             * Both values are fixed at construction. Subclasses pass them straight through.
             */
            protected ActionTimeLineBaseObject(int type, int sectionFirstPosition) {
                this.type = type;
                this.sectionFirstPosition = sectionFirstPosition;
            }
        }

        /**
         * Section header of one over: its detail, outcome and the images of its events.
         */
        public static class HeaderObject extends ActionTimeLineBaseObject {
            /**
             * Header values are copied in by the constructor, and this class has no setters.
             */
            private String detail;
            private int over;
            private String outcome;
            /**
             * Typed as EventWrapper, so each image in the strip also carries its own type and
             * section index.
             */
            private List<Comentary.EventWrapper> imageList;

            /**
             * imageList is stored as the given reference, so later changes to that list show
             * through getImageList.
             */
            public HeaderObject(String detail, int over, String outcome, int type, int sectionFirstPosition, List<Comentary.EventWrapper> imageList) {
                super(type, sectionFirstPosition);
                this.detail = detail;
                this.over = over;
                this.outcome = outcome;
                this.imageList = imageList;
            }

            public String getDetail() {
                return detail;
            }

            public String getOutcome() {
                return outcome;
            }

            public List<Comentary.EventWrapper> getImageList() {
                return imageList;
            }
        }

        /**
         * One commentary event. Its text and image sit in a nested wrapper, which the getters
         * unwrap.
         */
        public static class Comentary {

            private ComentaryWrapper commentary;

            public Comentary() {
            }

            public ComentaryWrapper getCommentary() {
                return commentary;
            }

            public void setCommentary(ComentaryWrapper commentary) {
                this.commentary = commentary;
            }

            /**
             * Returns null when the wrapper is absent instead of throwing, and getText does the
             * same.
             */
            public String getImage() {
                return commentary != null ? commentary.image : null;
            }

            public String getText() {
                return commentary != null ? commentary.text : null;
            }

            /**
             * image and text are public fields with no accessors, while type has a getter and
             * setter.
             */
            public static class ComentaryWrapper {
                public String image;
                public String text;
                public String type;

                public ComentaryWrapper() {
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * An event row of the timeline list, or an image of a header's image strip.
             */
            public static class EventWrapper extends ActionTimeLineBaseObject {
                /**
                 * Both fields are final in practice: they are set only by the constructors and
                 * have no setters.
                 */
                private String text;
                private String image;

                /**
                 * The image-only constructor. For example, EventWrapper("a.png", 3) makes a type-1
                 * row with null text in the section at 3.
                 */
                public EventWrapper(String image, int sectionFirstPosition) {
                    this(null, image, 1, sectionFirstPosition);
                }

                /**
                 * The full constructor. type and sectionFirstPosition go to the base class
                 * unchanged.
                 */
                public EventWrapper(String text, String image, int type, int sectionFirstPosition) {
                    super(type, sectionFirstPosition);
                    this.text = text;
                    this.image = image;
                }

                public String getText() {
                    return text;
                }

                public String getImage() {
                    return image;
                }
            }
        }
    }

    /**
     * Batting block of the overview: a title/subtitle heading and one PlayerOverview row per
     * batter entry.
     */
    public static class Batting {

        private Heading heading;

        private List<PlayerOverview> players;

        public Batting() {
        }

        public Heading getHeading() {
            return heading;
        }

        public void setHeading(Heading heading) {
            this.heading = heading;
        }

        public List<PlayerOverview> getPlayers() {
            return players;
        }

        public void setPlayers(List<PlayerOverview> players) {
            this.players = players;
        }

        public static class Heading {

            private String subtitle;

            private String title;

            public Heading() {
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * Bowling block of the overview: PlayerOverview rows plus a list of this-over entries.
     */
    public static class Bowling {

        private List<PlayerOverview> players;

        private List<ThisOver> thisOvers;

        public Bowling() {
        }

        public List<PlayerOverview> getPlayers() {
            return players;
        }

        public void setPlayers(List<PlayerOverview> players) {
            this.players = players;
        }

        public List<ThisOver> getThisOvers() {
            return thisOvers;
        }

        public void setThisOvers(List<ThisOver> thisOvers) {
            this.thisOvers = thisOvers;
        }

        /**
         * An entry that holds only an image reference.
         */
        public static class ThisOver {

            private String image;

            public ThisOver() {
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }

    /**
     * One innings: a numeric id, the batting team id, a title, and its scorecard and wagon wheel,
     * either of which can be null.
     */
    public static class Inning {

        /**
         * A primitive, so it is 0 when the JSON gives no value.
         */
        private int id;

        private Scorecard scorecard;

        /**
         * A string here, while RunChase.Serie.teamId is an int.
         */
        private String teamId;

        private String title;

        private WagonWheel wagonWheel;

        public Inning() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Scorecard getScorecard() {
            return scorecard;
        }

        public void setScorecard(Scorecard scorecard) {
            this.scorecard = scorecard;
        }

        public String getTeamId() {
            return teamId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public WagonWheel getWagonWheel() {
            return wagonWheel;
        }

        public void setWagonWheel(WagonWheel wagonWheel) {
            this.wagonWheel = wagonWheel;
        }

        /**
         * Batting and bowling use the same DataItem table shape, and fall of wickets is a list of
         * string rows.
         */
        public static class Scorecard {

            private DataItem batting;

            private DataItem bowling;

            private List<FallOfWicket> fallOfWicket;

            public Scorecard() {
            }

            public DataItem getBatting() {
                return batting;
            }

            public void setBatting(DataItem batting) {
                this.batting = batting;
            }

            public DataItem getBowling() {
                return bowling;
            }

            public void setBowling(DataItem bowling) {
                this.bowling = bowling;
            }

            public List<FallOfWicket> getFallOfWicket() {
                return fallOfWicket;
            }

            public void setFallOfWicket(List<FallOfWicket> fallOfWicket) {
                this.fallOfWicket = fallOfWicket;
            }

            /**
             * One scorecard table (batting or bowling) of a team: column titles and player rows.
             */
            public static class DataItem {

                /**
                 * The header cells of the table.
                 */
                private List<Column> columns;

                /**
                 * Each row carries its own values list. Nothing here checks that list's length
                 * against the columns.
                 */
                private List<Row> rows;

                /**
                 * The team this table belongs to, as a string id.
                 */
                private String teamId;

                public DataItem() {
                }

                public List<Column> getColumns() {
                    return columns;
                }

                public void setColumns(List<Column> columns) {
                    this.columns = columns;
                }

                public List<Row> getRows() {
                    return rows;
                }

                public void setRows(List<Row> rows) {
                    this.rows = rows;
                }

                public String getTeamId() {
                    return teamId;
                }

                public void setTeamId(String teamId) {
                    this.teamId = teamId;
                }

                public static class Column {

                    /**
                     * Read through getIsBold rather than isBold, and false when the JSON does not
                     * set it.
                     */
                    private boolean isBold;

                    private String title;

                    public Column() {
                    }

                    public boolean getIsBold() {
                        return isBold;
                    }

                    public void setIsBold(boolean isBold) {
                        this.isBold = isBold;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }

                public static class Row {

                    /**
                     * A primitive flag, false when missing.
                     */
                    private boolean batting;

                    /**
                     * Can be resolved to a name with getPlayerNameString, which gives "" for an id
                     * that is not among the match players.
                     */
                    private String playerId;

                    private String subtext;

                    private String text;

                    /**
                     * Cell texts kept as strings and never parsed as numbers here.
                     */
                    private List<String> values;

                    public Row() {
                    }

                    public boolean isBatting() {
                        return batting;
                    }

                    public void setBatting(boolean batting) {
                        this.batting = batting;
                    }

                    public String getPlayerId() {
                        return playerId;
                    }

                    public void setPlayerId(String playerId) {
                        this.playerId = playerId;
                    }

                    public String getSubtext() {
                        return subtext;
                    }

                    public void setSubtext(String subtext) {
                        this.subtext = subtext;
                    }

                    public String getText() {
                        return text;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }

                    public List<String> getValues() {
                        return values;
                    }

                    public void setValues(List<String> values) {
                        this.values = values;
                    }
                }
            }

            public static class FallOfWicket {

                /**
                 * Cell texts of one fall-of-wicket line, kept as strings.
                 */
                private List<String> values;

                public FallOfWicket() {
                }

                public List<String> getValues() {
                    return values;
                }

                public void setValues(List<String> values) {
                    this.values = values;
                }
            }
        }

        /**
         * Wagon wheel of an innings; also a feed item of its own (WAGON_WHEEL) in articles.
         */
        public static class WagonWheel extends VisualStatStyles.BaseFeedItem {

            /**
             * Legend entries, each with a key that shot data points to.
             */
            private List<WheelSeries> series;

            /**
             * Shots, each linked to a series through its key.
             */
            private List<WheelData> data;

            /**
             * Both constructors pass WAGON_WHEEL, so the feed item type is the same however the
             * object is made.
             */
            public WagonWheel() {
                super(FeedItemDisplayFragment.FeedItemType.WAGON_WHEEL);
            }

            /**
             * The lists are stored as the given references, not copied.
             */
            public WagonWheel(List<WheelSeries> series, List<WheelData> data) {
                super(FeedItemDisplayFragment.FeedItemType.WAGON_WHEEL);
                this.series = series;
                this.data = data;
            }

            public List<WheelSeries> getSeries() {
                return series;
            }

            public void setSeries(List<WheelSeries> series) {
                this.series = series;
            }

            public List<WheelData> getData() {
                return data;
            }

            public void setData(List<WheelData> data) {
                this.data = data;
            }

            /**
             * The first series with the given key, or null when none matches.
             */
            public WheelSeries getSeriesByKey(String key) {
                // Without a series list there is nothing to match, so the result is null.
                if (series == null) {
                    return null;
                }
                // Null series entries are skipped, and the first matching key wins when keys
                // repeat.
                for (WheelSeries item : series) {
                    // The comparison treats null as a value, so getSeriesByKey(null) returns the
                    // first series whose key is null.
                    if (item != null && (key == null ? item.getKey() == null : key.equals(item.getKey()))) {
                        return item;
                    }
                }
                return null;
            }

            /**
             * One shot: start and end points as [x, y] fractions of the field, keyed to a series.
             */
            public static class WheelData {

                private String key;

                /**
                 * Both points are Double lists. Nothing here checks that they hold exactly two
                 * values.
                 */
                private List<Double> startPoint;

                private List<Double> endPoint;

                public WheelData() {
                }

                public WheelData(String key, List<Double> startPoint, List<Double> endPoint) {
                    this.key = key;
                    this.startPoint = startPoint;
                    this.endPoint = endPoint;
                }

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public List<Double> getStartPoint() {
                    return startPoint;
                }

                public void setStartPoint(List<Double> startPoint) {
                    this.startPoint = startPoint;
                }

                public List<Double> getEndPoint() {
                    return endPoint;
                }

                public void setEndPoint(List<Double> endPoint) {
                    this.endPoint = endPoint;
                }
            }

            public static class WheelSeries {

                /**
                 * Kept as a string and not parsed here.
                 */
                private String color;

                private String key;

                private String name;

                private String value;

                public WheelSeries() {
                }

                public WheelSeries(String color, String key, String name, String value) {
                    this.color = color;
                    this.key = key;
                    this.name = name;
                    this.value = value;
                }

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }

    /**
     * One title/text line of match information.
     */
    public static class MatchInfo {

        private String text;

        private String title;

        public MatchInfo() {
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * The overview section: batting and bowling blocks, best players, info lines and run-chase
     * charts, any of which can be null.
     */
    public static class Overview {

        private Batting batting;

        /**
         * The top-level BestPlayerList type, whose players carry label/value detail pairs.
         */
        private BestPlayerList bestPlayerList;

        private Bowling bowling;

        private List<MatchInfo> matchInfo;

        /**
         * One RunChase chart per entry.
         */
        private List<RunChase> runChaseList;

        public Overview() {
        }

        public Batting getBatting() {
            return batting;
        }

        public void setBatting(Batting batting) {
            this.batting = batting;
        }

        public BestPlayerList getBestPlayerList() {
            return bestPlayerList;
        }

        public void setBestPlayerList(BestPlayerList bestPlayerList) {
            this.bestPlayerList = bestPlayerList;
        }

        public Bowling getBowling() {
            return bowling;
        }

        public void setBowling(Bowling bowling) {
            this.bowling = bowling;
        }

        public List<MatchInfo> getMatchInfo() {
            return matchInfo;
        }

        public void setMatchInfo(List<MatchInfo> matchInfo) {
            this.matchInfo = matchInfo;
        }

        public List<RunChase> getRunChaseList() {
            return runChaseList;
        }

        public void setRunChaseList(List<RunChase> runChaseList) {
            this.runChaseList = runChaseList;
        }
    }

    /**
     * Run-chase worm chart: axis ticks and one data series per team.
     */
    public static class RunChase {

        /**
         * Integer tick values for the x and y axes.
         */
        private Axis axis;

        /**
         * One data series per team, told apart by Serie.teamId.
         */
        private List<Serie> series;

        private String title;

        public RunChase() {
        }

        public Axis getAxis() {
            return axis;
        }

        public void setAxis(Axis axis) {
            this.axis = axis;
        }

        public List<Serie> getSeries() {
            return series;
        }

        public void setSeries(List<Serie> series) {
            this.series = series;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public static class Axis {

            /**
             * Integer lists that can hold null entries when the JSON has nulls.
             */
            private List<Integer> x;

            private List<Integer> y;

            public Axis() {
            }

            public List<Integer> getX() {
                return x;
            }

            public void setX(List<Integer> x) {
                this.x = x;
            }

            public List<Integer> getY() {
                return y;
            }

            public void setY(List<Integer> y) {
                this.y = y;
            }
        }

        public static class Serie {

            private List<Data> dataList;

            /**
             * An int here, while Inning.teamId and DataItem.teamId are strings.
             */
            private int teamId;

            public Serie() {
            }

            public List<Data> getDataList() {
                return dataList;
            }

            public void setDataList(List<Data> dataList) {
                this.dataList = dataList;
            }

            public int getTeamId() {
                return teamId;
            }

            public void setTeamId(int teamId) {
                this.teamId = teamId;
            }

            /**
             * One chart point: "point" holds x then y in axis units, and "markers" counts the
             * wickets drawn on it (same shape as BowlingSerie).
             */
            public static class Data {

                /**
                 * Integer entries that can be null when the JSON holds null at a position.
                 */
                private List<Integer> point;

                /**
                 * A primitive, so it is 0 when missing. It is also always written back by the
                 * mapper.
                 */
                private int markers;

                public Data() {
                }

                public List<Integer> getPoint() {
                    return point;
                }

                public void setPoint(List<Integer> point) {
                    this.point = point;
                }

                public int getMarkers() {
                    return markers;
                }

                public void setMarkers(int markers) {
                    this.markers = markers;
                }
            }
        }
    }
}
