/*
 * Turns one decoded feed entry, a map of JSON-style keys to values, into a typed display item for
 * the feed. createFeedItem reads the entry's "type" string, maps it to a
 * FeedItemDisplayFragment.FeedItemType and walks an if/else chain; each branch pulls its own keys
 * with unchecked casts and returns one VisualStatStyles or NewsItemBody object. Types the chain
 * does not handle go to the application's feed item module. Any exception in the lookup or in a
 * branch is logged and turned into a null result. The odds match slip path also stores every
 * parsed row in a static list, which getOddsRowList later hands back.
 */
package com.telrozo.core.feed.parser;

import com.bluelinelabs.logansquare.LoganSquare;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.StatData;
import com.telrozo.core.data.types.NewsItemBody;
import com.telrozo.core.data.types.VisualStatStyles;
import com.telrozo.core.data.types.VisualStatStyles.DetailedBarGraph;
import com.telrozo.core.data.types.VisualStatStyles.Gauge;
import com.telrozo.core.data.types.VisualStatStyles.Graph;
import com.telrozo.core.data.types.VisualStatStyles.Graphs3;
import com.telrozo.core.data.types.VisualStatStyles.GridNumber1;
import com.telrozo.core.data.types.VisualStatStyles.GridNumber2;
import com.telrozo.core.data.types.VisualStatStyles.GridNumber3;
import com.telrozo.core.data.types.VisualStatStyles.KeyNumber;
import com.telrozo.core.data.types.VisualStatStyles.LineGraph;
import com.telrozo.core.data.types.VisualStatStyles.PastMatchItem;
import com.telrozo.core.data.types.VisualStatStyles.PastMatches;
import com.telrozo.core.data.types.VisualStatStyles.PlayerMap;
import com.telrozo.core.data.types.VisualStatStyles.PointObject;
import com.telrozo.core.data.types.VisualStatStyles.Quadrant;
import com.telrozo.core.data.types.VisualStatStyles.RadialMulti;
import com.telrozo.core.data.types.VisualStatStyles.SectionTable3;
import com.telrozo.core.data.types.VisualStatStyles.SeriesObject;
import com.telrozo.core.data.types.VisualStatStyles.ShotChart;
import com.telrozo.core.data.types.VisualStatStyles.SubValue;
import com.telrozo.core.ui.FeedItemDisplayFragment;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Holds no instance state and every method is static; the only shared data is oddsRowList, so
 * callers use the class directly.
 */
public class SMFeedItemParse {

    /**
     * Rows from the most recent parseOddsMatchSlipItems call, in input order, including null
     * entries for rows rejected by the region check. It is null until that method or
     * setOddsRowList first runs. Because it is static, each new parse changes what every later
     * getOddsRowList caller receives.
     */
    private static List<VisualStatStyles.OddsMatchSlip> oddsRowList;

