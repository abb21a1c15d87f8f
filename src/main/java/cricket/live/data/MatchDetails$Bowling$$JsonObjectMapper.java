/*
 * Converts a bowling section holding two arrays to and from JSON: players of PlayerOverview
 * objects and thisOver of ThisOver objects. parse feeds each key of the object to parseField,
 * which builds one list per array by handing every element to the matching static mapper.
 * serialize writes players, then thisOver, each as an array of its non-null elements, and skips a
 * list that is null.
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

public final class MatchDetails$Bowling$$JsonObjectMapper extends JsonMapper<MatchDetails.Bowling> {
  /**
   * Both element mappers are resolved once when the class loads.
   */
  private static final JsonMapper<PlayerOverview> CRICKET_LIVE_DATA_PLAYEROVERVIEW__JSONOBJECTMAPPER = LoganSquare.mapperFor(PlayerOverview.class);
  private static final JsonMapper<MatchDetails.Bowling.ThisOver> CRICKET_LIVE_DATA_MATCHDETAILS_BOWLING_THISOVER__JSONOBJECTMAPPER = LoganSquare.mapperFor(MatchDetails.Bowling.ThisOver.class);

  @Override
  public MatchDetails.Bowling parse(JsonParser jsonParser) throws IOException {
    MatchDetails.Bowling instance = new MatchDetails.Bowling();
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
  public void parseField(MatchDetails.Bowling instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("players".equals(fieldName)) {
      // For example, [{...}, {...}] gives two entries, [] gives an empty list and a non-array
      // value gives null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PlayerOverview> collection = new ArrayList<PlayerOverview>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          PlayerOverview item = CRICKET_LIVE_DATA_PLAYEROVERVIEW__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(item);
        }
        instance.setPlayers(collection);
      }
      else {
        instance.setPlayers(null);
      }
    }
    else if ("thisOver".equals(fieldName)) {
      // The JSON key is thisOver while the property is set through setThisOvers; a value that is
      // not an array, including JSON null, leaves the list null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MatchDetails.Bowling.ThisOver> collection = new ArrayList<MatchDetails.Bowling.ThisOver>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          MatchDetails.Bowling.ThisOver item = CRICKET_LIVE_DATA_MATCHDETAILS_BOWLING_THISOVER__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(item);
        }
        instance.setThisOvers(collection);
      }
      else {
        instance.setThisOvers(null);
      }
    }
  }


  @Override
  public void serialize(MatchDetails.Bowling object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<PlayerOverview> lissue = object.getPlayers();
    if (lissue != null) {
      jsonGenerator.writeFieldName("players");
      jsonGenerator.writeStartArray();

      for (PlayerOverview lissueItem : lissue) {
        if (lissueItem != null) {
          CRICKET_LIVE_DATA_PLAYEROVERVIEW__JSONOBJECTMAPPER.serialize(lissueItem, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    List<MatchDetails.Bowling.ThisOver> lissue1 = object.getThisOvers();
    if (lissue1 != null) {
      // Written under thisOver, the same key parseField reads, so the array survives a round trip
      // apart from dropped null entries.
      jsonGenerator.writeFieldName("thisOver");
      jsonGenerator.writeStartArray();

      for (MatchDetails.Bowling.ThisOver lissueItem1 : lissue1) {
        // Each element is written with its own braces, and null entries are skipped.
        if (lissueItem1 != null) {
          CRICKET_LIVE_DATA_MATCHDETAILS_BOWLING_THISOVER__JSONOBJECTMAPPER.serialize(lissueItem1, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
