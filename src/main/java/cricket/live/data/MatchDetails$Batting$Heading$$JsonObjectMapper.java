/*
 * Reads and writes a batting heading made of two string keys, subtitle and title. parse moves
 * through the object and passes each key to parseField, which stores the string value and ignores
 * any other key. serialize writes back only the non-null values.
 */
package cricket.live.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MatchDetails$Batting$Heading$$JsonObjectMapper extends JsonMapper<MatchDetails.Batting.Heading> {

  @Override
  public MatchDetails.Batting.Heading parse(JsonParser jsonParser) throws IOException {
    MatchDetails.Batting.Heading instance = new MatchDetails.Batting.Heading();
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
  public void parseField(MatchDetails.Batting.Heading instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("subtitle".equals(fieldName)) {
      // A later duplicate key replaces the earlier value, since each occurrence calls the setter
      // again.
      instance.setSubtitle(jsonParser.getValueAsString(null));
    }
    else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    }
  }


  @Override
  public void serialize(MatchDetails.Batting.Heading object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // With writeStartAndEnd false the caller owns the braces, and these fields join an object it
    // has already opened.
    if (object.getSubtitle() != null) {
      jsonGenerator.writeStringField("subtitle", object.getSubtitle());
    }

    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
