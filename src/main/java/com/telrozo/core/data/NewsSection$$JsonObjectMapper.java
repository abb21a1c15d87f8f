/*
 * Converts NewsSection to and from JSON with a streaming parser, using the NewsDisplayItem mapper
 * for every nested entry. parse walks one object and sends each field to parseField, which knows
 * only "displayItems", "subtitle" and "title". id, tabType and the stored display-items JSON are
 * never read or written here. serialize writes the same three keys, leaving out null ones.
 */
package com.telrozo.core.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class NewsSection$$JsonObjectMapper extends JsonMapper<NewsSection> {
  private static final JsonMapper<NewsDisplayItem> COM_TELROZO_CORE_DATA_NEWSDISPLAYITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(NewsDisplayItem.class);

  @Override
  public NewsSection parse(JsonParser jsonParser) throws IOException {
    NewsSection instance = new NewsSection();
    // Advances a fresh parser onto its first token before checking it.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object input is skipped and produces null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips nested values that parseField did not consume, such as an object under an unknown
      // key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NewsSection instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("displayItems".equals(fieldName)) {
      // A non-array value sets displayItems to null; a null or non-object element is added as
      // null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<NewsDisplayItem> collection1 = new ArrayList<NewsDisplayItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          NewsDisplayItem item1;

          item1 = COM_TELROZO_CORE_DATA_NEWSDISPLAYITEM__JSONOBJECTMAPPER.parse(jsonParser);

          collection1.add(item1);
        }
        instance.setDisplayItems(collection1);
      } else {
        instance.setDisplayItems(null);
      }
    } else if ("subtitle".equals(fieldName)) {
      instance.setSubtitle(jsonParser.getValueAsString(null));
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(NewsSection object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Goes through getDisplayItems, so a section whose list is empty but whose stored JSON is set
    // writes the items parsed from that JSON.
    List<NewsDisplayItem> lslist1 = object.getDisplayItems();
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("displayItems");
      jsonGenerator.writeStartArray();
      // Null entries are left out of the written array.
      for (NewsDisplayItem lslistItem1 : lslist1) {
        if (lslistItem1 != null) {
          COM_TELROZO_CORE_DATA_NEWSDISPLAYITEM__JSONOBJECTMAPPER.serialize(lslistItem1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getSubtitle() != null) {
      jsonGenerator.writeStringField("subtitle", object.getSubtitle());
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
