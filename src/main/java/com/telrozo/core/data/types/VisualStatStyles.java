/*
 * Defines the display models of the visual stat feed. Each BaseFeedItem subclass passes a fixed
 * FeedItemType to the base constructor, while plain Serializable helpers such as grid sections,
 * graphs, points, series, quadrants, sub values and trend periods carry the nested parts some
 * items hold. Items get their data through constructors and expose it through getters; the one
 * setter is Split2x1's title, and AdItem is filled field by field by its JSON mapper in this
 * package. Lists and nested objects are stored by reference and are not copied.
 */
package com.telrozo.core.data.types;

import com.telrozo.core.data.StatData;
import com.telrozo.core.data.response.SettingsResponse;
import com.telrozo.core.ui.FeedItemDisplayFragment.FeedItemType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holder for the visual stat item types built by SMFeedItemParse and drawn by
 * FeedItemDisplayFragment. Every item carries the FeedItemType that selects its view.
 */
public class VisualStatStyles {

    /**
     * Root of every feed item. Because it is Serializable, each field of a subclass must hold a
     * serializable value or null for the item to be written with Java serialization, which is why
     * the helper types below implement Serializable as well.
     */
    public static class BaseFeedItem implements Serializable {

        /**
         * Package-private so code in this package, such as the AdItem JSON mapper, can change the
         * type after construction; no class here offers a setter for it.
         */
        FeedItemType type;

        public BaseFeedItem(FeedItemType type) {
            this.type = type;
        }

        /**
         * Returns the type set by the subclass constructor, or one set later from inside this
         * package; it is null only if a caller passed null.
         */
        public FeedItemType getType() {
            return type;
        }
    }

    /**
     * Ad slot bound from JSON by VisualStatStyles$AdItem$$JsonObjectMapper. The type comes from the
     * item's "type" key (ad, ad-banner or ad-mixed).
     */
    public static class AdItem extends BaseFeedItem {

        /**
         * Package-private so the JSON mapper can write them directly; each stays null when its key
         * is missing or holds JSON null.
         */
        String adItemId;
        String adUnitId;
        String adTag;
        List<SettingsResponse.Banner> bannerList;

        /**
         * Starts typed AD, so an item whose JSON has no recognised "type" still carries the plain
         * ad type.
         */
        public AdItem() {
            super(FeedItemType.AD);
        }

        public String getAdItemId() {
            return adItemId;
        }

        public String getAdUnitId() {
            return adUnitId;
        }

        public String getAdTag() {
            return adTag;
        }

        /**
         * Returns the held list itself, null when "adPlacements" was missing or not an array.
         */
        public List<SettingsResponse.Banner> getBannerList() {
            return bannerList;
        }
    }

    /**
     * Audio item typed AUDIO; the four strings are stored as given, with no check on the image or
     * url text.
     */
    public static class Audio extends BaseFeedItem {

        private String title;
        private String artist;
        private String image;
        private String url;