    /**
     * Returns null when the type lookup fails or when any branch throws, and the failure is
     * logged. Values are read with unchecked casts, so a key holding an unexpected runtime type
     * raises ClassCastException, which the outer catch turns into a null item rather than a partly
     * filled one. An example is an Integer where a String is read.
     */
    public static VisualStatStyles.BaseFeedItem createFeedItem(HashMap<String, Object> statsDetails) {
        // Stays null when statsDetails is null. In that case no enum comparison below matches, and
        // control reaches the final else, which passes a null type and a null map to the module's
        // parse.
        FeedItemDisplayFragment.FeedItemType feedItemType = null;



        // The type lookup has its own try, so a failure here returns null before any branch is
        // tried. A non-String "type" value fails the cast and ends up here too.
        try {
            if (statsDetails!= null)
                feedItemType = FeedItemDisplayFragment.getFeedItemType((String) statsDetails.get("type"));

        } catch (Exception e) {
            Timber.e(e, "");
            return null;
        }
        // Branches compare the looked-up enum constant by identity, in order, and each returns at
        // once, so exactly one item is built per call. Branches that catch number errors locally
        // use defaults; everything else escapes to the catch at the end.
        try {
            if (feedItemType == FeedItemDisplayFragment.FeedItemType.TABLE_HEADER) {

                String mainTitle = (String) statsDetails.get("mainTitle");
                ArrayList<String> columnTitles = (ArrayList<String>) statsDetails.get("columnTitles");

                VisualStatStyles.TableHeader statViewHeader = new VisualStatStyles.TableHeader(mainTitle, columnTitles);

                return statViewHeader;

            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.BAR_GRAPH_SPLIT) {

                String mainTitle = (String)statsDetails.get("title");
                String leftTitle = (String)statsDetails.get("leftChartTextValue");
                String rightTitle = (String)statsDetails.get("rightChartTextValue");
                // Appending an empty string turns any boxed number into text before parsing, so an
                // Integer 5 becomes "5" and then 5.0. A missing key becomes the text "null", which
                // throws NumberFormatException; that is not caught locally here, so the whole item
                // becomes null.
                Double statValue1 = Double.parseDouble(statsDetails.get("leftChartValue") + "");
                Double statValue2 = Double.parseDouble(statsDetails.get("rightChartValue") + "");

                VisualStatStyles.BarGraphSplit item = new VisualStatStyles.BarGraphSplit(mainTitle, leftTitle, rightTitle, statValue1, statValue2);

                return item;

            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.TABLE_ROW) {

                String label = (String)statsDetails.get("label");
                ArrayList<String> columns = (ArrayList<String>)statsDetails.get("columns");

                VisualStatStyles.TableRow item = new VisualStatStyles.TableRow(label, columns);

                return item;

            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.SECTION_HEADER) {

                String title = (String)statsDetails.get("title");
                boolean isCentered = false;

                // isCentered is false when the key is absent. When the key is present, its value
                // is unboxed, so it must be a Boolean.
                if (statsDetails.containsKey("isCentered"))
                    isCentered = (boolean)statsDetails.get("isCentered");

                VisualStatStyles.SectionHeader item = new VisualStatStyles.SectionHeader(title, isCentered);

                return item;

            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.EXTERNAL_LINK) {

                String title = (String)statsDetails.get("title");
                String message = (String)statsDetails.get("message");
                String url = (String) statsDetails.get("url");

                VisualStatStyles.ExternalLink item = new VisualStatStyles.ExternalLink(title, url, message);

                return item;

            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.AD
                    || feedItemType == FeedItemDisplayFragment.FeedItemType.AD_BANNER
                    || feedItemType == FeedItemDisplayFragment.FeedItemType.AD_MIXED ) {

                // The same path serves AD, AD_BANNER and AD_MIXED. The map is written back to JSON
                // text with org.json and then parsed by LoganSquare into AdItem, so AdItem's
                // LoganSquare mapping decides which keys matter, not this method.
                String ad = new JSONObject(statsDetails).toString();

                VisualStatStyles.AdItem item = LoganSquare.parse(ad, VisualStatStyles.AdItem.class);

                return item;

            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.PLAYER) {

                // Both IDs are cast straight to Integer. A Long or Double in the map throws
                // ClassCastException, and the player item becomes null.
                Integer teamID = (Integer) statsDetails.get("teamID");
                Integer playerID = (Integer) statsDetails.get("playerID");
                String subText = (String) statsDetails.get("subText");

                VisualStatStyles.PlayerStat item = new VisualStatStyles.PlayerStat(playerID, teamID,  subText);

                return item;

            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.TEXT_BLOCK) {

                String text = (String)statsDetails.get("text");
                String heading = null;

                // heading stays null unless the key exists. text is required only in the sense
                // that a null is passed through as is.
                if (statsDetails.containsKey("heading"))
                    heading = (String) statsDetails.get("heading");

                // Check if the home and away text need to be flipped.
                if (SMApplicationCore.getInstance().isFlipHomeAwayTeams())
                    text = UIUtils.swapRightToLeft(text);


                VisualStatStyles.TextBlock item = new VisualStatStyles.TextBlock(text, heading);

                return item;

            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.ODDS_PLAYER) {

                String image = (String)statsDetails.get("image");
                String tracking = (String)statsDetails.get("tracking");
                String color = (String)statsDetails.get("color");
                String oddsDescription = (String)statsDetails.get("oddsDescription");
                String oddsValue = (String)statsDetails.get("oddsValue");
                String url = (String)statsDetails.get("url");

                String regionType = null;
                ArrayList<String> regions = null;

                // Restrictions are optional. When present, the region type and region list both
                // come from the nested map; when absent, both stay null. ODDS_MATCH, VIDEO,
                // VIDEO_BRIGHTCOVE and parseOdds read restrictions in the same way.
                if (statsDetails.containsKey("restrictions")) {
                    HashMap<String, Object> restrictions = (HashMap<String, Object>) statsDetails.get("restrictions");
                    regionType = (String)restrictions.get("type");
                    regions = (ArrayList<String>)restrictions.get("regions");
                }

                VisualStatStyles.Odds item = new VisualStatStyles.Odds(image, tracking, color, oddsDescription, oddsValue, url, regionType, regions);

                return item;

            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.DRAFTSTARS_PLAYER) {

                // Both boxes are needed. A missing box map makes parseGridNumberSection throw
                // NullPointerException, which is caught at the end, so the item becomes null.
                HashMap<String, String> boxHash1 = (HashMap<String, String>)statsDetails.get("box1");
                HashMap<String, String> boxHash2 = (HashMap<String, String>)statsDetails.get("box2");

                VisualStatStyles.GridNumberSection box1 = parseGridNumberSection(boxHash1);
                VisualStatStyles.GridNumberSection box2 = parseGridNumberSection(boxHash2);

                String text = (String) statsDetails.get("text");
                String url = (String) statsDetails.get("url");

                VisualStatStyles.DraftstarsPlayer item = new VisualStatStyles.DraftstarsPlayer(text, url, box1, box2);

                return item;

            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.DRAFTSTARS) {

                String title = (String) statsDetails.get("title");
                String subTitle = (String) statsDetails.get("subtitle");
                String date = (String) statsDetails.get("date");
                String url = (String) statsDetails.get("url");

                VisualStatStyles.Draftstars item = new VisualStatStyles.Draftstars(title, subTitle, date, url);

                return item;

            } else if ( feedItemType == FeedItemDisplayFragment.FeedItemType.ODDS_MATCH_SLIP) {
                // This branch builds nothing itself. The call also rebuilds the static oddsRowList
                // from the entry's "items", and the null group title leaves every slip made on
                // this path without one. The result is the last parsed row, which can be null.
                return SMFeedItemParse.parseOddsMatchSlipItems(statsDetails, null);
            } else if ( feedItemType == FeedItemDisplayFragment.FeedItemType.ODDS_MATCH) {

                // Every field here is read as a String. The keys are homeOdds/awayOdds/drawOdds
                // with matching *Title keys, unlike the left/right naming used by
                // parseOddsMatchSlip.
                String matchTitle = (String)statsDetails.get("title");
                String matchUrl = (String)statsDetails.get("url");
                String sponsorImageID = (String)statsDetails.get("logoImageID");
                String oddsHome = (String)statsDetails.get("homeOdds");
                String oddsAway = (String)statsDetails.get("awayOdds");
                String oddsDraw = (String)statsDetails.get("drawOdds");

                String homeTeamTitle = (String)statsDetails.get("homeOddsTitle");
                String awayTeamTitle = (String)statsDetails.get("awayOddsTitle");
                String drawTitle = (String)statsDetails.get("drawOddsTitle");

                String regionType = null;
                ArrayList<String> regions = null;

                if (statsDetails.containsKey("restrictions")) {
                    HashMap<String, Object> restrictions = (HashMap<String, Object>) statsDetails.get("restrictions");
                    regionType = (String)restrictions.get("type");
                    regions = (ArrayList<String>)restrictions.get("regions");
                }

                VisualStatStyles.OddsMatch item = new VisualStatStyles.OddsMatch(matchTitle, matchUrl, sponsorImageID, oddsHome, oddsAway, oddsDraw, homeTeamTitle, awayTeamTitle, drawTitle, regionType, regions);

                return item;

            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.STREAK) {

                // STREAK and FORM read the same three keys and differ only in the class they
                // build.
                String title = (String)statsDetails.get("title");
                String leftStreak = (String)statsDetails.get("leftStreak");
                String rightStreak = (String)statsDetails.get("rightStreak");

                VisualStatStyles.Streak item =  new VisualStatStyles.Streak(title, leftStreak, rightStreak);

                return item;

            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.FORM) {

                String title = (String)statsDetails.get("title");
                String leftStreak = (String)statsDetails.get("leftStreak");
                String rightStreak = (String)statsDetails.get("rightStreak");

                VisualStatStyles.Form item =  new VisualStatStyles.Form(title, leftStreak, rightStreak);

                return item;

            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.SEPERATOR) {

                // SEPERATOR, PADDING, BOTTOM_LINE and LINE carry no data. Each becomes a bare
                // BaseFeedItem tagged with its own type constant.
                VisualStatStyles.BaseFeedItem item =  new VisualStatStyles.BaseFeedItem(FeedItemDisplayFragment.FeedItemType.SEPERATOR);

                return item;

            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.PADDING) {

                VisualStatStyles.BaseFeedItem item =  new VisualStatStyles.BaseFeedItem(FeedItemDisplayFragment.FeedItemType.PADDING);

                return item;

            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.LEFT_RIGHT_TEXT || feedItemType == FeedItemDisplayFragment.FeedItemType.RIGHT_RIGHT_TEXT) {

                // LEFT_RIGHT_TEXT and RIGHT_RIGHT_TEXT read the same keys and call the
                // LeftRightText constructor with the same arguments.
                String title = (String)statsDetails.get("title");
                String left = (String)statsDetails.get("left");
                String right = (String)statsDetails.get("right");

                VisualStatStyles.LeftRightText item =  new VisualStatStyles.LeftRightText(title, left, right);

                return item;

            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.BOTTOM_LINE) {

                VisualStatStyles.BaseFeedItem item =  new VisualStatStyles.BaseFeedItem(FeedItemDisplayFragment.FeedItemType.BOTTOM_LINE);

                return item;

            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.LINE) {

                VisualStatStyles.BaseFeedItem item =  new VisualStatStyles.BaseFeedItem(FeedItemDisplayFragment.FeedItemType.LINE);

                return item;

            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.SPLIT_2X1) {

                // Each side is a nested item map parsed by a recursive createFeedItem call. A
                // missing map, an unknown type or a failed parse yields null, so both children are
                // always non-null after the padding substitution below.
                HashMap<String, Object> leftHash = (HashMap<String, Object>) statsDetails.get("leftItem");
                HashMap<String, Object> rightHash = (HashMap<String, Object>) statsDetails.get("rightItem");

                VisualStatStyles.BaseFeedItem leftItem = SMFeedItemParse.createFeedItem(leftHash);
                VisualStatStyles.BaseFeedItem rightItem = SMFeedItemParse.createFeedItem(rightHash);

                if (leftItem == null)
                    leftItem = new VisualStatStyles.Split2x1Padding();
                if (rightItem == null)
                    rightItem = new VisualStatStyles.Split2x1Padding();


                VisualStatStyles.Split2x1 item =  new VisualStatStyles.Split2x1(leftItem, rightItem);
                // The title is set after construction because the Split2x1 constructor takes only
                // the two children. A missing title leaves it null.
                String title = (String)statsDetails.get("title");
                item.setTitle(title);
                return item;

            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.EVENT_LIST) {
                // A missing "data" list gives an EventList with no entries rather than a null
                // item. Each entry's teamID must be an Integer or null.
                ArrayList<HashMap<String, Object>> list = (ArrayList<HashMap<String, Object>>) statsDetails.get("data");
                ArrayList<VisualStatStyles.EventListItem> allItems = new ArrayList<VisualStatStyles.EventListItem>();

                if (list != null) {
                    for (HashMap<String, Object> hash : list) {
                        Integer teamID = (Integer) hash.get("teamID");
                        String text = (String) hash.get("text");
                        String subText = (String) hash.get("subText");

                        VisualStatStyles.EventListItem item = new VisualStatStyles.EventListItem(text, subText, teamID);
                        allItems.add(item);
                    }
                }

                VisualStatStyles.EventList item =  new VisualStatStyles.EventList(allItems);

                return item;

                /* ----RADIAL GRAPHS-------*/
            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.RADIAL_GRAPH_1) {
                String mainTitle = (String) statsDetails.get("title");
                HashMap<String, Object> graphInfo = (HashMap<String, Object>) statsDetails.get("graph");
                // The graph, field1 and field2 maps are all required; a missing one throws
                // NullPointerException and the item becomes null. The field values are taken as
                // Strings, while only the graph value is parsed as a number.
                String graphTitle = (String) graphInfo.get("text");
                Double graphPercent = Double.parseDouble(graphInfo.get("value") + "");


                HashMap<String, Object> field1Info = (HashMap<String, Object>) statsDetails.get("field1");
                String field1title = (String) field1Info.get("label");
                String field1value = (String) field1Info.get("value");
                String field1Colour = (String) field1Info.get("color");


                HashMap<String, Object> field2Info = (HashMap<String, Object>) statsDetails.get("field2");
                String field2title = (String) field2Info.get("label");
                String field2value = (String) field2Info.get("value");
                String field2Colour = (String) field2Info.get("color");

                VisualStatStyles.RadialGraph1 item = new VisualStatStyles.RadialGraph1(mainTitle, graphPercent,
                        graphTitle, field1title, field1Colour, field1value, field2title, field2Colour, field2value);

                return item;
            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.RADIAL_GRAPH_2) {
                String mainTitle = (String) statsDetails.get("title");
                HashMap<String, Object> graphInfo = (HashMap<String, Object>) statsDetails.get("graph");
                String graphTitle = (String) graphInfo.get("text");
                // Here any parse failure keeps the 0.0 default, because the catch takes every
                // exception. So "value": "n/a" and a missing value both give a 0.0 percent.
                Double graphPercent = 0.0;
                try {
                    graphPercent = Double.parseDouble(graphInfo.get("value") + "");
                } catch (Exception e) {
                }

                VisualStatStyles.RadialGraph2 item = new VisualStatStyles.RadialGraph2(mainTitle, graphTitle,
                        graphPercent);

                return item;
            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.BAR_GRAPH_2) {
                String title = (String) statsDetails.get("title");
                String leftTitle = (String) statsDetails.get("leftChartTextValue");
                String rightTitle = (String) statsDetails.get("rightChartTextValue");


                // Only NumberFormatException is caught. A missing key becomes the text "null",
                // which throws that exception, so a missing value also gives 0.0 instead of
                // nulling the item.
                Double leftValue = 0.0;
                try {
                    leftValue = Double.parseDouble("" + statsDetails.get("leftChartValue"));
                } catch (NumberFormatException e) {
                    leftValue = 0.0;
                }

                Double rightValue = 0.0;
                try {
                    rightValue = Double.parseDouble("" + statsDetails.get("rightChartValue"));
                } catch (NumberFormatException e) {
                    rightValue = 0.0;
                }


                // The two sub-values are optional and are passed as null when absent.
                String leftSubValue = (String) statsDetails.get("leftChartSubTextValue");
                String rightSubValue = (String) statsDetails.get("rightChartSubTextValue");

                VisualStatStyles.BarGraph2 item = new VisualStatStyles.BarGraph2(title, leftTitle, rightTitle,
                        leftValue, rightValue, leftSubValue, rightSubValue);

                return item;

            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.BAR_GRAPH_5) {
                String title = (String) statsDetails.get("title");
                String title1 = (String) statsDetails.get("leftChartTextTitle");
                String title2 = (String) statsDetails.get("rightChartTextTitle");


                String value1 = (String) statsDetails.get("leftChartTextValue");
                String value2 = (String) statsDetails.get("rightChartTextValue");

                // chartSplit defaults to 0.0 when the key is missing or null. A present value that
                // is not numeric text still throws, and the item becomes null.
                Double barSplit = 0.0;
                if(statsDetails.get("chartSplit") != null) {
                    barSplit = Double.parseDouble(statsDetails.get("chartSplit") + "");
                }

                VisualStatStyles.BarGraph5 item = new VisualStatStyles.BarGraph5(title, title1, title2,
                        value1, value2, barSplit);

                return item;

            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.QUADRANT_GRAPH) {

                // All four quadrant maps are required; each value goes through the text-and-parse
                // step, so 40 and "40" both give 40.0.
                HashMap<String, Object> quadrants = (HashMap<String, Object>) statsDetails.get("quadrants");
                HashMap<String, Object> topMap = (HashMap<String, Object>) quadrants.get("top");
                Quadrant top = new Quadrant((String) topMap.get("text"),
                        Double.parseDouble(topMap.get("value") + ""));


                HashMap<String, Object> bottomMap = (HashMap<String, Object>) quadrants.get("bottom");
                Quadrant bottom = new Quadrant((String) bottomMap.get("text"),
                        Double.parseDouble(bottomMap.get("value") + ""));

                HashMap<String, Object> leftMap = (HashMap<String, Object>) quadrants.get("left");
                Quadrant left = new Quadrant((String) leftMap.get("text"),
                        Double.parseDouble(leftMap.get("value") + ""));

                HashMap<String, Object> rightMap = (HashMap<String, Object>) quadrants.get("right");
                Quadrant right = new Quadrant((String) rightMap.get("text"),
                        Double.parseDouble(rightMap.get("value") + ""));

                // The list order is top, right, bottom, left. That differs from the order the maps
                // are read above, and it is the order QuadrantGraph receives.
                ArrayList<Quadrant> allQuads = new ArrayList<Quadrant>();
                allQuads.add(top);
                allQuads.add(right);
                allQuads.add(bottom);
                allQuads.add(left);

                String title = (String) statsDetails.get("title");
                String value = (String) statsDetails.get("value");
                // maxValue is cast, not parsed. A Double or a missing key works, but an Integer
                // such as 100 throws ClassCastException and the item becomes null, unlike the
                // quadrant values above.
                Double maxValue = (Double) statsDetails.get("maxValue");

                VisualStatStyles.QuadrantGraph item = new VisualStatStyles.QuadrantGraph(title, value, maxValue, allQuads);

                return item;
            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.GRAPHS_3) {
                String title = (String) statsDetails.get("title");
                // The graph1, graph2 and graph3 maps are required. Within each, an unparseable or
                // missing value falls back to 0.0, and the label and valueText strings may be
                // null.
                HashMap<String, Object> hash1 = (HashMap<String, Object>)statsDetails.get("graph1");
                String label1 = (String) hash1.get("label");
                String valueText1 = (String) hash1.get("valueText");

                Double value1 = 0.0;
                try {
                    value1 = Double.parseDouble(hash1.get("value") + "");
                } catch (NumberFormatException e) {
                    value1 = 0.0;
                }
                Graph graph1 = new Graph(label1, valueText1, value1);

                HashMap<String, Object> hash2 = (HashMap<String, Object>)statsDetails.get("graph2");
                String label2 = (String) hash2.get("label");
                String valueText2 = (String) hash2.get("valueText");

                Double value2 = 0.0;
                try {
                    value2 = Double.parseDouble(hash2.get("value") + "");
                } catch (NumberFormatException e) {
                    value2 = 0.0;
                }
                Graph graph2 = new Graph(label2, valueText2, value2);

                HashMap<String, Object> hash3 = (HashMap<String, Object>)statsDetails.get("graph3");
                String label3 = (String) hash3.get("label");
                String valueText3 = (String) hash3.get("valueText");

                Double value3 = 0.0;
                try {
                    value3 = Double.parseDouble(hash3.get("value") + "");
                } catch (NumberFormatException e) {
                    value3 = 0.0;
                }
                Graph graph3= new Graph(label3, valueText3, value3);

                Graphs3 item = new Graphs3(title, graph1, graph2, graph3);

                return item;
            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.SECTION_TABLE_3) {

                // The three sections are built the same way. A missing section list gives an empty
                // section rather than failing, and each entry supplies label, labelColor, value
                // and valueColor strings.
                ArrayList<SectionTable3.Section> section1 = new ArrayList<SectionTable3.Section>();
                ArrayList<HashMap<String, Object>> section1Infos = (ArrayList<HashMap<String, Object>>)statsDetails.get("section1");
                if(section1Infos != null) {
                    for (HashMap<String, Object> section1Info : section1Infos) {
                        String label = (String) section1Info.get("label");
                        String labelColor = (String) section1Info.get("labelColor");
                        String value = (String) section1Info.get("value");
                        String valueColor = (String) section1Info.get("valueColor");

                        SectionTable3.Section sect = new SectionTable3.Section(label, labelColor, value, valueColor);
                        section1.add(sect);
                    }
                }

                ArrayList<SectionTable3.Section> section2 = new ArrayList<SectionTable3.Section>();
                ArrayList<HashMap<String, Object>> section2Infos = (ArrayList<HashMap<String, Object>>)statsDetails.get("section2");
                if(section2Infos != null) {
                    for (HashMap<String, Object> section2Info : section2Infos) {
                        String label = (String) section2Info.get("label");
                        String labelColor = (String) section2Info.get("labelColor");
                        String value = (String) section2Info.get("value");
                        String valueColor = (String) section2Info.get("valueColor");

                        SectionTable3.Section sect = new SectionTable3.Section(label, labelColor, value, valueColor);
                        section2.add(sect);
                    }
                }

                ArrayList<SectionTable3.Section> section3 = new ArrayList<SectionTable3.Section>();
                ArrayList<HashMap<String, Object>> section3Infos = (ArrayList<HashMap<String, Object>>)statsDetails.get("section3");
                if(section3Infos != null) {
                    for (HashMap<String, Object> section3Info : section3Infos) {
                        String label = (String) section3Info.get("label");
                        String labelColor = (String) section3Info.get("labelColor");
                        String value = (String) section3Info.get("value");
                        String valueColor = (String) section3Info.get("valueColor");

                        SectionTable3.Section sect = new SectionTable3.Section(label, labelColor, value, valueColor);
                        section3.add(sect);
                    }
                }


                String title = (String) statsDetails.get("title");

                SectionTable3 item = new SectionTable3(title, section1, section2, section3);

                return item;
            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.BAR_GRAPH_DETAIL) {
                String valueText = (String) statsDetails.get("valueText");

                // value1 and value2 stay null when their keys are missing or null, but become 0.0
                // when present and unparseable. So an absent key gives null, "abc" gives 0.0, and
                // 12 gives 12.0.
                Double value1 = null;
                if(statsDetails.get("value1") != null) {
                    String valueStr = "" + statsDetails.get("value1");
                    try {
                        value1 = Double.parseDouble(valueStr);
                    } catch (NumberFormatException e) {
                        value1 = 0.0;
                    }
                }

                Double value2 = null;
                if(statsDetails.get("value2") != null) {
                    String valueStr2 = "" + statsDetails.get("value2");
                    try {
                        value2 = Double.parseDouble(valueStr2);
                    } catch (NumberFormatException e) {
                        value2 = 0.0;
                    }
                }


                // Each of the three field maps is optional. A missing map leaves that field's
                // title, color and value all null instead of failing the item.
                HashMap<String, Object> field1Info = (HashMap<String, Object>) statsDetails.get("field1");
                String field1title = null;
                String field1color = null;
                String field1value = null;

                if(field1Info != null) {
                    field1title = (String) field1Info.get("label");
                    field1color = (String) field1Info.get("color");
                    field1value = (String) field1Info.get("value");
                }


                HashMap<String, Object> field2Info = (HashMap<String, Object>) statsDetails.get("field2");
                String field2title = null;
                String field2color = null;
                String field2value = null;
                if(field2Info != null) {
                    field2title = (String) field2Info.get("label");
                    field2color = (String) field2Info.get("color");
                    field2value = (String) field2Info.get("value");
                }

                HashMap<String, Object> field3Info = (HashMap<String, Object>) statsDetails.get("field3");
                String field3title = null;
                String field3color = null;
                String field3value = null;
                if(field3Info != null) {
                    field3title = (String) field3Info.get("label");
                    field3color = (String) field3Info.get("color");
                    field3value = (String) field3Info.get("value");
                }

                String title = (String) statsDetails.get("title");

                DetailedBarGraph item = new DetailedBarGraph(valueText, value1, value2,
                        field1title, field1color, field1value, field2title, field2color, field2value, field3title, field3color, field3value, title);

                return item;
            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.SHOT_CHART) {

                String value = (String)statsDetails.get("value");
                // The cast to nested lists is unchecked, so the goal coordinates' element types
                // are not verified here.
                ArrayList<ArrayList<Double>> goals = (ArrayList<ArrayList<Double>>)statsDetails.get("goals");

                String label1 = null;
                String labelColor1 = null;
                String value1 = null;
                String valueColor1 = null;
                // Shot chart fields are optional like those of BAR_GRAPH_DETAIL, but each carries
                // separate labelColor and valueColor keys instead of one color.
                HashMap<String, Object> field1Info = (HashMap<String, Object>) statsDetails.get("field1");
                if(field1Info != null) {
                    label1 = (String) field1Info.get("label");
                    labelColor1 = (String) field1Info.get("labelColor");
                    value1 = (String) field1Info.get("value");
                    valueColor1 = (String) field1Info.get("valueColor");
                }


                String label2 = null;
                String labelColor2 = null;
                String value2 = null;
                String valueColor2 = null;
                HashMap<String, Object> field2Info = (HashMap<String, Object>) statsDetails.get("field2");
                if(field2Info != null) {
                    label2 = (String) field2Info.get("label");
                    labelColor2 = (String) field2Info.get("labelColor");
                    value2 = (String) field2Info.get("value");
                    valueColor2 = (String) field2Info.get("valueColor");
                }

                String label3 = null;
                String labelColor3 = null;
                String value3 = null;
                String valueColor3 = null;
                HashMap<String, Object> field3Info = (HashMap<String, Object>) statsDetails.get("field3");
                if(field3Info != null) {
                    label3 = (String) field3Info.get("label");
                    labelColor3 = (String) field3Info.get("labelColor");
                    value3 = (String) field3Info.get("value");
                    valueColor3 = (String) field3Info.get("valueColor");
                }

                String title = (String) statsDetails.get("title");

                ShotChart item = new ShotChart(title, value, goals,
                        label1, labelColor1, value1, valueColor1, label2, labelColor2, value2, valueColor2,
                        label3, labelColor3, value3, valueColor3);

                return item;
            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.PLAYER_MAP) {
                // The bodyParts map is required, while each of its four parts is optional and
                // stays null when absent. scoredWith is cast to Boolean and may be null.
                HashMap<String, Object> bodyParts = (HashMap<String, Object>) statsDetails.get("bodyParts");
                HashMap<String, Object> leftHash = (HashMap<String, Object>) bodyParts.get("left");
                PlayerMap.PlayerMapBodyPart leftBodyPart = null;
                if(leftHash != null) {
                    leftBodyPart = new PlayerMap.PlayerMapBodyPart((String)leftHash.get("value"),
                            (String)leftHash.get("valueColor"), (Boolean)leftHash.get("scoredWith"));
                }


                HashMap<String, Object> rightHash = (HashMap<String, Object>) bodyParts.get("right");
                PlayerMap.PlayerMapBodyPart rightBodyPart = null;
                if(rightHash != null) {
                    rightBodyPart = new PlayerMap.PlayerMapBodyPart((String)rightHash.get("value"),
                            (String)rightHash.get("valueColor"), (Boolean)rightHash.get("scoredWith"));
                }

                HashMap<String, Object> headHash = (HashMap<String, Object>) bodyParts.get("head");
                PlayerMap.PlayerMapBodyPart headHit = null;
                if(headHash != null) {
                    headHit = new PlayerMap.PlayerMapBodyPart((String)headHash.get("value"),
                            (String)headHash.get("valueColor"), (Boolean)headHash.get("scoredWith"));
                }

                HashMap<String, Object> bodyHash = (HashMap<String, Object>) bodyParts.get("body");
                PlayerMap.PlayerMapBodyPart bodyHit = null;
                if(bodyHash != null) {
                    bodyHit = new PlayerMap.PlayerMapBodyPart((String)bodyHash.get("value"),
                            (String)bodyHash.get("valueColor"), (Boolean)bodyHash.get("scoredWith"));
                }

                String title = (String) statsDetails.get("title");

                PlayerMap item = new PlayerMap(title, leftBodyPart, rightBodyPart, headHit, bodyHit);

                return item;
            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.LINE_GRAPH) {

                ArrayList<String> columns = (ArrayList<String>)statsDetails.get("columns");
                ArrayList<String> rows = (ArrayList<String>)statsDetails.get("rows");

                // heightRatio defaults to 1.0 when missing. A present value must parse as a
                // number.
                Double heightRatio = 1.0;
                if (statsDetails.get("heightRatio") != null) {
                    heightRatio = Double.parseDouble(statsDetails.get("heightRatio") + "");
                }

                ArrayList<HashMap<String, Object>> series = (ArrayList<HashMap<String, Object>>)statsDetails.get("series");


                ArrayList<SeriesObject> seriesList = new ArrayList<SeriesObject>();

                // The series list is required, and each series' "data" is a list of [x, y] pairs.
                // A pair [3, 7.5] becomes PointObject(3.0, 7.5). A pair with fewer than two
                // entries throws IndexOutOfBoundsException, and the whole graph becomes null.
                for (HashMap<String, Object> data : series) {
                    String color = (String)data.get("color");
                    String pointLabel = (String)data.get("pointLabel");
                    // zIndex must be an Integer or null. isAbove and seriesLabel may be absent and
                    // are passed as null.
                    Integer zIndex = (Integer)data.get("zIndex");
                    Boolean isAbove = (Boolean)data.get("isAbove");
                    String seriesLabel = (String)data.get("seriesLabel");
                    ArrayList<ArrayList<Object>> array = (ArrayList<ArrayList<Object>>)data.get("data");

                    ArrayList<PointObject> points = new ArrayList<PointObject>();
                    for (ArrayList<Object> xyVal : array) {
                        Double xValue = Double.parseDouble(xyVal.get(0) + "");
                        Double yValue = Double.parseDouble(xyVal.get(1) + "");

                        PointObject point = new PointObject(xValue, yValue);
                        points.add(point);
                    }
                    SeriesObject obj = new SeriesObject(color, pointLabel, zIndex, isAbove, seriesLabel, points);
                    seriesList.add(obj);
                }

                LineGraph item = new LineGraph(columns, rows, heightRatio, seriesList);

                return item;
            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.RADIAL_MULTI) {
                String title = (String)statsDetails.get("title");
                String mainValue = (String)statsDetails.get("value");

                ArrayList<HashMap<String, Object>> subValuesArray = (ArrayList<HashMap<String, Object>>)statsDetails.get("subValues");
                ArrayList<SubValue> subValues = new ArrayList<>();

                // subValues is required. Unlike most loops here, a non-numeric value in one entry
                // does not fail the item; that entry keeps 0.0.
                for (HashMap<String, Object> subVal : subValuesArray) {

                    String name = (String)subVal.get("title");
                    String subTitle = (String)subVal.get("label");

                    Double value = new Double(0.0);
                    try {
                        value = Double.parseDouble(subVal.get("value") + "");
                    } catch (NumberFormatException e) {
                    }

                    SubValue objVal = new SubValue(name, subTitle, value);
                    subValues.add(objVal);
                }


                RadialMulti item = new RadialMulti(title, mainValue, subValues);

                return item;
            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.GAUGE) {
                String title = (String)statsDetails.get("title");

                // A missing or non-numeric gauge value leaves 0.0, since "null" text also raises
                // NumberFormatException.
                Double value = 0.0;
                try {
                    value = Double.parseDouble(statsDetails.get("value") + "");
                } catch (NumberFormatException e) {
                }

                String valueText = (String)statsDetails.get("valueText");
                String subValueText = (String)statsDetails.get("subValueText");

                Gauge item = new Gauge(title, value, valueText, subValueText);

                return item;
            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.NUMBER_GRID_1) {

                // NUMBER_GRID_1, 2 and 3 differ only in how many box maps they read; every box
                // named must exist, or parseGridNumberSection throws.
                HashMap<String, String> boxHash1 = (HashMap<String, String>)statsDetails.get("box1");
                VisualStatStyles.GridNumberSection box1 = parseGridNumberSection(boxHash1);

                GridNumber1 item = new GridNumber1(box1);

                return item;
            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.NUMBER_GRID_2) {

                HashMap<String, String> boxHash1 = (HashMap<String, String>)statsDetails.get("box1");
                HashMap<String, String> boxHash2 = (HashMap<String, String>)statsDetails.get("box2");

                VisualStatStyles.GridNumberSection box1 = parseGridNumberSection(boxHash1);
                VisualStatStyles.GridNumberSection box2 = parseGridNumberSection(boxHash2);

                GridNumber2 item = new GridNumber2(box1, box2);

                return item;
            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.NUMBER_GRID_3) {

                HashMap<String, String> boxHash1 = (HashMap<String, String>)statsDetails.get("box1");
                HashMap<String, String> boxHash2 = (HashMap<String, String>)statsDetails.get("box2");
                HashMap<String, String> boxHash3 = (HashMap<String, String>)statsDetails.get("box3");

                VisualStatStyles.GridNumberSection box1 = parseGridNumberSection(boxHash1);
                VisualStatStyles.GridNumberSection box2 = parseGridNumberSection(boxHash2);
                VisualStatStyles.GridNumberSection box3 = parseGridNumberSection(boxHash3);

                GridNumber3 item = new GridNumber3(box1, box2, box3);

                return item;
            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.KEY_NUMBER) {

                String footer = (String)statsDetails.get("text");
                String number = (String)statsDetails.get("number");


                KeyNumber item = new KeyNumber(footer, number);

                return item;
            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.TREND_GRAPH_2) {

                Integer homeTeamID = (Integer)statsDetails.get("homeTeamID");
                Integer awayTeamID = (Integer)statsDetails.get("awayTeamID");
                ArrayList<HashMap<String, Object>> periods = (ArrayList<HashMap<String, Object>>)statsDetails.get("periods");
                ArrayList<VisualStatStyles.TrendPeriod> allPeriods = new ArrayList<VisualStatStyles.TrendPeriod>();

                // The periods list is required. Both numeric values in each period must parse, so
                // one bad period makes the whole trend graph null.
                for (HashMap<String, Object> val : periods) {
                    String title = (String)val.get("title");
                    Double homeValue = Double.parseDouble(val.get("homeTeamValue") + "");
                    Double awayValue = Double.parseDouble(val.get("awayTeamValue") + "");
                    String homeTextValue = (String)val.get("homeTeamTextValue");
                    String awayTextValue = (String)val.get("awayTeamTextValue");

                    VisualStatStyles.TrendPeriod period = new VisualStatStyles.TrendPeriod(title, homeValue, awayValue, homeTextValue, awayTextValue);
                    allPeriods.add(period);
                }

                VisualStatStyles.TrendGraph2 item = new VisualStatStyles.TrendGraph2(homeTeamID, awayTeamID, allPeriods);

                return item;

            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.PAST_MATCHES) {

                ArrayList<HashMap<String, Object>> matches = (ArrayList<HashMap<String, Object>>)statsDetails.get("matches");
                ArrayList<PastMatchItem> allMatches = new ArrayList<VisualStatStyles.PastMatchItem>();

                for (HashMap<String, Object> val : matches) {
                    String title = (String)val.get("title");
                    // The ID goes through text parsing. An Integer 7 gives "7" and then 7, while a
                    // Double 7.0 gives "7.0", which parseInt rejects, so the whole list becomes
                    // null.
                    Integer winningTeamID = Integer.parseInt(val.get("winningTeamID") + "");
                    String result = (String)val.get("result");
                    String margin = (String)val.get("margin");

                    PastMatchItem match = new PastMatchItem(title, winningTeamID, result, margin);
                    allMatches.add(match);
                }

                PastMatches item = new PastMatches(allMatches);

                return item;

            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.MATCH_RESULT2){
                // The title comes from the "winningTeam" key. The venue can be a plain string or
                // an object, and getVenueString handles both.
                String title = (String) statsDetails.get("winningTeam");

                Integer leftTeamID = (Integer)statsDetails.get("leftTeamID");
                Integer rightTeamID = (Integer)statsDetails.get("rightTeamID");

                String result = (String)statsDetails.get("leftScore");
                String result2 = (String)statsDetails.get("rightScore");
                String result3 = getVenueString(statsDetails);
                String result4 = (String)statsDetails.get("matchName");

                VisualStatStyles.MatchResult2 item = new VisualStatStyles.MatchResult2(title, leftTeamID, result, result2, rightTeamID, result3, result4);

                return item;

            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.MATCH_RESULT){
                Boolean headline = (Boolean)statsDetails.get("matchIsSelectable");
                String subtitle = (String)statsDetails.get("subText");
                Integer homeTeamID = (Integer)statsDetails.get("leftTeamID");
                String homeScorestr = (String)statsDetails.get("leftScore");
                String awayScorestr = (String)statsDetails.get("rightScore");
                Integer awayTeamID = (Integer)statsDetails.get("rightTeamID");
                // String.valueOf turns a numeric ID such as 1234 into "1234". A missing ID becomes
                // the four-letter text "null", not a null reference.
                String matchID = String.valueOf(statsDetails.get("matchID"));
                String matchTime = (String)statsDetails.get("utcStartTime");

                VisualStatStyles.MatchResult item;
                // A missing matchIsSelectable is treated as false by the ternary, so the
                // constructor never receives a null flag.
                item = new VisualStatStyles.MatchResult(headline == null ? false : headline, subtitle, homeTeamID, homeScorestr, awayScorestr, awayTeamID, matchID, matchTime);

                return item;
            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.TEXT) {
                String value = (String)statsDetails.get("value");

                NewsItemBody.Text item = new NewsItemBody.Text(value);

                return item;
            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.VIDEO) {

                // Both flags are passed boxed and may be null when the keys are absent.
                Boolean isYouTubeVideo = (Boolean)statsDetails.get("isYouTube");
                Boolean prerollAd = (Boolean) statsDetails.get("prerollAd");
                String image = (String)statsDetails.get("image");
                String video = (String)statsDetails.get("video");
                String tagLine = (String)statsDetails.get("tagLine");

                String regionType = null;
                ArrayList<String> regions = null;

                if (statsDetails.containsKey("restrictions")) {
                    HashMap<String, Object> restrictions = (HashMap<String, Object>) statsDetails.get("restrictions");
                    regionType = (String)restrictions.get("type");
                    regions = (ArrayList<String>)restrictions.get("regions");
                }

                NewsItemBody.Video item = new NewsItemBody.Video(isYouTubeVideo, prerollAd, image, video, tagLine, regionType, regions);

                return item;

            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.VIDEO_BRIGHTCOVE) {

                // Only the ID, image and tag line are read for this video type; the restriction
                // handling matches the VIDEO branch.
                String brightcoveID = (String) statsDetails.get("brightcoveID");
                String image = (String) statsDetails.get("image");
                String tagLine = (String)statsDetails.get("tagLine");

                String regionType = null;
                ArrayList<String> regions = null;

                if (statsDetails.containsKey("restrictions")) {
                    HashMap<String, Object> restrictions = (HashMap<String, Object>) statsDetails.get("restrictions");
                    regionType = (String)restrictions.get("type");
                    regions = (ArrayList<String>)restrictions.get("regions");

                }

                NewsItemBody.BrightcoveVideo item = new NewsItemBody.BrightcoveVideo(brightcoveID, image, tagLine, regionType, regions);

                return item;
            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.POLL) {

                String pollID = (String)statsDetails.get("pollID");
                String tintColor = (String)statsDetails.get("tintColor");
                String title = (String)statsDetails.get("title");
                String question = (String)statsDetails.get("question");
                String sponsorImage = (String)statsDetails.get("sponsorImage");

                // The options list is required. count and id are unboxed through an int cast,
                // which needs Integer values, so a Long or Double throws ClassCastException and
                // the poll becomes null.
                ArrayList<HashMap<String, Object>> options = (ArrayList<HashMap<String, Object>>)statsDetails.get("options");
                List<NewsItemBody.Poll.Option> pollOptions = new ArrayList<NewsItemBody.Poll.Option>();

                for (HashMap<String, Object> oneSet : options) {
                    String label = (String)oneSet.get("label");
                    int count = (int)oneSet.get("count");
                    int id = (int)oneSet.get("id");

                    NewsItemBody.Poll.Option option = new NewsItemBody.Poll.Option(label, count, id);
                    pollOptions.add(option);
                }

                NewsItemBody.Poll item = new NewsItemBody.Poll(pollID, tintColor, title, question, sponsorImage, pollOptions);

                return item;

            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.EXCERPT) {
                String value = (String)statsDetails.get("value");

                NewsItemBody.Excerpt item = new NewsItemBody.Excerpt(value);

                return item;

            } else if ( feedItemType == FeedItemDisplayFragment.FeedItemType.MATCH_MAP) {

                String title = (String)statsDetails.get("title");
                String paths = (String)statsDetails.get("list");
                String startPoint = (String)statsDetails.get("startLabel");
                String endPoint = (String)statsDetails.get("endLabel");

                VisualStatStyles.MatchMap item = new VisualStatStyles.MatchMap(title, paths, startPoint, endPoint);

                return item;

            } else if ( feedItemType == FeedItemDisplayFragment.FeedItemType.TOP_PERFORMERS) {

                String title = (String)statsDetails.get("title");
                List<VisualStatStyles.PlayerTopPerformer> list = new ArrayList<VisualStatStyles.PlayerTopPerformer>();

                ArrayList<HashMap<String, Object>> sets = (ArrayList<HashMap<String, Object>>)statsDetails.get("data");

                // The data list is required here; a missing one throws and nulls the item. titles
                // and values are unchecked list casts, so their element types are not verified at
                // this point.
                for (HashMap<String, Object> set : sets) {

                    Integer playerID = (Integer)set.get("playerID");
                    String subText = (String)set.get("subText");
                    List<String> titles = (List<String>) set.get("titles");
                    List<Long> values = (List<Long>)set.get("values");

                    VisualStatStyles.PlayerTopPerformer item = new VisualStatStyles.PlayerTopPerformer(playerID, subText, values, titles);

                    list.add(item);


                }

                VisualStatStyles.TopPerformers item = new VisualStatStyles.TopPerformers(title, list);

                return item;

            } else if ( feedItemType == FeedItemDisplayFragment.FeedItemType.STANDARD) {

                String title = null;
                if (statsDetails.containsKey("title"))
                    title = (String)statsDetails.get("title");

                List<VisualStatStyles.PlayerTop> list = new ArrayList<VisualStatStyles.PlayerTop>();

                ArrayList<HashMap<String, Object>> sets = (ArrayList<HashMap<String, Object>>)statsDetails.get("data");

                Integer id = null;
                boolean isTeam = false;
                String text = null;

                // Utils.isEmpty guards the loop, so a missing or empty data list yields a standard
                // item with no rows.
                if (!Utils.isEmpty(sets)) {
                    for (HashMap<String, Object> set : sets) {

                        // playerID wins over teamID when both keys exist. Entries with neither key
                        // still add a PlayerTop with a null id and null text.
                        if (set.containsKey("playerID")) {
                            id = (Integer) set.get("playerID");
                            isTeam = false;
                            text = (String) set.get("text");
                        } else if (set.containsKey("teamID")) {
                            id = (Integer) set.get("teamID");
                            isTeam = true;
                            text = (String) set.get("text");
                        } else {
                            id = null;
                            text = null;
                        }

                        VisualStatStyles.PlayerTop item = new VisualStatStyles.PlayerTop(id, text);

                        list.add(item);
                    }
                }


                // isTeam holds the flag from the last entry that had playerID or teamID, because
                // entries with neither key do not reset it. For example, [player, team] builds a
                // team item containing both rows, and no data builds a player item.
                if (isTeam) {
                    VisualStatStyles.StandardTeamItem item = new VisualStatStyles.StandardTeamItem(title, list);
                    return item;
                } else {
                    VisualStatStyles.StandardPlayerItem item = new VisualStatStyles.StandardPlayerItem(title, list);
                    return item;
                }

            } else if ( feedItemType == FeedItemDisplayFragment.FeedItemType.TOP_PLAYERS) {

                String title = (String)statsDetails.get("title");
                List<VisualStatStyles.PlayerTop> list = new ArrayList<VisualStatStyles.PlayerTop>();

                ArrayList<HashMap<String, Object>> sets = (ArrayList<HashMap<String, Object>>)statsDetails.get("data");

                // Unlike STANDARD, there is no empty check, so a missing data list makes the item
                // null. Rows use the three-argument PlayerTop that carries a colour.
                for (HashMap<String, Object> set : sets) {

                    Integer playerID = (Integer)set.get("playerID");
                    String colour = (String)set.get("colour");
                    String text = (String)set.get("text");

                    VisualStatStyles.PlayerTop item = new VisualStatStyles.PlayerTop(playerID, colour, text);

                    list.add(item);
                }

                VisualStatStyles.StandardPlayerItem item = new VisualStatStyles.StandardPlayerItem(title, list);

                return item;

            } else if ( feedItemType == FeedItemDisplayFragment.FeedItemType.TOP_BROWSE) {

                ArrayList<StatData> list1 = new ArrayList<StatData>();
                ArrayList<StatData> list2 = new ArrayList<StatData>();

                ArrayList<HashMap<String, Object>> sets = (ArrayList<HashMap<String, Object>>)statsDetails.get("data");
                boolean isTeam = false;
                ArrayList<Integer> list;

                // Entries with "players" go to list1 and entries with "teams" go to list2. Entries
                // with neither are skipped, and the key and title are read before that check.
                // isTeam ends as the flag of the last entry that had either key.
                for (HashMap<String, Object> set : sets) {

                    String id = (String)set.get("key");

                    String text = (String)set.get("title");

                    if (set.containsKey("players")) {
                        isTeam = false;
                        list = (ArrayList<Integer>) set.get("players");
                    } else if (set.containsKey("teams")) {
                        isTeam = true;
                        list = (ArrayList<Integer>)set.get("teams");
                        list2.add(new StatData(id, text, list, isTeam));
                        continue;
                    } else {
                        continue;
                    }
                    list1.add(new StatData(id, text, list, isTeam));

                }
                String title = (String)statsDetails.get("title");
                String buttonText = (String)statsDetails.get("browseButtonText");

                String statID = (String)statsDetails.get("fullStatsID");
                // fullStatsVersion is cast to Long. An Integer value throws ClassCastException and
                // the item becomes null.
                Long statVERSION = (Long)statsDetails.get("fullStatsVersion");

                VisualStatStyles.TopBrowse item = new VisualStatStyles.TopBrowse(title, buttonText, statID, statVERSION, list1, list2, isTeam);

                return item;

            } else if ( feedItemType == FeedItemDisplayFragment.FeedItemType.AUDIO) {

                String title = (String)statsDetails.get("title");
                String artist = (String)statsDetails.get("artist");
                String image = (String)statsDetails.get("image");
                String url = (String)statsDetails.get("url");

                VisualStatStyles.Audio item = new VisualStatStyles.Audio(title, artist, image, url);

                return item;

            } else if (feedItemType == FeedItemDisplayFragment.FeedItemType.NUMBER_GRID_2_CONDENSED) {

                HashMap<String, String> boxHash1 = (HashMap<String, String>)statsDetails.get("box1");
                HashMap<String, String> boxHash2 = (HashMap<String, String>)statsDetails.get("box2");

                VisualStatStyles.GridNumberSection box1 = parseGridNumberSection(boxHash1);
                VisualStatStyles.GridNumberSection box2 = parseGridNumberSection(boxHash2);

                // The condensed grid reuses GridNumber2 and passes the type explicitly so it can
                // be told apart from NUMBER_GRID_2.
                GridNumber2 item = new GridNumber2(FeedItemDisplayFragment.FeedItemType.NUMBER_GRID_2_CONDENSED, box1, box2);

                return item;

            } else {
                // Types not handled above go to the application's feed item module, and its
                // result, including null, is returned unchanged. Exceptions it throws are caught
                // by the handler below.
                return SMApplicationCore.getInstance().getFeedItemModule().parse(feedItemType, statsDetails);

            }
        } catch (Exception e) {
            // This catch covers every branch, the recursive Split2x1 calls and the module call.
            // Any failure is logged with an empty message and yields null.
            Timber.e(e, "");
            return null;
        }
    }

