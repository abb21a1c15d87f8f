/*
 * Converts a news provider settings entry between JSON and a SettingsResponse.NewsProvider. parse
 * hands each key to parseField, which reads a flag, an integer id and a name, and serialize writes
 * them back.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SettingsResponse$NewsProvider$$JsonObjectMapper extends JsonMapper<SettingsResponse.NewsProvider> {

  public SettingsResponse.NewsProvider parse(JsonParser jsonParser) throws IOException {
    SettingsResponse.NewsProvider instance = new SettingsResponse.NewsProvider();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for a non-object value; an array value is skipped whole first.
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

  public void parseField(SettingsResponse.NewsProvider instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("canBeRemoved".equals(fieldName)) {
      // getValueAsBoolean gives false for null or unreadable values; the text "true" and non-zero
      // integers give true.
      instance.setCanBeRemoved(jsonParser.getValueAsBoolean());
    } else if ("id".equals(fieldName)) {
      // A non-numeric id such as "abc" becomes 0.
      instance.setId(jsonParser.getValueAsInt());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    }
  }

  public void serialize(SettingsResponse.NewsProvider object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // canBeRemoved and id are written even when false or 0; only name is skipped when null.
    jsonGenerator.writeBooleanField("canBeRemoved", object.isCanBeRemoved());
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
