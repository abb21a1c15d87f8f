/*
 * Maps a WheelSeries to and from a flat JSON object of four string fields: color, key, name and
 * value. parse drives the token loop and parseField stores each recognised field, while serialize
 * writes only the fields that are non-null.
 */
package cricket.live.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MatchDetails$Inning$WagonWheel$WheelSeries$$JsonObjectMapper extends JsonMapper<MatchDetails.Inning.WagonWheel.WheelSeries> {

  @Override
  public MatchDetails.Inning.WagonWheel.WheelSeries parse(JsonParser jsonParser) throws IOException {
    MatchDetails.Inning.WagonWheel.WheelSeries instance = new MatchDetails.Inning.WagonWheel.WheelSeries();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object is skipped and returns null.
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
  public void parseField(MatchDetails.Inning.WagonWheel.WheelSeries instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unrecognised names are ignored. getValueAsString stores a JSON null or an object or array
    // value as null and a number as its text, so 12 becomes "12".
    if ("color".equals(fieldName)) {
      instance.setColor(jsonParser.getValueAsString(null));
    } else if ("key".equals(fieldName)) {
      instance.setKey(jsonParser.getValueAsString(null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("value".equals(fieldName)) {
      instance.setValue(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(MatchDetails.Inning.WagonWheel.WheelSeries object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false the caller owns the surrounding braces and only the fields
    // are emitted.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getColor() != null) { jsonGenerator.writeStringField("color", object.getColor()); }
    if (object.getKey() != null) { jsonGenerator.writeStringField("key", object.getKey()); }
    if (object.getName() != null) { jsonGenerator.writeStringField("name", object.getName()); }
    if (object.getValue() != null) { jsonGenerator.writeStringField("value", object.getValue()); }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
