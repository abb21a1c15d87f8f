/*
 * Maps one scorecard row to and from JSON: a batting flag, three optional strings for player id,
 * text and subtext, and a list of string values. parse walks the object's fields, and parseField
 * converts each known one and ignores the rest. serialize always writes the flag and writes the
 * other properties only when they are non-null.
 */
package cricket.live.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MatchDetails$Inning$Scorecard$DataItem$Row$$JsonObjectMapper extends JsonMapper<MatchDetails.Inning.Scorecard.DataItem.Row> {

  public MatchDetails.Inning.Scorecard.DataItem.Row parse(JsonParser jsonParser) throws IOException {
    MatchDetails.Inning.Scorecard.DataItem.Row instance = new MatchDetails.Inning.Scorecard.DataItem.Row();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for any non-object input, so an enclosing rows array receives a null entry.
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

  public void parseField(MatchDetails.Inning.Scorecard.DataItem.Row instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("batting".equals(fieldName)) {
      // The conversion is loose: JSON true, a non-zero number or the text "true" set batting, and
      // anything else, including null, sets it false.
      instance.setBatting(jsonParser.getValueAsBoolean());
    } else if ("playerID".equals(fieldName)) {
      instance.setPlayerId(jsonParser.getValueAsString(null));
    } else if ("subtext".equals(fieldName)) {
      instance.setSubtext(jsonParser.getValueAsString(null));
    } else if ("text".equals(fieldName)) {
      instance.setText(jsonParser.getValueAsString(null));
    } else if ("values".equals(fieldName)) {
      // Each array element is read with getValueAsString, so ["12", 34, null] becomes "12", "34"
      // and a null entry. A non-array value sets values to null.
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

  public void serialize(MatchDetails.Inning.Scorecard.DataItem.Row object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written on every call, with no null check, unlike the string fields below.
    jsonGenerator.writeBooleanField("batting", object.isBatting());
    if (object.getPlayerId() != null) {
      jsonGenerator.writeStringField("playerID", object.getPlayerId());
    }
    if (object.getSubtext() != null) {
      jsonGenerator.writeStringField("subtext", object.getSubtext());
    }
    if (object.getText() != null) {
      jsonGenerator.writeStringField("text", object.getText());
    }
    List<String> lslocalvalues = object.getValues();
    if (lslocalvalues != null) {
      jsonGenerator.writeFieldName("values");
      jsonGenerator.writeStartArray();
      // Null strings are dropped, so the written array can be shorter than the list, and later
      // entries shift left.
      for (String element : lslocalvalues) {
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
