/*
 * Maps FeedVersionsV, whose only JSON key is "phone", to a map from string keys to string values.
 * parseField builds a HashMap by reading name and value pairs until the object closes. serialize
 * writes the map back as a nested object. A null map is written as no key at all, while null
 * values inside the map are kept as JSON nulls.
 */
package cricket.live.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class QuickScoresResponseV$QuickScoresFeedContentV$FeedVersionsV$$JsonObjectMapper extends JsonMapper<QuickScoresResponseV.QuickScoresFeedContentV.FeedVersionsV> {

  @Override
  public QuickScoresResponseV.QuickScoresFeedContentV.FeedVersionsV parse(JsonParser jsonParser) throws IOException {
    QuickScoresResponseV.QuickScoresFeedContentV.FeedVersionsV instance = new QuickScoresResponseV.QuickScoresFeedContentV.FeedVersionsV();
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
  public void parseField(QuickScoresResponseV.QuickScoresFeedContentV.FeedVersionsV instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("phone".equals(fieldName)) {
      // A "phone" value that is not an object, including JSON null, sets versions to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
        Map<String, String> hashMap = new HashMap<String, String>();
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          // The current token here is the field name, so getText returns the map key.
          String key = jsonParser.getText();
          jsonParser.nextToken();
          // An explicit JSON null is stored as a null value, so the key is kept in the map.
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            hashMap.put(key, null);
          } else {
            // Scalar values are stored as their text, so 3 becomes "3" and true becomes "true".
            hashMap.put(key, jsonParser.getValueAsString(null));
          }
        }
        instance.setVersions(hashMap);
      } else {
        instance.setVersions(null);
      }
    }
  }

  @Override
  public void serialize(QuickScoresResponseV.QuickScoresFeedContentV.FeedVersionsV object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    Map<String, String> lslcontainers = object.getVersions();
    if (lslcontainers != null) {
      jsonGenerator.writeFieldName("phone");
      jsonGenerator.writeStartObject();
      // Entries are written in the map's iteration order. For a HashMap built by parseField, that
      // order need not match the input.
      for (Map.Entry<String, String> lslcontainersEntry : lslcontainers.entrySet()) {
        jsonGenerator.writeFieldName(lslcontainersEntry.getKey().toString());
        // A null value is written as JSON null, so a key whose value was null is still present
        // after a round trip.
        if (lslcontainersEntry.getValue() != null) {
          jsonGenerator.writeString(lslcontainersEntry.getValue());
        } else {
          jsonGenerator.writeNull();
        }
      }
      jsonGenerator.writeEndObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
