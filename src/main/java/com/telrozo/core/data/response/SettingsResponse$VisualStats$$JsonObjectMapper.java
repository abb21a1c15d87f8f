/*
 * Maps SettingsResponse.VisualStats, a flat object holding two optional strings under the keys
 * "adUnitID" and "target". No nested mappers are needed, and a value that is not an object parses
 * to null.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SettingsResponse$VisualStats$$JsonObjectMapper extends JsonMapper<SettingsResponse.VisualStats> {

  @Override
  public SettingsResponse.VisualStats parse(JsonParser jsonParser) throws IOException {
    SettingsResponse.VisualStats instance;
    instance = new SettingsResponse.VisualStats();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String s = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, s, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SettingsResponse.VisualStats instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys compare case-sensitively, so "adUnitId" in the input is ignored and the property stays
    // null.
    if ("adUnitID".equals(fieldName)) {
      // A JSON null, object or array under the key gives null.
      instance.setAdUnitId(jsonParser.getValueAsString(null));
    } else if ("target".equals(fieldName)) {
      instance.setTarget(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(SettingsResponse.VisualStats object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null property is omitted rather than written as JSON null.
    if (object.getAdUnitId() != null) {
      jsonGenerator.writeStringField("adUnitID", object.getAdUnitId());
    }
    if (object.getTarget() != null) {
      jsonGenerator.writeStringField("target", object.getTarget());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
