/*
 * Reads and writes the three int values of a Series.MatchFormat under the JSON keys "odi", "test"
 * and "twenty". It uses the same token walk as the Series mapper.
 */
package cricket.live.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Series$MatchFormat$$JsonObjectMapper extends JsonMapper<Series.MatchFormat> {
  @Override
  public Series.MatchFormat parse(JsonParser jsonParser) throws IOException {
    Series.MatchFormat instance = new Series.MatchFormat();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as JSON null, gives a null MatchFormat, which the Series mapper
    // stores as it is.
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
  public void parseField(Series.MatchFormat instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Missing or unrecognised keys leave the matching value at its default of 0.
    if ("odi".equals(fieldName)) {
      instance.setOdi(jsonParser.getValueAsInt());

    } else if ("test".equals(fieldName)) {
      instance.setTest(jsonParser.getValueAsInt());

    } else if ("twenty".equals(fieldName)) {
      instance.setTwenty(jsonParser.getValueAsInt());

    }
  }

  @Override
  public void serialize(Series.MatchFormat object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    
    // All three values are written every time, even when 0, because they are primitives.
    jsonGenerator.writeNumberField("odi", object.getOdi());
    
    jsonGenerator.writeNumberField("test", object.getTest());
    
    jsonGenerator.writeNumberField("twenty", object.getTwenty());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