    /**
     * Accepts a venue given either as a plain string or as a map with a "name" key; a map without
     * "name" gives null. When venue is missing, the instanceof test fails, the cast of null
     * succeeds, and item.get throws NullPointerException, which is logged before an empty string
     * is returned.
     */
    private static String getVenueString(HashMap<String, Object> statsDetails) {

        if (statsDetails.get("venue") instanceof String) {
            return (String) statsDetails.get("venue");
        } else {
            try {
                HashMap<String, Object> item = (HashMap<String, Object>) statsDetails.get("venue");
                return (String) item.get("name");
            } catch (Exception e) {
                Timber.e(e);
            }
            return "";
        }


    }





    /**
     * The box map must be non-null, and all seven values are optional strings. The map type comes
     * from an unchecked cast, so a non-String value such as a number throws ClassCastException at
     * the assignment that reads it.
     */
    private static VisualStatStyles.GridNumberSection parseGridNumberSection(HashMap<String, String> boxHash) {
        String label = boxHash.get("label");
        String labelColor = boxHash.get("labelColor");
        String value = boxHash.get("value");
        String valueImage = boxHash.get("valueImage");
        String valueColor = boxHash.get("valueColor");
        String subValue = boxHash.get("subValue");
        String subValueColor = boxHash.get("subValueColor");

        return new VisualStatStyles.GridNumberSection(label, labelColor, value, valueImage, valueColor, subValue, subValueColor);
    }



