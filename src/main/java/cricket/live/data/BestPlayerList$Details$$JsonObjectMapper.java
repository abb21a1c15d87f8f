/*
 * Reads and writes one label/value pair, keeping both values as strings. parse drives the field
 * loop and parseField handles the two known keys. serialize writes each key only when its value is
 * non-null.
 */
package cricket.live.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps a label/value pair of a best player or of the player of the series.
 */
public final class BestPlayerList$Details$$JsonObjectMapper extends JsonMapper<BestPlayerList.Details> {

  @Override
  public BestPlayerList.Details parse(JsonParser jsonParser) throws IOException {
    BestPlayerList.Details instance = new BestPlayerList.Details();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as JSON null inside the details array, yields null.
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
  public void parseField(BestPlayerList.Details instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("label".equals(fieldName)) {
      // Scalars are taken as text, so a numeric value of 102 becomes "102". JSON null or an object
      // gives null.
      instance.setLabel(jsonParser.getValueAsString(null));
    } else if ("value".equals(fieldName)) {
      instance.setValue(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(BestPlayerList.Details object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null label or value is left out of the output rather than written as JSON null.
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
