/*
 * Converts a MatchInfo, a title and a text string, to and from JSON. parse loops over the object's
 * fields and parseField keeps only these two names, while serialize writes back whichever of them
 * is set.
 */
package cricket.live.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MatchDetails$MatchInfo$$JsonObjectMapper extends JsonMapper<MatchDetails.MatchInfo> {

  @Override
  public MatchDetails.MatchInfo parse(JsonParser jsonParser) throws IOException {
    MatchDetails.MatchInfo instance = new MatchDetails.MatchInfo();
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
      // Leaves the parser past any nested value of an ignored field, ready for the next name or
      // the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MatchDetails.MatchInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("text".equals(fieldName)) {
      instance.setText(jsonParser.getValueAsString(null));
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(MatchDetails.MatchInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null title or text is omitted instead of written as JSON null, so a round trip keeps it
    // null.
    if (object.getText() != null) { jsonGenerator.writeStringField("text", object.getText()); }
    if (object.getTitle() != null) { jsonGenerator.writeStringField("title", object.getTitle()); }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
