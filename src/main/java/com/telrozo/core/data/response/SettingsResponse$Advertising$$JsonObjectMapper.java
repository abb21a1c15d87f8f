/*
 * Reads and writes an Advertising object whose only mapped content is the JSON key android. That
 * key holds an object which the AdsWrapper mapper converts. parse walks the keys and hands each to
 * parseField, which ignores every other key. serialize writes android only when a wrapper is set,
 * so an Advertising with no wrapper becomes an empty object.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SettingsResponse$Advertising$$JsonObjectMapper extends JsonMapper<SettingsResponse.Advertising> {
  private static final JsonMapper<SettingsResponse.AdsWrapper> ADS_WRAPPER_MAPPER = LoganSquare.mapperFor(SettingsResponse.AdsWrapper.class);

  @Override
  public SettingsResponse.Advertising parse(JsonParser jsonParser) throws IOException {
    SettingsResponse.Advertising instance = new SettingsResponse.Advertising();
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
      // A key other than android whose value is an object or array is left at its opening token by
      // parseField. It is skipped here so the loop resumes at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SettingsResponse.Advertising instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("android".equals(fieldName)) {
      instance.setWrapper(ADS_WRAPPER_MAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(SettingsResponse.Advertising object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getWrapper() != null) {
      jsonGenerator.writeFieldName("android");
      ADS_WRAPPER_MAPPER.serialize(object.getWrapper(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
