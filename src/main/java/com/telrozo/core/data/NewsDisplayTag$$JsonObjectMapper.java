/*
 * Converts a news display tag to and from JSON with Jackson streaming. parse loops over one
 * object's keys and hands each to parseField, which fills title and the id list. serialize writes
 * the same two keys back and leaves out null values. The JSON key "stringItems" maps to itemIdList
 * in both directions.
 */
package com.telrozo.core.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps "title" and the "stringItems" id array, the same keys as a NewsDisplayItem. Other keys are
 * ignored.
 */
public final class NewsDisplayTag$$JsonObjectMapper extends JsonMapper<NewsDisplayTag> {
  @Override
  public NewsDisplayTag parse(JsonParser jsonParser) throws IOException {
    NewsDisplayTag instance = new NewsDisplayTag();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A null or other non-object value gives null, with the parser left on that value.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an object or array value under an unhandled key; after the id array the parser is on
      // END_ARRAY and nothing moves.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NewsDisplayTag instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    } else if ("stringItems".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Elements are read as text, so [7, "8"] becomes "7" and "8", and a JSON null element
          // becomes a null entry.
          collection1.add(jsonParser.getValueAsString(null));
        }
        instance.setItemIdList(collection1);
      } else {
        // A non-array value such as "stringItems": null leaves the list null, and asDisplayItem
        // then passes null to NewsDisplayItem.
        instance.setItemIdList(null);
      }
    }
  }

  @Override
  public void serialize(NewsDisplayTag object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    List<String> lslist1 = object.getItemIdList();
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("stringItems");
      jsonGenerator.writeStartArray();
      for (String lslistItem1 : lslist1) {
        // Null ids are dropped on output, so a list holding null entries round-trips shorter.
        if (lslistItem1 != null) {
          jsonGenerator.writeString(lslistItem1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
