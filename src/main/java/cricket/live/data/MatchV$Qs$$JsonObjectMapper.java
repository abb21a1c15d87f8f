/*
 * Converts MatchV.Qs, the quick-score block of a match, to and from JSON. parse reads one object
 * and hands each key to parseField. parseField sets the scalar fields directly and builds three
 * collections by hand: headToHead as a string-to-string map, players as a list parsed element by
 * element with the PlayerStats mapper, and scores as a map from a string key to a list of strings.
 * serialize writes the same shape back, with numbers always present and strings and collections
 * only when non-null.
 */
package cricket.live.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MatchV$Qs$$JsonObjectMapper extends JsonMapper<MatchV.Qs> {
  /**
   * Resolved once and shared by parse and serialize for each element of the players list.
   */
  private static final JsonMapper<MatchV.Qs.PlayerStats> CRICKET_LIVE_DATA_MATCHV_QS_PLAYERSTATS__JSONOBJECTMAPPER = LoganSquare.mapperFor(MatchV.Qs.PlayerStats.class);

  public MatchV.Qs parse(JsonParser jsonParser) throws IOException {
    MatchV.Qs instance = new MatchV.Qs();
    // Advancing once lets this parse both a fresh parser and one an enclosing mapper left on the
    // quickScore object.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, JSON null included, gives null; that is how MatchV ends up with a null
    // quickScore.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the nested value of an unknown key. For the collections built below, the parser
      // already sits on their end token, so this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(MatchV.Qs instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("battingTeamID".equals(fieldName)) {
      instance.setBattingTeamId(jsonParser.getValueAsInt());
    } else if ("headToHead".equals(fieldName)) {
      // Only an object builds a map. Any other value, JSON null included, sets headToHead to null,
      // and parse then skips an array value.
      if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
        HashMap<String, String> collection = new HashMap<String, String>();
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          // Inside the object the current token is the field name, so getText returns the key.
          // nextToken then moves to its value.
          String key = jsonParser.getText();
          jsonParser.nextToken();
          // A JSON null is kept as a key with a null value, so {"1":null} gives a one-entry map.
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            collection.put(key, null);
          } else {
            collection.put(key, jsonParser.getValueAsString(null));
          }
        }
        instance.setHeadToHead(collection);
      } else {
        instance.setHeadToHead(null);
      }
    } else if ("matchName".equals(fieldName)) {
      instance.setMatchName(jsonParser.getValueAsString(null));
    } else if ("matchProgress".equals(fieldName)) {
      instance.setMatchProgress(jsonParser.getValueAsString(null));
    } else if ("matchState".equals(fieldName)) {
      instance.setMatchState(jsonParser.getValueAsString(null));
    } else if ("players".equals(fieldName)) {
      // Each element goes to the PlayerStats mapper, which leaves the parser on that element's end
      // token. An element that is not an object comes back null and is still added, so list
      // positions match the JSON array.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MatchV.Qs.PlayerStats> collection = new ArrayList<MatchV.Qs.PlayerStats>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          MatchV.Qs.PlayerStats value;
          value = CRICKET_LIVE_DATA_MATCHV_QS_PLAYERSTATS__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(value);
        }
        instance.setPlayerStats(collection);
      } else {
        instance.setPlayerStats(null);
      }
    } else if ("result".equals(fieldName)) {
      instance.setResult(jsonParser.getValueAsString(null));
    } else if ("scores".equals(fieldName)) {
      // For example, {"1":["120/3","85"]} maps key "1" to a two-item list. A key whose value is
      // neither null nor an array also gets null.
      if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
        HashMap<String, List<String>> collection = new HashMap<String, List<String>>();
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          String key = jsonParser.getText();
          jsonParser.nextToken();
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            collection.put(key, null);
          } else {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
              ArrayList<String> tempArrayCollection = new ArrayList<String>();
              // Each item goes through getValueAsString, so a number becomes its text and a JSON
              // null becomes a null list entry.
              while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                String value;
                value = jsonParser.getValueAsString(null);
                tempArrayCollection.add(value);
              }
              collection.put(key, tempArrayCollection);
            } else {
              collection.put(key, null);
            }
          }
        }
        instance.setScores(collection);
      } else {
        instance.setScores(null);
      }
    } else if ("version".equals(fieldName)) {
      // version is read as a long, so values beyond the int range are kept.
      instance.setVersion(jsonParser.getValueAsLong());
    } else if ("winningTeam".equals(fieldName)) {
      instance.setWinningTeam(jsonParser.getValueAsString(null));
    }
  }

  /**
   * Writes the object's fields inside the current object when writeStartAndEnd is false, or wraps
   * them in their own braces when it is true.
   */
  public void serialize(MatchV.Qs object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("battingTeamID", object.getBattingTeamId());
    Map<String, String> lslocalheadToHead = object.getHeadToHead();
    if (lslocalheadToHead != null) {
      jsonGenerator.writeFieldName("headToHead");
      jsonGenerator.writeStartObject();
      // Keys come out in the map's own iteration order, which can differ from the order in the
      // JSON that was read.
      for (Map.Entry<String, String> entry : lslocalheadToHead.entrySet()) {
        jsonGenerator.writeFieldName((entry.getKey()).toString());
        // A null value is written as JSON null, mirroring how parseField stores it.
        if (entry.getValue() != null) {
          jsonGenerator.writeString(entry.getValue());
        } else {
          jsonGenerator.writeNull();
        }
      }
      jsonGenerator.writeEndObject();
    }
    if (object.getMatchName() != null) {
      jsonGenerator.writeStringField("matchName", object.getMatchName());
    }
    if (object.getMatchProgress() != null) {
      jsonGenerator.writeStringField("matchProgress", object.getMatchProgress());
    }
    if (object.getMatchState() != null) {
      jsonGenerator.writeStringField("matchState", object.getMatchState());
    }
    List<MatchV.Qs.PlayerStats> lslocalplayerStats = object.getPlayerStats();
    if (lslocalplayerStats != null) {
      jsonGenerator.writeFieldName("players");
      jsonGenerator.writeStartArray();
      // Null entries are skipped, so the array written can be shorter than the list. Three entries
      // with one null write two objects.
      for (MatchV.Qs.PlayerStats lslocalplayerStatsValue : lslocalplayerStats) {
        if (lslocalplayerStatsValue != null) {
          CRICKET_LIVE_DATA_MATCHV_QS_PLAYERSTATS__JSONOBJECTMAPPER.serialize(lslocalplayerStatsValue, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getResult() != null) {
      jsonGenerator.writeStringField("result", object.getResult());
    }
    Map<String, List<String>> lslocalscores = object.getScores();
    if (lslocalscores != null) {
      jsonGenerator.writeFieldName("scores");
      jsonGenerator.writeStartObject();
      for (Map.Entry<String, List<String>> entry : lslocalscores.entrySet()) {
        jsonGenerator.writeFieldName((entry.getKey()).toString());
        // A null list for a key becomes JSON null. Inside a list, null strings are dropped rather
        // than written.
        if (entry.getValue() != null) {
          List<String> list = entry.getValue();
          if (list != null) {
            jsonGenerator.writeStartArray();
            for (String lslocalscoresValue : list) {
              if (lslocalscoresValue != null) {
                jsonGenerator.writeString(lslocalscoresValue);
              }
            }
            jsonGenerator.writeEndArray();
          }
        } else {
          jsonGenerator.writeNull();
        }
      }
      jsonGenerator.writeEndObject();
    }
    jsonGenerator.writeNumberField("version", object.getVersion());
    if (object.getWinningTeam() != null) {
      jsonGenerator.writeStringField("winningTeam", object.getWinningTeam());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
