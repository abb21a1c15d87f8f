/*
 * Reads and writes a SettingsResponse as one JSON object. The key "c" is handled here through the
 * SettingsFeedContent mapper, and every other key, in both directions, goes to the mapper for
 * BaseResponse<SettingsFeedContent>, so the parent's fields share the same JSON object. serialize
 * writes "c" first and then lets the parent add its fields.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SettingsResponse$$JsonObjectMapper extends JsonMapper<SettingsResponse> {
  private static final JsonMapper<SettingsResponse.SettingsFeedContent> SETTINGS_FEED_CONTENT_MAPPER = LoganSquare.mapperFor(SettingsResponse.SettingsFeedContent.class);
  /**
   * The anonymous ParameterizedType lets the lookup carry the full generic type. Unlike the
   * content mapper, this one is held per mapper instance.
   */
  private JsonMapper<BaseResponse<SettingsResponse.SettingsFeedContent>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseResponse<SettingsResponse.SettingsFeedContent>>(){});

  @Override
  public SettingsResponse parse(JsonParser jsonParser) throws IOException {
    SettingsResponse instance = new SettingsResponse();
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
      // If parseField left the parser on the start of an unhandled object or array, this skips to
      // its end so the next nextToken lands on a key. After a fully consumed value it does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SettingsResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("c".equals(fieldName)) {
      instance.content = SETTINGS_FEED_CONTENT_MAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SettingsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getContent() != null) {
      jsonGenerator.writeFieldName("c");
      SETTINGS_FEED_CONTENT_MAPPER.serialize(object.getContent(), jsonGenerator, true);
    }

    // Passing false makes the parent write its fields into the object opened above instead of
    // opening a new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
