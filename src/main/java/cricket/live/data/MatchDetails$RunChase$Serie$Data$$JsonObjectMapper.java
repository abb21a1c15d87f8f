/*
 * Maps one run-chase chart point. parse walks the object, and parseField reads "markers" as an int
 * and "point" as a list of Integers. serialize always writes markers and writes point only when it
 * is set.
 */
package cricket.live.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps one run-chase point: "point" as [x, y] and the "markers" count, like the bowling bar chart
 * series.
 */
public final class MatchDetails$RunChase$Serie$Data$$JsonObjectMapper extends JsonMapper<MatchDetails.RunChase.Serie.Data> {

  @Override
  public MatchDetails.RunChase.Serie.Data parse(JsonParser jsonParser) throws IOException {
    MatchDetails.RunChase.Serie.Data instance = new MatchDetails.RunChase.Serie.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as JSON null, returns null.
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
  public void parseField(MatchDetails.RunChase.Serie.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("markers".equals(fieldName)) {
      // getValueAsInt returns 0 for JSON null or text that is not a number, so a missing or bad
      // count reads as 0.
      instance.setMarkers(jsonParser.getValueAsInt());
    } else if ("point".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // JSON nulls inside "point" are kept as null entries, so [12, null] is read as a
          // two-element list.
          collection.add(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
        }
        instance.setPoint(collection);
      } else {
        instance.setPoint(null);
      }
    }
  }

  @Override
  public void serialize(MatchDetails.RunChase.Serie.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // markers is a primitive, so it is always written, and a point parsed without markers is
    // written with 0.
    jsonGenerator.writeNumberField("markers", object.getMarkers());
    final List<Integer> lslocal1 = object.getPoint();
    if (lslocal1 != null) {
      jsonGenerator.writeFieldName("point");
      jsonGenerator.writeStartArray();
      for (Integer element : lslocal1) {
        // Null entries are dropped on write, so a point list of [12, null] is written as [12].
        if (element != null) {
          jsonGenerator.writeNumber(element.intValue());
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
