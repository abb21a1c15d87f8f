/*
 * Converts the featured series block to and from JSON with Jackson streaming. parse loops over one
 * object's keys and delegates each to parseField; serialize writes them back under the same names.
 * The list of match ids is read and written inline. Null strings and a null list are omitted on
 * output, but seriesId is always written.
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
 * LoganSquare mapper for HubFeaturedMatches. The id is not mapped and stays 0. Unknown fields are
 * skipped.
 */
public final class HubFeaturedMatches$$JsonObjectMapper extends JsonMapper<HubFeaturedMatches> {

  @Override
  public HubFeaturedMatches parse(JsonParser jsonParser) throws IOException {
    HubFeaturedMatches instance = new HubFeaturedMatches();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A non-object value such as null gives a null result, and the parser is left at that
      // value's end.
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
  public void parseField(HubFeaturedMatches instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("matches".equals(fieldName)) {
      // Each array element is taken as text, so numeric ids such as [101, 102] become "101" and
      // "102".
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(jsonParser.getValueAsString(null));
        }
        instance.setMatches(collection1);
      } else {
        // A non-array value, for example "matches": null, clears the list to null instead of
        // leaving an empty one.
        instance.setMatches(null);
      }
    } else if ("sectionTitle".equals(fieldName)) {
      instance.setSectionTitle(jsonParser.getValueAsString(null));
    } else if ("seriesId".equals(fieldName)) {
      // Text such as "42" is converted to 42; a value Jackson cannot convert leaves seriesId at 0.
      instance.setSeriesId(jsonParser.getValueAsLong());
    } else if ("subtitle".equals(fieldName)) {
      instance.setSubtitle(jsonParser.getValueAsString(null));
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(HubFeaturedMatches object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<String> list1 = object.getMatches();
    if (list1 != null) {
      jsonGenerator.writeFieldName("matches");
      jsonGenerator.writeStartArray();
      // Null entries are skipped, so the written array can be shorter than the list.
      for (String element1 : list1) {
        if (element1 != null) {
          jsonGenerator.writeString(element1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getSectionTitle() != null) {
      jsonGenerator.writeStringField("sectionTitle", object.getSectionTitle());
    }
    // Written even when it was never set, so an object parsed without seriesId is written back
    // with "seriesId":0.
    jsonGenerator.writeNumberField("seriesId", object.getSeriesId());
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
