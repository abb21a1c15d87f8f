/*
 * Converts an inning's wagon wheel, made of a list of data points and a list of series, to and
 * from JSON. parse confirms it is on an object and feeds each field name and value to parseField.
 * parseField builds the data and series lists by handing every element to the WheelData or
 * WheelSeries mapper. serialize writes each non-null list as an array, calling the same nested
 * mappers with their own braces, and unknown keys are skipped when parsing.
 */
package cricket.live.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import cricket.live.data.MatchDetails.Inning.WagonWheel.WheelData;
import cricket.live.data.MatchDetails.Inning.WagonWheel.WheelSeries;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MatchDetails$Inning$WagonWheel$$JsonObjectMapper extends JsonMapper<MatchDetails.Inning.WagonWheel> {
  /**
   * Both nested mappers are resolved once through LoganSquare and shared by parse and serialize.
   */
  private static final JsonMapper<MatchDetails.Inning.WagonWheel.WheelData> CRICKET_LIVE_DATA_MATCHDETAILS_INNING_WAGONWHEEL_WHEELDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(MatchDetails.Inning.WagonWheel.WheelData.class);
  private static final JsonMapper<MatchDetails.Inning.WagonWheel.WheelSeries> CRICKET_LIVE_DATA_MATCHDETAILS_INNING_WAGONWHEEL_WHEELSERIES__JSONOBJECTMAPPER = LoganSquare.mapperFor(MatchDetails.Inning.WagonWheel.WheelSeries.class);

  public MatchDetails.Inning.WagonWheel parse(JsonParser jsonParser) throws IOException {
    MatchDetails.Inning.WagonWheel instance = new MatchDetails.Inning.WagonWheel();
    // Advance only for a fresh parser. When called from an outer mapper, the parser already sits
    // on this value's first token.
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
      // skipChildren consumes the value of any key parseField did not recognise. For recognised
      // arrays the parser is on END_ARRAY, and this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(MatchDetails.Inning.WagonWheel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // A non-array data value, such as null, sets data to null, and an empty array gives an empty
      // list. Each element object goes to the nested mapper, which reads through its closing
      // brace, so nextToken then moves to the next element.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<WheelData> data = new ArrayList<WheelData>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          WheelData item = CRICKET_LIVE_DATA_MATCHDETAILS_INNING_WAGONWHEEL_WHEELDATA__JSONOBJECTMAPPER.parse(jsonParser);
          data.add(item);
        }
        instance.setData(data);
      } else {
        instance.setData(null);
      }
    } else if ("series".equals(fieldName)) {
      // Handled the same way as data: non-objects inside the array become null entries.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<WheelSeries> series = new ArrayList<WheelSeries>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          WheelSeries item = CRICKET_LIVE_DATA_MATCHDETAILS_INNING_WAGONWHEEL_WHEELSERIES__JSONOBJECTMAPPER.parse(jsonParser);
          series.add(item);
        }
        instance.setSeries(series);
      } else {
        instance.setSeries(null);
      }
    }
  }

  public void serialize(MatchDetails.Inning.WagonWheel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false, only the inner fields are written, for callers that manage the enclosing object
    // themselves.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<WheelData> lslocaldata = object.getData();
    if (lslocaldata != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      for (WheelData element : lslocaldata) {
        // Null elements are skipped, so the order of the remaining elements is kept but the nulls
        // are lost on a round trip.
        if (element != null) {
          CRICKET_LIVE_DATA_MATCHDETAILS_INNING_WAGONWHEEL_WHEELDATA__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<WheelSeries> lslocalseries = object.getSeries();
    if (lslocalseries != null) {
      jsonGenerator.writeFieldName("series");
      jsonGenerator.writeStartArray();
      for (WheelSeries element : lslocalseries) {
        if (element != null) {
          CRICKET_LIVE_DATA_MATCHDETAILS_INNING_WAGONWHEEL_WHEELSERIES__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
