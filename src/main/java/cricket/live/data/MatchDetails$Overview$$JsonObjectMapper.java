/*
 * Maps an Overview, which holds batting, bowling, bestPlayer, matchInfo and runChase values, by
 * passing each part to its own mapper. parse runs the field loop, and parseField routes each
 * recognised name to a nested mapper, building lists for matchInfo and runChase. serialize writes
 * each non-null part under its JSON name. The nested mappers live in static fields and are shared
 * by every call.
 */
package cricket.live.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MatchDetails$Overview$$JsonObjectMapper extends JsonMapper<MatchDetails.Overview> {
  /**
   * LoganSquare.mapperFor resolves the mapper for each nested type once, during class
   * initialisation, and parse and serialize reuse them.
   */
  private static final JsonMapper<MatchDetails.Bowling> CRICKET_LIVE_DATA_MATCHDETAILS_BOWLING__JSONOBJECTMAPPER = LoganSquare.mapperFor(MatchDetails.Bowling.class);
  private static final JsonMapper<MatchDetails.Batting> CRICKET_LIVE_DATA_MATCHDETAILS_BATTING__JSONOBJECTMAPPER = LoganSquare.mapperFor(MatchDetails.Batting.class);
  private static final JsonMapper<MatchDetails.RunChase> CRICKET_LIVE_DATA_MATCHDETAILS_RUNCHASE__JSONOBJECTMAPPER = LoganSquare.mapperFor(MatchDetails.RunChase.class);
  private static final JsonMapper<MatchDetails.MatchInfo> CRICKET_LIVE_DATA_MATCHDETAILS_MATCHINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(MatchDetails.MatchInfo.class);
  private static final JsonMapper<BestPlayerList> CRICKET_LIVE_DATA_BESTPLAYERLIST__JSONOBJECTMAPPER = LoganSquare.mapperFor(BestPlayerList.class);

  @Override
  public MatchDetails.Overview parse(JsonParser jsonParser) throws IOException {
    MatchDetails.Overview instance = new MatchDetails.Overview();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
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

  @Override
  public void parseField(MatchDetails.Overview instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("batting".equals(fieldName)) {
      // The nested mapper's parse starts at the current START_OBJECT without advancing and reads
      // through the matching END_OBJECT. For a JSON null it returns null, which is then stored.
      instance.setBatting(CRICKET_LIVE_DATA_MATCHDETAILS_BATTING__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("bestPlayer".equals(fieldName)) {
      instance.setBestPlayerList(CRICKET_LIVE_DATA_BESTPLAYERLIST__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("bowling".equals(fieldName)) {
      instance.setBowling(CRICKET_LIVE_DATA_MATCHDETAILS_BOWLING__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("matchInfo".equals(fieldName)) {
      // Each loop step moves onto an element's first token and the nested parse consumes the whole
      // element, so the next nextToken finds the next element or END_ARRAY. A null or non-object
      // element is added as a null entry. A non-array value stores a null list, while [] stores an
      // empty one.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MatchDetails.MatchInfo> collection = new ArrayList<MatchDetails.MatchInfo>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(CRICKET_LIVE_DATA_MATCHDETAILS_MATCHINFO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setMatchInfo(collection);
      } else {
        instance.setMatchInfo(null);
      }
    } else if ("runChase".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MatchDetails.RunChase> collection = new ArrayList<MatchDetails.RunChase>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(CRICKET_LIVE_DATA_MATCHDETAILS_RUNCHASE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setRunChaseList(collection);
      } else {
        instance.setRunChaseList(null);
      }
    }
  }

  @Override
  public void serialize(MatchDetails.Overview object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each nested part is written as a field name followed by a full object, so the nested mapper
    // is told to write its own braces.
    if (object.getBatting() != null) {
      jsonGenerator.writeFieldName("batting");
      CRICKET_LIVE_DATA_MATCHDETAILS_BATTING__JSONOBJECTMAPPER.serialize(object.getBatting(), jsonGenerator, true);
    }
    if (object.getBestPlayerList() != null) {
      jsonGenerator.writeFieldName("bestPlayer");
      CRICKET_LIVE_DATA_BESTPLAYERLIST__JSONOBJECTMAPPER.serialize(object.getBestPlayerList(), jsonGenerator, true);
    }
    if (object.getBowling() != null) {
      jsonGenerator.writeFieldName("bowling");
      CRICKET_LIVE_DATA_MATCHDETAILS_BOWLING__JSONOBJECTMAPPER.serialize(object.getBowling(), jsonGenerator, true);
    }
    final List<MatchDetails.MatchInfo> matchInfo = object.getMatchInfo();
    if (matchInfo != null) {
      jsonGenerator.writeFieldName("matchInfo");
      jsonGenerator.writeStartArray();

      // Null entries are not written, so a list of three with a null in the middle comes back from
      // JSON as two.
      for (MatchDetails.MatchInfo element : matchInfo) {
        MatchDetails.MatchInfo item = element;
        if (item != null) { CRICKET_LIVE_DATA_MATCHDETAILS_MATCHINFO__JSONOBJECTMAPPER.serialize(item, jsonGenerator, true); }
      }

      jsonGenerator.writeEndArray();
    }
    final List<MatchDetails.RunChase> runChaseList = object.getRunChaseList();
    if (runChaseList != null) {
      jsonGenerator.writeFieldName("runChase");
      jsonGenerator.writeStartArray();

      for (MatchDetails.RunChase element : runChaseList) {
        MatchDetails.RunChase item = element;
        if (item != null) { CRICKET_LIVE_DATA_MATCHDETAILS_RUNCHASE__JSONOBJECTMAPPER.serialize(item, jsonGenerator, true); }
      }

      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
