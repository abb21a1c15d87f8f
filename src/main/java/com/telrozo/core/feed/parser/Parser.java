/*
 * Turns JSON feed text into the app's match, preview, player profile, stats, TV guide, news,
 * almanac and team models, with one static entry point per feed. Most entry points read the text
 * with a Jackson ObjectMapper into nested maps and lists, cast the parts they need, and pass
 * generic table entries to SMFeedItemParse.createFeedItem; parseMyTeam and parseNewsItemJsonObject
 * walk org.json objects instead. Recap entries in the match feeds are written back to JSON and
 * handed to parseNewsDisplayItemJsonObject, and parseNewsItemJsonObject asks isRestriction about
 * video locale rules. The parsers catch their own exceptions, log them and return null, so a
 * missing required section or a cast that doesn't match gives no model. The live and preview match
 * parsers read the application's flip setting first and mirror home/away or left/right data before
 * building anything.
 */
package com.telrozo.core.feed.parser;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Almanac;
import com.telrozo.core.data.KpiRow;
import com.telrozo.core.data.MyTeam;
import com.telrozo.core.data.NewsDisplayItem;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.StatData;
import com.telrozo.core.data.StatItem;
import com.telrozo.core.data.TeamStatsContainer;
import com.telrozo.core.data.types.LiveMatchOld;
import com.telrozo.core.data.types.PlayerProfileDataOld;
import com.telrozo.core.data.types.PlayerProfileHeaderData;
import com.telrozo.core.data.types.PlayerProfileTabData;
import com.telrozo.core.data.types.PreviewMatchItem;
import com.telrozo.core.data.types.PreviewMatchOld;
import com.telrozo.core.data.types.StatFormatItem;
import com.telrozo.core.data.types.StatPlayer;
import com.telrozo.core.data.types.StatsOld;
import com.telrozo.core.data.types.TVGuideChannel;
import com.telrozo.core.data.types.TVGuideMatch;
import com.telrozo.core.data.types.TVGuideMatchTime;
import com.telrozo.core.data.types.TVGuideOld;
import com.telrozo.core.data.types.TVGuideRegion;
import com.telrozo.core.data.types.VisualStatStyles;
import com.telrozo.core.util.DateUtils;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Has no fields and only static methods; the parsers that use Jackson create a new ObjectMapper on
 * each call, so a result depends only on the input text and on settings read from
 * SMApplicationCore.
 */
public class Parser {

