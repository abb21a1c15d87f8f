/*
 * Converts the official logos setting between JSON and a SettingsResponse.OfficialLogos, whose
 * only value is a flag stored under the JSON key "android". parse walks the object's keys,
 * parseField reads the flag into the public field isUseOfficialLogos, and serialize writes it
 * back.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SettingsResponse$OfficialLogos$$JsonObjectMapper extends JsonMapper<SettingsResponse.OfficialLogos> {

  public SettingsResponse.OfficialLogos parse(JsonParser jsonParser) throws IOException {
    SettingsResponse.OfficialLogos instance = new SettingsResponse.OfficialLogos();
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

  public void parseField(SettingsResponse.OfficialLogos instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("android".equals(fieldName)) {
      // Set directly on the field, not through a setter; a non-boolean value gives false unless it
      // is a non-zero integer or the text "true".
      instance.isUseOfficialLogos = jsonParser.getValueAsBoolean();
    }
  }

  public void serialize(SettingsResponse.OfficialLogos object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The flag is always written, so the output object is never empty.
    jsonGenerator.writeBooleanField("android", object.isUseOfficialLogos);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
