/*
 * Converts one best player between JSON and BestPlayer. parse iterates the object's fields and
 * parseField fills "details" through the shared Details mapper and "playerID" as a string.
 * serialize writes details first and playerID second, leaving out any field that is null. Other
 * keys are skipped.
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
 * Maps one best player: its "playerID" and the label/value "details".
 */
public final class BestPlayerList$BestPlayer$$JsonObjectMapper extends JsonMapper<BestPlayerList.BestPlayer> {
  /**
   * The Details mapper is resolved once and shared by all calls.
   */
  private static final JsonMapper<BestPlayerList.Details> CRICKET_LIVE_DATA_BESTPLAYERLIST_DETAILS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BestPlayerList.Details.class);

  @Override
  public BestPlayerList.BestPlayer parse(JsonParser jsonParser) throws IOException {
    BestPlayerList.BestPlayer instance = new BestPlayerList.BestPlayer();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object returns null, and the list mapper then stores that null as an
    // element.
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
  public void parseField(BestPlayerList.BestPlayer instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("details".equals(fieldName)) {
      // A "details" value that is not an array, for example null, clears the details list to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BestPlayerList.Details> collection = new ArrayList<BestPlayerList.Details>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(CRICKET_LIVE_DATA_BESTPLAYERLIST_DETAILS__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setDetails(collection);
      } else {
        instance.setDetails(null);
      }
    } else if ("playerID".equals(fieldName)) {
      // getValueAsString returns the text of any scalar, so a numeric id of 123 becomes "123".
      // JSON null or a nested value gives null.
      instance.setId(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(BestPlayerList.BestPlayer object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    final List<BestPlayerList.Details> lslocal1 = object.getDetails();
    if (lslocal1 != null) {
      jsonGenerator.writeFieldName("details");
      jsonGenerator.writeStartArray();
      for (BestPlayerList.Details element : lslocal1) {
        // Null detail entries are not written.
        if (element != null) {
          CRICKET_LIVE_DATA_BESTPLAYERLIST_DETAILS__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // playerID is written only when set, so a player parsed without an id is written without the
    // key.
    if (object.getId() != null) {
      jsonGenerator.writeStringField("playerID", object.getId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