	/**
	 * Builds a LiveMatchOld by reading the feed into nested maps and converting each section in
	 * turn: scores with detail items, the multi and single lineup stat tables, team players, trend
	 * and stats tables, clock, lineup field, action timeline periods and drives, events keyed by
	 * ID, the shot field, the lineup list, recap and odds. Empty text returns null. Any exception
	 * in a required section, such as matchClock, actionTimeline, players or the top-level
	 * maximumRating, is logged with the match ID if it was already read, and the whole result
	 * becomes null.
	 */
	public static LiveMatchOld parseLiveMatchOld(String jsonString) {
		if (TextUtils.isEmpty(jsonString)) {
			return null;
		}

		// Declared outside the try so the catch block can put the match ID in its log line; it
		// stays null when the failure happens before matchID is read.
		Long id = null;
		try {
			// Read once and reused for every home/away choice below, so the text swap and all the
			// key swaps in one parse follow the same setting.
			boolean isFlip = SMApplicationCore.getInstance().isFlipHomeAwayTeams();

			// Swap left and right when home and away teams are flipped
			if (isFlip) {
				// This is a plain substring swap over the whole JSON text, not just over side
				// fields. Example: "leftImage" becomes "rightImage" and "rightImage" becomes
				// "leftImage".
				jsonString = UIUtils.swapLeftToRight(jsonString);
			}

			ObjectMapper mapper = new ObjectMapper();
			// The root becomes a HashMap. Jackson turns nested JSON objects into LinkedHashMap (a
			// HashMap), arrays into ArrayList, whole numbers into Integer or Long and decimals
			// into Double, which is what the casts below rely on. A value of another shape makes a
			// cast throw, and that lands in the outer catch.
			HashMap<String, Object> map = mapper.readValue(jsonString, (new HashMap<String, Object>()).getClass());

			// Appending an empty string turns the value into text whether Jackson produced an
			// Integer or a Long, so 1234 becomes "1234" and then 1234L. A missing matchID becomes
			// "null", fails to parse and makes the method return null.
			id = Long.parseLong(map.get("matchID") + "");

			HashMap<String, Object> scoreMap = (HashMap<String, Object>) map.get("scores");

			// With flipping on, the home fields are filled from the away keys and the reverse. For
			// example, homeOdds "2.10" and awayOdds "3.40" come out as home "3.40" and away
			// "2.10". The same pattern is used for scores, box score values and lineup list sides
			// below.
			String homeOdds = (String) scoreMap.get(!isFlip ? "homeOdds" : "awayOdds");
			String awayOdds = (String) scoreMap.get(!isFlip ? "awayOdds" : "homeOdds");
			HashMap<String, Object> weatherMap;
			// A weather entry that is not a JSON object makes the cast throw here. Catching it
			// locally treats such a value like an absent one, so the whole match does not fail.
			try {
				weatherMap = (HashMap<String, Object>) scoreMap.get("weather");
			} catch (ClassCastException e) {
				weatherMap = null;
			}

			if (weatherMap == null) {
				weatherMap = new HashMap<String, Object>();
			}
			LiveMatchOld.LiveMatchWeather liveMatchWeather = new LiveMatchOld.LiveMatchWeather("", "", "");
			if (weatherMap != null) {
				// When weather is absent or not an object, the map is empty at this point, so
				// image, text and version are all null.
				String image = (String) weatherMap.get("image");
				String text = (String) weatherMap.get("text");
				String version = (String) weatherMap.get("imageVersion");

				liveMatchWeather = new LiveMatchOld.LiveMatchWeather(image, text, version);
			}

			String homeScore = (String) scoreMap.get(!isFlip ? "homeScore" : "awayScore");
			String awayScore = (String) scoreMap.get(!isFlip ? "awayScore" : "homeScore");
			String clockStringPeriod = (String) scoreMap.get("clockStringPeriod");
			String clockStringTime = (String) scoreMap.get("clockStringTime");

			// Only three detail types are recognised, and they are compared without regard to
			// case; entries of any other type are dropped without notice.
			List<HashMap<String, Object>> detailItems = (ArrayList<HashMap<String, Object>>) scoreMap.get("detailItems");
			ArrayList<LiveMatchOld.LiveMatchScoresDetailItem> detailItemList = new ArrayList<LiveMatchOld.LiveMatchScoresDetailItem>();
			if (detailItems != null) {
				// loop in detailed items
				for (HashMap<String, Object> detailItem : detailItems) {
					String type = (String) detailItem.get("type");

					if ("boxScores".equalsIgnoreCase(type)) {
						ArrayList<String> headers = (ArrayList<String>) detailItem.get("headers");
						ArrayList<String> homeValues = (ArrayList<String>) detailItem.get(!isFlip ? "homeValues" : "awayValues");
						ArrayList<String> awayValues = (ArrayList<String>) detailItem.get(!isFlip ? "awayValues" : "homeValues");
						detailItemList.add(new LiveMatchOld.LiveMatchScoresDetailItemBoxScores(type, headers, homeValues, awayValues));
					} else if ("topPlayers".equalsIgnoreCase(type)) {
						String title = (String) detailItem.get("title");

						List<HashMap<String, Object>> playersList = (ArrayList<HashMap<String, Object>>) detailItem.get("players");
						ArrayList<LiveMatchOld.LiveMatchScoresDetailItemTopPlayersPlayer> playerList = new ArrayList<LiveMatchOld.LiveMatchScoresDetailItemTopPlayersPlayer>();
						// A topPlayers entry with no players list is left out entirely; it is not
						// added with an empty list.
						if (playersList != null) {
							for (HashMap<String, Object> player : playersList) {
								// Unboxed to int, so a missing playerID or teamID throws and ends
								// the whole parse.
								int playerID = (Integer) player.get("playerID");
								int teamID = (Integer) player.get("teamID");
								String subText = (String) player.get("subText");
								String playerName = player.containsKey("playerName") ? (String) player.get("playerName") : null;
								playerList.add(new LiveMatchOld.LiveMatchScoresDetailItemTopPlayersPlayer(playerID, teamID, playerName, subText));
							}
							detailItemList.add(new LiveMatchOld.LiveMatchScoresDetailItemTopPlayers(type, title, playerList));
						}
					} else if ("timeLine".equalsIgnoreCase(type)) {
						String timelinePlaceholder = (String) detailItem.get("timelinePlaceholder");
						ArrayList<LiveMatchOld.LiveMatchScoresTimeLineEvent> events = new ArrayList<LiveMatchOld.LiveMatchScoresTimeLineEvent>();
						List<HashMap<String, Object>> eventsList = (ArrayList<HashMap<String, Object>>) detailItem.get("events");
						// A timeLine item needs an events array: without one this loop throws and
						// the method returns null.
						for (HashMap<String, Object> event : eventsList) {
							String image = (String) event.get("image");
							String border = (String) event.get("border");
							Boolean isHomeTeam = (Boolean) event.get("isHomeTeam");

							String time = (String) event.get("time");
							String title = (String) event.get("title");

							// Mirrors the side under flipping, so an event with isHomeTeam true is
							// stored as false.
							events.add(new LiveMatchOld.LiveMatchScoresTimeLineEvent(image, border, !isFlip ? isHomeTeam : !isHomeTeam, time, title));
						}
						detailItemList.add(new LiveMatchOld.LiveMatchScoresTimeLineItem(type, timelinePlaceholder, events));
					}

				}
			}

			// Stays null, not empty, when the feed has no matchHighlights key.
			ArrayList<String> matchHighlights = null;
			if (scoreMap.containsKey("matchHighlights")) {
				matchHighlights = (ArrayList<String>) scoreMap.get("matchHighlights");
			}

			LiveMatchOld.LiveMatchScores scores = new LiveMatchOld.LiveMatchScores(homeOdds, awayOdds, liveMatchWeather, homeScore, awayScore, clockStringPeriod, clockStringTime, detailItemList, matchHighlights);

			//Parse multi table
			LiveMatchOld.LiveMatchLineUpsStatsTableMulti statsTableMulti = null;
			if (map.containsKey("lineupsStatsTableMulti")) {
				HashMap<String, Object> lineupsStatsTableMultimap = (HashMap<String, Object>) map.get("lineupsStatsTableMulti");
				ArrayList<HashMap<String, Object>> groups = (ArrayList<HashMap<String, Object>>) lineupsStatsTableMultimap.get("groups");
				List<LiveMatchOld.LiveMatchLineUpsStatsTableMultiGroup> newGroups = null;

				// Groups with no players map are skipped. The players map is passed through
				// unconverted, while columns become title/key pairs, or stay null when absent.
				if (groups != null) {
					newGroups = new ArrayList<LiveMatchOld.LiveMatchLineUpsStatsTableMultiGroup>();
					for (HashMap<String, Object> group : groups) {
						String title = (String) group.get("title");
						HashMap<String, Object> players = (HashMap<String, Object>) group.get("players");
						if (players == null) {
							continue;
						}
						ArrayList<HashMap<String, Object>> columnsArray = (ArrayList<HashMap<String, Object>>) group.get("columns");
						List<LiveMatchOld.LiveMatchLineUpsStatsTableMultiColumn> newColumns = null;
						if (columnsArray != null) {
							newColumns = new ArrayList<LiveMatchOld.LiveMatchLineUpsStatsTableMultiColumn>();
							for (HashMap<String, Object> column : columnsArray) {
								String t = (String) column.get("title");
								String k = (String) column.get("key");
								newColumns.add(new LiveMatchOld.LiveMatchLineUpsStatsTableMultiColumn(t, k));
							}
						}
						newGroups.add(new LiveMatchOld.LiveMatchLineUpsStatsTableMultiGroup(title, players, newColumns));
					}
				}

				Integer maximumRating;

				// Players are keyed by the text form of their ID; for example, playerID 512 is
				// stored under "512". When two entries share an ID, only the later one is kept.
				HashMap<String, LiveMatchOld.LiveMatchLineUpsStatsTableMultiPlayer> newPlayers = new HashMap<String, LiveMatchOld.LiveMatchLineUpsStatsTableMultiPlayer>();
				List<HashMap<String, Object>> players = (ArrayList<HashMap<String, Object>>) lineupsStatsTableMultimap.get("players");
				if (players != null) {
					for (HashMap<String, Object> player : players) {
						Integer playerID = (Integer) player.get("playerID");
						Integer rating = (Integer) player.get("rating");
						HashMap<String, String> values = (HashMap<String, String>) player.get("values");
						newPlayers.put(String.valueOf(playerID), new LiveMatchOld.LiveMatchLineUpsStatsTableMultiPlayer(playerID, rating, values));
					}
				}
				if (lineupsStatsTableMultimap != null) {
					// maximumRating comes from the multi table itself and is null if that key is
					// missing.
					maximumRating = (Integer) lineupsStatsTableMultimap.get("maximumRating");
					statsTableMulti = new LiveMatchOld.LiveMatchLineUpsStatsTableMulti(newGroups, newPlayers, maximumRating);
				}
			}

			// The single lineup stats table is optional: without it, an empty table with a maximum
			// rating of 0 is still built.
			HashMap<String, Object> lineupsStatsTableMap = (HashMap<String, Object>) map.get("lineupsStatsTable");
			ArrayList<LiveMatchOld.LiveMatchLineUpsStatsTableColumn> columns = new ArrayList<LiveMatchOld.LiveMatchLineUpsStatsTableColumn>();
			ArrayList<LiveMatchOld.LiveMatchLineUpsStatsTableColumn> columnsFull = new ArrayList<LiveMatchOld.LiveMatchLineUpsStatsTableColumn>();
			ArrayList<LiveMatchOld.LiveMatchLineUpsStatsTablePlayer> players = new ArrayList<LiveMatchOld.LiveMatchLineUpsStatsTablePlayer>();
			Integer maximumRating = 0;

			if (lineupsStatsTableMap != null) {
				// Inside a present table, columns and players are required lists; if either is
				// missing, the loop throws and ends the parse.
				ArrayList<HashMap<String, Object>> cols = (ArrayList<HashMap<String, Object>>) lineupsStatsTableMap.get("columns");
				for (HashMap<String, Object> col : cols) {
					String t = (String) col.get("title");
					String k = (String) col.get("type");
					Boolean higherIsBetter = (Boolean) col.get("higherIsBetter");
					String description = null;
					if (col.containsKey("description")) {
						description = (String) col.get("description");
					}
					// Basic columns are all marked as default by the last argument true; only the
					// full column set carries its own isDefault flags.
					columns.add(new LiveMatchOld.LiveMatchLineUpsStatsTableColumn(t, k, higherIsBetter, description, true));
				}

				if (lineupsStatsTableMap.containsKey("columnsFull")) {
					ArrayList<HashMap<String, Object>> colsFull = (ArrayList<HashMap<String, Object>>) lineupsStatsTableMap.get("columnsFull");
					for (HashMap<String, Object> col : colsFull) {
						String t = (String) col.get("title");
						String k = (String) col.get("type");
						Boolean higherIsBetter = (Boolean) col.get("higherIsBetter");
						String description = null;
						if (col.containsKey("description")) {
							description = (String) col.get("description");
						}
						// isDefault is read as a Boolean object and is null when the key is
						// missing.
						Boolean isDefault = (Boolean) col.get("isDefault");

						columnsFull.add(new LiveMatchOld.LiveMatchLineUpsStatsTableColumn(t, k, higherIsBetter, description, isDefault));
					}
				}

				ArrayList<HashMap<String, Object>> playersArray = (ArrayList<HashMap<String, Object>>) lineupsStatsTableMap.get("players");
				for (HashMap<String, Object> player : playersArray) {
					Integer playerID = (Integer) player.get("playerID");
					Integer rating = (Integer) player.get("rating");
					ArrayList<String> values = (ArrayList<String>) player.get("values");
					ArrayList<String> valuesFull = null;
					if (player.containsKey("valuesFull")) {
						valuesFull = (ArrayList<String>) player.get("valuesFull");
					}
					// When there is no full column set, the basic values also serve as the full
					// values. This matches the column choice on the table built below. For
					// example, with no columnsFull, a player with values ["7","2"] gets ["7","2"]
					// for both.
					players.add(new LiveMatchOld.LiveMatchLineUpsStatsTablePlayer(playerID, values, columnsFull.isEmpty() ? values : valuesFull, rating));
				}
				// Replaces the default 0 with the feed value, which is null if the key is missing.
				maximumRating = (Integer) lineupsStatsTableMap.get("maximumRating");
			}
			// The table gets the full columns when there are any, else the basic ones, so its
			// column count lines up with each player's full values list.
			LiveMatchOld.LiveMatchLineUpsStatsTable matchLineupsStatsTable = new LiveMatchOld.LiveMatchLineUpsStatsTable(columnsFull.isEmpty() ? columns : columnsFull, players, maximumRating);

			//TEAMPLAYERS
			Integer firstTeamId = 0;
			Integer secondTeamId = 0;

			// The top-level players list is required; without it the loop throws and the method
			// returns null.
			ArrayList<HashMap<String, Object>> players1 = (ArrayList<HashMap<String, Object>>) map.get("players");

			SparseArray<LiveMatchOld.LiveMatchTeamPlayer> teamPlayers = new SparseArray<LiveMatchOld.LiveMatchTeamPlayer>();
			for (HashMap<String, Object> player : players1) {
				String firstName = (String) player.get("firstName");
				String lastName = (String) player.get("lastName");
				// Parsed from its text form after trimming, so a number sent as 9 or as " 9 " both
				// give 9. A missing value becomes "null" and fails.
				Integer playerNumber = new Integer(String.valueOf(player.get("playerNumber")).trim());
				Integer playerID = (Integer) player.get("playerID");
				Integer teamID = (Integer) player.get("teamID");
				Integer rating = (Integer) player.get("rating");
				String mainPosition = (String) player.get("positionPrimary");
				String knownName = player.containsKey("knownName") ? (String) player.get("knownName") : null;

				// Records the first two distinct team IDs in feed order, using 0 to mean "not yet
				// set". For example, teamIDs 10, 10, 20, 10 set firstTeamId to 10 at the first
				// player and secondTeamId to 20 at the third; the later 10 only reassigns 10. A
				// third distinct ID would replace secondTeamId. The timeline below maps home
				// events to firstTeamId and away events to secondTeamId.
				if (firstTeamId != 0 && !firstTeamId.equals(teamID)) {
					secondTeamId = teamID;
				} else {
					firstTeamId = teamID;
				}

				// SparseArray keyed by playerID; a repeated ID keeps the later player.
				teamPlayers.put(playerID, new LiveMatchOld.LiveMatchTeamPlayer(firstName, lastName, knownName, playerNumber, playerID, mainPosition, teamID, rating));
			}

			//MATCH FEED
			ArrayList<VisualStatStyles.BaseFeedItem> matchTrend = new ArrayList<VisualStatStyles.BaseFeedItem>();
			// matchTrend and statsTable share one shape: an optional object whose tableData list
			// is turned into feed items, leaving out entries createFeedItem cannot build. When the
			// object exists, tableData must exist too.
			HashMap<String, Object> matchTrendMap = (HashMap<String, Object>) map.get("matchTrend");
			if (matchTrendMap != null) {
				ArrayList<HashMap<String, Object>> trendTableData = (ArrayList<HashMap<String, Object>>) matchTrendMap.get("tableData");
				for (HashMap<String, Object> feedItemMap : trendTableData) {
					VisualStatStyles.BaseFeedItem feedItem = SMFeedItemParse.createFeedItem(feedItemMap);
					if (feedItem != null) {
						matchTrend.add(feedItem);
					}
				}
			}

			ArrayList<VisualStatStyles.BaseFeedItem> statsTable = new ArrayList<VisualStatStyles.BaseFeedItem>();
			HashMap<String, Object> statsTableMap = (HashMap<String, Object>) map.get("statsTable");
			if (statsTableMap != null) {
				ArrayList<HashMap<String, Object>> statsTableData = (ArrayList<HashMap<String, Object>>) statsTableMap.get("tableData");
				for (HashMap<String, Object> feedItemMap : statsTableData) {
					VisualStatStyles.BaseFeedItem feedItem = SMFeedItemParse.createFeedItem(feedItemMap);
					if (feedItem != null) {
						statsTable.add(feedItem);
					}
				}
			}


			//MATCH CLOCK
			HashMap<String, Object> matchClockMap = (HashMap<String, Object>) map.get("matchClock");
			// matchClock is required. Each value goes through its text form, so numbers and
			// booleans may arrive as JSON values or as strings. Boolean.parseBoolean treats
			// anything except "true" (in any case) as false, including a missing value.
			int currentPeriod = Integer.parseInt(matchClockMap.get("currentPeriod") + "");
			int secondsElapsedInCurrentPeriod = Integer.parseInt(matchClockMap.get("secondsElapsedInCurrentPeriod") + "");
			boolean currentPeriodIsComplete = Boolean.parseBoolean(matchClockMap.get("currentPeriodIsComplete") + "");
			LiveMatchOld.LiveMatchMatchClock matchClock = new LiveMatchOld.LiveMatchMatchClock(currentPeriod, secondsElapsedInCurrentPeriod, currentPeriodIsComplete);

			//FIELD

			HashMap<String, Object> lineupsFieldMap = (HashMap<String, Object>) map.get("lineupsField");
			// Stays null when the feed has no lineupsField; when the section is present, its
			// headers and players lists are required.
			LiveMatchOld.LiveMatchLineUpsField matchLineupsField = null;
			if (lineupsFieldMap != null) {
				List<HashMap<String, Object>> headersList = (ArrayList<HashMap<String, Object>>) lineupsFieldMap.get("headers");
				ArrayList<LiveMatchOld.LiveMatchLineUpsFieldHeader> headers = new ArrayList<LiveMatchOld.LiveMatchLineUpsFieldHeader>();
				for (HashMap<String, Object> header : headersList) {
					ArrayList<Double> headerCoordinates = (ArrayList<Double>) header.get("position");
					String title = (String) header.get("title");
					headers.add(new LiveMatchOld.LiveMatchLineUpsFieldHeader(headerCoordinates, title));
				}

				List<HashMap<String, Object>> playersList = (ArrayList<HashMap<String, Object>>) lineupsFieldMap.get("players");
				ArrayList<LiveMatchOld.LiveMatchLineUpsFieldPlayer> fieldPlayers = new ArrayList<LiveMatchOld.LiveMatchLineUpsFieldPlayer>();
				for (HashMap<String, Object> player : playersList) {
					Integer playerID = null;
					if (player.get("playerID") != null) {
						// playerID is optional for field players and is read through its text
						// form, so 23 and "23" both give 23.
						playerID = Integer.parseInt(player.get("playerID") + "");
					}
					Boolean onField = (Boolean) player.get("onField");
					ArrayList<Double> coordinates = (ArrayList<Double>) player.get("position");
					// flags stays null when the key is absent, but becomes an empty list when the
					// key holds an empty array; isSubstitution defaults to false when missing.
					ArrayList<LiveMatchOld.LineUpsFlag> flags = null;
					if (player.containsKey("flags")) {
						flags = new ArrayList<LiveMatchOld.LineUpsFlag>();
						List<HashMap<String, Object>> flagsArray = (ArrayList<HashMap<String, Object>>) player.get("flags");
						for (HashMap<String, Object> flag : flagsArray) {
							int flagZ = (Integer) flag.get("z");
							String image = (String) flag.get("image");
							ArrayList<Double> flagCoordinates = (ArrayList<Double>) flag.get("position");
							boolean isSubstitution = flag.containsKey("isSubstitution") ? (Boolean) flag.get("isSubstitution") : false;
							flags.add(new LiveMatchOld.LineUpsFlag(flagZ, image, flagCoordinates, isSubstitution));
						}
					}
					fieldPlayers.add(new LiveMatchOld.LiveMatchLineUpsFieldPlayer(playerID, onField, coordinates, flags));
				}

				matchLineupsField = new LiveMatchOld.LiveMatchLineUpsField(headers, fieldPlayers);
			}

			//TIMELINE
			HashMap<String, Object> actionTimeLineMap = (HashMap<String, Object>) map.get("actionTimeline");
			ArrayList<LiveMatchOld.LiveMatchActionTimeLinePeriod> periods = null;
			ArrayList<LiveMatchOld.LiveMatchActionTimeLineDrive> drives = null;
			// actionTimeline must be present; periods and drives are each optional and stay null
			// when their key is missing.
			if (actionTimeLineMap.containsKey("periods")) {
				periods = new ArrayList<LiveMatchOld.LiveMatchActionTimeLinePeriod>();
				List<HashMap<String, Object>> periodsArray = (ArrayList<HashMap<String, Object>>) actionTimeLineMap.get("periods");
				for (HashMap<String, Object> period : periodsArray) {
					// A period with no events list still gets an empty event list.
					List<HashMap<String, Object>> eventsArray = (ArrayList<HashMap<String, Object>>) period.get("events");
					ArrayList<LiveMatchOld.LiveMatchActionTimeLinePeriodEvent> events = new ArrayList<LiveMatchOld.LiveMatchActionTimeLinePeriodEvent>();
					if (eventsArray != null) {
						for (HashMap<String, Object> event : eventsArray) {
							Integer seconds = 0;
							try {
								// seconds may come as a number or a string. A value that is not an
								// integer stops reading this period's events, keeps those already
								// parsed, and moves on to the period's length.
								seconds = Integer.parseInt(event.get("seconds") + "");
							} catch (NumberFormatException e) {
								Timber.e(e, "Wrong seconds=[" + seconds + "]");
								break;
							}
							// commentary is required for each event. It is read before the
							// scrubber so that the scrubber's side can override the commentary's
							// teamID.
							HashMap<String, Object> commentaryMap = (HashMap<String, Object>) event.get("commentary");
							String subText = (String) commentaryMap.get("subText");
							String text = (String) commentaryMap.get("text");
							String image = (String) commentaryMap.get("image");
							boolean isHomeTeam = false;

							HashMap<String, Object> scrubber = (HashMap<String, Object>) event.get("scrubber");

							Integer teamID = null;
							if (commentaryMap.get("teamID") != null) {
								teamID = Integer.parseInt(commentaryMap.get("teamID") + "");
							}

							String scrubberImage = "";
							if (scrubber != null) {
								Boolean isHome = (Boolean) scrubber.get("isHomeTeam");
								// Under flipping the scrubber side is mirrored; a known side then
								// replaces the commentary teamID with a team ID taken from the
								// player list. For example, isHomeTeam true with flipping on
								// becomes false, so teamID is set to secondTeamId and isHomeTeam
								// stays false. Without a scrubber or a side, the commentary's own
								// teamID and isHomeTeam false remain.
								if (isFlip && isHome != null) {
									isHome = !isHome;
								}
								if (isHome != null) {
									if (isHome) {
										isHomeTeam = true;
										teamID = firstTeamId;
									} else {
										isHomeTeam = false;
										teamID = secondTeamId;
									}
								}
								// scrubberImage is the empty string when there is no scrubber, and
								// null when the scrubber has no image.
								scrubberImage = (String) scrubber.get("image");
							}

							Integer playerID = null;
							if (commentaryMap.get("playerID") != null) {
								playerID = Integer.parseInt(commentaryMap.get("playerID") + "");
							}
							LiveMatchOld.LiveMatchActionTimeLinePeriodEventCommentary commentary = new LiveMatchOld.LiveMatchActionTimeLinePeriodEventCommentary(subText, text, image, teamID, playerID, scrubberImage, isHomeTeam);
							// scoreChange defaults to 0 and is read from its text form. Under
							// flipping it is negated so its sign keeps matching the displayed
							// sides; for example, 3 becomes -3.
							Integer scoreChange = 0;

							if (event.get("scoreChange") != null) {
								scoreChange = Integer.parseInt(event.get("scoreChange") + "");
							}

							if (isFlip) {
								scoreChange = -scoreChange;
							}

							// eventID is accepted as an Integer or a Long. A Long is narrowed with
							// intValue, which keeps its low 32 bits, so 4294967297 becomes 1. Any
							// other type, or a missing key, leaves -1. Events and shots further
							// down use the same rule.
							Object eventIdObject = null;

							if (event.containsKey("eventID"))
								eventIdObject = event.get("eventID");
							int eventID = -1;

							if (eventIdObject != null) {
								if (eventIdObject instanceof Integer)
									eventID = (Integer) eventIdObject;
								else if (eventIdObject instanceof Long)
									eventID = ((Long) eventIdObject).intValue();
							}

							events.add(new LiveMatchOld.LiveMatchActionTimeLinePeriodEvent(seconds, commentary, scoreChange, eventID));
						}
					}
					try {
						// length and proportionalLength are converted from text. If either is
						// missing or malformed, only this period is dropped and logged, and the
						// parse carries on. For example, a period without proportionalLength tries
						// to parse "null" and throws.
						Integer length = Integer.parseInt(period.get("length") + "");
						Double proportionalLength = Double.parseDouble(period.get("proportionalLength") + "");
						periods.add(new LiveMatchOld.LiveMatchActionTimeLinePeriod(events, length, proportionalLength));
					} catch (Exception e) {
						Timber.e(e, "Wrong data");
					}
				}
			}
			if (actionTimeLineMap.containsKey("drives")) {
				drives = new ArrayList<LiveMatchOld.LiveMatchActionTimeLineDrive>();

				List<HashMap<String, Object>> drivesArray = (ArrayList<HashMap<String, Object>>) actionTimeLineMap.get("drives");
				if (drivesArray != null) {
					for (HashMap<String, Object> drive : drivesArray) {
						// A drive's teamID and each event's playID are unboxed, so both must be
						// present.
						int teamID = (Integer) drive.get("teamID");
						String outcome = (String) drive.get("outcome");
						String details = (String) drive.get("details");
						String subDetails = (String) drive.get("subDetails");

						List<LiveMatchOld.LiveMatchActionTimeLineDriveEvent> events = new ArrayList<LiveMatchOld.LiveMatchActionTimeLineDriveEvent>();

						List<HashMap<String, Object>> eventsArray = (ArrayList<HashMap<String, Object>>) drive.get("events");
						if (eventsArray != null) {
							for (HashMap<String, Object> event : eventsArray) {

								int playID = (Integer) event.get("playID");
								HashMap<String, Object> commentaryMap = (HashMap<String, Object>) event.get("commentary");
								LiveMatchOld.LiveMatchActionTimeLineDriveEventCommentary commentary = new LiveMatchOld.LiveMatchActionTimeLineDriveEventCommentary(
										(Integer) commentaryMap.get("teamID"),
										(String) commentaryMap.get("secondaryText"),
										(String) commentaryMap.get("headerText"),
										(String) commentaryMap.get("text"),
										(String) commentaryMap.get("image")
								);
								// Inserting at index 0 stores events in reverse feed order: plays
								// A, B, C end up as C, B, A.
								events.add(0, new LiveMatchOld.LiveMatchActionTimeLineDriveEvent(playID, commentary));
							}
						}
						// Each drive is also inserted at the front, so the drive list is in
						// reverse feed order as well.
						drives.add(0, new LiveMatchOld.LiveMatchActionTimeLineDrive(events, teamID, outcome, details, subDetails));
					}
				}
			}

			// Events are keyed by ID, and every event needs goalMap and shotReplay. Events without
			// a usable ID all share key -1, where the last one wins.
			SparseArray<LiveMatchOld.Event> eventsArray = new SparseArray<LiveMatchOld.Event>();
			if (map.containsKey("events")) {
				List<HashMap<String, Object>> eventsList = (ArrayList<HashMap<String, Object>>) map.get("events");
				for (HashMap<String, Object> element : eventsList) {
					Object eventIdObject = element.get("eventID");

					int eventId = -1;

					if (eventIdObject != null) {
						if (eventIdObject instanceof Integer)
							eventId = (Integer) eventIdObject;
						else if (eventIdObject instanceof Long)
							eventId = ((Long) eventIdObject).intValue();
					}

					String time = (String) element.get("time");
					String text = (String) element.get("text");
					String subtext = (String) element.get("subText");
					Object teamIdObject = element.get("teamID");
					int teamId = -1;
					// teamId stays -1 when the key is absent.
					if (teamIdObject != null)
						teamId = (Integer) teamIdObject;

					HashMap<String, Object> goalMapRaw = (HashMap<String, Object>) element.get("goalMap");
					ArrayList<Double> position = (ArrayList<Double>) goalMapRaw.get("position");
					String image = (String) goalMapRaw.get("image");
					LiveMatchOld.Event.GoalMap goalMap = new LiveMatchOld.Event.GoalMap(image, position);

					List<HashMap<String, Object>> shotReplayArray = (ArrayList<HashMap<String, Object>>) element.get("shotReplay");
					ArrayList<LiveMatchOld.Event.ShotReplay> shotReplayList = new ArrayList<LiveMatchOld.Event.ShotReplay>();
					for (HashMap<String, Object> shotReplayElement : shotReplayArray) {
						int playerID = (Integer) shotReplayElement.get("playerID");
						String playerName = (String) shotReplayElement.get("playerName");
						String shotLine = (String) shotReplayElement.get("line");
						String dotColor = (String) shotReplayElement.get("dotColor");
						ArrayList<Double> startPosition = (ArrayList<Double>) shotReplayElement.get("startPosition");
						ArrayList<Double> endPosition = (ArrayList<Double>) shotReplayElement.get("endPosition");
						shotReplayList.add(new LiveMatchOld.Event.ShotReplay(playerID, playerName, shotLine, dotColor, startPosition, endPosition));
					}
					LiveMatchOld.Event event = new LiveMatchOld.Event(eventId, time, text, subtext, teamId, shotReplayList, goalMap);

					eventsArray.put(event.getEventId(), event);
				}
			}

			// actionField is optional and stays null when absent. When present, its key list is
			// required, but shots may be missing or empty, which gives an empty shot list.
			LiveMatchOld.ActionField actionField = null;
			if (map.containsKey("actionField")) {
				HashMap<String, Object> actionFieldMap = (HashMap<String, Object>) map.get("actionField");
				List<HashMap<String, Object>> keyMapRaw = (ArrayList<HashMap<String, Object>>) actionFieldMap.get("key");
				ArrayList<LiveMatchOld.ActionField.Key> key = new ArrayList<LiveMatchOld.ActionField.Key>();
				for (HashMap<String, Object> map1 : keyMapRaw) {
					String title = (String) map1.get("title");
					String image = (String) map1.get("image");
					key.add(new LiveMatchOld.ActionField.Key(title, image));
				}

				ArrayList<LiveMatchOld.ActionField.Shot> shots = new ArrayList<LiveMatchOld.ActionField.Shot>();
				List<HashMap<String, Object>> shotsMapRaw = (ArrayList<HashMap<String, Object>>) actionFieldMap.get("shots");
				if (!Utils.isEmpty(shotsMapRaw)) {
					for (HashMap<String, Object> map1 : shotsMapRaw) {
						ArrayList<Double> position = (ArrayList<Double>) map1.get("position");
						int playerId = (Integer) map1.get("playerID");

						Object eventIdObject = map1.get("eventID");

						int eventId = -1;

						if (eventIdObject != null) {
							if (eventIdObject instanceof Integer)
								eventId = (Integer) eventIdObject;
							else if (eventIdObject instanceof Long)
								eventId = ((Long) eventIdObject).intValue();
						}

						int z = (Integer) map1.get("z");
						String image = (String) map1.get("image");
						String dotColor = (String) map1.get("dotColor");
						String style = (String) map1.get("style");
						shots.add(new LiveMatchOld.ActionField.Shot(position, playerId, eventId, image, dotColor, style, z));
					}
					// Orders shots by z in ascending order, so entries with higher z come later.
					// Collections.sort is stable, so equal z values keep feed order. For example,
					// z values 3, 1, 3 become 1, 3, 3, with the two 3s in their original order.
					Collections.sort(shots, new Comparator<LiveMatchOld.ActionField.Shot>() {
						@Override
						public int compare(LiveMatchOld.ActionField.Shot agr0, LiveMatchOld.ActionField.Shot agr1) {
							return agr0.getZ() > agr1.getZ() ? 1 : (agr0.getZ() == agr1.getZ() ? 0 : -1);
						}
					});
				}
				actionField = new LiveMatchOld.ActionField(key, shots);
			}

			HashMap<String, Object> lineUpsFieldMap = (HashMap<String, Object>) map.get("lineupsField");
			if (lineUpsFieldMap != null) {
				List<HashMap<String, Object>> playersRaw = (ArrayList<HashMap<String, Object>>) lineUpsFieldMap.get("players");
				List<LiveMatchOld.SMLineUpsFieldPlayer> players2 = new ArrayList<LiveMatchOld.SMLineUpsFieldPlayer>();
				for (HashMap<String, Object> player : playersRaw) {
					String colour = (String) player.get("colour");
					int playerID = player.get("playerID") != null ? Integer.parseInt(player.get("playerID") + "") : -1;
					String positionLabel = (String) player.get("positionLabel");
					ArrayList<Double> coordinates = (ArrayList<Double>) player.get("position");
					Boolean onField = (Boolean) player.get("onField");
					if (onField == null) {
						onField = false;
					}
					List<HashMap<String, Object>> flagsRaw = (ArrayList<HashMap<String, Object>>) player.get("flags");
					ArrayList<LiveMatchOld.SMLineUpsFieldPlayerFlag> flags = new ArrayList<LiveMatchOld.SMLineUpsFieldPlayerFlag>();
					if (flagsRaw != null) {
						for (HashMap<String, Object> flagMap : flagsRaw) {
							String flagImage = (String) flagMap.get("image");
							List<Double> flagCoordinates = (ArrayList<Double>) flagMap.get("position");
							if (!Utils.isEmpty(flagCoordinates)) {
								ArrayList<Double> newCoordinates = new ArrayList<Double>();
								for (Object coordinate : flagCoordinates) {
									newCoordinates.add(Double.parseDouble(coordinate + ""));
								}
								flags.add(new LiveMatchOld.SMLineUpsFieldPlayerFlag(flagImage, newCoordinates));
							}
						}
					}
					players2.add(new LiveMatchOld.SMLineUpsFieldPlayer(colour, playerID, positionLabel, coordinates, onField, flags));
				}

				List<HashMap<String, Object>> headersRaw = (ArrayList<HashMap<String, Object>>) lineUpsFieldMap.get("headers");
				List<LiveMatchOld.SMLineUpsFieldHeader> headers1 = new ArrayList<LiveMatchOld.SMLineUpsFieldHeader>();
				for (HashMap<String, Object> header : headersRaw) {
					String title = (String) header.get("title");
					ArrayList<Double> coordinates = (ArrayList<Double>) header.get("position");
					headers1.add(new LiveMatchOld.SMLineUpsFieldHeader(title, coordinates));
				}

			}


			// All three lineup list values stay null without a lineupsList key; with it, players,
			// onField and substitute are required.
			ArrayList<LiveMatchOld.SMLineUpsListOnFieldItem> lineUpsListOnFieldItems = null;
			ArrayList<Integer> lineUpsListSubstituteAway = null;
			ArrayList<Integer> lineUpsListSubstituteHome = null;
			if (map.containsKey("lineupsList")) {
				HashMap<String, Object> linupsListMap = (HashMap<String, Object>) map.get("lineupsList");

				HashMap<String, Object> players2 = (HashMap<String, Object>) linupsListMap.get("players");

				ArrayList<HashMap<String, Object>> onField = (ArrayList<HashMap<String, Object>>) players2.get("onField");

				lineUpsListOnFieldItems = new ArrayList<LiveMatchOld.SMLineUpsListOnFieldItem>();
				for (HashMap<String, Object> onFiledItems : onField) {
					// Side keys are swapped under flipping, as with the score fields. Rows lacking
					// either side are skipped, so only complete home/away pairs are kept.
					HashMap<String, Object> awayPlayer = (HashMap<String, Object>) onFiledItems.get(!isFlip ? "awayPlayer" : "homePlayer");
					HashMap<String, Object> homePlayer = (HashMap<String, Object>) onFiledItems.get(!isFlip ? "homePlayer" : "awayPlayer");


					if (awayPlayer == null || homePlayer == null) {
						continue;
					}

					Integer awayPlayerId = (Integer) awayPlayer.get("playerID");
					String awayStatValue = (String) awayPlayer.get("statValue");
					Integer homePlayerId = (Integer) homePlayer.get("playerID");
					String homeStatValue = (String) homePlayer.get("statValue");
					String statTitle = (String) onFiledItems.get("statTitle");
					String positionColor = (String) onFiledItems.get("positionColor");
					String positionLabel = (String) onFiledItems.get("positionLabel");

					lineUpsListOnFieldItems.add(new LiveMatchOld.SMLineUpsListOnFieldItem(awayPlayerId, awayStatValue,
							homePlayerId, homeStatValue, statTitle,
							positionColor, positionLabel));
				}


				HashMap<String, Object> substitutePlayers = (HashMap<String, Object>) players2.get("substitute");

				// Each side is a list of player IDs taken as-is from the feed; a missing side key
				// gives null for that side.
				lineUpsListSubstituteAway = (ArrayList<Integer>) substitutePlayers.get(!isFlip ? "awayPlayers" : "homePlayers");
				lineUpsListSubstituteHome = (ArrayList<Integer>) substitutePlayers.get(!isFlip ? "homePlayers" : "awayPlayers");

			}

			ArrayList<NewsDisplayItem> recapItems = null;
			// Each recap entry is written back to JSON with the same mapper and parsed as a news
			// item by parseNewsDisplayItemJsonObject, which also rewrites left to right in its
			// view type and image.
			if (map.containsKey("recap")) {
				ArrayList<HashMap<String, Object>> recap = (ArrayList<HashMap<String, Object>>) map.get("recap");
				recapItems = new ArrayList<NewsDisplayItem>(recap.size());

				for (HashMap<String, Object> recapItemMap : recap) {
					String jsonRecapObj = mapper.writeValueAsString(recapItemMap);
					NewsDisplayItem newsDisplayItem = parseNewsDisplayItemJsonObject(jsonRecapObj);
					recapItems.add(newsDisplayItem);
				}
			}

			List<VisualStatStyles.OddsMatchSlip> oddsItems = null;
			// oddsItems is used only when it is a JSON array; any other value leaves oddsItems
			// null. Each entry passes its oddsItem object and its after string to
			// parseOddsMatchSlip, and entries it cannot build are dropped.
			if (map.containsKey("oddsItems")) {
				Object oddsItemsRaw = map.get("oddsItems");

				if (oddsItemsRaw instanceof ArrayList) {
					List<HashMap<String, Object>> oddsItemsMapRaw = (ArrayList<HashMap<String, Object>>) oddsItemsRaw;
					oddsItems = new ArrayList<VisualStatStyles.OddsMatchSlip>(oddsItemsMapRaw.size());
					for (int i = 0; i < oddsItemsMapRaw.size(); i++) {
						HashMap<String, Object> oddsObject = (HashMap<String, Object>) oddsItemsMapRaw.get(i);
						HashMap<String, Object> oddsItem = (HashMap<String, Object>) oddsObject.get("oddsItem");
						String after = (String) oddsObject.get("after");

						VisualStatStyles.OddsMatchSlip oddsMatchSlip = SMFeedItemParse.parseOddsMatchSlip(oddsItem, after);
						if (oddsMatchSlip != null) {
							oddsItems.add(oddsMatchSlip);
						}
					}
				}
			}

			// The top-level maximumRating is required and parsed from text, so a missing value
			// makes the whole method return null.
			Integer maxRating = Integer.parseInt(map.get("maximumRating") + "");
			LiveMatchOld liveMatch = new LiveMatchOld(id, scores, matchLineupsStatsTable, statsTableMulti, teamPlayers, statsTable, matchClock, matchLineupsField, periods, drives, matchTrend, maxRating, actionField, eventsArray, recapItems, oddsItems);

			// The lineup list values are not constructor arguments, so they are applied after
			// construction; any of them may be null.
			liveMatch.setLineUpsListOnFieldItems(lineUpsListOnFieldItems);
			liveMatch.setLineUpsListSubstituteAway(lineUpsListSubstituteAway);
			liveMatch.setLineUpsListSubstituteHome(lineUpsListSubstituteHome);


			return liveMatch;
		} catch (Exception e) {
			Timber.e(e, "Can't parseLiveMatchOld LiveMatchOld " + id);
		}
		return null;
	}

