/*
 * Converts one PlayerOverview.Details label/value pair to and from JSON. parse reads a single
 * object and passes each key to parseField, which keeps label and value and ignores every other
 * key; serialize writes both back as string fields and leaves out any that are null.
 */
package cricket.live.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps a label/value pair of an overview player.
 */
public final class PlayerOverview$Details$$JsonObjectMapper extends JsonMapper<PlayerOverview.Details> {

  @Override
  public PlayerOverview.Details parse(JsonParser jsonParser) throws IOException {
    PlayerOverview.Details instance = new PlayerOverview.Details();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as null inside a details array, returns null here, and
    // the enclosing list still stores it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips nested objects or arrays under ignored keys, keeping the loop on this object's own
      // keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PlayerOverview.Details instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("label".equals(fieldName)) {
      // Numbers and booleans come back as their text, and JSON null as null.
      instance.setLabel(jsonParser.getValueAsString(null));
    } else if ("value".equals(fieldName)) {
      instance.setValue(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(PlayerOverview.Details object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false, only the fields are written, for a caller that has already opened the object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getLabel() != null) {
      jsonGenerator.writeStringField("label", object.getLabel());
    }
    if (object.getValue() != null) {
      jsonGenerator.writeStringField("value", object.getValue());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
