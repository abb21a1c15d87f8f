/*
 * Converts one scorecard table (a list of columns, a list of rows and a team id) to and from JSON.
 * parse checks that it is on an object, then loops over field names, and parseField fills the
 * matching property, sending each array element to the Column or Row mapper. serialize writes the
 * same properties, again handing off element by element. Both directions depend on the caller's
 * parser or generator state: parse starts from the current token, and serialize adds braces only
 * when asked.
 */
package cricket.live.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import cricket.live.data.MatchDetails.Inning.Scorecard.DataItem.Column;
import cricket.live.data.MatchDetails.Inning.Scorecard.DataItem.Row;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MatchDetails$Inning$Scorecard$DataItem$$JsonObjectMapper extends JsonMapper<MatchDetails.Inning.Scorecard.DataItem> {
  /**
   * Looked up once when the class is initialised and reused for every column and row element.
   */
  private static final JsonMapper<MatchDetails.Inning.Scorecard.DataItem.Column> CRICKET_LIVE_DATA_MATCHDETAILS_INNING_SCORECARD_DATAITEM_COLUMN__JSONOBJECTMAPPER = LoganSquare.mapperFor(MatchDetails.Inning.Scorecard.DataItem.Column.class);
  private static final JsonMapper<MatchDetails.Inning.Scorecard.DataItem.Row> CRICKET_LIVE_DATA_MATCHDETAILS_INNING_SCORECARD_DATAITEM_ROW__JSONOBJECTMAPPER = LoganSquare.mapperFor(MatchDetails.Inning.Scorecard.DataItem.Row.class);

  public MatchDetails.Inning.Scorecard.DataItem parse(JsonParser jsonParser) throws IOException {
    MatchDetails.Inning.Scorecard.DataItem instance = new MatchDetails.Inning.Scorecard.DataItem();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as JSON null, gives null here, and the scorecard mapper then stores
    // null for batting or bowling.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the body of an unrecognised object or array value so the loop stays aligned on field
      // names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(MatchDetails.Inning.Scorecard.DataItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("columns".equals(fieldName)) {
      // columns and rows follow the same rule. Any non-array value clears the list to null, and
      // each array element is parsed on its own, with non-object elements added as null entries.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<Column> columns = new ArrayList<Column>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Column item = CRICKET_LIVE_DATA_MATCHDETAILS_INNING_SCORECARD_DATAITEM_COLUMN__JSONOBJECTMAPPER.parse(jsonParser);
          columns.add(item);
        }
        instance.setColumns(columns);
      } else {
        instance.setColumns(null);
      }
    } else if ("rows".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<Row> rows = new ArrayList<Row>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Row item = CRICKET_LIVE_DATA_MATCHDETAILS_INNING_SCORECARD_DATAITEM_ROW__JSONOBJECTMAPPER.parse(jsonParser);
          rows.add(item);
        }
        instance.setRows(rows);
      } else {
        instance.setRows(null);
      }
    } else if ("teamID".equals(fieldName)) {
      // getValueAsString turns a number into its text, so a teamID of 42 becomes "42". A JSON null
      // or an object gives null.
      instance.setTeamId(jsonParser.getValueAsString(null));
    }
  }

  public void serialize(MatchDetails.Inning.Scorecard.DataItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each list is written only when it is non-null, and null elements inside it are skipped, so a
    // list can shrink on a round trip.
    List<Column> lslocalcolumns = object.getColumns();
    if (lslocalcolumns != null) {
      jsonGenerator.writeFieldName("columns");
      jsonGenerator.writeStartArray();
      for (Column element : lslocalcolumns) {
        if (element != null) {
          CRICKET_LIVE_DATA_MATCHDETAILS_INNING_SCORECARD_DATAITEM_COLUMN__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<Row> lslocalrows = object.getRows();
    if (lslocalrows != null) {
      jsonGenerator.writeFieldName("rows");
      jsonGenerator.writeStartArray();
      for (Row element : lslocalrows) {
        if (element != null) {
          CRICKET_LIVE_DATA_MATCHDETAILS_INNING_SCORECARD_DATAITEM_ROW__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Written under the key teamID, which matches what parseField reads.
    if (object.getTeamId() != null) {
      jsonGenerator.writeStringField("teamID", object.getTeamId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
