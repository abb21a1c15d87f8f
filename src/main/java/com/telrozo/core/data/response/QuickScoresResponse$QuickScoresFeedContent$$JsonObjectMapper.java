/*
 * Converts the feed content between JSON and QuickScoresFeedContent. The string map
 * "currentRounds", the "matches" array and the two refresh periods are handled here. The
 * "feedVersions", "sockets" and per-match objects are passed to their own mappers, each of which
 * starts on the current START_OBJECT and reads to its END_OBJECT. parse walks the fields in
 * whatever order they arrive. serialize writes them in a fixed order, leaves out null references
 * and always writes both int periods.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class QuickScoresResponse$QuickScoresFeedContent$$JsonObjectMapper extends JsonMapper<QuickScoresResponse.QuickScoresFeedContent> {
  private static final JsonMapper<QuickScoresResponse.QuickScoresFeedContent.QuickScoresMatch> COM_TELROZO_CORE_DATA_RESPONSE_QUICKSCORESRESPONSE_QUICKSCORESFEEDCONTENT_QUICKSCORESMATCH__JSONOBJECTMAPPER = LoganSquare.mapperFor(QuickScoresResponse.QuickScoresFeedContent.QuickScoresMatch.class);
  private static final JsonMapper<QuickScoresResponse.QuickScoresFeedContent.FeedVersions> COM_TELROZO_CORE_DATA_RESPONSE_QUICKSCORESRESPONSE_QUICKSCORESFEEDCONTENT_FEEDVERSIONS__JSONOBJECTMAPPER = LoganSquare.mapperFor(QuickScoresResponse.QuickScoresFeedContent.FeedVersions.class);
  private static final JsonMapper<QuickScoresResponse.QuickScoresFeedContent.SocketsConfig> COM_TELROZO_CORE_DATA_RESPONSE_QUICKSCORESRESPONSE_QUICKSCORESFEEDCONTENT_SOCKETSCONFIG__JSONOBJECTMAPPER = LoganSquare.mapperFor(QuickScoresResponse.QuickScoresFeedContent.SocketsConfig.class);

  public QuickScoresResponse.QuickScoresFeedContent parse(JsonParser jsonParser) throws IOException {
    QuickScoresResponse.QuickScoresFeedContent instance = new QuickScoresResponse.QuickScoresFeedContent();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A value that is not an object, such as null or 5, gives null rather than an empty
      // instance; skipChildren steps over an array so that the caller stays aligned.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(QuickScoresResponse.QuickScoresFeedContent instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("currentRounds".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
        java.util.HashMap<String, String> map = new java.util.HashMap<String,String>();
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          // The current token is the field name here, so getText returns the map key.
          String key = jsonParser.getText();
          jsonParser.nextToken();
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            map.put(key, null);
          } else {
            // Scalars are stored as text, so a value of 3 becomes "3" and true becomes "true".
            map.put(key, jsonParser.getValueAsString(null));
          }
        }
        instance.setCurrentRounds(map);
      } else {
        // Any value that is not an object, including JSON null or an array, clears the map; the
        // outer loop then skips the contents of an array.
        instance.setCurrentRounds(null);
      }
    } else if ("feedVersions".equals(fieldName)) {
      instance.setFeedVersion(COM_TELROZO_CORE_DATA_RESPONSE_QUICKSCORESRESPONSE_QUICKSCORESFEEDCONTENT_FEEDVERSIONS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("liveRefreshPeriod".equals(fieldName)) {
      // getValueAsInt turns a numeric string such as "30" into 30, and JSON null or non-numeric
      // text into 0; a missing key leaves the int at its default of 0.
      instance.setLiveRefreshPeriod(jsonParser.getValueAsInt());
    } else if ("matches".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<QuickScoresResponse.QuickScoresFeedContent.QuickScoresMatch> list = new java.util.ArrayList<QuickScoresResponse.QuickScoresFeedContent.QuickScoresMatch>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element reaches the match mapper with its first token current. An element that is
          // not an object, such as null, is added as a null entry, so the list size always equals
          // the array length.
          list.add(COM_TELROZO_CORE_DATA_RESPONSE_QUICKSCORESRESPONSE_QUICKSCORESFEEDCONTENT_QUICKSCORESMATCH__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setMatchList(list);
      } else {
        instance.setMatchList(null);
      }
    } else if ("quickScoreRefreshPeriod".equals(fieldName)) {
      instance.setQuickScoreRefreshPeriod(jsonParser.getValueAsInt());
    } else if ("sockets".equals(fieldName)) {
      instance.setSocketsConfig(COM_TELROZO_CORE_DATA_RESPONSE_QUICKSCORESRESPONSE_QUICKSCORESFEEDCONTENT_SOCKETSCONFIG__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  public void serialize(QuickScoresResponse.QuickScoresFeedContent object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Keys are written in the map's iteration order; after parsing that is HashMap order, not the
    // order of the input.
    java.util.Map<String, String> lslocalcurrentRounds = object.getCurrentRounds();
    if (lslocalcurrentRounds != null) {
      jsonGenerator.writeFieldName("currentRounds");
      jsonGenerator.writeStartObject();
      for (java.util.Map.Entry<String, String> entry : lslocalcurrentRounds.entrySet()) {
        jsonGenerator.writeFieldName(entry.getKey().toString());
        if (entry.getValue() != null) {
          jsonGenerator.writeString(entry.getValue());
        } else {
          jsonGenerator.writeNull();
        }
      }
      jsonGenerator.writeEndObject();
    }
    if (object.getFeedVersion() != null) {
      jsonGenerator.writeFieldName("feedVersions");
      COM_TELROZO_CORE_DATA_RESPONSE_QUICKSCORESRESPONSE_QUICKSCORESFEEDCONTENT_FEEDVERSIONS__JSONOBJECTMAPPER.serialize(object.getFeedVersion(), jsonGenerator, true);
    }
    // Primitive fields are written every time, so an instance whose value was never set still
    // emits 0.
    jsonGenerator.writeNumberField("liveRefreshPeriod", object.getLiveRefreshPeriod());
    java.util.List<QuickScoresResponse.QuickScoresFeedContent.QuickScoresMatch> lslocalmatchList = object.getMatchList();
    if (lslocalmatchList != null) {
      jsonGenerator.writeFieldName("matches");
      jsonGenerator.writeStartArray();
      for (QuickScoresResponse.QuickScoresFeedContent.QuickScoresMatch object_elementlocalmatchListElement_ : lslocalmatchList) {
        // Null elements are dropped, so a parsed list [null, {...}] serializes back as an array of
        // one element.
        if (object_elementlocalmatchListElement_ != null) {
          COM_TELROZO_CORE_DATA_RESPONSE_QUICKSCORESRESPONSE_QUICKSCORESFEEDCONTENT_QUICKSCORESMATCH__JSONOBJECTMAPPER.serialize(object_elementlocalmatchListElement_, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("quickScoreRefreshPeriod", object.getQuickScoreRefreshPeriod());
    if (object.getSocketsConfig() != null) {
      jsonGenerator.writeFieldName("sockets");
      COM_TELROZO_CORE_DATA_RESPONSE_QUICKSCORESRESPONSE_QUICKSCORESFEEDCONTENT_SOCKETSCONFIG__JSONOBJECTMAPPER.serialize(object.getSocketsConfig(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
