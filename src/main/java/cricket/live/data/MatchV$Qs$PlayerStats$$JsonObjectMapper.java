/*
 * Converts MatchV.Qs.PlayerStats, a record of three text fields, to and from JSON: parse reads one
 * object and passes each key to parseField, while serialize writes only the fields that are
 * non-null.
 */
package cricket.live.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MatchV$Qs$PlayerStats$$JsonObjectMapper extends JsonMapper<MatchV.Qs.PlayerStats> {

  public MatchV.Qs.PlayerStats parse(JsonParser jsonParser) throws IOException {
    MatchV.Qs.PlayerStats instance = new MatchV.Qs.PlayerStats();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object element, such as a null inside the players array, yields null here.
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

  /**
   * Keys other than heading, subtext and text are ignored, and parse then skips any nested value
   * they carry.
   */
  public void parseField(MatchV.Qs.PlayerStats instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("heading".equals(fieldName)) {
      instance.setHeading(jsonParser.getValueAsString(null));
    } else if ("subtext".equals(fieldName)) {
      instance.setSubtext(jsonParser.getValueAsString(null));
    } else if ("text".equals(fieldName)) {
      instance.setText(jsonParser.getValueAsString(null));
    }
  }

  /**
   * A PlayerStats with all three fields null writes an empty object when writeStartAndEnd is true.
   */
  public void serialize(MatchV.Qs.PlayerStats object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getHeading() != null) {
      jsonGenerator.writeStringField("heading", object.getHeading());
    }
    if (object.getSubtext() != null) {
      jsonGenerator.writeStringField("subtext", object.getSubtext());
    }
    if (object.getText() != null) {
      jsonGenerator.writeStringField("text", object.getText());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
