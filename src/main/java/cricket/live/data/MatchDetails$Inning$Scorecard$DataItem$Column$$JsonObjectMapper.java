/*
 * Maps a scorecard column header, made of a bold flag and a title, to and from JSON: parse reads
 * the fields one by one and serialize writes them back.
 */
package cricket.live.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MatchDetails$Inning$Scorecard$DataItem$Column$$JsonObjectMapper extends JsonMapper<MatchDetails.Inning.Scorecard.DataItem.Column> {

  public MatchDetails.Inning.Scorecard.DataItem.Column parse(JsonParser jsonParser) throws IOException {
    MatchDetails.Inning.Scorecard.DataItem.Column instance = new MatchDetails.Inning.Scorecard.DataItem.Column();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input returns null instead of a column.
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

  public void parseField(MatchDetails.Inning.Scorecard.DataItem.Column instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("isBold".equals(fieldName)) {
      // getValueAsBoolean converts loosely: true, a non-zero integer or the string "true" give
      // true, and null or other text give false.
      instance.setIsBold(jsonParser.getValueAsBoolean());
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    }
  }

  public void serialize(MatchDetails.Inning.Scorecard.DataItem.Column object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // isBold is written on every call with no null check, so a serialized column always carries
    // the key, even when parse never set it.
    jsonGenerator.writeBooleanField("isBold", object.getIsBold());
    // title is left out when null rather than written as JSON null.
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
