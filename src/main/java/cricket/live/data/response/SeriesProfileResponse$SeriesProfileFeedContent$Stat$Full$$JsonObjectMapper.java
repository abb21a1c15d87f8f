/*
 * Converts the "full" statistics block between JSON and object form. Its only key is "data", an
 * array whose elements pass one by one through the StatData mapper held in a static field. parse
 * reads one object through parseField, and serialize writes the array back when it is non-null.
 * Input that is not an object parses to null.
 */
package cricket.live.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.telrozo.core.data.StatData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SeriesProfileResponse$SeriesProfileFeedContent$Stat$Full$$JsonObjectMapper extends JsonMapper<SeriesProfileResponse.SeriesProfileFeedContent.Stat.Full> {
  /**
   * StatData mapper resolved once at class initialisation and used for every element in both
   * directions.
   */
  private static final JsonMapper<StatData> COM_TELROZO_CORE_DATA_STATDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(StatData.class);

  @Override
  public SeriesProfileResponse.SeriesProfileFeedContent.Stat.Full parse(JsonParser jsonParser) throws IOException {
    SeriesProfileResponse.SeriesProfileFeedContent.Stat.Full instance = new SeriesProfileResponse.SeriesProfileFeedContent.Stat.Full();
    if (jsonParser.getCurrentToken() == null) {
      // Steps a fresh parser onto its first token. An already-positioned parser is left where it
      // is.
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Any non-object value, JSON null included, gives null, with a nested body skipped so the
      // stream stays aligned.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Discards object or array values of keys other than "data".
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SeriesProfileResponse.SeriesProfileFeedContent.Stat.Full instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<StatData> collection1 = new ArrayList<StatData>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is parsed by the StatData mapper. A JSON null element becomes a null
          // entry, so [null] gives a one-entry list.
          StatData item1 = COM_TELROZO_CORE_DATA_STATDATA__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setData(collection1);
      } else {
        // A "data" value that is not an array, such as null, sets data to null.
        instance.setData(null);
      }
    }
  }

  @Override
  public void serialize(SeriesProfileResponse.SeriesProfileFeedContent.Stat.Full object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<StatData> lsdata2 = object.getData();
    if (lsdata2 != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      for (StatData lsdata2Item : lsdata2) {
        // Null elements are skipped, so a list holding only nulls is written as an empty array.
        if (lsdata2Item != null) {
          COM_TELROZO_CORE_DATA_STATDATA__JSONOBJECTMAPPER.serialize(lsdata2Item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
