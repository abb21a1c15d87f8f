/*
 * Maps an AppData object to and from a JSON object of five string keys: id, identifier,
 * imageVersion, name and url. parse confirms it is on an object, then passes each key and value to
 * parseField, which copies recognised values through the setters and drops the rest. serialize
 * emits the same keys from the getters, omitting null ones.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SettingsResponse$AppData$$JsonObjectMapper extends JsonMapper<SettingsResponse.AppData> {
  @Override
  public SettingsResponse.AppData parse(JsonParser jsonParser) throws IOException {
    SettingsResponse.AppData instance = new SettingsResponse.AppData();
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

  @Override
  public void parseField(SettingsResponse.AppData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // A numeric id such as 42 comes back as the text "42", while JSON null leaves the property
      // null.
      instance.setId(jsonParser.getValueAsString(null));
    } else if ("identifier".equals(fieldName)) {
      instance.setIdentifier(jsonParser.getValueAsString(null));
    } else if ("imageVersion".equals(fieldName)) {
      // imageVersion is stored as text too, so a number like 3 arrives as "3" and is written back
      // as a quoted string.
      instance.setImageVersion(jsonParser.getValueAsString(null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("url".equals(fieldName)) {
      instance.setUrl(jsonParser.getValueAsString(null));
    }
  }

  /**
   * writeStartAndEnd false lets a caller put these keys inside an object it has already opened.
   */
  @Override
  public void serialize(SettingsResponse.AppData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    if (object.getIdentifier() != null) {
      jsonGenerator.writeStringField("identifier", object.getIdentifier());
    }
    if (object.getImageVersion() != null) {
      jsonGenerator.writeStringField("imageVersion", object.getImageVersion());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getUrl() != null) {
      jsonGenerator.writeStringField("url", object.getUrl());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