    /**
     * Reads the same keys and restrictions as the ODDS_PLAYER branch of createFeedItem. It has no
     * try block, so a bad cast or a null restrictions value propagates to the caller instead of
     * turning into null.
     */
    public static VisualStatStyles.Odds parseOdds(HashMap<String, Object> obj) {
        String image = (String)obj.get("image");
        String tracking = (String)obj.get("tracking");
        String color = (String)obj.get("color");
        String oddsDescription = (String)obj.get("oddsDescription");
        String oddsValue = (String)obj.get("oddsValue");
        String url = (String)obj.get("url");

        String regionType = null;
        ArrayList<String> regions = null;

        if (obj.containsKey("restrictions")) {
            HashMap<String, Object> restrictions = (HashMap<String, Object>) obj.get("restrictions");
            regionType = (String)restrictions.get("type");
            regions = (ArrayList<String>)restrictions.get("regions");
        }

        VisualStatStyles.Odds odd = new VisualStatStyles.Odds(image, tracking, color, oddsDescription, oddsValue, url, regionType, regions);

        return odd;
    }


    /**
     * Builds a StandardPlayerItem whose rows all use the colour-carrying PlayerTop form. The title
     * is null when absent, and the list stays empty when the "data" key is absent.
     */
    public static VisualStatStyles.StandardPlayerItem parseTopThreePLayers(HashMap<String, Object> hash) {

        String title = null;

        if (hash.containsKey("title"))
            title = (String)hash.get("title");

        List<VisualStatStyles.PlayerTop> list = new ArrayList<VisualStatStyles.PlayerTop>();


        ArrayList<HashMap<String, Object>> sets = (ArrayList<HashMap<String, Object>>)hash.get("data");
        if (hash.containsKey("data")) {

            for (HashMap<String, Object> set : sets) {

                Integer id = (Integer) set.get("playerID");
                String colour = (String) set.get("colour");
                String text = (String) set.get("text");

                VisualStatStyles.PlayerTop item = new VisualStatStyles.PlayerTop(id, colour, text);

                list.add(item);
            }
        }

        VisualStatStyles.StandardPlayerItem item = new VisualStatStyles.StandardPlayerItem(title, list);

        return item;
    }