        public Audio(String title, String artist, String image, String url) {
            super(FeedItemType.AUDIO);
            this.title = title;
            this.artist = artist;
            this.image = image;
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public String getArtist() {
            return artist;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Two-sided bar item typed BAR_GRAPH_2. Each side has display text and an optional sub text,
     * while the Double values carry the numbers; text and value are passed separately with no
     * cross-check, and either Double may be null, which unboxing would turn into a
     * NullPointerException.
     */
    public static class BarGraph2 extends BaseFeedItem {

        private String title;
        private String leftChartTextValue;
        private String rightChartTextValue;
        private Double leftChartValue;
        private Double rightChartValue;
        private String leftChartSubTextValue;
        private String rightChartSubTextValue;

        public BarGraph2(String title, String leftChartTextValue, String rightChartTextValue, Double leftChartValue,
                         Double rightChartValue, String leftChartSubTextValue, String rightChartSubTextValue) {
            super(FeedItemType.BAR_GRAPH_2);
            this.title = title;
            this.leftChartTextValue = leftChartTextValue;
            this.rightChartTextValue = rightChartTextValue;
            this.leftChartValue = leftChartValue;
            this.rightChartValue = rightChartValue;
            this.leftChartSubTextValue = leftChartSubTextValue;
            this.rightChartSubTextValue = rightChartSubTextValue;
        }

        public String getTitle() {
            return title;
        }

        public String getLeftChartTextValue() {
            return leftChartTextValue;
        }

        public String getRightChartTextValue() {
            return rightChartTextValue;
        }

        public Double getLeftChartValue() {
            return leftChartValue;
        }

        public Double getRightChartValue() {
            return rightChartValue;
        }

        public String getLeftChartSubTextValue() {
            return leftChartSubTextValue;
        }

        public String getRightChartSubTextValue() {
            return rightChartSubTextValue;
        }
    }

    /**
     * Single split bar typed BAR_GRAPH_5. chartSplit is a Double that may be null; the two text
     * values are strings that isLeft parses on each call to decide which side the split belongs
     * to.
     */
    public static class BarGraph5 extends BaseFeedItem {

        private String title;
        private String leftChartTextLabel;
        private String rightChartTextLabel;
        private String leftChartTextValue;
        private String rightChartTextValue;
        private Double chartSplit;

        public BarGraph5(String title, String leftChartTextLabel, String rightChartTextLabel, String leftChartTextValue,
                         String rightChartTextValue, Double chartSplit) {
            super(FeedItemType.BAR_GRAPH_5);
            this.title = title;
            this.leftChartTextLabel = leftChartTextLabel;
            this.rightChartTextLabel = rightChartTextLabel;
            this.leftChartTextValue = leftChartTextValue;
            this.rightChartTextValue = rightChartTextValue;
            this.chartSplit = chartSplit;
        }

        public String getTitle() {
            return title;
        }

        public String getLeftChartTextLabel() {
            return leftChartTextLabel;
        }

        public String getRightChartTextLabel() {
            return rightChartTextLabel;
        }

        public String getLeftChartTextValue() {
            return leftChartTextValue;
        }

        public String getRightChartTextValue() {
            return rightChartTextValue;
        }

        public Double getChartSplit() {
            return chartSplit;
        }

        /**
         * The split belongs to the side with the larger numeric value; the left side when the
         * values are equal or not both numbers.
         */
        public boolean isLeft() {
            // For example "12" against "7.5" gives true, "3" against "10" gives false and "5"
            // against "5" gives true; parseDouble trims surrounding spaces, so " 4 " still counts
            // as a number.
            try {
                return Double.parseDouble(leftChartTextValue) >= Double.parseDouble(rightChartTextValue);
            } catch (Exception e) {
                // Catches NumberFormatException from text such as "-" and NullPointerException
                // from a missing value alike, so both fall back to the left side.
                return true;
            }
        }
    }

    /**
     * Split bar typed BAR_GRAPH_SPLIT with text and a Double value for each side but, unlike
     * BarGraph2, no sub texts; either Double may be null.
     */
    public static class BarGraphSplit extends BaseFeedItem {

        private String title;
        private String leftChartTextValue;
        private String rightChartTextValue;
        private Double leftChartValue;
        private Double rightChartValue;

        public BarGraphSplit(String title, String leftChartTextValue, String rightChartTextValue, Double leftChartValue,
                             Double rightChartValue) {
            super(FeedItemType.BAR_GRAPH_SPLIT);
            this.title = title;
            this.leftChartTextValue = leftChartTextValue;
            this.rightChartTextValue = rightChartTextValue;
            this.leftChartValue = leftChartValue;
            this.rightChartValue = rightChartValue;
        }

        public String getTitle() {
            return title;
        }

        public String getLeftChartTextValue() {
            return leftChartTextValue;
        }

        public String getRightChartTextValue() {
            return rightChartTextValue;
        }

        public Double getLeftChartValue() {
            return leftChartValue;
        }

        public Double getRightChartValue() {
            return rightChartValue;
        }
    }

    /**
     * Item typed BAR_GRAPH_DETAIL: two Double values with a caption text, plus three numbered
     * fields, each made of a label, a colour string and a value string, and a title passed last.
     */
    public static class DetailedBarGraph extends BaseFeedItem {

        private String valueText;
        private Double valueOne;
        private Double valueTwo;
        private String fieldLabel1;
        private String fieldColor1;
        private String fieldValue1;
        private String fieldLabel2;
        private String fieldColor2;
        private String fieldValue2;
        private String fieldLabel3;
        private String fieldColor3;
        private String fieldValue3;
        private String title;

        public DetailedBarGraph(String valueText, Double valueOne, Double valueTwo,
                                String fieldLabel1, String fieldColor1, String fieldValue1,
                                String fieldLabel2, String fieldColor2, String fieldValue2,
                                String fieldLabel3, String fieldColor3, String fieldValue3, String title) {
            super(FeedItemType.BAR_GRAPH_DETAIL);
            this.valueText = valueText;
            this.valueOne = valueOne;
            this.valueTwo = valueTwo;
            this.fieldLabel1 = fieldLabel1;
            this.fieldColor1 = fieldColor1;
            this.fieldValue1 = fieldValue1;
            this.fieldLabel2 = fieldLabel2;
            this.fieldColor2 = fieldColor2;
            this.fieldValue2 = fieldValue2;
            this.fieldLabel3 = fieldLabel3;
            this.fieldColor3 = fieldColor3;
            this.fieldValue3 = fieldValue3;
            this.title = title;
        }

        public String getValueText() {
            return valueText;
        }

        public Double getValueOne() {
            return valueOne;
        }

        public Double getValueTwo() {
            return valueTwo;
        }

        public String getFieldLabel1() {
            return fieldLabel1;
        }

        public String getFieldValue1() {
            return fieldValue1;
        }

        public String getFieldLabel2() {
            return fieldLabel2;
        }

        public String getFieldValue2() {
            return fieldValue2;
        }

        public String getFieldLabel3() {
            return fieldLabel3;
        }

        public String getFieldValue3() {
            return fieldValue3;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Item typed DRAFTSTARS; date is kept as plain text and is not parsed here, so whatever format
     * the feed sends is passed through unchanged.
     */
    public static class Draftstars extends BaseFeedItem {

        private String title;
        private String subtitle;
        private String date;
        private String url;

        public Draftstars(String title, String subtitle, String date, String url) {
            super(FeedItemType.DRAFTSTARS);
            this.title = title;
            this.subtitle = subtitle;
            this.date = date;
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getDate() {
            return date;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Item typed DRAFTSTARS_PLAYER that reuses two GridNumberSection boxes for its figures beside
     * a text and a link url.
     */
    public static class DraftstarsPlayer extends BaseFeedItem {

        private String text;
        private String url;
        private GridNumberSection section0;
        private GridNumberSection section1;

        public DraftstarsPlayer(String text, String url, GridNumberSection section0, GridNumberSection section1) {
            super(FeedItemType.DRAFTSTARS_PLAYER);
            this.text = text;
            this.url = url;
            this.section0 = section0;
            this.section1 = section1;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public GridNumberSection getSection0() {
            return section0;
        }

        public GridNumberSection getSection1() {
            return section1;
        }
    }

    /**
     * List item typed EVENT_LIST; the ArrayList is held as passed, so later changes by whoever
     * built it show up here.
     */
    public static class EventList extends BaseFeedItem {

        private ArrayList<EventListItem> eventList;

        public EventList(ArrayList<EventListItem> eventList) {
            super(FeedItemType.EVENT_LIST);
            this.eventList = eventList;
        }

        public ArrayList<EventListItem> getEventList() {
            return eventList;
        }
    }

    /**
     * One row of an EventList; it is not a feed item itself and carries no type. teamId is a boxed
     * Integer and may be null.
     */
    public static class EventListItem implements Serializable {

        private String text;
        private String subText;
        private Integer teamId;

        public EventListItem(String text, String subText, Integer teamId) {
            this.text = text;
            this.subText = subText;
            this.teamId = teamId;
        }

        public String getText() {
            return text;
        }

        public String getSubText() {
            return subText;
        }

        public Integer getTeamId() {
            return teamId;
        }
    }

    /**
     * Item typed EXTERNAL_LINK holding a title, a target url and a message text, all stored
     * unchanged.
     */
    public static class ExternalLink extends BaseFeedItem {

        private String title;
        private String url;
        private String message;

        public ExternalLink(String title, String url, String message) {
            super(FeedItemType.EXTERNAL_LINK);
            this.title = title;
            this.url = url;
            this.message = message;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Typed FORM; it holds the same three strings as Streak but a different type, so code that
     * selects by type treats the two separately.
     */
    public static class Form extends BaseFeedItem {

        private String title;
        private String leftStreak;
        private String rightStreak;

        public Form(String title, String leftStreak, String rightStreak) {
            super(FeedItemType.FORM);
            this.title = title;
            this.leftStreak = leftStreak;
            this.rightStreak = rightStreak;
        }

        public String getTitle() {
            return title;
        }

        public String getLeftStreak() {
            return leftStreak;
        }

        public String getRightStreak() {
            return rightStreak;
        }
    }

    /**
     * Typed GAUGE: value is the number, and valueText and subValueText are the strings that go
     * with it; value may be null.
     */
    public static class Gauge extends BaseFeedItem {

        private String title;
        private Double value;
        private String valueText;
        private String subValueText;

        public Gauge(String title, Double value, String valueText, String subValueText) {
            super(FeedItemType.GAUGE);
            this.title = title;
            this.value = value;
            this.valueText = valueText;
            this.subValueText = subValueText;
        }

        public String getTitle() {
            return title;
        }

        public Double getValue() {
            return value;
        }

        public String getValueText() {
            return valueText;
        }

        public String getSubValueText() {
            return subValueText;
        }
    }

    /**
     * One labelled value used in each of the three slots of Graphs3; Serializable so that a
     * Graphs3 holding it can be serialized.
     */
    public static class Graph implements Serializable {

        private String label;
        private String valueText;
        private Double value;

        public Graph(String label, String valueText, Double value) {
            this.label = label;
            this.valueText = valueText;
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public String getValueText() {
            return valueText;
        }

        public Double getValue() {
            return value;
        }
    }

    /**
     * Typed GRAPHS_3 with exactly three Graph slots; any of them may be null, since the
     * constructor does not check.
     */
    public static class Graphs3 extends BaseFeedItem {

        private String title;
        private Graph graph1;
        private Graph graph2;
        private Graph graph3;

        public Graphs3(String title, Graph graph1, Graph graph2, Graph graph3) {
            super(FeedItemType.GRAPHS_3);
            this.title = title;
            this.graph1 = graph1;
            this.graph2 = graph2;
            this.graph3 = graph3;
        }

        public String getTitle() {
            return title;
        }

        public Graph getGraph1() {
            return graph1;
        }

        public Graph getGraph2() {
            return graph2;
        }

        public Graph getGraph3() {
            return graph3;
        }
    }

    /**
     * One box of a number grid.
     */
    public static class GridNumberSection implements Serializable {

        /**
         * Every part of a box is a string, colours included, so values reach the view exactly as
         * the feed wrote them.
         */
        private String label;
        private String labelColor;
        private String value;
        private String valueImage;
        private String valueColor;
        private String subValue;
        private String subValueColor;

        public GridNumberSection(String label, String labelColor, String value, String valueImage, String valueColor,
                                 String subValue, String subValueColor) {
            this.label = label;
            this.labelColor = labelColor;
            this.value = value;
            this.valueImage = valueImage;
            this.valueColor = valueColor;
            this.subValue = subValue;
            this.subValueColor = subValueColor;
        }

        public String getLabel() {
            return label;
        }

        public String getLabelColor() {
            return labelColor;
        }

        public String getValue() {
            return value;
        }

        public String getValueImage() {
            return valueImage;
        }

        public String getValueColor() {
            return valueColor;
        }

        public String getSubValue() {
            return subValue;
        }
    }

    /**
     * Typed NUMBER_GRID_1 with a single box, numbered 0 like the boxes of the wider grids.
     */
    public static class GridNumber1 extends BaseFeedItem {

        private GridNumberSection section0;

        public GridNumber1(GridNumberSection section0) {
            super(FeedItemType.NUMBER_GRID_1);
            this.section0 = section0;
        }

        public GridNumberSection getSection0() {
            return section0;
        }
    }

    public static class GridNumber2 extends BaseFeedItem {

        private GridNumberSection section0;
        private GridNumberSection section1;

        /**
         * Defaults to NUMBER_GRID_2; the three-argument form carries the same two boxes under
         * another type.
         */
        public GridNumber2(GridNumberSection section0, GridNumberSection section1) {
            this(FeedItemType.NUMBER_GRID_2, section0, section1);
        }

        /**
         * Lets a caller reuse the two-section layout under any FeedItemType; the type is not
         * checked, and null is accepted.
         */
        public GridNumber2(FeedItemType type, GridNumberSection section0, GridNumberSection section1) {
            super(type);
            this.section0 = section0;
            this.section1 = section1;
        }

        public GridNumberSection getSection0() {
            return section0;
        }

        public GridNumberSection getSection1() {
            return section1;
        }
    }

    /**
     * Typed NUMBER_GRID_3 with three boxes, numbered from 0.
     */
    public static class GridNumber3 extends BaseFeedItem {

        private GridNumberSection section0;
        private GridNumberSection section1;
        private GridNumberSection section2;

        public GridNumber3(GridNumberSection section0, GridNumberSection section1, GridNumberSection section2) {
            super(FeedItemType.NUMBER_GRID_3);
            this.section0 = section0;
            this.section1 = section1;
            this.section2 = section2;
        }

        public GridNumberSection getSection0() {
            return section0;
        }

        public GridNumberSection getSection1() {
            return section1;
        }

        public GridNumberSection getSection2() {
            return section2;
        }
    }

    /**
     * Typed KEY_NUMBER; the number is held as a string and is never parsed here.
     */
    public static class KeyNumber extends BaseFeedItem {

        private String text;
        private String number;

        public KeyNumber(String text, String number) {
            super(FeedItemType.KEY_NUMBER);
            this.text = text;
            this.number = number;
        }

        public String getText() {
            return text;
        }

        public String getNumber() {
            return number;
        }
    }

    /**
     * Typed LEFT_RIGHT_TEXT: a title with one text for each side.
     */
    public static class LeftRightText extends BaseFeedItem {

        private String title;
        private String left;
        private String right;

        public LeftRightText(String title, String left, String right) {
            super(FeedItemType.LEFT_RIGHT_TEXT);
            this.title = title;
            this.left = left;
            this.right = right;
        }

        public String getTitle() {
            return title;
        }

        public String getLeft() {
            return left;
        }

        public String getRight() {
            return right;
        }
    }

    /**
     * Typed LINE_GRAPH. columns and rows are lists of label strings, heightRatio is a Double that
     * may be null, and each SeriesObject carries its own points; none of the lists is copied.
     */
    public static class LineGraph extends BaseFeedItem {

        private ArrayList<String> columns;
        private ArrayList<String> rows;
        private Double heightRatio;
        private ArrayList<SeriesObject> series;

        public LineGraph(ArrayList<String> columns, ArrayList<String> rows, Double heightRatio,
                         ArrayList<SeriesObject> series) {
            super(FeedItemType.LINE_GRAPH);
            this.columns = columns;
            this.rows = rows;
            this.heightRatio = heightRatio;
            this.series = series;
        }

        public ArrayList<String> getColumns() {
            return columns;
        }

        public ArrayList<String> getRows() {
            return rows;
        }

        public Double getHeightRatio() {
            return heightRatio;
        }

        public ArrayList<SeriesObject> getSeries() {
            return series;
        }
    }

    /**
     * Typed MATCH_MAP; list is a single string rather than a collection and is stored without
     * parsing, along with the start and end labels.
     */
    public static class MatchMap extends BaseFeedItem {

        private String title;
        private String list;
        private String startLabel;
        private String endLabel;

        public MatchMap(String title, String list, String startLabel, String endLabel) {
            super(FeedItemType.MATCH_MAP);
            this.title = title;
            this.list = list;
            this.startLabel = startLabel;
            this.endLabel = endLabel;
        }

        public String getTitle() {
            return title;
        }

        public String getList() {
            return list;
        }

        public String getStartLabel() {
            return startLabel;
        }

        public String getEndLabel() {
            return endLabel;
        }
    }

    /**
     * Typed MATCH_RESULT. Team ids are boxed Integers that may be null, while scores, match id and
     * date are all kept as strings.
     */
    public static class MatchResult extends BaseFeedItem {

        private boolean selectable;
        private String subText;
        private Integer leftTeamID;
        private String leftScore;
        private String rightScore;
        private Integer rightTeamID;
        private String matchId;
        private String date;

        public MatchResult(boolean selectable, String subText, Integer leftTeamID, String leftScore, String rightScore,
                           Integer rightTeamID, String matchId, String date) {
            super(FeedItemType.MATCH_RESULT);
            this.selectable = selectable;
            this.subText = subText;
            this.leftTeamID = leftTeamID;
            this.leftScore = leftScore;
            this.rightScore = rightScore;
            this.rightTeamID = rightTeamID;
            this.matchId = matchId;
            this.date = date;
        }

        public String getSubText() {
            return subText;
        }

        public Integer getLeftTeamID() {
            return leftTeamID;
        }

        public String getLeftScore() {
            return leftScore;
        }

        public String getRightScore() {
            return rightScore;
        }

        public Integer getRightTeamID() {
            return rightTeamID;
        }

        public String getMatchId() {
            return matchId;
        }

        public String getDate() {
            return date;
        }
    }

    /**
     * Typed MATCH_RESULT2; unlike MatchResult it holds a title, venue and match name, and no match
     * id or date.
     */
    public static class MatchResult2 extends BaseFeedItem {

        private String title;
        private Integer leftTeamID;
        private String leftScore;
        private String rightScore;
        private Integer rightTeamID;
        private String venue;
        private String matchName;

        public MatchResult2(String title, Integer leftTeamID, String leftScore, String rightScore, Integer rightTeamID,
                            String venue, String matchName) {
            super(FeedItemType.MATCH_RESULT2);
            this.title = title;
            this.leftTeamID = leftTeamID;
            this.leftScore = leftScore;
            this.rightScore = rightScore;
            this.rightTeamID = rightTeamID;
            this.venue = venue;
            this.matchName = matchName;
        }

        public Integer getLeftTeamID() {
            return leftTeamID;
        }

        public String getLeftScore() {
            return leftScore;
        }

        public String getRightScore() {
            return rightScore;
        }

        public Integer getRightTeamID() {
            return rightTeamID;
        }

        public String getVenue() {
            return venue;
        }

        public String getMatchName() {
            return matchName;
        }
    }

    /**
     * Typed ODDS_PLAYER, not a plain odds type; restrictionRegions is held as passed and may be
     * null.
     */
    public static class Odds extends BaseFeedItem {

        private String image;
        private String tracking;
        private String color;
        private String oddsDescription;
        private String oddsValue;
        private String url;
        private String restrictionType;
        private ArrayList<String> restrictionRegions;

        public Odds(String image, String tracking, String color, String oddsDescription, String oddsValue, String url,
                    String restrictionType, ArrayList<String> restrictionRegions) {
            super(FeedItemType.ODDS_PLAYER);
            this.image = image;
            this.tracking = tracking;
            this.color = color;
            this.oddsDescription = oddsDescription;
            this.oddsValue = oddsValue;
            this.url = url;
            this.restrictionType = restrictionType;
            this.restrictionRegions = restrictionRegions;
        }

        public String getImage() {
            return image;
        }

        public String getTracking() {
            return tracking;
        }

        public String getColor() {
            return color;
        }

        public String getOddsDescription() {
            return oddsDescription;
        }

        public String getOddsValue() {
            return oddsValue;
        }

        public String getUrl() {
            return url;
        }

        public String getRestrictionType() {
            return restrictionType;
        }

        public ArrayList<String> getRestrictionRegions() {
            return restrictionRegions;
        }
    }

    /**
     * Typed ODDS_MATCH: home, away and draw odds, each with its own title, plus a title, link url
     * and logo image id.
     */
    public static class OddsMatch extends BaseFeedItem {

        public static final String RESTRICTION_ALLOW = "allow";
        public static final String RESTRICTION_DENY = "deny";

        private String title;
        private String url;
        private String logoImageID;
        private String homeOdds;
        private String awayOdds;
        private String drawOdds;
        private String homeOddsTitle;
        private String awayOddsTitle;
        private String drawOddsTitle;
        private String restrictionType;
        private ArrayList<String> restrictionRegions;

        public OddsMatch(String title, String url, String logoImageID, String homeOdds, String awayOdds, String drawOdds,
                         String homeOddsTitle, String awayOddsTitle, String drawOddsTitle, String restrictionType,
                         ArrayList<String> restrictionRegions) {
            super(FeedItemType.ODDS_MATCH);
            this.title = title;
            this.url = url;
            this.logoImageID = logoImageID;
            this.homeOdds = homeOdds;
            this.awayOdds = awayOdds;
            this.drawOdds = drawOdds;
            this.homeOddsTitle = homeOddsTitle;
            this.awayOddsTitle = awayOddsTitle;
            this.drawOddsTitle = drawOddsTitle;
            this.restrictionType = restrictionType;
            this.restrictionRegions = restrictionRegions;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getLogoImageID() {
            return logoImageID;
        }

        public String getHomeOdds() {
            return homeOdds;
        }

        public String getAwayOdds() {
            return awayOdds;
        }

        public String getDrawOdds() {
            return drawOdds;
        }

        public String getHomeOddsTitle() {
            return homeOddsTitle;
        }

        public String getAwayOddsTitle() {
            return awayOddsTitle;
        }

        public String getDrawOddsTitle() {
            return drawOddsTitle;
        }

        public String getRestrictionType() {
            return restrictionType;
        }

        public ArrayList<String> getRestrictionRegions() {
            return restrictionRegions;
        }
    }

    /**
     * One odds row. "after" names the section the slip is placed after.
     */
    public static class OddsMatchSlip extends BaseFeedItem {

        /**
         * Typed ODDS_MATCH_SLIP. The left, draw and right outcomes each have their own title, odds
         * string and url, so one slip can link to three different targets.
         */
        private String matchId;
        private String title;
        private String tracking;
        private String leftOddsTitle;
        private String leftOdds;
        private String leftOddsURL;
        private String color;
        private String drawOddsTitle;
        private String drawOdds;
        private String drawOddsURL;
        private String rightOdds;
        private String rightOddsTitle;
        private String rightOddsURL;
        private String image;
        private String imageUrl;
        private String restrictionType;
        private String after;
        private ArrayList<String> restrictionRegions;

        public OddsMatchSlip(String matchId, String title, String tracking, String leftOddsTitle, String leftOdds,
                             String leftOddsURL, String color, String drawOddsTitle, String drawOdds, String drawOddsURL,
                             String rightOdds, String rightOddsTitle, String rightOddsURL, String image, String imageUrl,
                             String restrictionType, String after, ArrayList<String> restrictionRegions) {
            super(FeedItemType.ODDS_MATCH_SLIP);
            this.matchId = matchId;
            this.title = title;
            this.tracking = tracking;
            this.leftOddsTitle = leftOddsTitle;
            this.leftOdds = leftOdds;
            this.leftOddsURL = leftOddsURL;
            this.color = color;
            this.drawOddsTitle = drawOddsTitle;
            this.drawOdds = drawOdds;
            this.drawOddsURL = drawOddsURL;
            this.rightOdds = rightOdds;
            this.rightOddsTitle = rightOddsTitle;
            this.rightOddsURL = rightOddsURL;
            this.image = image;
            this.imageUrl = imageUrl;
            this.restrictionType = restrictionType;
            this.after = after;
            this.restrictionRegions = restrictionRegions;
        }

        public String getMatchId() {
            return matchId;
        }

        public String getTitle() {
            return title;
        }

        public String getTracking() {
            return tracking;
        }

        public String getLeftOddsTitle() {
            return leftOddsTitle;
        }

        public String getLeftOdds() {
            return leftOdds;
        }

        public String getLeftOddsURL() {
            return leftOddsURL;
        }

        public String getColor() {
            return color;
        }

        public String getDrawOddsTitle() {
            return drawOddsTitle;
        }

        public String getDrawOdds() {
            return drawOdds;
        }

        public String getDrawOddsURL() {
            return drawOddsURL;
        }

        public String getRightOdds() {
            return rightOdds;
        }

        public String getRightOddsTitle() {
            return rightOddsTitle;
        }

        public String getRightOddsURL() {
            return rightOddsURL;
        }

        public String getImage() {
            return image;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getRestrictionType() {
            return restrictionType;
        }

        public String getAfter() {
            return after;
        }

        public ArrayList<String> getRestrictionRegions() {
            return restrictionRegions;
        }
    }

    /**
     * One previous meeting row inside PastMatches; winningTeamId is boxed and may be null.
     */
    public static class PastMatchItem implements Serializable {

        private String title;
        private Integer winningTeamId;
        private String result;
        private String margin;

        public PastMatchItem(String title, Integer winningTeamId, String result, String margin) {
            this.title = title;
            this.winningTeamId = winningTeamId;
            this.result = result;
            this.margin = margin;
        }

        public String getTitle() {
            return title;
        }

        public Integer getWinningTeamId() {
            return winningTeamId;
        }

        public String getResult() {
            return result;
        }

        public String getMargin() {
            return margin;
        }
    }

    /**
     * Typed PAST_MATCHES, wrapping the list of rows as passed.
     */
    public static class PastMatches extends BaseFeedItem {

        private ArrayList<PastMatchItem> pastMatches;

        public PastMatches(ArrayList<PastMatchItem> pastMatches) {
            super(FeedItemType.PAST_MATCHES);
            this.pastMatches = pastMatches;
        }

        public ArrayList<PastMatchItem> getPastMatches() {
            return pastMatches;
        }
    }

    /**
     * Typed PITCH_MAP and holds no data of its own; the type is all it carries.
     */
    public static class PitchMap extends BaseFeedItem {

        public PitchMap() {
            super(FeedItemType.PITCH_MAP);
        }
    }

    /**
     * Typed PLAYER_MAP with four PlayerMapBodyPart slots: left, right, head and body, each of
     * which may be null.
     */
    public static class PlayerMap extends BaseFeedItem {

        private String title;
        private PlayerMapBodyPart leftPart;
        private PlayerMapBodyPart rightPart;
        private PlayerMapBodyPart headPart;
        private PlayerMapBodyPart bodyPart;

        public PlayerMap(String title, PlayerMapBodyPart leftPart, PlayerMapBodyPart rightPart,
                         PlayerMapBodyPart headPart, PlayerMapBodyPart bodyPart) {
            super(FeedItemType.PLAYER_MAP);
            this.title = title;
            this.leftPart = leftPart;
            this.rightPart = rightPart;
            this.headPart = headPart;
            this.bodyPart = bodyPart;
        }

        public String getTitle() {
            return title;
        }

        public PlayerMapBodyPart getLeftPart() {
            return leftPart;
        }

        public PlayerMapBodyPart getRightPart() {
            return rightPart;
        }

        public PlayerMapBodyPart getHeadPart() {
            return headPart;
        }

        public PlayerMapBodyPart getBodyPart() {
            return bodyPart;
        }

        /**
         * Serializable so a PlayerMap holding parts can be serialized; scoredWith is a boxed
         * Boolean, so a missing value is kept apart from false until it is read.
         */
        public static class PlayerMapBodyPart implements Serializable {

            private String bodyValue;
            private String valueColor;
            private Boolean scoredWith;

            public PlayerMapBodyPart(String bodyValue, String valueColor, Boolean scoredWith) {
                this.bodyValue = bodyValue;
                this.valueColor = valueColor;
                this.scoredWith = scoredWith;
            }

            public String getBodyValue() {
                return bodyValue;
            }

            public String getValueColor() {
                return valueColor;
            }

            /**
             * A missing "scoredWith" counts as false.
             */
            public boolean getScoredWith() {
                return scoredWith != null && scoredWith;
            }
        }
    }

    /**
     * Typed PLAYER; player and team ids are boxed and may be null, which unboxing would turn into
     * a NullPointerException.
     */
    public static class PlayerStat extends BaseFeedItem {

        private Integer playerId;
        private Integer teamId;
        private String subText;

        public PlayerStat(Integer playerId, Integer teamId, String subText) {
            super(FeedItemType.PLAYER);
            this.playerId = playerId;
            this.teamId = teamId;
            this.subText = subText;
        }

        public Integer getPlayerId() {
            return playerId;
        }

        public Integer getTeamId() {
            return teamId;
        }

        public String getSubText() {
            return subText;
        }
    }

    /**
     * A player, or a team for StandardTeamItem, with its display text.
     */
    public static class PlayerTop implements Serializable {

        private Integer playerId;
        private String colour;
        private String text;

        /**
         * Leaves colour null.
         */
        public PlayerTop(Integer playerId, String text) {
            this(playerId, null, text);
        }

        public PlayerTop(Integer playerId, String colour, String text) {
            this.playerId = playerId;
            this.colour = colour;
            this.text = text;
        }

        public Integer getPlayerId() {
            return playerId;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * One top performer row; values and titles are two separate lists, and nothing here checks
     * that their lengths match.
     */
    public static class PlayerTopPerformer implements Serializable {

        private Integer playerId;
        private String subText;
        private List<Long> values;
        private List<String> titles;

        public PlayerTopPerformer(Integer playerId, String subText, List<Long> values, List<String> titles) {
            this.playerId = playerId;
            this.subText = subText;
            this.values = values;
            this.titles = titles;
        }

        public Integer getPlayerId() {
            return playerId;
        }

        public String getSubText() {
            return subText;
        }

        public List<Long> getValues() {
            return values;
        }

        public List<String> getTitles() {
            return titles;
        }
    }

    /**
     * One point of a SeriesObject; both coordinates are boxed and may be null.
     */
    public static class PointObject implements Serializable {

        private Double x;
        private Double y;

        public PointObject(Double x, Double y) {
            this.x = x;
            this.y = y;
        }

        public Double getX() {
            return x;
        }

        public Double getY() {
            return y;
        }
    }

    public static class Quadrant implements Serializable {

        private String text;
        private Double value;

        /**
         * Takes a primitive double, so the stored Double is never null and getValue is null-free.
         */
        public Quadrant(String text, double value) {
            this.text = text;
            this.value = value;
        }

        public String getText() {
            return text;
        }

        public Double getValue() {
            return value;
        }
    }

    /**
     * The quadrants are held clockwise from the top: top, right, bottom, left.
     */
    public static class QuadrantGraph extends BaseFeedItem {

        private String title;
        private String value;
        private Double maxValue;
        private ArrayList<Quadrant> quadrants;

        /**
         * Needs at least four quadrants in top, right, bottom, left order; entries past the fourth
         * are ignored.
         */
        public QuadrantGraph(String title, String value, Double maxValue, ArrayList<Quadrant> quadrants) {
            super(FeedItemType.QUADRANT_GRAPH);
            this.title = title;
            this.value = value;
            this.maxValue = maxValue;
            this.quadrants = quadrants;
        }

        public Double getMaxValue() {
            return maxValue;
        }

        public Quadrant getQuadrantTop() {
            // Reads by index, so a list with fewer entries throws IndexOutOfBoundsException and a
            // null list throws NullPointerException; with three quadrants, for example, only
            // getQuadrantLeft fails, at index 3.
            return quadrants.get(0);
        }

        public Quadrant getQuadrantRight() {
            return quadrants.get(1);
        }

        public Quadrant getQuadrantBottom() {
            return quadrants.get(2);
        }

        public Quadrant getQuadrantLeft() {
            return quadrants.get(3);
        }
    }

    /**
     * Typed RADIAL_GRAPH_1: a Double value and its graph text, plus two labelled entries that each
     * have a colour string and a value string.
     */
    public static class RadialGraph1 extends BaseFeedItem {

        private String title;
        private Double value;
        private String graphText;
        private String labelOne;
        private String colorOne;
        private String valueOne;
        private String labelTwo;
        private String colorTwo;
        private String valueTwo;

        public RadialGraph1(String title, Double value, String graphText, String labelOne, String colorOne,
                            String valueOne, String labelTwo, String colorTwo, String valueTwo) {
            super(FeedItemType.RADIAL_GRAPH_1);
            this.title = title;
            this.value = value;
            this.graphText = graphText;
            this.labelOne = labelOne;
            this.colorOne = colorOne;
            this.valueOne = valueOne;
            this.labelTwo = labelTwo;
            this.colorTwo = colorTwo;
            this.valueTwo = valueTwo;
        }

        public String getTitle() {
            return title;
        }

        public Double getValue() {
            return value;
        }

        public String getGraphText() {
            return graphText;
        }

        public String getLabelOne() {
            return labelOne;
        }

        public String getColorOne() {
            return colorOne;
        }

        public String getValueOne() {
            return valueOne;
        }

        public String getLabelTwo() {
            return labelTwo;
        }

        public String getColorTwo() {
            return colorTwo;
        }

        public String getValueTwo() {
            return valueTwo;
        }
    }

    /**
     * Typed RADIAL_GRAPH_2: a title, one text and one Double value, which may be null.
     */
    public static class RadialGraph2 extends BaseFeedItem {

        private String title;
        private String graphText;
        private Double graphValue;

        public RadialGraph2(String title, String graphText, Double graphValue) {
            super(FeedItemType.RADIAL_GRAPH_2);
            this.title = title;
            this.graphText = graphText;
            this.graphValue = graphValue;
        }

        public String getTitle() {
            return title;
        }

        public String getGraphText() {
            return graphText;
        }

        public Double getGraphValue() {
            return graphValue;
        }
    }

    /**
     * Typed RADIAL_MULTI; value is a string, and each SubValue carries its own numeric value.
     */
    public static class RadialMulti extends BaseFeedItem {

        private String title;
        private String value;
        private ArrayList<SubValue> subValues;

        public RadialMulti(String title, String value, ArrayList<SubValue> subValues) {
            super(FeedItemType.RADIAL_MULTI);
            this.title = title;
            this.value = value;
            this.subValues = subValues;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public ArrayList<SubValue> getSubValues() {
            return subValues;
        }
    }

    /**
     * Typed SECTION_HEADER; centered is a primitive flag, so it cannot be null and is false only
     * when the caller passes false.
     */
    public static class SectionHeader extends BaseFeedItem {

        private String title;
        private boolean centered;

        public SectionHeader(String title, boolean centered) {
            super(FeedItemType.SECTION_HEADER);
            this.title = title;
            this.centered = centered;
        }

        public String getTitle() {
            return title;
        }

        public boolean isCentered() {
            return centered;
        }
    }

    /**
     * Typed SECTION_TABLE_3 with three separate lists of Section cells; the lists may differ in
     * length, since nothing aligns them.
     */
    public static class SectionTable3 extends BaseFeedItem {

        private String title;
        private ArrayList<Section> section1;
        private ArrayList<Section> section2;
        private ArrayList<Section> section3;

        public SectionTable3(String title, ArrayList<Section> section1, ArrayList<Section> section2,
                             ArrayList<Section> section3) {
            super(FeedItemType.SECTION_TABLE_3);
            this.title = title;
            this.section1 = section1;
            this.section2 = section2;
            this.section3 = section3;
        }

        public String getTitle() {
            return title;
        }

        public ArrayList<Section> getSection1() {
            return section1;
        }

        public ArrayList<Section> getSection2() {
            return section2;
        }

        public ArrayList<Section> getSection3() {
            return section3;
        }

        /**
         * One labelled cell with colour strings for its label and value; Serializable so a
         * SectionTable3 holding it can be serialized.
         */
        public static class Section implements Serializable {

            private String sectionLabel;
            private String labelColor;
            private String value;
            private String valueColor;

            public Section(String sectionLabel, String labelColor, String value, String valueColor) {
                this.sectionLabel = sectionLabel;
                this.labelColor = labelColor;
                this.value = value;
                this.valueColor = valueColor;
            }

            public String getSectionLabel() {
                return sectionLabel;
            }

            public String getLabelColor() {
                return labelColor;
            }

            public String getValue() {
                return value;
            }

            public String getValueColor() {
                return valueColor;
            }
        }
    }

    /**
     * One line of a LineGraph, with its colour, labels, stacking values and points; zIndex and
     * isAbove are boxed and may be null.
     */
    public static class SeriesObject implements Serializable {

        private String color;
        private String pointLabel;
        private Integer zIndex;
        private Boolean isAbove;
        private String seriesLabel;
        private ArrayList<PointObject> points;

        public SeriesObject(String color, String pointLabel, Integer zIndex, Boolean isAbove, String seriesLabel,
                            ArrayList<PointObject> points) {
            this.color = color;
            this.pointLabel = pointLabel;
            this.zIndex = zIndex;
            this.isAbove = isAbove;
            this.seriesLabel = seriesLabel;
            this.points = points;
        }

        public String getColor() {
            return color;
        }

        public String getSeriesLabel() {
            return seriesLabel;
        }

        public ArrayList<PointObject> getPoints() {
            return points;
        }
    }

    /**
     * Typed SHOT_CHART. goals nests lists of Doubles, held as passed, and three numbered fields
     * each carry a label, a value and colour strings for both.
     */
    public static class ShotChart extends BaseFeedItem {

        private String title;
        private String value;
        private ArrayList<ArrayList<Double>> goals;
        private String fieldOneLabel;
        private String fieldOneLabelColor;
        private String fieldOneValue;
        private String fieldOneValueColor;
        private String fieldTwoLabel;
        private String fieldTwoLabelColor;
        private String fieldTwoValue;
        private String fieldTwoValueColor;
        private String fieldThreeLabel;
        private String fieldThreeLabelColor;
        private String fieldThreeValue;
        private String fieldThreeValueColor;

        public ShotChart(String title, String value, ArrayList<ArrayList<Double>> goals,
                         String fieldOneLabel, String fieldOneLabelColor, String fieldOneValue, String fieldOneValueColor,
                         String fieldTwoLabel, String fieldTwoLabelColor, String fieldTwoValue, String fieldTwoValueColor,
                         String fieldThreeLabel, String fieldThreeLabelColor, String fieldThreeValue,
                         String fieldThreeValueColor) {
            super(FeedItemType.SHOT_CHART);
            this.title = title;
            this.value = value;
            this.goals = goals;
            this.fieldOneLabel = fieldOneLabel;
            this.fieldOneLabelColor = fieldOneLabelColor;
            this.fieldOneValue = fieldOneValue;
            this.fieldOneValueColor = fieldOneValueColor;
            this.fieldTwoLabel = fieldTwoLabel;
            this.fieldTwoLabelColor = fieldTwoLabelColor;
            this.fieldTwoValue = fieldTwoValue;
            this.fieldTwoValueColor = fieldTwoValueColor;
            this.fieldThreeLabel = fieldThreeLabel;
            this.fieldThreeLabelColor = fieldThreeLabelColor;
            this.fieldThreeValue = fieldThreeValue;
            this.fieldThreeValueColor = fieldThreeValueColor;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public ArrayList<ArrayList<Double>> getGoals() {
            return goals;
        }

        public String getFieldOneLabel() {
            return fieldOneLabel;
        }

        public String getFieldOneValue() {
            return fieldOneValue;
        }

        public String getFieldTwoLabel() {
            return fieldTwoLabel;
        }

        public String getFieldTwoValue() {
            return fieldTwoValue;
        }

        public String getFieldThreeLabel() {
            return fieldThreeLabel;
        }

        public String getFieldThreeValue() {
            return fieldThreeValue;
        }
    }

    /**
     * Typed SPLIT_2X1: holds a left and a right feed item, each of which may be any BaseFeedItem
     * subtype, so splits can nest.
     */
    public static class Split2x1 extends BaseFeedItem {

        private String title;
        private BaseFeedItem leftItem;
        private BaseFeedItem rightItem;

        /**
         * title is not a constructor argument; it stays null until setTitle is called.
         */
        public Split2x1(BaseFeedItem leftItem, BaseFeedItem rightItem) {
            super(FeedItemType.SPLIT_2X1);
            this.leftItem = leftItem;
            this.rightItem = rightItem;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public BaseFeedItem getLeftItem() {
            return leftItem;
        }

        public BaseFeedItem getRightItem() {
            return rightItem;
        }
    }

    /**
     * Typed SPLIT_2X1_PADDING and, like PitchMap, holds no data.
     */
    public static class Split2x1Padding extends BaseFeedItem {

        public Split2x1Padding() {
            super(FeedItemType.SPLIT_2X1_PADDING);
        }
    }

    /**
     * A titled list of players or teams, typed STANDARD.
     */
    public static class StandardSectionItem extends BaseFeedItem {

        private String title;
        private List<PlayerTop> players;

        public StandardSectionItem(String title, List<PlayerTop> players) {
            super(FeedItemType.STANDARD);
            this.title = title;
            this.players = players;
        }

        public String getTitle() {
            return title;
        }

        public List<PlayerTop> getPlayers() {
            return players;
        }
    }

    /**
     * Adds nothing but its class: it and StandardTeamItem both keep the STANDARD type, so telling
     * them apart needs an instanceof check, not getType.
     */
    public static class StandardPlayerItem extends StandardSectionItem {

        public StandardPlayerItem(String title, List<PlayerTop> players) {
            super(title, players);
        }
    }

    /**
     * The PlayerTop ids here are team ids.
     */
    public static class StandardTeamItem extends StandardSectionItem {

        public StandardTeamItem(String title, List<PlayerTop> players) {
            super(title, players);
        }
    }

    /**
     * Typed STREAK with a title and one streak string per side, the same shape as Form.
     */
    public static class Streak extends BaseFeedItem {

        private String title;
        private String leftStreak;
        private String rightStreak;

        public Streak(String title, String leftStreak, String rightStreak) {
            super(FeedItemType.STREAK);
            this.title = title;
            this.leftStreak = leftStreak;
            this.rightStreak = rightStreak;
        }

        public String getTitle() {
            return title;
        }

        public String getLeftStreak() {
            return leftStreak;
        }

        public String getRightStreak() {
            return rightStreak;
        }
    }

    /**
     * One part of a RadialMulti; value is boxed and may be null.
     */
    public static class SubValue implements Serializable {

        private String title;
        private String label;
        private Double value;

        public SubValue(String title, String label, Double value) {
            this.title = title;
            this.label = label;
            this.value = value;
        }

        public String getTitle() {
            return title;
        }

        public String getLabel() {
            return label;
        }

        public Double getValue() {
            return value;
        }
    }

    /**
     * Typed TABLE_HEADER: a main title and a list of column titles; TableRow items hold the
     * matching column values, and nothing here checks that their counts agree.
     */
    public static class TableHeader extends BaseFeedItem {

        private String mainTitle;
        private ArrayList<String> columnTitles;

        public TableHeader(String mainTitle, ArrayList<String> columnTitles) {
            super(FeedItemType.TABLE_HEADER);
            this.mainTitle = mainTitle;
            this.columnTitles = columnTitles;
        }

        public String getMainTitle() {
            return mainTitle;
        }

        public ArrayList<String> getColumnTitles() {
            return columnTitles;
        }
    }

    /**
     * Typed TABLE_ROW: a row label and its column strings, held as passed.
     */
    public static class TableRow extends BaseFeedItem {

        private String label;
        private ArrayList<String> columns;

        public TableRow(String label, ArrayList<String> columns) {
            super(FeedItemType.TABLE_ROW);
            this.label = label;
            this.columns = columns;
        }

        public String getLabel() {
            return label;
        }

        public ArrayList<String> getColumns() {
            return columns;
        }
    }

    public static class TextBlock extends BaseFeedItem {

        private String text;
        private String heading;

        /**
         * Leaves heading null, for text that has no heading.
         */
        public TextBlock(String text) {
            this(text, null);
        }

        public TextBlock(String text, String heading) {
            super(FeedItemType.TEXT_BLOCK);
            this.text = text;
            this.heading = heading;
        }

        public String getText() {
            return text;
        }

        public String getHeading() {
            return heading;
        }
    }

    /**
     * Entry point to the full stats screen: player stat groups and team stat groups, each keyed by
     * the StatData key.
     */
    public static class TopBrowse extends BaseFeedItem {

        private String title;
        private String browseButtonText;
        private String fullStatsId;
        private Long fullStatsVersion;
        private ArrayList<StatData> playerStatData;
        private ArrayList<StatData> teamsStatData;
        /**
         * Set by the caller and reported by isTeam, independent of whether teamsStatData holds
         * anything.
         */
        private boolean team;

        public TopBrowse(String title, String browseButtonText, String fullStatsId, Long fullStatsVersion,
                         ArrayList<StatData> playerStatData, ArrayList<StatData> teamsStatData, boolean team) {
            super(FeedItemType.TOP_BROWSE);
            this.title = title;
            this.browseButtonText = browseButtonText;
            this.fullStatsId = fullStatsId;
            this.fullStatsVersion = fullStatsVersion;
            this.playerStatData = playerStatData;
            this.teamsStatData = teamsStatData;
            this.team = team;
        }

        public String getBrowseButtonText() {
            return browseButtonText;
        }

        public String getFullStatsId() {
            return fullStatsId;
        }

        public ArrayList<StatData> getPlayerStatData() {
            return playerStatData;
        }

        public ArrayList<StatData> getTeamsStatData() {
            return teamsStatData;
        }

        public boolean isTeam() {
            return team;
        }

        /**
         * Keys of the player stat groups, in list order.
         */
        public List<String> getKeys() {
            return keysOf(playerStatData);
        }

        public List<String> getTeamKeys() {
            return keysOf(teamsStatData);
        }

        /**
         * Builds a fresh list on each call, so changing it does not touch the item. A null list
         * gives an empty list, duplicate keys are kept, and a null element would throw when getKey
         * is called; for example, groups keyed a then b give [a, b].
         */
        private static List<String> keysOf(List<StatData> statData) {
            List<String> keys = new ArrayList<>();
            if (statData != null) {
                for (StatData data : statData) {
                    keys.add(data.getKey());
                }
            }
            return keys;
        }
    }

    /**
     * Typed TOP_PERFORMERS: a title and the performer rows, held as passed.
     */
    public static class TopPerformers extends BaseFeedItem {

        private String title;
        private List<PlayerTopPerformer> players;

        public TopPerformers(String title, List<PlayerTopPerformer> players) {
            super(FeedItemType.TOP_PERFORMERS);
            this.title = title;
            this.players = players;
        }

        public String getTitle() {
            return title;
        }

        public List<PlayerTopPerformer> getPlayers() {
            return players;
        }
    }

    /**
     * Typed TREND_GRAPH_2: home and away team ids plus one TrendPeriod per period, each carrying
     * both teams' values.
     */
    public static class TrendGraph2 extends BaseFeedItem {

        private Integer homeTeamId;
        private Integer awayTeamId;
        private ArrayList<TrendPeriod> periods;

        public TrendGraph2(Integer homeTeamId, Integer awayTeamId, ArrayList<TrendPeriod> periods) {
            super(FeedItemType.TREND_GRAPH_2);
            this.homeTeamId = homeTeamId;
            this.awayTeamId = awayTeamId;
            this.periods = periods;
        }

        public Integer getHomeTeamId() {
            return homeTeamId;
        }

        public Integer getAwayTeamId() {
            return awayTeamId;
        }

        public ArrayList<TrendPeriod> getPeriods() {
            return periods;
        }
    }

    /**
     * Numeric and text values are kept separately for each team, so the text is not derived from
     * the Double here; any value may be null.
     */
    public static class TrendPeriod implements Serializable {

        private String title;
        private Double homeValue;
        private Double awayValue;
        private String homeTextValue;
        private String awayTextValue;

        public TrendPeriod(String title, Double homeValue, Double awayValue, String homeTextValue, String awayTextValue) {
            this.title = title;
            this.homeValue = homeValue;
            this.awayValue = awayValue;
            this.homeTextValue = homeTextValue;
            this.awayTextValue = awayTextValue;
        }

        public String getTitle() {
            return title;
        }

        public Double getHomeValue() {
            return homeValue;
        }

        public Double getAwayValue() {
            return awayValue;
        }

        public String getHomeTextValue() {
            return homeTextValue;
        }

        public String getAwayTextValue() {
            return awayTextValue;
        }
    }
}
