/*
 * Maps a single-over entry whose only known key, image, is a string, to and from JSON. parse walks
 * the object's keys, parseField keeps image and ignores the rest, and serialize writes image back
 * only when it is not null.
 */
package cricket.live.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MatchDetails$Bowling$ThisOver$$JsonObjectMapper extends JsonMapper<MatchDetails.Bowling.ThisOver> {

  @Override
  public MatchDetails.Bowling.ThisOver parse(JsonParser jsonParser) throws IOException {
    MatchDetails.Bowling.ThisOver instance = new MatchDetails.Bowling.ThisOver();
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
  public void parseField(MatchDetails.Bowling.ThisOver instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("image".equals(fieldName)) {
      // A number such as 3 is stored as "3"; JSON null or a nested value leaves image null.
      instance.setImage(jsonParser.getValueAsString(null));
    }
  }


  @Override
  public void serialize(MatchDetails.Bowling.ThisOver object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // An entry without an image serializes as {} when writeStartAndEnd is true.
    if (object.getImage() != null) {
      jsonGenerator.writeStringField("image", object.getImage());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