	/**
	 * Builds a PreviewMatchOld from the preview feed: preview table items and weather, recap news,
	 * team players, lineup field, history, KPIs and head-to-head tables. The preview object with
	 * its tableData and the players list must be present. Lineup, history, KPI and head-to-head
	 * problems are absorbed locally, and any other exception gives null.
	 */
	public static PreviewMatchOld parsePreviewMatchOld(String jsonString) {
		if (TextUtils.isEmpty(jsonString)) {
			return null;
		}
		try {
			boolean isFlip = SMApplicationCore.getInstance().isFlipHomeAwayTeams();
			if (isFlip) {
				// Swaps left and right with a three-step replace through a placeholder,
				// case-sensitive and over the whole text. For example, "leftImage" becomes
				// "ztempImage" and then "rightImage", while "rightImage" becomes "leftImage" in
				// the second step and is untouched by the third. Home and away keys are not
				// swapped here, unlike in the live parser.
				jsonString = jsonString.replace("left", "ztemp").replace("right", "left").replace("ztemp", "right");
			}

			ObjectMapper mapper = new ObjectMapper();
			HashMap<String, Object> map = mapper.readValue(jsonString, (new HashMap<String, Object>()).getClass());

			ArrayList<VisualStatStyles.BaseFeedItem> previewItems = new ArrayList<VisualStatStyles.BaseFeedItem>();
			HashMap<String, Object> previewMap = (HashMap<String, Object>) map.get("preview");

			List<HashMap<String, Object>> tableData = (ArrayList<HashMap<String, Object>>) previewMap.get("tableData");
			for (HashMap<String, Object> feedItemMap : tableData) {
				VisualStatStyles.BaseFeedItem item = SMFeedItemParse.createFeedItem(feedItemMap);
				if (item != null) {
					previewItems.add(item);
				}
			}

			// When the feed has no usable preview items, a header and a fixed message take their
			// place, so the preview list is never empty.
			if (previewItems.size() == 0) {
				previewItems.add(new VisualStatStyles.SectionHeader("Preview", false));
				previewItems.add(new VisualStatStyles.TextBlock("A match preview will be available closer to the match start date."));
			}

			// Absent weather keeps the empty-string default; a present object replaces it with its
			// image, text and imageVersion, any of which may be null.
			HashMap<String, Object> weatherMap = (HashMap<String, Object>) previewMap.get("weather");
			LiveMatchOld.LiveMatchWeather liveMatchWeather = new LiveMatchOld.LiveMatchWeather("", "", "");
			if (weatherMap != null) {
				String image = (String) weatherMap.get("image");
				String text = (String) weatherMap.get("text");
				String version = (String) weatherMap.get("imageVersion");
				liveMatchWeather = new LiveMatchOld.LiveMatchWeather(image, text, version);
				System.out.println("WEATHER IS PARSED");
			} else {
				System.out.println("WEATHER IUS NULL");
			}

			ArrayList<NewsDisplayItem> recapItems = null;
			ArrayList<HashMap<String, Object>> recap = (ArrayList<HashMap<String, Object>>) map.get("recap");
			// recapItems is never null here: a missing or empty recap gives an empty list.
			recapItems = new ArrayList<NewsDisplayItem>();
			if (!Utils.isEmpty(recap)) {
				recapItems = new ArrayList<NewsDisplayItem>(recap.size());
				for (HashMap<String, Object> recapItemMap : recap) {
					String jsonRecapObj = mapper.writeValueAsString(recapItemMap);
					NewsDisplayItem newsDisplayItem = parseNewsDisplayItemJsonObject(jsonRecapObj);
					recapItems.add(newsDisplayItem);
				}
			}

			ArrayList<HashMap<String, Object>> playerData = (ArrayList<HashMap<String, Object>>) map.get("players");
			SparseArray<LiveMatchOld.LiveMatchTeamPlayer> teamPlayers = new SparseArray<LiveMatchOld.LiveMatchTeamPlayer>();
			for (HashMap<String, Object> player : playerData) {
				String firstName = (String) player.get("firstName");
				String lastName = (String) player.get("lastName");
				// Unlike in the live parser, playerNumber must already be a JSON integer here; a
				// string value makes the cast fail and the method return null.
				Integer playerNumber = (Integer) player.get("playerNumber");
				Integer playerID = (Integer) player.get("playerID");
				Integer teamID = (Integer) player.get("teamID");
				Integer rating = (Integer) player.get("rating");
				String mainPosition = (String) player.get("positionPrimary");
				String knownName = player.containsKey("knownName") ? (String) player.get("knownName") : null;
				teamPlayers.put(playerID, new LiveMatchOld.LiveMatchTeamPlayer(firstName, lastName, knownName, playerNumber, playerID, mainPosition, teamID, rating));
			}


			LiveMatchOld.LiveMatchLineUpsField matchLineupsField;
			// Any failure while reading the lineup field, including its absence, falls back to an
			// empty field with no headers or players, so the preview itself does not fail.
			try {
				HashMap<String, Object> lineupsFieldMap = (HashMap<String, Object>) map.get("lineupsField");

				List<HashMap<String, Object>> headersList = (ArrayList<HashMap<String, Object>>) lineupsFieldMap.get("headers");
				ArrayList<LiveMatchOld.LiveMatchLineUpsFieldHeader> headers = new ArrayList<LiveMatchOld.LiveMatchLineUpsFieldHeader>();
				for (HashMap<String, Object> header : headersList) {
					ArrayList<Double> headerCoordinates = (ArrayList<Double>) header.get("position");
					String title = (String) header.get("title");
					headers.add(new LiveMatchOld.LiveMatchLineUpsFieldHeader(headerCoordinates, title));
				}

				List<HashMap<String, Object>> playersList = (ArrayList<HashMap<String, Object>>) lineupsFieldMap.get("players");
				ArrayList<LiveMatchOld.LiveMatchLineUpsFieldPlayer> fieldPlayers = new ArrayList<LiveMatchOld.LiveMatchLineUpsFieldPlayer>();
				for (HashMap<String, Object> player : playersList) {
					Integer playerID = (Integer) player.get("playerID");
					Boolean onField = (Boolean) player.get("onField");
					ArrayList<Double> coordinates = (ArrayList<Double>) player.get("position");

					ArrayList<LiveMatchOld.LineUpsFlag> flags = null;
					if (player.containsKey("flags")) {
						flags = new ArrayList<LiveMatchOld.LineUpsFlag>();
						List<HashMap<String, Object>> flagsArray = (ArrayList<HashMap<String, Object>>) player.get("flags");

						for (HashMap<String, Object> flag : flagsArray) {
							int flagZ = (Integer) flag.get("z");
							String image = (String) flag.get("image");
							ArrayList<Double> flagCoordinates = (ArrayList<Double>) flag.get("position");
							boolean isSubstitution = flag.containsKey("isSubstitution") ? (Boolean) flag.get("isSubstitution") : false;
							flags.add(new LiveMatchOld.LineUpsFlag(flagZ, image, flagCoordinates, isSubstitution));
						}
					}
					fieldPlayers.add(new LiveMatchOld.LiveMatchLineUpsFieldPlayer(playerID, onField, coordinates, flags));
				}
				matchLineupsField = new LiveMatchOld.LiveMatchLineUpsField(headers, fieldPlayers);

			} catch (Exception e) {
				matchLineupsField = new LiveMatchOld.LiveMatchLineUpsField(new ArrayList<LiveMatchOld.LiveMatchLineUpsFieldHeader>(), new ArrayList<LiveMatchOld.LiveMatchLineUpsFieldPlayer>());
			}

			ArrayList<VisualStatStyles.BaseFeedItem> historyItems = new ArrayList<VisualStatStyles.BaseFeedItem>();
			HashMap<String, Object> historyMap;

			// history is optional. A value that is not an object is logged and treated as empty,
			// and a missing tableData leaves the history list empty. headToHead below follows the
			// same rules.
			try {
				historyMap = (HashMap<String, Object>) map.get("history");
			} catch (ClassCastException e) {
				Timber.e(e, "");
				historyMap = new HashMap<String, Object>();
			}

			if (historyMap != null) {
				ArrayList<HashMap<String, Object>> historyTableDataList = (ArrayList<HashMap<String, Object>>) historyMap.get("tableData");
				if (historyTableDataList != null) {
					for (HashMap<String, Object> feedItemMap : historyTableDataList) {
						VisualStatStyles.BaseFeedItem item = SMFeedItemParse.createFeedItem(feedItemMap);
						if (item != null) {
							historyItems.add(item);
						}
					}
				}
			}

			HashMap<String, ArrayList<KpiRow>> kpiValues = new HashMap<String, ArrayList<KpiRow>>();

			List<HashMap<String, Object>> kpis = null;
			// A kpis value that is not an array is ignored without logging, which leaves the KPI
			// map empty.
			try {
				kpis = (ArrayList<HashMap<String, Object>>) map.get("kpis");
			} catch (ClassCastException e) {
			}

			if (kpis != null) {

				for (HashMap<String, Object> map1 : kpis) {
					// KPI rows are grouped under the text form of teamID: 33 becomes "33", and a
					// missing ID becomes "null". Entries without data are skipped, and a repeated
					// teamID replaces the earlier rows. number and text are passed on as raw
					// objects.
					String teamId = String.valueOf(map1.get("teamID"));
					List<HashMap<String, Object>> data = (ArrayList<HashMap<String, Object>>) map1.get("data");
					if (data == null) {
						continue;
					}
					ArrayList<KpiRow> kpiRowList = new ArrayList<KpiRow>();
					for (HashMap<String, Object> kpiRowMap : data) {
						Object number = kpiRowMap.get("number");
						Object text = kpiRowMap.get("text");
						kpiRowList.add(new KpiRow(number, text));
					}
					kpiValues.put(teamId, kpiRowList);
				}
			}

			ArrayList<VisualStatStyles.BaseFeedItem> headToHeadItems = new ArrayList<VisualStatStyles.BaseFeedItem>();
			HashMap<String, Object> headToHeadMap;

			try {
				headToHeadMap = (HashMap<String, Object>) map.get("headToHead");
			} catch (ClassCastException e) {
				Timber.e(e, "");
				headToHeadMap = new HashMap<String, Object>();
			}

			if (headToHeadMap != null) {
				ArrayList<HashMap<String, Object>> headToHeadMapTableDataList = (ArrayList<HashMap<String, Object>>) headToHeadMap.get("tableData");
				if (headToHeadMapTableDataList != null) {
					for (HashMap<String, Object> feedItemMap : headToHeadMapTableDataList) {
						VisualStatStyles.BaseFeedItem item = SMFeedItemParse.createFeedItem(feedItemMap);
						if (item != null) {
							headToHeadItems.add(item);
						}
					}
				}
			}

			return new PreviewMatchOld(liveMatchWeather, matchLineupsField, teamPlayers, historyItems, previewItems, headToHeadItems, kpiValues, recapItems);
		} catch (Exception e) {
			Timber.e(e, "Can't parsePreviewMatchOld LiveMatchOld");
		}
		return null;
	}

