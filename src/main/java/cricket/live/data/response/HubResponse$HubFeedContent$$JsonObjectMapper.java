/*
 * Reads and writes the hub feed content, whose only mapped key is "tableData", an array of rows
 * each handled by the HubTableRow mapper. parse drives the field loop and parseField fills the
 * list; any other key is stepped over. serialize writes the array only when the list is non-null
 * and leaves out null rows.
 */
package cricket.live.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.telrozo.core.data.HubTableRow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class HubResponse$HubFeedContent$$JsonObjectMapper extends JsonMapper<HubResponse.HubFeedContent> {
  private static final JsonMapper<HubTableRow> HUBTABLEROW__JSONOBJECTMAPPER = LoganSquare.mapperFor(HubTableRow.class);

  @Override
  public HubResponse.HubFeedContent parse(JsonParser jsonParser) throws IOException {
    HubResponse.HubFeedContent instance = new HubResponse.HubFeedContent();
    // A fresh parser is advanced once; a nested call arrives already on the value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value gives null content.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips unread nested values so unknown keys do not break the loop.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HubResponse.HubFeedContent instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("tableData".equals(fieldName)) {
      // Only an array produces a list. [] gives an empty list, while null or an object sets
      // tableData to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<HubTableRow> collection1 = new ArrayList<HubTableRow>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A row that is not an object comes back null and is still added, keeping positions
          // aligned with the JSON array.
          HubTableRow collection1__innerItem = HUBTABLEROW__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(collection1__innerItem);
        }
        instance.setTableData(collection1);
      } else {
        instance.setTableData(null);
      }
    }
  }

  @Override
  public void serialize(HubResponse.HubFeedContent object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<HubTableRow> lslocalvar = object.getTableData();
    // A null list means no "tableData" key is written.
    if (lslocalvar != null) {
      jsonGenerator.writeFieldName("tableData");
      jsonGenerator.writeStartArray();
      for (HubTableRow lslocalvarObject : lslocalvar) {
        // Null rows are dropped, so three rows with a null in the middle are written as two.
        if (lslocalvarObject != null) {
          HUBTABLEROW__JSONOBJECTMAPPER.serialize(lslocalvarObject, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
