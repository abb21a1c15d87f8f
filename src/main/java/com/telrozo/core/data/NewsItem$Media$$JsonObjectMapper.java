/*
 * Maps NewsItem.Media to and from JSON for LoganSquare. parse walks the object, and parseField
 * stores the seven known keys through setters. serialize writes them back. Strings are written
 * only when non-null, but width, height, hasVideo and playInline are always written, so an unset
 * size comes out as 0.
 */
package com.telrozo.core.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class NewsItem$Media$$JsonObjectMapper extends JsonMapper<NewsItem.Media> {

  @Override
  public NewsItem.Media parse(JsonParser jsonParser) throws IOException {
    NewsItem.Media instance = new NewsItem.Media();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value gives null, which NewsItem's mapper stores as having no media.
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

  /**
   * Numbers and booleans use Jackson's coercing getters. A width that is absent stays at the int
   * default 0, a width that cannot be read as an int also gives 0, and a quoted "true" is read as
   * true.
   */
  @Override
  public void parseField(NewsItem.Media instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("hasVideo".equals(fieldName)) {
      instance.setHasVideo(jsonParser.getValueAsBoolean());
    }
    else if ("height".equals(fieldName)) {
      instance.setHeight(jsonParser.getValueAsInt());
    }
    else if ("playInline".equals(fieldName)) {
      instance.setPlayInline(jsonParser.getValueAsBoolean());
    }
    else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsString(null));
    }
    else if ("url".equals(fieldName)) {
      instance.setUrl(jsonParser.getValueAsString(null));
    }
    else if ("videoURL".equals(fieldName)) {
      // The JSON key is videoURL, with URL in capitals, while the setter is setVideoUrl; both
      // directions use the capitalised key.
      instance.setVideoUrl(jsonParser.getValueAsString(null));
    }
    else if ("width".equals(fieldName)) {
      instance.setWidth(jsonParser.getValueAsInt());
    }
  }

  /**
   * Booleans and ints are written unconditionally, while the three strings are skipped when null.
   */
  @Override
  public void serialize(NewsItem.Media object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeBooleanField("hasVideo", object.isHasVideo());
    jsonGenerator.writeNumberField("height", object.getHeight());
    jsonGenerator.writeBooleanField("playInline", object.isPlayInline());
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    if (object.getUrl() != null) {
      jsonGenerator.writeStringField("url", object.getUrl());
    }
    if (object.getVideoUrl() != null) {
      jsonGenerator.writeStringField("videoURL", object.getVideoUrl());
    }
    jsonGenerator.writeNumberField("width", object.getWidth());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