	/**
	 * Builds player profile data from three parts: one tab per entry in tabs with its feed items,
	 * header data keyed by headerID, and an optional time machine of past matches. tabs is
	 * required; headers and timeMachine may be absent.
	 */
	public static PlayerProfileDataOld parsePlayerProfileTabData(String jsonString) {
		if (TextUtils.isEmpty(jsonString)) {
			return null;
		}

		try {

			ObjectMapper mapper = new ObjectMapper();
			HashMap<String, Object> map = mapper.readValue(jsonString, (new HashMap<String, Object>()).getClass());
			List<HashMap<String, Object>> tabs = (ArrayList<HashMap<String, Object>>) map.get("tabs");
			ArrayList<PlayerProfileTabData> tabDataList = new ArrayList<PlayerProfileTabData>();
			for (HashMap<String, Object> tabDataMap : tabs) {
				String title = (String) tabDataMap.get("title");
				String headerID = (String) tabDataMap.get("headerID");
				// A tab without content gets an empty item list.
				List<HashMap<String, Object>> contentList = (ArrayList<HashMap<String, Object>>) tabDataMap.get("content");
				List<VisualStatStyles.BaseFeedItem> content = new ArrayList<VisualStatStyles.BaseFeedItem>();
				if (contentList != null) {
					for (HashMap<String, Object> contentItemMap : contentList) {
						VisualStatStyles.BaseFeedItem baseFeedItem = SMFeedItemParse.createFeedItem(contentItemMap);
						content.add(baseFeedItem);
					}
				}
				tabDataList.add(new PlayerProfileTabData(title, headerID, content));
			}

			HashMap<String, PlayerProfileHeaderData> headersMap = new HashMap<String, PlayerProfileHeaderData>();
			List<HashMap<String, Object>> headersList = (ArrayList<HashMap<String, Object>>) map.get("headers");
			if (headersList != null) {
				for (HashMap<String, Object> headerDataMap : headersList) {
					String headerID = (String) headerDataMap.get("headerID");
					String type = (String) headerDataMap.get("type");
					String dob = (String) headerDataMap.get("dob");
					String dobLabel = (String) headerDataMap.get("dobLabel");
					String heightLabel = (String) headerDataMap.get("heightLabel");
					String weightLabel = (String) headerDataMap.get("weightLabel");
					String positionLabel = (String) headerDataMap.get("positionLabel");
					String countryLabel = (String) headerDataMap.get("countryLabel");
					String height = (String) headerDataMap.get("height");
					String weight = (String) headerDataMap.get("weight");
					String position = (String) headerDataMap.get("position");
					String country = (String) headerDataMap.get("country");
					String countryID = (String) headerDataMap.get("countryID");

					PlayerProfileHeaderData value = new PlayerProfileHeaderData(headerID,
							type,
							dob,
							dobLabel,
							heightLabel,
							weightLabel,
							positionLabel,
							countryLabel,
							height,
							weight,
							position,
							country,
							countryID);
					// Tabs refer to headers by headerID; when two headers share an ID, the later
					// one is kept.
					headersMap.put(headerID, value);
				}
			}

			ArrayList<PlayerProfileDataOld.HistoryMatchList> timeMachineList = null;
			// Errors in the time machine stay inside this inner try. The list is created before
			// the loop, so a failure partway keeps the groups already added. Without the key, the
			// value stays null.
			try {
				if (map.containsKey("timeMachine")) {
					List<HashMap<String, Object>> timeMachines = (ArrayList<HashMap<String, Object>>) map.get("timeMachine");

					timeMachineList = new ArrayList<PlayerProfileDataOld.HistoryMatchList>();

					for (HashMap<String, Object> timeMachineRaw : timeMachines) {
						String title = (String) timeMachineRaw.get("title");

						List<HashMap<String, Object>> matchesRaw = (ArrayList<HashMap<String, Object>>) timeMachineRaw.get("matches");
						// Groups with no matches are left out.
						if (matchesRaw != null && matchesRaw.size() > 0) {
							ArrayList<PlayerProfileDataOld.HistoryMatch> listMatches = new ArrayList<PlayerProfileDataOld.HistoryMatch>(matchesRaw.size());
							for (HashMap<String, Object> matchHistoryRaw : matchesRaw) {
								Object matchIDObject = matchHistoryRaw.get("matchID");

								// matchID arrives as an Integer or a Long depending on its size
								// and is widened to long either way; Integer 987 becomes 987L.
								long matchID = matchIDObject instanceof Long ? (Long) matchIDObject : (long) ((Integer) matchIDObject).intValue();

								int rating = (Integer) matchHistoryRaw.get("rating");
								String score = (String) matchHistoryRaw.get("score");
								String time = (String) matchHistoryRaw.get("utcStartTime");
								String round = (String) matchHistoryRaw.get("round");
								int homeAwayTeamID = (Integer) matchHistoryRaw.get("opponentTeamID");
								String awayTeamName = (String) matchHistoryRaw.get("opponentTeamName");
								String matchResult = (String) matchHistoryRaw.get("matchResult");
								listMatches.add(new PlayerProfileDataOld.HistoryMatch(matchID, rating, score, time, round, homeAwayTeamID, awayTeamName, matchResult));
							}
							timeMachineList.add(new PlayerProfileDataOld.HistoryMatchList(title, listMatches));
						}
					}
				}
			} catch (Exception e) {
				Timber.e(e, "Error parsing time machine");
			}

			return new PlayerProfileDataOld(tabDataList, headersMap, timeMachineList);
		} catch (Exception e) {
			Timber.e(e, "Can't parsePlayerProfileTabData PlayerProfileDataOld");
		}
		return null;
	}

