/*
 * Reads and writes one WheelData through Jackson's streaming API for LoganSquare. parse steps
 * through a JSON object and hands each field value to parseField, which fills the key string and
 * the startPoint and endPoint number lists. serialize writes those three fields back and leaves
 * out nulls.
 */
package cricket.live.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MatchDetails$Inning$WagonWheel$WheelData$$JsonObjectMapper extends JsonMapper<MatchDetails.Inning.WagonWheel.WheelData> {

  @Override
  public MatchDetails.Inning.WagonWheel.WheelData parse(JsonParser jsonParser) throws IOException {
    MatchDetails.Inning.WagonWheel.WheelData instance = new MatchDetails.Inning.WagonWheel.WheelData();
    // An unstarted parser has no current token yet, so it is advanced; a parser already positioned
    // by an enclosing mapper is not moved.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as JSON null is consumed and gives null, not an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array that parseField left unread, such as an unknown field's nested
      // value, so the next token is the following field name or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MatchDetails.Inning.WagonWheel.WheelData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("endPoint".equals(fieldName)) {
      // A non-array value, including null, stores a null list. Each JSON null element stays a null
      // entry, and numbers or numeric strings become doubles, so [1, null, "2.5"] gives [1.0,
      // null, 2.5].
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Double> collection = new ArrayList<Double>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL? null: (Double)(jsonParser.getValueAsDouble()));
        }
        instance.setEndPoint(collection);
      } else {
        instance.setEndPoint(null);
      }
    } else if ("key".equals(fieldName)) {
      instance.setKey(jsonParser.getValueAsString(null));
    } else if ("startPoint".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Double> collection = new ArrayList<Double>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL? null: (Double)(jsonParser.getValueAsDouble()));
        }
        instance.setStartPoint(collection);
      } else {
        instance.setStartPoint(null);
      }
    }
  }

  @Override
  public void serialize(MatchDetails.Inning.WagonWheel.WheelData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    final List<Double> endPoint = object.getEndPoint();
    if (endPoint != null) {
      jsonGenerator.writeFieldName("endPoint");
      jsonGenerator.writeStartArray();

      for (Double element : endPoint) {
        Double item = element;
        // Null entries are dropped, so [1.0, null, 2.0] is written as [1.0,2.0] and later points
        // shift position.
        if (item != null) { jsonGenerator.writeNumber(item.doubleValue()); }
      }

      jsonGenerator.writeEndArray();
    }

    if (object.getKey() != null) { jsonGenerator.writeStringField("key", object.getKey()); }
    final List<Double> startPoint = object.getStartPoint();
    if (startPoint != null) {
      jsonGenerator.writeFieldName("startPoint");
      jsonGenerator.writeStartArray();

      for (Double element : startPoint) {
        Double item = element;
        if (item != null) { jsonGenerator.writeNumber(item.doubleValue()); }
      }

      jsonGenerator.writeEndArray();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
