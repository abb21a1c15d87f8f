/*
 * Maps a widget response whose "c" field holds the feed content, on top of the fields shared with
 * its base response type. parse loops over the object's fields, and parseField keeps only "c" for
 * itself, passing every other name to the base response mapper so inherited fields are filled on
 * the same instance. serialize writes "c" first and then lets the base mapper add its fields
 * inside the same object.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class WidgetResponse$$JsonObjectMapper extends JsonMapper<WidgetResponse> {
  private static final JsonMapper<WidgetResponse.WidgetFeedContent> WIDGET_FEED_CONTENT_MAPPER = LoganSquare.mapperFor(WidgetResponse.WidgetFeedContent.class);
  /**
   * Resolved through a ParameterizedType so the base mapper is built for the feed content type
   * argument; it is called on the WidgetResponse instance itself, not on a separate object.
   */
  private JsonMapper<BaseResponse<WidgetResponse.WidgetFeedContent>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseResponse<WidgetResponse.WidgetFeedContent>>() {});

  public WidgetResponse parse(JsonParser jsonParser) throws IOException {
    WidgetResponse instance = new WidgetResponse();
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

  public void parseField(WidgetResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // "c" is assigned straight to the field; the content mapper returns null when the value is not
    // an object.
    if ("c".equals(fieldName)) {
      instance.content = WIDGET_FEED_CONTENT_MAPPER.parse(jsonParser);
    }
    else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  public void serialize(WidgetResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getContent() != null) {
      jsonGenerator.writeFieldName("c");
      WIDGET_FEED_CONTENT_MAPPER.serialize(object.getContent(), jsonGenerator, true);
    }
    // Passing false stops the base mapper from opening or closing its own object, so its fields
    // land next to "c"; passing true would make it open a second object inside this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