	/**
	 * Builds StatsOld from a compact feed. Its "s" object maps attribute keys to display formats,
	 * and its "p" object maps player IDs to raw player data. Format items are sorted by their so
	 * value, and the parse time is logged at debug level.
	 */
	public static StatsOld parseStats(String jsonString) {
		if (TextUtils.isEmpty(jsonString)) {
			return null;
		}

		// Start time taken with elapsedRealtime; the debug log at the end reports the difference
		// in milliseconds.
		long startTime = SystemClock.elapsedRealtime();

		try {
			ObjectMapper mapper = new ObjectMapper();
			HashMap<String, Object> map = mapper.readValue(jsonString, (new HashMap<String, Object>()).getClass());

			StatsOld stats = new StatsOld();

			HashMap<String, Object> statsElementMap = (HashMap<String, Object>) map.get("s");

			// Each key of "s" becomes the attribute of a StatFormatItem. "s" is required, and each
			// entry needs an integer so.
			String[] attrs = statsElementMap.keySet().toArray(new String[0]);
			List<StatFormatItem> statFormatItemList = new ArrayList<StatFormatItem>();

			for (String attr : attrs) {
				HashMap<String, Object> elementMap = (HashMap<String, Object>) statsElementMap.get(attr);
				String t = (String) elementMap.get("t");
				String st = (String) elementMap.get("st");
				String sf = (String) elementMap.get("sf");
				String pf = (String) elementMap.get("pf");
				int so = (Integer) elementMap.get("so");
				statFormatItemList.add(new StatFormatItem(attr, t, st, sf, pf, so));
			}

			// Sorts in ascending sort order; Integer.compare avoids the overflow a subtraction
			// could give. For example, so values 3, 1, 2 for attributes a, b, c give the order b,
			// c, a.
			Collections.sort(statFormatItemList, new Comparator<StatFormatItem>() {
				@Override
				public int compare(StatFormatItem arg0, StatFormatItem arg1) {
					return Integer.compare(arg0.getSortOrder(), arg1.getSortOrder());
				}
			});

			stats.setFormatItems(statFormatItemList);

			HashMap<String, Object> playersMap;

			// A "p" value that is not an object is logged and, like a missing one, replaced by an
			// empty map, which gives no players.
			try {
				playersMap = ((HashMap<String, Object>) map.get("p"));
			} catch (ClassCastException e) {
				Timber.e(e, "");
				playersMap = new HashMap<String, Object>();
			}

			if (playersMap == null) {
				playersMap = new HashMap<String, Object>();
			}
			String[] keys = playersMap.keySet().toArray(new String[0]);

			List<StatPlayer> players = new ArrayList<StatPlayer>();
			for (String playerId : keys) {
				HashMap<String, Object> playerData = (HashMap<String, Object>) playersMap.get(playerId);

				// Each player keeps its raw map along with the ID taken from its key in "p".
				players.add(new StatPlayer(playerData, playerId));
			}

			stats.setPlayers(players);

			long endTime = SystemClock.elapsedRealtime();

			Timber.d("@@@@ STARTS PARSING TIME" + (endTime - startTime));

			return stats;
		} catch (Exception e) {
			Timber.e(e, "Stats Feed Parse Crashed");
		}
		return null;
	}

