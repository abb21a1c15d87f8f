/*
 * Reads and writes the widget feed content, whose single JSON field "matches" is an array of match
 * objects. parse iterates the object's fields, and parseField builds the list element by element
 * through the match mapper; serialize writes the list back as an array. Other field names are
 * ignored and their values skipped by parse.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.telrozo.core.data.WidgetMatch;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class WidgetResponse$WidgetFeedContent$$JsonObjectMapper extends JsonMapper<WidgetResponse.WidgetFeedContent> {
  private static final JsonMapper<WidgetMatch> WIDGET_MATCH_MAPPER = LoganSquare.mapperFor(WidgetMatch.class);

  public WidgetResponse.WidgetFeedContent parse(JsonParser jsonParser) throws IOException {
    WidgetResponse.WidgetFeedContent instance = new WidgetResponse.WidgetFeedContent();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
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

  public void parseField(WidgetResponse.WidgetFeedContent instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("matches".equals(fieldName)) {
      // Only an array becomes a list; null or any other value sets the list to null, while []
      // gives an empty list rather than null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<WidgetMatch> collection1 = new ArrayList<WidgetMatch>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          WidgetMatch collection1_item;
          // nextToken has already moved onto the element's first token, so the match mapper starts
          // there, and its result is added as returned.
          collection1_item = WIDGET_MATCH_MAPPER.parse(jsonParser);
          collection1.add(collection1_item);
        }
        instance.setWidgetMatchList(collection1);
      }
      else
        instance.setWidgetMatchList(null);
    }
  }

  public void serialize(WidgetResponse.WidgetFeedContent object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<WidgetMatch> widgetMatchListList = object.getWidgetMatchList();
    // A null list writes no "matches" field at all, and parse then never calls the setter.
    if (widgetMatchListList != null) {
      jsonGenerator.writeFieldName("matches");
      jsonGenerator.writeStartArray();
      for (WidgetMatch value1 : widgetMatchListList) {
        // Null elements are not written, so the array can hold fewer items than the list.
        if (value1 != null) {
          WIDGET_MATCH_MAPPER.serialize(value1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
