/*
 * Converts a RunChase Axis, two integer lists named x and y, to and from JSON arrays. parse runs
 * the field loop and parseField builds each list from its array, while serialize writes each
 * non-null list back as an array of numbers.
 */
package cricket.live.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MatchDetails$RunChase$Axis$$JsonObjectMapper extends JsonMapper<MatchDetails.RunChase.Axis> {

  @Override
  public MatchDetails.RunChase.Axis parse(JsonParser jsonParser) throws IOException {
    MatchDetails.RunChase.Axis instance = new MatchDetails.RunChase.Axis();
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
  public void parseField(MatchDetails.RunChase.Axis instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("x".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each JSON null stays a null entry and other elements go through getValueAsInt, which
          // parses numeric strings and gives 0 for other text, so [3, null, "5", "a"] becomes [3,
          // null, 5, 0]. A non-array value stores a null list.
          collection.add(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL? null: (Integer)(jsonParser.getValueAsInt()));
        }
        instance.setX(collection);
      } else {
        instance.setX(null);
      }
    } else if ("y".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL? null: (Integer)(jsonParser.getValueAsInt()));
        }
        instance.setY(collection);
      } else {
        instance.setY(null);
      }
    }
  }

  @Override
  public void serialize(MatchDetails.RunChase.Axis object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // The braces are written only when the caller asks for a standalone object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    final List<Integer> x = object.getX();
    // A null list is omitted entirely, while an empty list is written as []. Null elements inside
    // are left out, so [1, null, 2] is written as [1,2].
    if (x != null) {
      jsonGenerator.writeFieldName("x");
      jsonGenerator.writeStartArray();

      for (Integer element : x) {
        Integer item = element;
        if (item != null) { jsonGenerator.writeNumber(item.intValue()); }
      }

      jsonGenerator.writeEndArray();
    }

    final List<Integer> y = object.getY();
    if (y != null) {
      jsonGenerator.writeFieldName("y");
      jsonGenerator.writeStartArray();

      for (Integer element : y) {
        Integer item = element;
        if (item != null) { jsonGenerator.writeNumber(item.intValue()); }
      }

      jsonGenerator.writeEndArray();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