	/**
	 * Turns the "i" list into feed items and drops entries createFeedItem returns null for.
	 * Jackson returns null for the JSON text null, which gives an empty list here; a missing "i"
	 * throws and gives null.
	 */
	public static ArrayList<VisualStatStyles.BaseFeedItem> parseHeadToHeadTables(String jsonString) {
		if (TextUtils.isEmpty(jsonString))
			return null;

		try {
			ObjectMapper mapper = new ObjectMapper();
			HashMap<String, Object> map = mapper.readValue(jsonString, (new HashMap<String, Object>()).getClass());
			ArrayList<VisualStatStyles.BaseFeedItem> headToHeadTables = new ArrayList<>();

			if (map != null) {
				List<HashMap<String, Object>> tables = (ArrayList<HashMap<String, Object>>) map.get("i");
				for (HashMap<String, Object> table : tables) {
					VisualStatStyles.BaseFeedItem headToHeadTable = SMFeedItemParse.createFeedItem(table);
					if (headToHeadTable != null) {
						headToHeadTables.add(headToHeadTable);
					}
				}
			}
			return headToHeadTables;
		} catch (Exception e) {
			Timber.e(e, "parseHeadToHeadTables crashed");
		}
		return null;
	}

	/**
	 * Builds a TV guide with three maps: regions keyed by regionID, channels keyed by channelID,
	 * and, per region, the matches with the channels, start times and delays each airs with.
	 * Missing regions, channels or tvguide sections leave the matching map empty.
	 */
	public static TVGuideOld parseTVGuide(String jsonString) {
		if (TextUtils.isEmpty(jsonString))
			return null;

		try {
			ObjectMapper mapper = new ObjectMapper();
			HashMap<String, Object> map = mapper.readValue(jsonString, (new HashMap<String, Object>()).getClass());

			TVGuideOld tvGuideOld = new TVGuideOld();

			tvGuideOld.setTitle((String) map.get("title"));

			List<HashMap<String, Object>> regions = (ArrayList<HashMap<String, Object>>) map.get("regions");
			HashMap<String, TVGuideRegion> tvGuideRegions = new HashMap<>();
			if (regions != null) {
				for (HashMap<String, Object> region : regions) {
					String regionId = (String) region.get("regionID");
					String name = (String) region.get("name");
					String timezone = (String) region.get("timezone");
					TVGuideRegion tvGuideRegion = new TVGuideRegion(name, regionId, timezone);
					tvGuideRegions.put(regionId, tvGuideRegion);
				}
			}
			tvGuideOld.setRegions(tvGuideRegions);

			List<HashMap<String, Object>> channels = (ArrayList<HashMap<String, Object>>) map.get("channels");
			HashMap<String, TVGuideChannel> tvGuideChannels = new HashMap<>();
			if (channels != null) {
				for (HashMap<String, Object> channel : channels) {
					String name = (String) channel.get("name");
					String channelId = (String) channel.get("channelID");
					String channelType = (String) channel.get("channelType");
					String image = (String) channel.get("image");
					TVGuideChannel tvGuideChannel = new TVGuideChannel(name, channelId, channelType, image);
					tvGuideChannels.put(channelId, tvGuideChannel);
				}
			}
			tvGuideOld.setChannels(tvGuideChannels);

			List<HashMap<String, Object>> tvGuides = (ArrayList<HashMap<String, Object>>) map.get("tvguide");
			HashMap<String, ArrayList<TVGuideMatch>> tvGuideMatches = new HashMap<>();
			if (tvGuides != null) {
				for (HashMap<String, Object> tvGuide : tvGuides) {

					String regionId = (String) tvGuide.get("regionID");

					List<HashMap<String, Object>> matches = (ArrayList<HashMap<String, Object>>) tvGuide.get("matches");

					ArrayList<TVGuideMatch> tvGuideMatchesListOfRegion = new ArrayList<>();
					if (matches != null) {
						for (HashMap<String, Object> match : matches) {
							Object matchIDObject = match.get("matchID");

							long matchID = matchIDObject instanceof Long ? (Long) matchIDObject : (long) ((Integer) matchIDObject).intValue();

							List<HashMap<String, Object>> matchTimes = (ArrayList<HashMap<String, Object>>) match.get("channels");
							ArrayList<TVGuideMatchTime> timesListOfMatch = new ArrayList<>();
							if (matchTimes != null) {
								for (HashMap<String, Object> matchTime : matchTimes) {
									String utcStartTime = (String) matchTime.get("utcStartTime");
									String delay = (String) matchTime.get("delay");
									String channelId = (String) matchTime.get("channelID");
									TVGuideMatchTime tvGuideMatch = new TVGuideMatchTime(channelId, utcStartTime, delay);
									timesListOfMatch.add(tvGuideMatch);
								}
							}
							tvGuideMatchesListOfRegion.add(new TVGuideMatch(matchID, timesListOfMatch));
						}
					}
					// Matches are grouped by the regionID of their tvguide entry; a repeated
					// regionID replaces the earlier list.
					tvGuideMatches.put(regionId, tvGuideMatchesListOfRegion);
				}
			}
			tvGuideOld.setMatches(tvGuideMatches);

			return tvGuideOld;
		} catch (Exception e) {
			Timber.e(e, "parseTVGuide crashed");
		}
		return null;
	}

	/**
	 * Decides whether content is blocked for the app's locale. For "allow" it is blocked when the
	 * locale is missing from regions; for "deny" it is blocked when the locale is listed. For
	 * example, type allow with regions ["en_GB"] and locale "de_DE" returns true. Any other type,
	 * an empty region list, or a missing or malformed field returns false.
	 */
	public static boolean isRestriction(JSONObject restrictions) {
		try {
			String type = restrictions.getString("type"); // allow or deny
			JSONArray regions = restrictions.getJSONArray("regions"); // list of locale codes

			if (!TextUtils.isEmpty(type) && regions.length() > 0) {
				String appLocale = SMApplicationCore.getInstance().getLocale();

				List<String> regionsList = new ArrayList<String>(regions.length());
				for (int i = 0; i < regions.length(); i++) {
					// Region entries are compared with exact string equality after toString, so
					// any difference in case or format counts as no match.
					regionsList.add(regions.get(i).toString());
				}

				if (type.equals("allow")) {
					if (!regionsList.contains(appLocale)) {
						return true;
					}
				} else if (type.equals("deny")) {
					if (regionsList.contains(appLocale)) {
						return true;
					}
				}
			}
		} catch (JSONException e) {
			Timber.e(e);
		}

		return false;
	}

