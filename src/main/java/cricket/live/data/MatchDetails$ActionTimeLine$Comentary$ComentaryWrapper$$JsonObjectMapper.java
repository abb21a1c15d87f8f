/*
 * Maps the innermost commentary object, with string keys image, text and type, to and from JSON.
 * parse advances key by key, and parseField assigns image and text straight to public fields while
 * type goes through a setter. serialize writes each non-null value back under its original key. No
 * nested mapper is needed because every property is a plain string.
 */
package cricket.live.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MatchDetails$ActionTimeLine$Comentary$ComentaryWrapper$$JsonObjectMapper extends JsonMapper<MatchDetails.ActionTimeLine.Comentary.ComentaryWrapper> {

  @Override
  public MatchDetails.ActionTimeLine.Comentary.ComentaryWrapper parse(JsonParser jsonParser) throws IOException {
    MatchDetails.ActionTimeLine.Comentary.ComentaryWrapper instance = new MatchDetails.ActionTimeLine.Comentary.ComentaryWrapper();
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
  public void parseField(MatchDetails.ActionTimeLine.Comentary.ComentaryWrapper instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("image".equals(fieldName)) {
      // getValueAsString(null) gives text for scalars, e.g. 5 becomes "5", and null for JSON null
      // or a nested object, which the parse loop then skips.
      instance.image = jsonParser.getValueAsString(null);
    }
    else if ("text".equals(fieldName)) {
      instance.text = jsonParser.getValueAsString(null);
    }
    else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsString(null));
    }
  }


  @Override
  public void serialize(MatchDetails.ActionTimeLine.Comentary.ComentaryWrapper object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Keys whose value is null are left out, so parsing and then writing drops explicit nulls.
    if (object.image != null) {
      jsonGenerator.writeStringField("image", object.image);
    }

    if (object.text != null) {
      jsonGenerator.writeStringField("text", object.text);
    }

    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
