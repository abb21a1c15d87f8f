/*
 * A LoganSquare mapper for VideoItem that maps no properties. parse consumes one JSON object,
 * skipping every value, and returns an empty VideoItem, or null when the value is not an object.
 * serialize writes at most an empty pair of braces.
 */
package com.telrozo.core.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class VideoItem$$JsonObjectMapper extends JsonMapper<VideoItem> {

  @Override
  public VideoItem parse(JsonParser jsonParser) throws IOException {
    VideoItem instance = new VideoItem();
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
      // Because parseField handles no key, this skips every nested object or array value and keeps
      // the loop on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void serialize(VideoItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  /**
   * The empty body means every key falls through and the VideoItem keeps its defaults.
   */
  public void parseField(VideoItem instance, String fieldName, JsonParser jsonParser) throws IOException {

  }
}
