/*
 * Converts NewsDisplayItem to and from JSON using a streaming Jackson parser and generator. parse
 * positions on the opening object, then hands each field to parseField, which maps the JSON keys
 * onto setters. JSON "stringItems" maps to itemIdList, "displayItems" to tagList and "autoplay" to
 * isAutoPlay. Nested tags go through the shared NewsDisplayTag mapper in both directions.
 * serialize writes the same keys back, leaving out null fields.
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

public final class NewsDisplayItem$$JsonObjectMapper extends JsonMapper<NewsDisplayItem> {
  /**
   * Mapper for nested tag objects, looked up once and reused by parseField and serialize.
   */
  private static final JsonMapper<NewsDisplayTag> COM_TELROZO_CORE_DATA_NEWSDISPLAYTAG__JSONOBJECTMAPPER = LoganSquare.mapperFor(NewsDisplayTag.class);

  @Override
  public NewsDisplayItem parse(JsonParser jsonParser) throws IOException {
    NewsDisplayItem instance = new NewsDisplayItem();
    // A fresh parser has no current token yet, so it is advanced once to reach the first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, such as an array or scalar, is skipped whole and yields null instead
    // of an item.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name, moves onto its value, then skipChildren discards any nested
    // object or array that parseField left unread, e.g. an unknown key whose value is an object.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NewsDisplayItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unknown keys fall through every branch and are ignored; the parse loop then skips their
    // values.
    if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsString(null));
    } else if ("autoplay".equals(fieldName)) {
      instance.setIsAutoPlay(jsonParser.getValueAsBoolean());
    } else if ("stringItems".equals(fieldName)) {
      // A non-array value, including JSON null, sets the list to null rather than an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item1;

          // A JSON null element gives a null entry, so the list can hold nulls.
          item1 = jsonParser.getValueAsString(null);

          collection1.add(item1);
        }
        instance.setItemIdList(collection1);
      } else {
        instance.setItemIdList(null);
      }
    } else if ("size".equals(fieldName)) {
      instance.setSize(jsonParser.getValueAsString(null));
    } else if ("subtitle".equals(fieldName)) {
      instance.setSubtitle(jsonParser.getValueAsString(null));
    } else if ("displayItems".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<NewsDisplayTag> collection1 = new ArrayList<NewsDisplayTag>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          NewsDisplayTag item1;

          // An element that is not an object comes back null from the nested parse and is still
          // added.
          item1 = COM_TELROZO_CORE_DATA_NEWSDISPLAYTAG__JSONOBJECTMAPPER.parse(jsonParser);

          collection1.add(item1);
        }
        instance.setTagList(collection1);
      } else {
        instance.setTagList(null);
      }
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsString(null));
    } else if ("viewType".equals(fieldName)) {
      instance.setViewType(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(NewsDisplayItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    // Written on every call because it is a primitive, so a parsed-then-serialized item always
    // carries autoplay, false by default.
    jsonGenerator.writeBooleanField("autoplay", object.isAutoPlay());
    List<String> lslist1 = object.getItemIdList();
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("stringItems");
      jsonGenerator.writeStartArray();
      for (String lslistItem1 : lslist1) {
        // Null entries are dropped, so a list parsed with null elements comes back shorter after a
        // round trip.
        if (lslistItem1 != null) {
          jsonGenerator.writeString(lslistItem1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getSize() != null) {
      jsonGenerator.writeStringField("size", object.getSize());
    }
    if (object.getSubtitle() != null) {
      jsonGenerator.writeStringField("subtitle", object.getSubtitle());
    }
    List<NewsDisplayTag> lslist2 = object.getTagList();
    if (lslist2 != null) {
      jsonGenerator.writeFieldName("displayItems");
      jsonGenerator.writeStartArray();
      for (NewsDisplayTag lslistItem2 : lslist2) {
        if (lslistItem2 != null) {
          // true makes the tag mapper wrap each tag in its own braces, as an array element needs.
          COM_TELROZO_CORE_DATA_NEWSDISPLAYTAG__JSONOBJECTMAPPER.serialize(lslistItem2, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    if (object.getViewType() != null) {
      jsonGenerator.writeStringField("viewType", object.getViewType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
