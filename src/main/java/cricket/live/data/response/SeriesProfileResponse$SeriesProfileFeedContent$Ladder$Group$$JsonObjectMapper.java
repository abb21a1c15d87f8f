/*
 * Converts a ladder group between JSON and its object form, working on Jackson streaming tokens.
 * parse walks the fields of one JSON object and hands each to parseField, which fills the rows,
 * the separator index and the title. serialize writes the same keys back. Each row is passed to
 * the row mapper held in a static field, so nested row objects go through that mapper's own parse
 * and serialize. parse expects the parser to sit on the object's opening brace, or on no token
 * yet.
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

public final class SeriesProfileResponse$SeriesProfileFeedContent$Ladder$Group$$JsonObjectMapper extends JsonMapper<SeriesProfileResponse.SeriesProfileFeedContent.Ladder.Group> {
  /**
   * Row mapper looked up once when this class initialises and shared by every parse and serialize
   * call in this class.
   */
  private static final JsonMapper<SeriesProfileResponse.SeriesProfileFeedContent.Ladder.Group.Row> CRICKET_LIVE_DATA_RESPONSE_SERIESPROFILERESPONSE_SERIESPROFILEFEEDCONTENT_LADDER_GROUP_ROW__JSONOBJECTMAPPER = LoganSquare.mapperFor(SeriesProfileResponse.SeriesProfileFeedContent.Ladder.Group.Row.class);

  @Override
  public SeriesProfileResponse.SeriesProfileFeedContent.Ladder.Group parse(JsonParser jsonParser) throws IOException {
    SeriesProfileResponse.SeriesProfileFeedContent.Ladder.Group instance = new SeriesProfileResponse.SeriesProfileFeedContent.Ladder.Group();
    // A fresh parser has no current token, so one step moves it onto the first token. A parser
    // already positioned inside a larger document is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Any non-object value, JSON null included, gives null. skipChildren moves past an array or
      // object value so the caller's stream stays aligned on the next token.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the body of an unrecognised field whose value is an object or array. For handled
      // fields the parser already sits on a scalar or closing token, so this step does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SeriesProfileResponse.SeriesProfileFeedContent.Ladder.Group instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("rows".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SeriesProfileResponse.SeriesProfileFeedContent.Ladder.Group.Row> collection1 = new ArrayList<SeriesProfileResponse.SeriesProfileFeedContent.Ladder.Group.Row>();
        // Each element goes to the row mapper. A JSON null element comes back as null and is still
        // added, so [{...}, null] becomes a two-entry list.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          SeriesProfileResponse.SeriesProfileFeedContent.Ladder.Group.Row item1 = CRICKET_LIVE_DATA_RESPONSE_SERIESPROFILERESPONSE_SERIESPROFILEFEEDCONTENT_LADDER_GROUP_ROW__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setRows(collection1);
      } else {
        // A "rows" value that is not an array, such as null, sets rows to null instead of keeping
        // an earlier value.
        instance.setRows(null);
      }
    } else if ("separator".equals(fieldName)) {
      // The JSON key "separator" feeds separatorIndex. Jackson's getValueAsInt yields 0 when the
      // value cannot be read as an int.
      instance.setSeparatorIndex(jsonParser.getValueAsInt());
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(SeriesProfileResponse.SeriesProfileFeedContent.Ladder.Group object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<SeriesProfileResponse.SeriesProfileFeedContent.Ladder.Group.Row> lslocalrows2 = object.getRows();
    if (lslocalrows2 != null) {
      jsonGenerator.writeFieldName("rows");
      jsonGenerator.writeStartArray();
      for (SeriesProfileResponse.SeriesProfileFeedContent.Ladder.Group.Row lslocalrows2Item : lslocalrows2) {
        // Null rows are dropped here, so a list parsed from [{...}, null] is written back as a
        // one-element array.
        if (lslocalrows2Item != null) {
          CRICKET_LIVE_DATA_RESPONSE_SERIESPROFILERESPONSE_SERIESPROFILEFEEDCONTENT_LADDER_GROUP_ROW__JSONOBJECTMAPPER.serialize(lslocalrows2Item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // The separator is written on every call, even when the parsed input had no such key.
    jsonGenerator.writeNumberField("separator", object.getSeparatorIndex());
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
