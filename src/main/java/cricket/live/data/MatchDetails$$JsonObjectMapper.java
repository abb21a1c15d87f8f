/*
 * Converts MatchDetails to and from JSON with LoganSquare. parse reads the top-level object field
 * by field, and parseField sends each known key to a typed setter: five arrays, each built with a
 * shared element mapper, and "overview" as a single object. The JSON keys differ from the Java
 * names in two cases: "actionTimeline" feeds actionTimeLines and "recap" feeds newsItems.
 * serialize writes the keys in alphabetical order and leaves out null fields and null list
 * entries.
 */
package cricket.live.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.data.OddsItems;
import com.telrozo.core.data.Player;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps the live match JSON (MatchV liveMatchJson) to MatchDetails. "actionTimeline" has the same
 * entries as the comm.php timeline feed, "recap" holds the news items and "players" the players
 * that getPlayerById looks up.
 */
public final class MatchDetails$$JsonObjectMapper extends JsonMapper<MatchDetails> {
  /**
   * Element mappers are resolved once when the class loads and are shared by all parse and
   * serialize calls.
   */
  private static final JsonMapper<NewsItem> COM_TELROZO_CORE_DATA_NEWSITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(NewsItem.class);
  private static final JsonMapper<OddsItems> COM_TELROZO_CORE_DATA_ODDSITEMS__JSONOBJECTMAPPER = LoganSquare.mapperFor(OddsItems.class);
  private static final JsonMapper<Player> COM_TELROZO_CORE_DATA_PLAYER__JSONOBJECTMAPPER = LoganSquare.mapperFor(Player.class);
  private static final JsonMapper<MatchDetails.ActionTimeLine> CRICKET_LIVE_DATA_MATCHDETAILS_ACTIONTIMELINE__JSONOBJECTMAPPER = LoganSquare.mapperFor(MatchDetails.ActionTimeLine.class);
  private static final JsonMapper<MatchDetails.Inning> CRICKET_LIVE_DATA_MATCHDETAILS_INNING__JSONOBJECTMAPPER = LoganSquare.mapperFor(MatchDetails.Inning.class);
  private static final JsonMapper<MatchDetails.Overview> CRICKET_LIVE_DATA_MATCHDETAILS_OVERVIEW__JSONOBJECTMAPPER = LoganSquare.mapperFor(MatchDetails.Overview.class);

  @Override
  public MatchDetails parse(JsonParser jsonParser) throws IOException {
    MatchDetails instance = new MatchDetails();
    // No token is current yet at the start of a fresh stream, so the parser moves to the first
    // one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object returns null instead of an empty MatchDetails, so callers must
    // handle a null result.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each loop turn starts on a field name. nextToken moves to its value before parseField runs,
    // and skipChildren then steps over any value left unread, such as an unknown object-valued
    // key.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MatchDetails instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Each array branch follows the same rule: a value that is not an array, for example null,
    // sets the field to null. Array elements that are not objects parse to null and are kept in
    // the list.
    if ("actionTimeline".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MatchDetails.ActionTimeLine> collection = new ArrayList<MatchDetails.ActionTimeLine>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(CRICKET_LIVE_DATA_MATCHDETAILS_ACTIONTIMELINE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setActionTimeLines(collection);
      } else {
        instance.setActionTimeLines(null);
      }
    } else if ("innings".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MatchDetails.Inning> collection = new ArrayList<MatchDetails.Inning>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(CRICKET_LIVE_DATA_MATCHDETAILS_INNING__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setInnings(collection);
      } else {
        instance.setInnings(null);
      }
    } else if ("oddsItems".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<OddsItems> collection = new ArrayList<OddsItems>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_TELROZO_CORE_DATA_ODDSITEMS__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setOddsItems(collection);
      } else {
        instance.setOddsItems(null);
      }
    } else if ("overview".equals(fieldName)) {
      // The Overview mapper returns null for a value that is not an object, so "overview": null
      // leaves getOverview() null.
      instance.setOverview(CRICKET_LIVE_DATA_MATCHDETAILS_OVERVIEW__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("players".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Player> collection = new ArrayList<Player>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_TELROZO_CORE_DATA_PLAYER__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setPlayers(collection);
      } else {
        instance.setPlayers(null);
      }
    } else if ("recap".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<NewsItem> collection = new ArrayList<NewsItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_TELROZO_CORE_DATA_NEWSITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setNewsItems(collection);
      } else {
        instance.setNewsItems(null);
      }
    }
  }

  @Override
  public void serialize(MatchDetails object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The keys are written in a fixed order: actionTimeline, innings, oddsItems, overview,
    // players, recap. A null list leaves out its key altogether.
    final List<MatchDetails.ActionTimeLine> lslocal1 = object.getActionTimeLines();
    if (lslocal1 != null) {
      jsonGenerator.writeFieldName("actionTimeline");
      jsonGenerator.writeStartArray();
      for (MatchDetails.ActionTimeLine element : lslocal1) {
        // Null entries are skipped, so the written array can be shorter than the list.
        if (element != null) {
          CRICKET_LIVE_DATA_MATCHDETAILS_ACTIONTIMELINE__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    final List<MatchDetails.Inning> lslocal2 = object.getInnings();
    if (lslocal2 != null) {
      jsonGenerator.writeFieldName("innings");
      jsonGenerator.writeStartArray();
      for (MatchDetails.Inning element : lslocal2) {
        if (element != null) {
          CRICKET_LIVE_DATA_MATCHDETAILS_INNING__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    final List<OddsItems> lslocal3 = object.getOddsItems();
    if (lslocal3 != null) {
      jsonGenerator.writeFieldName("oddsItems");
      jsonGenerator.writeStartArray();
      for (OddsItems element : lslocal3) {
        if (element != null) {
          COM_TELROZO_CORE_DATA_ODDSITEMS__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // The overview is written as a nested object with its own braces, because writeStartAndEnd is
    // true.
    if (object.getOverview() != null) {
      jsonGenerator.writeFieldName("overview");
      CRICKET_LIVE_DATA_MATCHDETAILS_OVERVIEW__JSONOBJECTMAPPER.serialize(object.getOverview(), jsonGenerator, true);
    }
    final List<Player> lslocal4 = object.getPlayers();
    if (lslocal4 != null) {
      jsonGenerator.writeFieldName("players");
      jsonGenerator.writeStartArray();
      for (Player element : lslocal4) {
        if (element != null) {
          COM_TELROZO_CORE_DATA_PLAYER__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    final List<NewsItem> lslocal5 = object.getNewsItems();
    if (lslocal5 != null) {
      jsonGenerator.writeFieldName("recap");
      jsonGenerator.writeStartArray();
      for (NewsItem element : lslocal5) {
        if (element != null) {
          COM_TELROZO_CORE_DATA_NEWSITEM__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // With writeStartAndEnd false, the fields go into an object the caller has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