    /**
     * Handles two input shapes. With a non-empty "items" list, each entry is parsed, all results
     * go into oddsRowList in order, and the last one is returned. Otherwise the map itself is
     * parsed as a single slip. For three items where the second is region-rejected, oddsRowList
     * holds [slip, null, slip] and the third slip is returned.
     */
    public static VisualStatStyles.OddsMatchSlip parseOddsMatchSlipItems(HashMap<String, Object> hash, String groupTitle)
    {
        try {
            // The list is replaced at the start of every call, so a single-slip input leaves it
            // empty, and earlier rows are dropped from what getOddsRowList returns.
            oddsRowList = new ArrayList<>();
            ArrayList<HashMap<String, Object>> items = (ArrayList<HashMap<String, Object>>) hash.get("items");
            VisualStatStyles.OddsMatchSlip odd = null;
            if (items != null && items.size() >= 1) {
                for (HashMap<String, Object> obj : items) {
                    odd = parseOddsMatchSlip(obj, groupTitle);
                    oddsRowList.add(odd);

                }
                // The returned value is the last row only, so it is null when the last item was
                // rejected by the region check.
                return odd;
            }
        } catch (Exception e) {
            // An exception partway through the loop leaves the rows already added in oddsRowList.
            // Control then falls through to parse the outer map as a single slip.
            Timber.e(e);
        }

        // Reached when "items" is missing or empty, or after an exception. This call sits outside
        // the try, so its own exceptions propagate to the caller.
        return parseOddsMatchSlip(hash, groupTitle);
    }


