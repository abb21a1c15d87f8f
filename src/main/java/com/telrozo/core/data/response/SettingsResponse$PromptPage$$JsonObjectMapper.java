/*
 * Converts one page of a prompt between JSON and a SettingsResponse.PromptPage; the Prompt mapper
 * calls it for each element of a "pages" array. All six fields are strings: parseField reads each
 * known key, and serialize writes each non-null property back.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SettingsResponse$PromptPage$$JsonObjectMapper extends JsonMapper<SettingsResponse.PromptPage> {

  public SettingsResponse.PromptPage parse(JsonParser jsonParser) throws IOException {
    SettingsResponse.PromptPage instance = new SettingsResponse.PromptPage();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // For a JSON null element in a pages array this returns null and leaves the parser on that
    // null, which lets the Prompt mapper's array loop carry on.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Keys other than the six are ignored, and skipChildren steps over any nested value they
    // carry.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(SettingsResponse.PromptPage instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("backButtonTitle".equals(fieldName)) {
      instance.setBackButtonTitle(jsonParser.getValueAsString(null));
    } else if ("image".equals(fieldName)) {
      instance.setImage(jsonParser.getValueAsString(null));
    } else if ("nextButtonTitle".equals(fieldName)) {
      instance.setNextButtonTitle(jsonParser.getValueAsString(null));
    } else if ("nextButtonURL".equals(fieldName)) {
      // The JSON key "nextButtonURL" maps to the nextButtonUrl property; serialize uses the same
      // spelling.
      instance.setNextButtonUrl(jsonParser.getValueAsString(null));
    } else if ("subtitle".equals(fieldName)) {
      instance.setSubtitle(jsonParser.getValueAsString(null));
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    }
  }

  public void serialize(SettingsResponse.PromptPage object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each string is written only when not null, so a page with no properties set comes out as {}
    // when writeStartAndEnd is true.
    if (object.getBackButtonTitle() != null) {
      jsonGenerator.writeStringField("backButtonTitle", object.getBackButtonTitle());
    }
    if (object.getImage() != null) {
      jsonGenerator.writeStringField("image", object.getImage());
    }
    if (object.getNextButtonTitle() != null) {
      jsonGenerator.writeStringField("nextButtonTitle", object.getNextButtonTitle());
    }
    if (object.getNextButtonUrl() != null) {
      jsonGenerator.writeStringField("nextButtonURL", object.getNextButtonUrl());
    }
    if (object.getSubtitle() != null) {
      jsonGenerator.writeStringField("subtitle", object.getSubtitle());
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
