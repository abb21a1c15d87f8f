/*
 * Converts a ladder row between JSON and object form. parse steps through one object's fields and
 * passes each to parseField, which sets legend colour, position, team id and a list of string
 * values. serialize writes those keys back. The values keep their array order. Input that is not
 * an object parses to null, and unknown keys are skipped, including any nested bodies they have.
 */
package cricket.live.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SeriesProfileResponse$SeriesProfileFeedContent$Ladder$Group$Row$$JsonObjectMapper extends JsonMapper<SeriesProfileResponse.SeriesProfileFeedContent.Ladder.Group.Row> {

  @Override
  public SeriesProfileResponse.SeriesProfileFeedContent.Ladder.Group.Row parse(JsonParser jsonParser) throws IOException {
    SeriesProfileResponse.SeriesProfileFeedContent.Ladder.Group.Row instance = new SeriesProfileResponse.SeriesProfileFeedContent.Ladder.Group.Row();
    // Advances onto the first token only when the parser has not been started yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Non-object input, including JSON null, returns null. skipChildren first moves past an
      // array or object so the enclosing parse can continue.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Discards the object or array body of any key parseField does not handle.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SeriesProfileResponse.SeriesProfileFeedContent.Ladder.Group.Row instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("legendColor".equals(fieldName)) {
      instance.setLegendColor(jsonParser.getValueAsString(null));
    } else if ("position".equals(fieldName)) {
      instance.setPosition(jsonParser.getValueAsString(null));
    } else if ("teamID".equals(fieldName)) {
      // The JSON key "teamID" maps to teamId. Matching is case-sensitive, so an input key spelled
      // "teamId" is ignored.
      instance.setTeamId(jsonParser.getValueAsInt());
    } else if ("values".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null element gives null here and is still added to the list.
          String item1 = jsonParser.getValueAsString(null);
          collection1.add(item1);
        }
        instance.setValues(collection1);
      } else {
        // A non-array "values" value, such as null, sets values to null.
        instance.setValues(null);
      }
    }
  }

  @Override
  public void serialize(SeriesProfileResponse.SeriesProfileFeedContent.Ladder.Group.Row object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getLegendColor() != null) {
      jsonGenerator.writeStringField("legendColor", object.getLegendColor());
    }
    if (object.getPosition() != null) {
      jsonGenerator.writeStringField("position", object.getPosition());
    }
    // teamID is written on every call, even if the parsed input lacked it.
    jsonGenerator.writeNumberField("teamID", object.getTeamId());
    List<String> lsvalues2 = object.getValues();
    if (lsvalues2 != null) {
      jsonGenerator.writeFieldName("values");
      jsonGenerator.writeStartArray();
      for (String lsvalues2Item : lsvalues2) {
        // Null entries are skipped, so ["1", null, "3"] is written back as ["1","3"].
        if (lsvalues2Item != null) {
          jsonGenerator.writeString(lsvalues2Item);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
