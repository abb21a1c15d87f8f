/*
 * Converts an innings object to and from JSON, including its nested scorecard and wagon wheel
 * objects, which go to two mappers held in static fields. parse reads key by key, and parseField
 * maps inningsID to an int id, teamID to the team id, innings to the title, and the two nested
 * keys through their mappers. serialize writes the same JSON keys back, always including inningsID
 * and leaving out null strings and null nested objects.
 */
package cricket.live.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MatchDetails$Inning$$JsonObjectMapper extends JsonMapper<MatchDetails.Inning> {
  private static final JsonMapper<MatchDetails.Inning.WagonWheel> CRICKET_LIVE_DATA_MATCHDETAILS_INNING_WAGONWHEEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(MatchDetails.Inning.WagonWheel.class);
  private static final JsonMapper<MatchDetails.Inning.Scorecard> CRICKET_LIVE_DATA_MATCHDETAILS_INNING_SCORECARD__JSONOBJECTMAPPER = LoganSquare.mapperFor(MatchDetails.Inning.Scorecard.class);

  @Override
  public MatchDetails.Inning parse(JsonParser jsonParser) throws IOException {
    MatchDetails.Inning instance = new MatchDetails.Inning();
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
  public void parseField(MatchDetails.Inning instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("inningsID".equals(fieldName)) {
      // getValueAsInt converts numeric strings, e.g. "2" becomes 2, and gives 0 for null or
      // unconvertible values.
      instance.setId(jsonParser.getValueAsInt());
    }
    else if ("scorecard".equals(fieldName)) {
      // A scorecard value that is not an object yields null through the nested mapper.
      instance.setScorecard(CRICKET_LIVE_DATA_MATCHDETAILS_INNING_SCORECARD__JSONOBJECTMAPPER.parse(jsonParser));
    }
    else if ("teamID".equals(fieldName)) {
      instance.setTeamId(jsonParser.getValueAsString(null));
    }
    else if ("innings".equals(fieldName)) {
      // The JSON key innings holds the title, and serialize writes it back under that same key.
      instance.setTitle(jsonParser.getValueAsString(null));
    }
    else if ("wagonWheel".equals(fieldName)) {
      instance.setWagonWheel(CRICKET_LIVE_DATA_MATCHDETAILS_INNING_WAGONWHEEL__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }


  @Override
  public void serialize(MatchDetails.Inning object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Written whatever its value, so an innings parsed without inningsID comes out with inningsID
    // 0.
    jsonGenerator.writeNumberField("inningsID", object.getId());
    if (object.getScorecard() != null) {
      jsonGenerator.writeFieldName("scorecard");
      CRICKET_LIVE_DATA_MATCHDETAILS_INNING_SCORECARD__JSONOBJECTMAPPER.serialize(object.getScorecard(), jsonGenerator, true);
    }

    if (object.getTeamId() != null) {
      jsonGenerator.writeStringField("teamID", object.getTeamId());
    }

    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("innings", object.getTitle());
    }

    if (object.getWagonWheel() != null) {
      jsonGenerator.writeFieldName("wagonWheel");
      // Passing true lets the nested mapper write its own braces right after the field name.
      CRICKET_LIVE_DATA_MATCHDETAILS_INNING_WAGONWHEEL__JSONOBJECTMAPPER.serialize(object.getWagonWheel(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