    /**
     * Returns the static list itself, which is null before any parse or set, and can contain null
     * rows.
     */
    public static List<VisualStatStyles.OddsMatchSlip> getOddsRowList() {
        return oddsRowList;
    }

    public static void setOddsRowList(List<VisualStatStyles.OddsMatchSlip> oddsList) {
        oddsRowList = oddsList;
    }

    /**
     * Returns null when the entry's restrictions exclude the current region. Otherwise it copies
     * the match fields into an OddsMatchSlip together with the caller's group title. Keys use
     * left/draw/right naming.
     */
    public static VisualStatStyles.OddsMatchSlip parseOddsMatchSlip(HashMap<String, Object> obj, String groupTitle) {

        String regionType = null;
        ArrayList<String> regions = null;
        boolean restrictedArea = false;

        if (obj.containsKey("restrictions")) {
            HashMap<String, Object> restrictions = (HashMap<String, Object>) obj.get("restrictions");
            regionType = (String)restrictions.get("type");
            regions = (ArrayList<String>)restrictions.get("regions");
            // When a restrictions map is present, its displayIfRegionUnknown value is unboxed, so
            // it must be present; a missing value throws NullPointerException out of this method.
            boolean displayIfUnknown = (Boolean) restrictions.get("displayIfRegionUnknown");

            // Utils.checkIsRegionAllowed makes the decision. A disallowed region returns null
            // immediately, before any other field is read.
            restrictedArea = !Utils.checkIsRegionAllowed(regionType, regions, displayIfUnknown);

            if (restrictedArea)
                return null;
        }

        // A numeric matchID becomes its decimal text, and a missing one becomes the text "null".
        String matchId = String.valueOf(obj.get("matchID"));
        String matchName = (String)obj.get("title");
        String trackingId = (String)obj.get("tracking");
        String leftTeamTitle = (String)obj.get("leftOddsTitle");
        String leftTeamOddsDetail = (String)obj.get("leftOdds");
        String color = (String)obj.get("color");
        String middleTeamTitle = (String)obj.get("drawOddsTitle");
        String drawOddsDetails = (String)obj.get("drawOdds");
        String rightTeamOddsDetail = (String)obj.get("rightOdds");
        String rightTeamTitle = (String)obj.get("rightOddsTitle");

        String imageAsset = (String)obj.get("image");
        String imageUrl = (String)obj.get("imageURL");

        String leftUrl = (String)obj.get("leftOddsURL");
        String centerUrl = (String)obj.get("drawOddsURL");
        String rightUrl = (String)obj.get("rightOddsURL");

        // Android specific URLs override the general ones
        if (obj.containsKey("android")) {
            // All three URLs are replaced together. If the android map lacks one of them, that URL
            // becomes null rather than keeping the general value read above.
            HashMap<String, Object> oddHash = (HashMap<String, Object>) obj.get("android");

            leftUrl = (String)oddHash.get("leftOddsURL");
            centerUrl = (String)oddHash.get("drawOddsURL");
            rightUrl = (String)oddHash.get("rightOddsURL");
        }



        // groupTitle is passed through unchanged; on the createFeedItem path it is always null.
        VisualStatStyles.OddsMatchSlip odd = new VisualStatStyles.OddsMatchSlip(
                matchId, matchName, trackingId,
                leftTeamTitle, leftTeamOddsDetail,
                leftUrl, color,
                middleTeamTitle, drawOddsDetails,
                centerUrl,
                rightTeamOddsDetail, rightTeamTitle, rightUrl,
                imageAsset, imageUrl, regionType, groupTitle, regions);

        return odd;
    }

}
