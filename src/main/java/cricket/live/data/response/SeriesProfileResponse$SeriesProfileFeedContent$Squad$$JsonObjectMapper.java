/*
 * Converts a squad between JSON and object form. parse reads one object's fields through
 * parseField, which sets the squad name and its list of player strings. serialize writes the name
 * when present and the player list when non-null. Input that is not an object parses to null.
 */
package cricket.live.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SeriesProfileResponse$SeriesProfileFeedContent$Squad$$JsonObjectMapper extends JsonMapper<SeriesProfileResponse.SeriesProfileFeedContent.Squad> {

  @Override
  public SeriesProfileResponse.SeriesProfileFeedContent.Squad parse(JsonParser jsonParser) throws IOException {
    SeriesProfileResponse.SeriesProfileFeedContent.Squad instance = new SeriesProfileResponse.SeriesProfileFeedContent.Squad();
    // Moves a not-yet-started parser onto its first token, so parse works both at the top level
    // and inside a larger stream.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // JSON null or any other non-object value gives null, with a nested body skipped first.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Unknown keys whose values are objects or arrays are skipped whole, so the loop's next
      // token is always a field name or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SeriesProfileResponse.SeriesProfileFeedContent.Squad instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("players".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Players are read as strings in array order. A JSON null element is added as null.
          String item1 = jsonParser.getValueAsString(null);
          collection1.add(item1);
        }
        instance.setPlayers(collection1);
      } else {
        // A "players" value that is not an array, such as null, sets players to null.
        instance.setPlayers(null);
      }
    }
  }

  @Override
  public void serialize(SeriesProfileResponse.SeriesProfileFeedContent.Squad object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      // With false, the fields go into an object the caller has already opened.
      jsonGenerator.writeStartObject();
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    List<String> lsplayers2 = object.getPlayers();
    if (lsplayers2 != null) {
      jsonGenerator.writeFieldName("players");
      jsonGenerator.writeStartArray();
      for (String lsplayers2Item : lsplayers2) {
        // Null player entries are dropped, so ["a", null] is written back as ["a"].
        if (lsplayers2Item != null) {
          jsonGenerator.writeString(lsplayers2Item);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
