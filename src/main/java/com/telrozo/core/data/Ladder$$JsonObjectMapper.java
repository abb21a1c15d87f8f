/*
 * Converts a Ladder to and from JSON with Jackson's streaming parser and generator, under the
 * LoganSquare JsonMapper contract. parse walks the top-level object key by key and hands each
 * value to parseField. parseField fills the scalar fields directly and builds the four lists by
 * giving each array element to the mapper for its element type. serialize writes the same keys
 * back and skips any null field.
 */
package com.telrozo.core.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.telrozo.core.data.types.LadderLegend;
import com.telrozo.core.data.types.LadderRow;
import com.telrozo.core.data.types.LadderSort;
import com.telrozo.core.data.types.LadderTab;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Ladder$$JsonObjectMapper extends JsonMapper<Ladder> {
  /**
   * Element mappers are looked up once, when this class loads, and reused for every list element.
   */
  private static final JsonMapper<LadderRow> COM_TELROZO_CORE_DATA_TYPES_LADDERROW__JSONOBJECTMAPPER = LoganSquare.mapperFor(LadderRow.class);
  private static final JsonMapper<LadderSort> COM_TELROZO_CORE_DATA_TYPES_LADDERSORT__JSONOBJECTMAPPER = LoganSquare.mapperFor(LadderSort.class);
  private static final JsonMapper<LadderTab> COM_TELROZO_CORE_DATA_TYPES_LADDERTAB__JSONOBJECTMAPPER = LoganSquare.mapperFor(LadderTab.class);
  private static final JsonMapper<LadderLegend> COM_TELROZO_CORE_DATA_TYPES_LADDERLEGEND__JSONOBJECTMAPPER = LoganSquare.mapperFor(LadderLegend.class);

  @Override
  public Ladder parse(JsonParser jsonParser) throws IOException {
    Ladder instance = new Ladder();
    // A parser that has not yet been advanced has no current token, so it steps onto the first one
    // before the check below.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object (an array, a scalar, JSON null) is skipped whole and yields
    // null instead of an empty Ladder.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token. The name is captured before nextToken moves onto
    // that field's value.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Unrecognised keys leave their value unread, and skipChildren steps past a nested object or
      // array so the loop resumes at the next key. After a list field the parser already sits on
      // END_ARRAY, where this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Ladder instance, String fieldName, JsonParser jsonParser)
      throws IOException {
    // getValueAsString(null) returns null for a JSON null or for an object or array, and text for
    // numbers and booleans, so an unexpected value type does not throw.
    if ("competitionID".equals(fieldName)) {
      instance.setCompetitionId(jsonParser.getValueAsString(null));
    }
    else if ("legend".equals(fieldName)) {
      // Each nextToken lands on the start of one element, which the element mapper consumes in
      // full, and the loop ends at the closing bracket. An empty array gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<LadderLegend> list = new ArrayList<LadderLegend>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(COM_TELROZO_CORE_DATA_TYPES_LADDERLEGEND__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setLegendList(list);
      } else {
        // A non-array value, including JSON null, sets the list to null instead of leaving an
        // earlier one in place.
        instance.setLegendList(null);
      }
    }
    else if ("rows".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<LadderRow> list = new ArrayList<LadderRow>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(COM_TELROZO_CORE_DATA_TYPES_LADDERROW__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setRowList(list);
      } else {
        instance.setRowList(null);
      }
    }
    else if ("sort".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<LadderSort> list = new ArrayList<LadderSort>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(COM_TELROZO_CORE_DATA_TYPES_LADDERSORT__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setSortList(list);
      } else {
        instance.setSortList(null);
      }
    }
    else if ("tabs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<LadderTab> list = new ArrayList<LadderTab>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(COM_TELROZO_CORE_DATA_TYPES_LADDERTAB__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setTabList(list);
      } else {
        instance.setTabList(null);
      }
    }
    else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Ladder object, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
      throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getCompetitionId() != null) {
      jsonGenerator.writeStringField("competitionID", object.getCompetitionId());
    }

    // getLegendList parses the stored legend JSON on first use, so a Ladder loaded only from the
    // database still writes its legend here.
    List<LadderLegend> lslegendList = object.getLegendList();
    if (lslegendList != null) {
      jsonGenerator.writeFieldName("legend");
      jsonGenerator.writeStartArray();

      for (LadderLegend element : lslegendList) {
        // Null elements are dropped, so the written array can be shorter than the list: a list of
        // [a, null, b] writes two elements.
        if (element != null) {
          COM_TELROZO_CORE_DATA_TYPES_LADDERLEGEND__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    List<LadderRow> lsrowList = object.getRowList();
    if (lsrowList != null) {
      jsonGenerator.writeFieldName("rows");
      jsonGenerator.writeStartArray();

      for (LadderRow element : lsrowList) {
        if (element != null) {
          COM_TELROZO_CORE_DATA_TYPES_LADDERROW__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    List<LadderSort> lssortList = object.getSortList();
    if (lssortList != null) {
      jsonGenerator.writeFieldName("sort");
      jsonGenerator.writeStartArray();

      for (LadderSort element : lssortList) {
        if (element != null) {
          COM_TELROZO_CORE_DATA_TYPES_LADDERSORT__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    List<LadderTab> lstabList = object.getTabList();
    if (lstabList != null) {
      jsonGenerator.writeFieldName("tabs");
      jsonGenerator.writeStartArray();

      for (LadderTab element : lstabList) {
        if (element != null) {
          COM_TELROZO_CORE_DATA_TYPES_LADDERTAB__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
