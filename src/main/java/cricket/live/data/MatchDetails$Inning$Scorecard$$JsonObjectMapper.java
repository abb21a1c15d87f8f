/*
 * Converts the scorecard object of an inning to and from JSON using a streaming Jackson parser and
 * generator. parse opens the object and hands each field to parseField. parseField sends batting
 * and bowling to the DataItem mapper and each fallOfWicket array element to the FallOfWicket
 * mapper. serialize writes the same three fields through the same two mappers. Both mapper fields
 * are static and looked up once from LoganSquare, so every call shares them.
 */
package cricket.live.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import cricket.live.data.MatchDetails.Inning.Scorecard.FallOfWicket;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MatchDetails$Inning$Scorecard$$JsonObjectMapper extends JsonMapper<MatchDetails.Inning.Scorecard> {
  /**
   * Batting and bowling both go through this one mapper, so the two tables share the same columns,
   * rows and teamID shape.
   */
  private static final JsonMapper<MatchDetails.Inning.Scorecard.DataItem> CRICKET_LIVE_DATA_MATCHDETAILS_INNING_SCORECARD_DATAITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(MatchDetails.Inning.Scorecard.DataItem.class);
  private static final JsonMapper<MatchDetails.Inning.Scorecard.FallOfWicket> CRICKET_LIVE_DATA_MATCHDETAILS_INNING_SCORECARD_FALLOFWICKET__JSONOBJECTMAPPER = LoganSquare.mapperFor(MatchDetails.Inning.Scorecard.FallOfWicket.class);

  public MatchDetails.Inning.Scorecard parse(JsonParser jsonParser) throws IOException {
    MatchDetails.Inning.Scorecard instance = new MatchDetails.Inning.Scorecard();
    // A parser that has not been advanced has no current token, so stepping once puts it on the
    // first token. A parser handed over by an outer mapper already sits on the value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or a number, is skipped and gives null
    // rather than an empty scorecard.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // When parseField ignores a field whose value is an object or array, this skips to that
      // value's end so the next nextToken lands on the following field name. After a value
      // parseField consumed, the parser sits on an end token and this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(MatchDetails.Inning.Scorecard instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("batting".equals(fieldName)) {
      instance.setBatting(CRICKET_LIVE_DATA_MATCHDETAILS_INNING_SCORECARD_DATAITEM__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("bowling".equals(fieldName)) {
      instance.setBowling(CRICKET_LIVE_DATA_MATCHDETAILS_INNING_SCORECARD_DATAITEM__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("fallOfWicket".equals(fieldName)) {
      // A non-array value, including JSON null, sets the list to null. Elements that are not
      // objects come back null from the nested parser and are still added, so [null, {...}] gives
      // a two-item list whose first entry is null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<FallOfWicket> fallOfWicket = new ArrayList<FallOfWicket>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          FallOfWicket item = CRICKET_LIVE_DATA_MATCHDETAILS_INNING_SCORECARD_FALLOFWICKET__JSONOBJECTMAPPER.parse(jsonParser);
          fallOfWicket.add(item);
        }
        instance.setFallOfWicket(fallOfWicket);
      } else {
        instance.setFallOfWicket(null);
      }
    }
  }

  public void serialize(MatchDetails.Inning.Scorecard object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out entirely rather than written as JSON null.
    if (object.getBatting() != null) {
      jsonGenerator.writeFieldName("batting");
      CRICKET_LIVE_DATA_MATCHDETAILS_INNING_SCORECARD_DATAITEM__JSONOBJECTMAPPER.serialize(object.getBatting(), jsonGenerator, true);
    }
    if (object.getBowling() != null) {
      jsonGenerator.writeFieldName("bowling");
      CRICKET_LIVE_DATA_MATCHDETAILS_INNING_SCORECARD_DATAITEM__JSONOBJECTMAPPER.serialize(object.getBowling(), jsonGenerator, true);
    }
    List<FallOfWicket> lslocalfallOfWicket = object.getFallOfWicket();
    if (lslocalfallOfWicket != null) {
      jsonGenerator.writeFieldName("fallOfWicket");
      jsonGenerator.writeStartArray();
      for (FallOfWicket element : lslocalfallOfWicket) {
        // Null entries are dropped, so a list of three with one null is written as a two-element
        // array and reparses with two entries.
        if (element != null) {
          CRICKET_LIVE_DATA_MATCHDETAILS_INNING_SCORECARD_FALLOFWICKET__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
