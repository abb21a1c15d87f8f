/*
 * Maps a fall-of-wicket entry, which holds only a list of strings under the key values, to and
 * from JSON. parse checks for an object and passes each field to parseField, which ignores every
 * key except values. serialize writes that list back, and the caller decides whether the object
 * braces are written.
 */
package cricket.live.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MatchDetails$Inning$Scorecard$FallOfWicket$$JsonObjectMapper extends JsonMapper<MatchDetails.Inning.Scorecard.FallOfWicket> {

  public MatchDetails.Inning.Scorecard.FallOfWicket parse(JsonParser jsonParser) throws IOException {
    MatchDetails.Inning.Scorecard.FallOfWicket instance = new MatchDetails.Inning.Scorecard.FallOfWicket();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, such as a JSON null inside the fallOfWicket array, gives null, which the
    // scorecard mapper adds to its list as is.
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

  public void parseField(MatchDetails.Inning.Scorecard.FallOfWicket instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("values".equals(fieldName)) {
      // Numbers in the array are read as their text, so 3 becomes "3", and a JSON null becomes a
      // null entry. A non-array value sets values to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<String> values = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item = jsonParser.getValueAsString(null);
          values.add(item);
        }
        instance.setValues(values);
      } else {
        instance.setValues(null);
      }
    }
  }

  public void serialize(MatchDetails.Inning.Scorecard.FallOfWicket object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<String> lslocalvalues = object.getValues();
    // A null list writes no key at all, while an empty list writes an empty array, so the two stay
    // distinct after a round trip.
    if (lslocalvalues != null) {
      jsonGenerator.writeFieldName("values");
      jsonGenerator.writeStartArray();
      for (String element : lslocalvalues) {
        // Null elements are skipped, so they do not survive a round trip.
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
