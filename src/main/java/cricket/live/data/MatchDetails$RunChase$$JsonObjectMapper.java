/*
 * Maps a RunChase, made of an axis object, a series list and a title string, to and from JSON.
 * parse runs the field loop, and parseField passes axis to the Axis mapper and each series element
 * to the Serie mapper, both held in static fields. serialize writes the same three fields in the
 * order axis, series, title, skipping nulls.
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

public final class MatchDetails$RunChase$$JsonObjectMapper extends JsonMapper<MatchDetails.RunChase> {
  private static final JsonMapper<MatchDetails.RunChase.Axis> CRICKET_LIVE_DATA_MATCHDETAILS_RUNCHASE_AXIS__JSONOBJECTMAPPER = LoganSquare.mapperFor(MatchDetails.RunChase.Axis.class);
  private static final JsonMapper<MatchDetails.RunChase.Serie> CRICKET_LIVE_DATA_MATCHDETAILS_RUNCHASE_SERIE__JSONOBJECTMAPPER = LoganSquare.mapperFor(MatchDetails.RunChase.Serie.class);

  @Override
  public MatchDetails.RunChase parse(JsonParser jsonParser) throws IOException {
    MatchDetails.RunChase instance = new MatchDetails.RunChase();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Every field is handled in one pass; a repeated name in the input calls its setter again, so
    // the last occurrence wins.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MatchDetails.RunChase instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("axis".equals(fieldName)) {
      // A JSON null or non-object axis is consumed by the Axis mapper and stored as null.
      instance.setAxis(CRICKET_LIVE_DATA_MATCHDETAILS_RUNCHASE_AXIS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("series".equals(fieldName)) {
      // Series elements are parsed in order and a null element becomes a null entry. When the
      // series field is absent, the setter is never called.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MatchDetails.RunChase.Serie> collection = new ArrayList<MatchDetails.RunChase.Serie>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(CRICKET_LIVE_DATA_MATCHDETAILS_RUNCHASE_SERIE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setSeries(collection);
      } else {
        instance.setSeries(null);
      }
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(MatchDetails.RunChase object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAxis() != null) {
      jsonGenerator.writeFieldName("axis");
      CRICKET_LIVE_DATA_MATCHDETAILS_RUNCHASE_AXIS__JSONOBJECTMAPPER.serialize(object.getAxis(), jsonGenerator, true);
    }
    final List<MatchDetails.RunChase.Serie> series = object.getSeries();
    if (series != null) {
      jsonGenerator.writeFieldName("series");
      jsonGenerator.writeStartArray();

      // Null entries are skipped on output, so indexes can shift between write and read.
      for (MatchDetails.RunChase.Serie element : series) {
        MatchDetails.RunChase.Serie item = element;
        if (item != null) { CRICKET_LIVE_DATA_MATCHDETAILS_RUNCHASE_SERIE__JSONOBJECTMAPPER.serialize(item, jsonGenerator, true); }
      }

      jsonGenerator.writeEndArray();
    }
    if (object.getTitle() != null) { jsonGenerator.writeStringField("title", object.getTitle()); }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