	/**
	 * Parses one news entry with LoganSquare into a NewsItem and wraps it as a small news display
	 * item. Every "left" in the view type and image URL is rewritten to "right", so a view type
	 * "leftImage" becomes "rightImage"; the rewrite only goes one way. Any parse error is logged
	 * at debug level and gives null.
	 */
	public static NewsDisplayItem parseNewsDisplayItemJsonObject(String jsonString) {
		try {

			NewsItem newsItem = LoganSquare.parse(jsonString, NewsItem.class);

			String viewType = newsItem.getViewType();
			if (viewType != null) {
				viewType = viewType.replace("left", "right");
			}

			if (newsItem.getImageUrl() != null) {
				newsItem.setImageUrl(newsItem.getImageUrl().replace("left", "right"));
			}

			// The rewritten view type is set on both the news item and the wrapper, so the two
			// agree.
			newsItem.setViewType(viewType);


			NewsDisplayItem newsDisplayItem = new NewsDisplayItem();
			newsDisplayItem.setType("news");
			newsDisplayItem.setSize("small");
			newsDisplayItem.setViewType(viewType);
			newsDisplayItem.setNewsItem(newsItem);
			return newsDisplayItem;
		} catch (Exception e) {
			Timber.d(e, "Can't parse news item");
		}
		return null;
	}

	/**
	 * Builds a NewsItem field by field from an org.json object. contentID, displayType, viewType,
	 * headline, datetime, providerID, leadArticle and image are required, and getString or getInt
	 * throw for any that is missing, so the method returns null. The other fields are set only
	 * when present. A video whose restrictions block the app's locale also returns null.
	 */
	public static NewsItem parseNewsItemJsonObject(JSONObject newsObj) {
		if (newsObj == null) {
			return null;
		}
		try {
			NewsItem newsItem = new NewsItem();
			String newsId = newsObj.getString("contentID");
			newsItem.setId(newsId);

			String displayType = newsObj.getString("displayType");
			newsItem.setDisplayType(displayType);
			String viewType = newsObj.getString("viewType");
			newsItem.setViewType(viewType);

			String title = newsObj.getString("headline");
			newsItem.setHeadline(title);

			String dateTime = newsObj.getString("datetime");

			// datetime is converted by DateUtils and stored as epoch milliseconds.
			java.util.Date dateStringToDate = DateUtils.parseStringToDate(dateTime);


			newsItem.setDateTime(dateStringToDate.getTime());

			int providerID = newsObj.getInt("providerID");
			newsItem.setProviderId((providerID));

			int isLaedArticle = newsObj.getInt("leadArticle");
			// Only 1 marks a lead article; 0 or any other number gives false.
			newsItem.setLeadArticle(isLaedArticle == 1 ? true : false);

			String imageUrl = newsObj.getString("image");
			newsItem.setImageUrl(imageUrl);

			if (newsObj.has("newsSourceImage")) {
				String newsSourceImage = newsObj.getString("newsSourceImage");
				newsItem.setNewsSourceImage(newsSourceImage);
			}

			if (newsObj.has("brightcoveID")) {
				String videoId = newsObj.getString("brightcoveID");
				newsItem.setBrightcoverId(videoId);

				// Skip videos that are restricted for the app locale
				if (newsObj.has("restrictions")) {
					// Restrictions are checked only for items that carry a brightcoveID; for other
					// items the key is ignored.
					JSONObject restrictions = newsObj.getJSONObject("restrictions");
					if (isRestriction(restrictions)) {
						return null;
					}
				}
			}

			if (newsObj.has("imagePlaceholder")) {
				String imagePlaceholder = newsObj.getString("imagePlaceholder");
				newsItem.setImagePlaceholder(imagePlaceholder);
			}

			if (newsObj.has("sharing")) {
				JSONObject sharingObj = newsObj.getJSONObject("sharing");
				// A sharing object must carry text and url, and a missing one makes the whole item
				// fail; retweetID is optional.
				newsItem.setSharingText(sharingObj.getString("text"));
				newsItem.setSharingUrl(sharingObj.getString("url"));
				if (sharingObj.has("retweetID")) {
					String retweetId = sharingObj.getString("retweetID");
					newsItem.setSharingRetweetId(retweetId);
				}
			}

			if (newsObj.has("teams")) {
				String teamsStr = newsObj.getString("teams");
				// An empty string or the literal "[]" leaves teams unset; any other text is passed
				// to Utils.parseStringAsList.
				if (!TextUtils.isEmpty(teamsStr) && !teamsStr.equals("[]")) {
					List<String> teams = Utils.parseStringAsList(teamsStr);
					newsItem.setTeams(teams);
				}
			}

			if (newsObj.has("abstract")) {
				String abstract_ = newsObj.getString("abstract");
				newsItem.setAbstractText(abstract_);
			}

			// Applied after abstract, so when both keys exist the newsAbstract text is kept.
			if (newsObj.has("newsAbstract")) {
				String abstract_ = newsObj.getString("newsAbstract");
				newsItem.setAbstractText(abstract_);
			}

			if (newsObj.has("subHeadline")) {
				String subheadline = newsObj.getString("subHeadline");
				newsItem.setSubHeadline(subheadline);
			}

			if (newsObj.has("navTitle")) {
				String navTitle = newsObj.getString("navTitle");
				newsItem.setNavTitle(navTitle);
			}

			if (newsObj.has("link")) {
				String link = newsObj.getString("link");
				newsItem.setLink(link);
			}

			if (newsObj.has("article")) {
				String article = newsObj.getString("article");
				newsItem.setArticle(article);
			}

			if (newsObj.has("nativeScrollSpeed")) {
				newsItem.setNativeScrollSpeed(newsObj.getBoolean("nativeScrollSpeed"));
			}
			if (newsObj.has("isYouTube")) {
				newsItem.setYouTube(newsObj.getBoolean("isYouTube"));
			}

			// A media object must carry url and type, or the whole item fails.
			if (newsObj.has("media")) {
				JSONObject mediaObj = newsObj.getJSONObject("media");
				NewsItem.Media media = new NewsItem.Media();
				String mediaUrl = mediaObj.getString("url");
				media.setUrl(mediaUrl);
				String type = mediaObj.getString("type");
				media.setType(type);
				newsItem.setMedia(media);
			}

			return newsItem;
		} catch (Exception e) {
			Timber.e(e, "Can't parse news item");
		}
		return null;
	}

	/**
	 * Builds an Almanac with one year per entry in years, each with its title and the feed items
	 * from its tableData. Items createFeedItem cannot build are left out. years and each tableData
	 * are required.
	 */
	public static Almanac parseAlmanac(String jsonString) {
		if (TextUtils.isEmpty(jsonString))
			return null;

		try {
			ObjectMapper mapper = new ObjectMapper();
			HashMap<String, Object> _almanac = mapper.readValue(jsonString, (new HashMap<String, Object>()).getClass());
			Almanac almanac = new Almanac();
			ArrayList<HashMap<String, Object>> years = (ArrayList<HashMap<String, Object>>) _almanac.get("years");
			for (HashMap<String, Object> year : years) {
				String yearTitle = (String) year.get("title");
				ArrayList<HashMap<String, Object>> data = (ArrayList<HashMap<String, Object>>) year.get("tableData");
				ArrayList<VisualStatStyles.BaseFeedItem> tableData = new ArrayList<>();
				for (HashMap<String, Object> tableItem : data) {
					VisualStatStyles.BaseFeedItem item = SMFeedItemParse.createFeedItem(tableItem);
					if (item != null)
						tableData.add(item);
				}
				almanac.addYear(new Almanac.Year(yearTitle, tableData));
			}
			return almanac;
		} catch (Exception e) {
			Timber.e(e, "parseAlmanac crashed");
		}
		return null;
	}

