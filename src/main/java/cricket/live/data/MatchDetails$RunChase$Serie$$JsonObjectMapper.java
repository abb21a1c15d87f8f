/*
 * Converts a RunChase Serie, a teamID number with a list of Data points, to and from JSON. parse
 * runs the field loop and parseField fills the list by passing each array element to the Data
 * mapper held in a static field. serialize writes the list through that same mapper, then the team
 * id.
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

public final class MatchDetails$RunChase$Serie$$JsonObjectMapper extends JsonMapper<MatchDetails.RunChase.Serie> {
  private static final JsonMapper<MatchDetails.RunChase.Serie.Data> CRICKET_LIVE_DATA_MATCHDETAILS_RUNCHASE_SERIE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(MatchDetails.RunChase.Serie.Data.class);

  @Override
  public MatchDetails.RunChase.Serie parse(JsonParser jsonParser) throws IOException {
    MatchDetails.RunChase.Serie instance = new MatchDetails.RunChase.Serie();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MatchDetails.RunChase.Serie instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MatchDetails.RunChase.Serie.Data> collection = new ArrayList<MatchDetails.RunChase.Serie.Data>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element's first token is current when the Data mapper's parse is called, so it
          // reads that object whole; null elements become null entries.
          collection.add(CRICKET_LIVE_DATA_MATCHDETAILS_RUNCHASE_SERIE_DATA__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setDataList(collection);
      } else {
        instance.setDataList(null);
      }
    } else if ("teamID".equals(fieldName)) {
      // getValueAsInt turns a numeric string such as "12" into 12 and yields 0 for null or
      // non-numeric values.
      instance.setTeamId(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(MatchDetails.RunChase.Serie object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    final List<MatchDetails.RunChase.Serie.Data> dataList = object.getDataList();
    if (dataList != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();

      for (MatchDetails.RunChase.Serie.Data element : dataList) {
        MatchDetails.RunChase.Serie.Data item = element;
        if (item != null) { CRICKET_LIVE_DATA_MATCHDETAILS_RUNCHASE_SERIE_DATA__JSONOBJECTMAPPER.serialize(item, jsonGenerator, true); }
      }

      jsonGenerator.writeEndArray();
    }
    // Unlike the data list, teamID is written unconditionally, so a value of 0 still appears in
    // the output.
    jsonGenerator.writeNumberField("teamID", object.getTeamId());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
