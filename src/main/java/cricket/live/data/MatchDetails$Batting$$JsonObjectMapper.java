/*
 * Converts a batting section to and from JSON: a heading object plus a players array of
 * PlayerOverview objects. parse reads the object's keys in turn, and parseField sends heading to
 * the Heading mapper and each players element to the PlayerOverview mapper, both held in static
 * fields. serialize writes heading first and then the players array, leaving out either one when
 * it is null.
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

public final class MatchDetails$Batting$$JsonObjectMapper extends JsonMapper<MatchDetails.Batting> {
  private static final JsonMapper<PlayerOverview> CRICKET_LIVE_DATA_PLAYEROVERVIEW__JSONOBJECTMAPPER = LoganSquare.mapperFor(PlayerOverview.class);
  private static final JsonMapper<MatchDetails.Batting.Heading> CRICKET_LIVE_DATA_MATCHDETAILS_BATTING_HEADING__JSONOBJECTMAPPER = LoganSquare.mapperFor(MatchDetails.Batting.Heading.class);

  @Override
  public MatchDetails.Batting parse(JsonParser jsonParser) throws IOException {
    MatchDetails.Batting instance = new MatchDetails.Batting();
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
  public void parseField(MatchDetails.Batting instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("heading".equals(fieldName)) {
      // A heading that is not an object, e.g. a string, is stored as null.
      instance.setHeading(CRICKET_LIVE_DATA_MATCHDETAILS_BATTING_HEADING__JSONOBJECTMAPPER.parse(jsonParser));
    }
    else if ("players".equals(fieldName)) {
      // Each element is parsed in place, and the loop ends at END_ARRAY; [] gives an empty list,
      // while a null or scalar value gives null.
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
  }


  @Override
  public void serialize(MatchDetails.Batting object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getHeading() != null) {
      jsonGenerator.writeFieldName("heading");
      CRICKET_LIVE_DATA_MATCHDETAILS_BATTING_HEADING__JSONOBJECTMAPPER.serialize(object.getHeading(), jsonGenerator, true);
    }

    List<PlayerOverview> lissue = object.getPlayers();
    if (lissue != null) {
      jsonGenerator.writeFieldName("players");
      jsonGenerator.writeStartArray();

      for (PlayerOverview lissueItem : lissue) {
        // Skipping nulls means a list holding null entries, as produced by non-object array
        // elements on input, is written out shorter.
        if (lissueItem != null) {
          CRICKET_LIVE_DATA_PLAYEROVERVIEW__JSONOBJECTMAPPER.serialize(lissueItem, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
