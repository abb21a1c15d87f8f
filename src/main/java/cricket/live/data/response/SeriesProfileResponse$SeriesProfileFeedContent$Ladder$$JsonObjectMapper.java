/*
 * Converts a series ladder between JSON and the Ladder bean through three array keys: "columns" as
 * strings, "groups" through the Group mapper, and "legend" through the LadderLegend mapper into
 * legendList. parse walks the object key by key and hands each value to parseField, which builds a
 * fresh ArrayList for each array it finds. serialize writes the same keys back in the same order.
 * The element mappers are looked up once when the class loads and are shared by every call.
 */
package cricket.live.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.telrozo.core.data.types.LadderLegend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps the series ladder: column titles, groups of rows and the "legend" entries.
 */
public final class SeriesProfileResponse$SeriesProfileFeedContent$Ladder$$JsonObjectMapper extends JsonMapper<SeriesProfileResponse.SeriesProfileFeedContent.Ladder> {
  private static final JsonMapper<LadderLegend> COM_TELROZO_CORE_DATA_TYPES_LADDERLEGEND__JSONOBJECTMAPPER = LoganSquare.mapperFor(LadderLegend.class);
  private static final JsonMapper<SeriesProfileResponse.SeriesProfileFeedContent.Ladder.Group> CRICKET_LIVE_DATA_RESPONSE_SERIESPROFILERESPONSE_SERIESPROFILEFEEDCONTENT_LADDER_GROUP__JSONOBJECTMAPPER = LoganSquare.mapperFor(SeriesProfileResponse.SeriesProfileFeedContent.Ladder.Group.class);

  @Override
  public SeriesProfileResponse.SeriesProfileFeedContent.Ladder parse(JsonParser jsonParser) throws IOException {
    SeriesProfileResponse.SeriesProfileFeedContent.Ladder instance = new SeriesProfileResponse.SeriesProfileFeedContent.Ladder();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // one; a parser already inside a larger document, as when a parent mapper calls in, is left
    // where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, such as a JSON null for the ladder, is skipped and gives null
    // instead of an empty Ladder.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the key onto its value, so parseField starts on the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array under a key that parseField ignored, so the loop lands on
      // the next key; after a consumed array the parser sits on END_ARRAY and this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SeriesProfileResponse.SeriesProfileFeedContent.Ladder instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("columns".equals(fieldName)) {
      // A non-array value such as null sets columns to null, while [] gives an empty list;
      // serialize keeps the two apart by leaving the key out or writing [].
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null element is stored as null, and a number is stored as its text, so 5
          // becomes "5".
          collection.add(jsonParser.getValueAsString(null));
        }
        instance.setColumns(collection);
      } else {
        instance.setColumns(null);
      }
    } else if ("groups".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SeriesProfileResponse.SeriesProfileFeedContent.Ladder.Group> collection = new ArrayList<SeriesProfileResponse.SeriesProfileFeedContent.Ladder.Group>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A null array element adds a null entry, because the Group mapper returns null for
          // non-objects; serialize later drops such entries.
          collection.add(CRICKET_LIVE_DATA_RESPONSE_SERIESPROFILERESPONSE_SERIESPROFILEFEEDCONTENT_LADDER_GROUP__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setGroups(collection);
      } else {
        instance.setGroups(null);
      }
    } else if ("legend".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<LadderLegend> collection = new ArrayList<LadderLegend>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_TELROZO_CORE_DATA_TYPES_LADDERLEGEND__JSONOBJECTMAPPER.parse(jsonParser));
        }
        // The value is stored as legendList although the JSON key is "legend".
        instance.setLegendList(collection);
      } else {
        instance.setLegendList(null);
      }
    }
  }

  @Override
  public void serialize(SeriesProfileResponse.SeriesProfileFeedContent.Ladder object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false, the fields go into an object the caller has already opened, as a parent mapper
    // does.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    final List<String> lslocal1 = object.getColumns();
    if (lslocal1 != null) {
      jsonGenerator.writeFieldName("columns");
      jsonGenerator.writeStartArray();
      for (String element : lslocal1) {
        // Null elements are skipped, so the written array can be shorter than the list; for
        // example [a, null, b] is written as ["a","b"].
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    final List<SeriesProfileResponse.SeriesProfileFeedContent.Ladder.Group> lslocal2 = object.getGroups();
    if (lslocal2 != null) {
      jsonGenerator.writeFieldName("groups");
      jsonGenerator.writeStartArray();
      for (SeriesProfileResponse.SeriesProfileFeedContent.Ladder.Group element : lslocal2) {
        if (element != null) {
          CRICKET_LIVE_DATA_RESPONSE_SERIESPROFILERESPONSE_SERIESPROFILEFEEDCONTENT_LADDER_GROUP__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    final List<LadderLegend> lslocal3 = object.getLegendList();
    if (lslocal3 != null) {
      jsonGenerator.writeFieldName("legend");
      jsonGenerator.writeStartArray();
      for (LadderLegend element : lslocal3) {
        if (element != null) {
          COM_TELROZO_CORE_DATA_TYPES_LADDERLEGEND__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
