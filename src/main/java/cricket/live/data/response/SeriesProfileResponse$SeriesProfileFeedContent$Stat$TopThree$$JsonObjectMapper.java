/*
 * Converts JSON objects to and from TopThree instances using streaming Jackson tokens, and hands
 * each element of the "data" array to the Data mapper held in a static field. parse walks an
 * object's fields and passes each one, positioned on its value, to parseField. serialize writes
 * the same three keys back and leaves out any that are null.
 */
package cricket.live.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SeriesProfileResponse$SeriesProfileFeedContent$Stat$TopThree$$JsonObjectMapper extends JsonMapper<SeriesProfileResponse.SeriesProfileFeedContent.Stat.TopThree> {
  /**
   * Resolved once when the class loads, then shared by parse and serialize for every element of
   * the "data" list.
   */
  private static final JsonMapper<SeriesProfileResponse.SeriesProfileFeedContent.Stat.TopThree.Data> CRICKET_LIVE_DATA_RESPONSE_SERIESPROFILERESPONSE_SERIESPROFILEFEEDCONTENT_STAT_TOPTHREE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(SeriesProfileResponse.SeriesProfileFeedContent.Stat.TopThree.Data.class);

  @Override
  public SeriesProfileResponse.SeriesProfileFeedContent.Stat.TopThree parse(JsonParser jsonParser) throws IOException {
    SeriesProfileResponse.SeriesProfileFeedContent.Stat.TopThree instance = new SeriesProfileResponse.SeriesProfileFeedContent.Stat.TopThree();
    // A fresh parser has no current token yet, so it steps onto the first one. A parser that a
    // caller has already positioned, as for array elements, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as a JSON null is skipped and returns null rather than an empty
    // instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For a key whose value is an object or array, this jumps to the matching end so the next
      // loop turn lands on the following key. After a scalar value it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SeriesProfileResponse.SeriesProfileFeedContent.Stat.TopThree object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // A "data" value that is not an array, including JSON null, sets the list to null. Elements
      // that are not objects come back from the Data mapper as null and are still added, so the
      // list can hold null entries.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SeriesProfileResponse.SeriesProfileFeedContent.Stat.TopThree.Data> collection1 = new ArrayList<SeriesProfileResponse.SeriesProfileFeedContent.Stat.TopThree.Data>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(CRICKET_LIVE_DATA_RESPONSE_SERIESPROFILERESPONSE_SERIESPROFILEFEEDCONTENT_STAT_TOPTHREE_DATA__JSONOBJECTMAPPER.parse(jsonParser));
        }
        object.setData(collection1);
      } else {
        object.setData(null);
      }
    } else if ("title".equals(fieldName)) {
      object.setTitle(jsonParser.getValueAsString(null));
    } else if ("type".equals(fieldName)) {
      object.setType(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(SeriesProfileResponse.SeriesProfileFeedContent.Stat.TopThree object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<SeriesProfileResponse.SeriesProfileFeedContent.Stat.TopThree.Data> lslocaldata = object.getData();
    if (lslocaldata != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      // Null entries are dropped, so a list of [a, null, b] is written as a two-element array.
      for (SeriesProfileResponse.SeriesProfileFeedContent.Stat.TopThree.Data lslocaldataItem : lslocaldata) {
        if (lslocaldataItem != null) {
          CRICKET_LIVE_DATA_RESPONSE_SERIESPROFILERESPONSE_SERIESPROFILEFEEDCONTENT_STAT_TOPTHREE_DATA__JSONOBJECTMAPPER.serialize(lslocaldataItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
