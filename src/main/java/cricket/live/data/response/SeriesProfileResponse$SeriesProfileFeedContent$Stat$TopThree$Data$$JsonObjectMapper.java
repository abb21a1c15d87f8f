/*
 * Converts JSON objects to and from TopThree Data instances, each holding three optional strings
 * under "playerID", "subText" and "text". parse walks the fields and calls parseField on each
 * value. serialize writes back only the non-null fields.
 */
package cricket.live.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SeriesProfileResponse$SeriesProfileFeedContent$Stat$TopThree$Data$$JsonObjectMapper extends JsonMapper<SeriesProfileResponse.SeriesProfileFeedContent.Stat.TopThree.Data> {
  @Override
  public SeriesProfileResponse.SeriesProfileFeedContent.Stat.TopThree.Data parse(JsonParser jsonParser) throws IOException {
    SeriesProfileResponse.SeriesProfileFeedContent.Stat.TopThree.Data instance = new SeriesProfileResponse.SeriesProfileFeedContent.Stat.TopThree.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object element, such as a JSON null in the "data" array, returns null here, and the
    // list keeps it as a null entry.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This skips the whole nested value of an unknown key, or of a known key holding an object
      // or array, so the loop resumes at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SeriesProfileResponse.SeriesProfileFeedContent.Stat.TopThree.Data object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("playerID".equals(fieldName)) {
      // The key is "playerID" while the setter is setPlayerId. A JSON null or a nested value
      // yields null.
      object.setPlayerId(jsonParser.getValueAsString(null));
    } else if ("subText".equals(fieldName)) {
      object.setSubText(jsonParser.getValueAsString(null));
    } else if ("text".equals(fieldName)) {
      object.setText(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(SeriesProfileResponse.SeriesProfileFeedContent.Stat.TopThree.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out rather than written as JSON null, and parsing the output leaves
    // them null all the same.
    if (object.getPlayerId() != null) {
      jsonGenerator.writeStringField("playerID", object.getPlayerId());
    }
    if (object.getSubText() != null) {
      jsonGenerator.writeStringField("subText", object.getSubText());
    }
    if (object.getText() != null) {
      jsonGenerator.writeStringField("text", object.getText());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