	/**
	 * Builds MyTeam in two passes over the same text. org.json reads the merchandise URL,
	 * injuries, detail labels, players and news; Jackson then reads team info, odds and the top
	 * three players. The first five are required. Articles, tweets and the Jackson section each
	 * have their own try, so their failures are logged and leave those fields unset while the team
	 * is still returned.
	 */
	public static MyTeam parseMyTeam(final String jsonString) {
		if (TextUtils.isEmpty(jsonString))
			return null;

		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			MyTeam myTeam = new MyTeam();

			myTeam.setMerchandiseURL(jsonObject.getString("merchandiseURL"));

			JSONArray teamInjuries = jsonObject.getJSONArray("teamInjuries");
			List<MyTeam.TeamInjuries> injuriesList = new ArrayList<>();
			for (int i = 0; i < teamInjuries.length(); i++) {
				JSONObject injuries = teamInjuries.getJSONObject(i);
				injuriesList.add(new MyTeam.TeamInjuries(
						injuries.getInt("playerID"),
						injuries.getString("injury")
				));
			}
			myTeam.setTeamInjuries(injuriesList);

			JSONArray detailsLabels = jsonObject.getJSONArray("detailLabels");
			List<MyTeam.DetailsLabel> labelsArrayList = new ArrayList<>();
			for (int i = 0; i < detailsLabels.length(); i++) {
				JSONObject detailsLabel = detailsLabels.getJSONObject(i);
				labelsArrayList.add(new MyTeam.DetailsLabel(
						detailsLabel.getString("subText"),
						detailsLabel.getString("value")
				));
			}
			myTeam.setDetailsLabels(labelsArrayList);

			JSONArray playersArray = jsonObject.getJSONArray("players");
			List<Player> players = new ArrayList<>();
			for (int i = 0; i < playersArray.length(); i++) {
				JSONObject playerObj = playersArray.getJSONObject(i);
				Player player = new Player();
				// The player ID is stored as text, so 204 becomes "204".
				player.setId(String.valueOf(playerObj.getInt("playerID")));
				if (playerObj.has("positionPrimary")) {
					player.setP(playerObj.getString("positionPrimary"));
				}

				// playerNumber must be an integer and imageVersion a string; positionPrimary and
				// fullName are optional.
				player.setNum(playerObj.getInt("playerNumber"));
				player.setFirstName(playerObj.getString("firstName"));
				player.setLastName(playerObj.getString("lastName"));
				if (playerObj.has("fullName")) {
					player.setFullName(playerObj.getString("fullName"));
				}
				player.setImageVersion(playerObj.getString("imageVersion"));
				players.add(player);
			}
			myTeam.setPlayers(players);

			JSONObject newsObj = jsonObject.getJSONObject("news");
			List<NewsItem> articlesList = new ArrayList<NewsItem>();
			List<NewsItem> list = new ArrayList<NewsItem>();
			try {
				if (newsObj.has("articles")) {
					JSONArray articlesJSONArray = newsObj.getJSONArray("articles");
					for (int i = 0; i < articlesJSONArray.length(); i++) {
						JSONObject artObj = articlesJSONArray.getJSONObject(i);
						// parseNewsItemJsonObject returns null for incomplete or region-blocked
						// items, and those are skipped.
						NewsItem newsItem = parseNewsItemJsonObject(artObj);
						if (newsItem != null) articlesList.add(newsItem);
					}

					// The list is set only after the loop finishes, so an exception partway leaves
					// the articles unset rather than partial. Tweets follow the same rule.
					myTeam.setArticles(articlesList);
				}
			} catch (Exception e) {
				Timber.e(e, "Can't parse articles");
			}

			try {
				if (newsObj.has("tweets")) {
					JSONArray tweetsList = newsObj.getJSONArray("tweets");
					for (int i = 0; i < tweetsList.length(); i++) {
						JSONObject obj = tweetsList.getJSONObject(i);
						NewsItem newsItem = parseNewsItemJsonObject(obj);
						if (newsItem != null)
							list.add(newsItem);
					}

					myTeam.setTweets(list);
				}
			} catch (Exception e) {
				Timber.e(e, "Can't parse tweets");
			}

			// The text is parsed again into maps because createFeedItem and the odds parsers take
			// maps. Within this block, a failure on teamInfo also skips the odds and the top
			// three.
			try {
				ObjectMapper mapper = new ObjectMapper();
				HashMap<String, Object> _teamInfo = mapper.readValue(jsonString, (new HashMap<String, Object>()).getClass());
				ArrayList<HashMap<String, Object>> teamInfoMap = (ArrayList<HashMap<String, Object>>) _teamInfo.get("teamInfo");
				ArrayList<VisualStatStyles.BaseFeedItem> teamInfoArr = new ArrayList<>();
				for (HashMap<String, Object> teamInfo : teamInfoMap) {
					VisualStatStyles.BaseFeedItem item = SMFeedItemParse.createFeedItem(teamInfo);
					if (item != null)
						teamInfoArr.add(item);
				}
				myTeam.setTeamInfoItems(teamInfoArr);

				HashMap<String, Object> o = (HashMap<String, Object>) _teamInfo.get("odds");
				if (o != null) {
					VisualStatStyles.Odds odds = SMFeedItemParse.parseOdds(o);
					// Odds are kept only when Utils.checkIsRegionAllowed accepts their restriction
					// type and regions.
					if (odds != null && Utils.checkIsRegionAllowed(odds.getRestrictionType(), odds.getRestrictionRegions(), false)) {
						myTeam.setOdds(odds);
					}
				}

				HashMap<String, Object> tp = (HashMap<String, Object>) _teamInfo.get("teamTopThree");
				if (tp != null) {
					VisualStatStyles.StandardPlayerItem topThree = SMFeedItemParse.parseTopThreePLayers(tp);
					if (topThree != null) {
						myTeam.setTopThreePlayers(topThree);
					}
				}
			} catch (Exception e) {
				Timber.e(e);
			}

			return myTeam;
		} catch (Exception e) {
			Timber.e(e, "parseMyTeam crashed");
		}
		return null;
	}

	/**
	 * Builds per-player stat rows from teamStats. full.data defines the stat keys and titles, and
	 * each playerStats entry adds a text and a subText value for each of those keys. Returns null
	 * when playerStats is missing or empty.
	 */
	public static TeamStatsContainer parseMyTeamStats(final String jsonString) {
		if (TextUtils.isEmpty(jsonString))
			return null;

		try {
			ObjectMapper mapper = new ObjectMapper();
			HashMap<String, Object> _teamStats = mapper.readValue(jsonString, (new HashMap<String, Object>()).getClass());
			HashMap<String, Object> teamStatsMap = (HashMap<String, Object>) _teamStats.get("teamStats");

			ArrayList<HashMap<String, Object>> playerStatsMap = (ArrayList<HashMap<String, Object>>) teamStatsMap.get("playerStats");
			HashMap<String, Object> fullMap = (HashMap<String, Object>) teamStatsMap.get("full");
			// full.data is read before the empty check, so it must exist even when there are no
			// player stats.
			ArrayList<HashMap<String, Object>> dataDefMap = (ArrayList<HashMap<String, Object>>) fullMap.get("data");

			if (!Utils.isEmpty(playerStatsMap)) {
				ArrayList<StatItem> statItems = new ArrayList<>(playerStatsMap.size());
				ArrayList<StatData> dataDef = new ArrayList<>(dataDefMap.size());
				ArrayList<String> keyDef = new ArrayList<>(dataDefMap.size());

				for (HashMap<String, Object> dataMap : dataDefMap) {
					String key = (String) dataMap.get("key");
					String title = (String) dataMap.get("title");
					ArrayList<Integer> players = (ArrayList<Integer>) dataMap.get("players");
					// keyDef keeps the keys in definition order, so each player's values are added
					// in that same order.
					keyDef.add(key);
					dataDef.add(new StatData(key, title, players));
				}

				for (HashMap<String, Object> stat : playerStatsMap) {

					Integer playerID = (Integer) stat.get("playerID");
					StatItem item = new StatItem(playerID);

					HashMap<String, Object> text = (HashMap<String, Object>) stat.get("text");
					HashMap<String, Object> subText = (HashMap<String, Object>) stat.get("subText");

					// text and subText must be present for every player; a key missing from either
					// gives a null value for that key.
					for (String key : keyDef) {
						Object val = text.get(key);
						String textValue = (String) val;
						Object subVal = subText.get(key);
						String subValue = (String) subVal;
						item.addTextValue(key, textValue);
						item.addSubTextValue(key, subValue);
					}

					statItems.add(item);
				}
				return new TeamStatsContainer(statItems, dataDef);
			} else {
				return null;
			}
		} catch (Exception e) {
			Timber.e(e, "parseMyTeam crashed");
		}
		return null;
	}

	/**
	 * Reads the preview table items and recap news from a preview feed. preview must exist; a
	 * missing tableData returns null, and a missing or empty recap gives an empty recap list.
	 */
	public static PreviewMatchItem parsePreviewItems(String jsonString) {
		if (TextUtils.isEmpty(jsonString))
			return null;

		try {
			ObjectMapper mapper = new ObjectMapper();
			HashMap<String, Object> data = mapper.readValue(jsonString, (new HashMap<String, Object>()).getClass());
			HashMap<String, Object> previewData = (HashMap<String, Object>) data.get("preview");
			ArrayList<HashMap<String, Object>> items = (ArrayList<HashMap<String, Object>>) previewData.get("tableData");
			if (items == null)
				return null;

			ArrayList<VisualStatStyles.BaseFeedItem> previewItems = new ArrayList<>();
			for (HashMap<String, Object> feedItemMap : items) {
				VisualStatStyles.BaseFeedItem item = SMFeedItemParse.createFeedItem(feedItemMap);
				if (item != null)
					previewItems.add(item);
			}

			ArrayList<HashMap<String, Object>> recap = (ArrayList<HashMap<String, Object>>) data.get("recap");
			ArrayList<NewsDisplayItem> recapItems = new ArrayList<>();
			if (!Utils.isEmpty(recap)) {
				recapItems = new ArrayList<NewsDisplayItem>(recap.size());
				for (HashMap<String, Object> recapItemMap : recap) {
					String jsonRecapObj = mapper.writeValueAsString(recapItemMap);
					NewsDisplayItem newsDisplayItem = parseNewsDisplayItemJsonObject(jsonRecapObj);

					recapItems.add(newsDisplayItem);
				}
			}

			return new PreviewMatchItem(previewItems, recapItems);
		} catch (Exception e) {
			Timber.e(e, "parsePreviewItems crashed");
		}
		return null;
	}

	/**
	 * Converts the body list into feed items: no body gives null, and an empty body gives an empty
	 * list.
	 */
	public static List<VisualStatStyles.BaseFeedItem> parseArticleBody(String jsonString) {
		if (TextUtils.isEmpty(jsonString))
			return null;

		try {
			ObjectMapper mapper = new ObjectMapper();
			HashMap<String, Object> data = mapper.readValue(jsonString, (new HashMap<String, Object>()).getClass());
			List<HashMap<String, Object>> bodyData = (ArrayList<HashMap<String, Object>>) data.get("body");
			if (bodyData == null)
				return null;

			List<VisualStatStyles.BaseFeedItem> bodyItems = new ArrayList<>(bodyData.size());

			for (HashMap<String, Object> obj : bodyData) {
				VisualStatStyles.BaseFeedItem item = SMFeedItemParse.createFeedItem(obj);
				if (item != null) {
					bodyItems.add(item);
				}
			}
			return bodyItems;
		} catch (Exception e) {
			Timber.e(e, "parseArticleBody crashed");
		}
		return null;
	}

	/**
	 * Converts each entry of sections into a feed item. Unlike parseArticleBody, an empty list
	 * gives null, just as a missing one does.
	 */
	public static List<VisualStatStyles.BaseFeedItem> parseStatsCentralJson(String jsonString) {
		if (TextUtils.isEmpty(jsonString))
			return null;

		try {
			ObjectMapper mapper = new ObjectMapper();
			HashMap<String, Object> data = mapper.readValue(jsonString, (new HashMap<String, Object>()).getClass());
			ArrayList<HashMap<String, Object>> sections = (ArrayList<HashMap<String, Object>>) data.get("sections");
			if (Utils.isEmpty(sections))
				return null;

			List<VisualStatStyles.BaseFeedItem> items = new ArrayList<>(sections.size());

			for (HashMap<String, Object> obj : sections) {
				VisualStatStyles.BaseFeedItem item = SMFeedItemParse.createFeedItem(obj);
				if (item != null) {
					items.add(item);
				}
			}

			return items;
		} catch (Exception e) {
			Timber.e(e, "parseStatsCentralJson crashed");
		}
		return null;
	}

	/**
	 * Builds one StatItem per playerStats entry, holding the text and subText values for the
	 * caller's keys in the caller's order. playerStats is required. A missing text or subText
	 * object just leaves those values out, and a key absent from a present object adds null.
	 */
	public static ArrayList<StatItem> parseTeamPlayerStats(String jsonString, List<String> keys) {
		if (TextUtils.isEmpty(jsonString))
			return null;

		try {
			ObjectMapper mapper = new ObjectMapper();
			HashMap<String, Object> data = mapper.readValue(jsonString, (new HashMap<String, Object>()).getClass());
			ArrayList<HashMap<String, Object>> playerStats = (ArrayList<HashMap<String, Object>>) data.get("playerStats");

			ArrayList<StatItem> statItems = new ArrayList<>();
			for (HashMap<String, Object> obj : playerStats) {

				Integer playerID = (Integer) obj.get("playerID");
				StatItem item = new StatItem(playerID);

				HashMap<String, Object> text = (HashMap<String, Object>) obj.get("text");
				HashMap<String, Object> subText = (HashMap<String, Object>) obj.get("subText");

				for (String key : keys) {
					if (text != null) {
						item.addTextValue(key, (String) text.get(key));
					}

					if (subText != null) {
						item.addSubTextValue(key, (String) subText.get(key));
					}
				}

				statItems.add(item);
			}
			return statItems;
		} catch (Exception e) {
			Timber.e(e, "parseStatsCentralJson crashed");
		}
		return null;
	}

	/**
	 * Works like parseTeamPlayerStats, but reads the teamStats list and identifies each row by
	 * teamID.
	 */
	public static ArrayList<StatItem> parseTeamStats(String jsonString, List<String> keys) {
		if (TextUtils.isEmpty(jsonString))
			return null;

		try {
			ObjectMapper mapper = new ObjectMapper();
			HashMap<String, Object> data = mapper.readValue(jsonString, (new HashMap<String, Object>()).getClass());
			ArrayList<HashMap<String, Object>> playerStats = (ArrayList<HashMap<String, Object>>) data.get("teamStats");

			ArrayList<StatItem> statItems = new ArrayList<>();
			for (HashMap<String, Object> obj : playerStats) {

				Integer teamID = (Integer) obj.get("teamID");
				StatItem item = new StatItem(teamID);

				HashMap<String, Object> text = (HashMap<String, Object>) obj.get("text");
				HashMap<String, Object> subText = (HashMap<String, Object>) obj.get("subText");

				for (String key : keys) {
					if (text != null) {
						item.addTextValue(key, (String) text.get(key));
					}

					if (subText != null) {
						item.addSubTextValue(key, (String) subText.get(key));
					}
				}

				statItems.add(item);
			}
			return statItems;
		} catch (Exception e) {
			Timber.e(e, "parseStatsCentralJson crashed");
		}
		return null;
	}
}
