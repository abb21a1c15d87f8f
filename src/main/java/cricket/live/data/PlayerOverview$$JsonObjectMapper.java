/*
 * Converts a PlayerOverview to and from JSON with the Jackson streaming parser and generator,
 * under the LoganSquare JsonMapper contract. parse walks one JSON object key by key and hands each
 * value to parseField, which fills id, text, subtext and details. Each details element goes to the
 * Details mapper held in a static field. serialize writes the same keys back and skips null
 * fields, so unknown keys are dropped when an object is parsed and then written again.
 */
package cricket.live.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps a batting or bowling player of the match overview.
 */
public final class PlayerOverview$$JsonObjectMapper extends JsonMapper<PlayerOverview> {
  /**
   * Looked up once when the class loads, and shared by parse and serialize for every details
   * element.
   */
  private static final JsonMapper<PlayerOverview.Details> CRICKET_LIVE_DATA_PLAYEROVERVIEW_DETAILS__JSONOBJECTMAPPER = LoganSquare.mapperFor(PlayerOverview.Details.class);

  @Override
  public PlayerOverview parse(JsonParser jsonParser) throws IOException {
    PlayerOverview instance = new PlayerOverview();
    // A parser that has not started yet has no current token, so it is advanced once; an enclosing
    // mapper instead passes the parser already on this value's first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, JSON null included, returns null; skipChildren steps over
    // an array so the caller's stream stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an object or array left unread under an unknown key; after scalars or fully read
      // values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PlayerOverview instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A details value that is not an array, such as null, sets the list to null.
    if ("details".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PlayerOverview.Details> collection = new ArrayList<PlayerOverview.Details>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // An element that is not an object parses to null and is still added, so an array
          // holding one object and a null gives a list of size two.
          collection.add(CRICKET_LIVE_DATA_PLAYEROVERVIEW_DETAILS__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setDetails(collection);
      } else {
        instance.setDetails(null);
      }
    } else if ("playerID".equals(fieldName)) {
      // The JSON key playerID maps to id; getValueAsString gives null for JSON null, objects and
      // arrays, and text for numbers, so 7 becomes "7".
      instance.setId(jsonParser.getValueAsString(null));
    } else if ("subtext".equals(fieldName)) {
      instance.setSubtext(jsonParser.getValueAsString(null));
    } else if ("text".equals(fieldName)) {
      instance.setText(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(PlayerOverview object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    final List<PlayerOverview.Details> lslocal1 = object.getDetails();
    // A null list omits the key, while an empty list writes an empty array; null elements are left
    // out.
    if (lslocal1 != null) {
      jsonGenerator.writeFieldName("details");
      jsonGenerator.writeStartArray();
      for (PlayerOverview.Details element : lslocal1) {
        if (element != null) {
          CRICKET_LIVE_DATA_PLAYEROVERVIEW_DETAILS__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("playerID", object.getId());
    }
    if (object.getSubtext() != null) {
      jsonGenerator.writeStringField("subtext", object.getSubtext());
    }
    if (object.getText() != null) {
      jsonGenerator.writeStringField("text", object.getText());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
