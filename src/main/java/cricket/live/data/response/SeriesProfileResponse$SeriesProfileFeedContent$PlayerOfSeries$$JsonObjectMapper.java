/*
 * Converts a player-of-series entry between JSON and object form. parse reads one JSON object
 * field by field through parseField, which fills a list of detail records and two numeric ids.
 * serialize writes them back. Detail elements are delegated to the BestPlayerList.Details mapper
 * held in a static field, so their shape is defined by that mapper. The parser must be on the
 * object's opening brace, or not yet started.
 */
package cricket.live.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import cricket.live.data.BestPlayerList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SeriesProfileResponse$SeriesProfileFeedContent$PlayerOfSeries$$JsonObjectMapper extends JsonMapper<SeriesProfileResponse.SeriesProfileFeedContent.PlayerOfSeries> {
  /**
   * Details mapper resolved once at class initialisation and reused for every element in both
   * directions.
   */
  private static final JsonMapper<BestPlayerList.Details> CRICKET_LIVE_DATA_BESTPLAYERLIST_DETAILS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BestPlayerList.Details.class);

  @Override
  public SeriesProfileResponse.SeriesProfileFeedContent.PlayerOfSeries parse(JsonParser jsonParser) throws IOException {
    SeriesProfileResponse.SeriesProfileFeedContent.PlayerOfSeries instance = new SeriesProfileResponse.SeriesProfileFeedContent.PlayerOfSeries();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Anything other than an object, such as JSON null, yields null after any array or object
      // body is skipped.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips nested content left by unrecognised keys. After a handled array the parser is on its
      // closing bracket, so nothing more is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SeriesProfileResponse.SeriesProfileFeedContent.PlayerOfSeries instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("details".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BestPlayerList.Details> collection1 = new ArrayList<BestPlayerList.Details>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is handed to the details mapper. A JSON null element becomes a null entry
          // in the list.
          BestPlayerList.Details item1 = CRICKET_LIVE_DATA_BESTPLAYERLIST_DETAILS__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setDetails(collection1);
      } else {
        // A non-array "details" value sets details to null.
        instance.setDetails(null);
      }
    } else if ("playerID".equals(fieldName)) {
      // Both ids are read as long. Jackson's getValueAsLong gives 0 when the value cannot be
      // converted, for example for a non-numeric string.
      instance.setPlayerId(jsonParser.getValueAsLong());
    } else if ("teamID".equals(fieldName)) {
      instance.setTeamId(jsonParser.getValueAsLong());
    }
  }

  @Override
  public void serialize(SeriesProfileResponse.SeriesProfileFeedContent.PlayerOfSeries object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<BestPlayerList.Details> lsdetails2 = object.getDetails();
    if (lsdetails2 != null) {
      jsonGenerator.writeFieldName("details");
      jsonGenerator.writeStartArray();
      for (BestPlayerList.Details lsdetails2Item : lsdetails2) {
        // Null detail entries are left out of the written array.
        if (lsdetails2Item != null) {
          CRICKET_LIVE_DATA_BESTPLAYERLIST_DETAILS__JSONOBJECTMAPPER.serialize(lsdetails2Item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Both ids are written on every call, whether or not the input contained them.
    jsonGenerator.writeNumberField("playerID", object.getPlayerId());
    jsonGenerator.writeNumberField("teamID", object.getTeamId());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
