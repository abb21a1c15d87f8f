/*
 * Converts the wrapper that holds the list of prompts between JSON and a
 * SettingsResponse.PromptWrapper. Its only key is "android", an array whose elements parseField
 * hands one by one to the Prompt mapper held in a static field. serialize writes the list back
 * under the same key with that mapper. The Prompt mapper in turn uses the PromptPage mapper, so
 * one parse call here reads the whole prompt tree.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class SettingsResponse$PromptWrapper$$JsonObjectMapper extends JsonMapper<SettingsResponse.PromptWrapper> {
  private static final JsonMapper<SettingsResponse.Prompt> COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_PROMPT__JSONOBJECTMAPPER = LoganSquare.mapperFor(SettingsResponse.Prompt.class);

  public SettingsResponse.PromptWrapper parse(JsonParser jsonParser) throws IOException {
    SettingsResponse.PromptWrapper instance = new SettingsResponse.PromptWrapper();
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

  public void parseField(SettingsResponse.PromptWrapper instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("android".equals(fieldName)) {
      // A non-array value, such as null or an object, sets prompts to null rather than an empty
      // list; parse's skipChildren then steps over an object value.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<com.telrozo.core.data.response.SettingsResponse.Prompt> collection1 = new ArrayList<com.telrozo.core.data.response.SettingsResponse.Prompt>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A null or non-object element becomes a null entry, so [null] gives a one-entry list
          // holding null.
          com.telrozo.core.data.response.SettingsResponse.Prompt collection1_item1 = COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_PROMPT__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(collection1_item1);
        }
        instance.setPrompts(collection1);
      } else {
        instance.setPrompts(null);
      }
    }
  }

  public void serialize(SettingsResponse.PromptWrapper object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    java.util.List<com.telrozo.core.data.response.SettingsResponse.Prompt> alist1 = object.getPrompts();
    // When prompts is null the "android" key is left out, so serialize with writeStartAndEnd true
    // writes {}.
    if (alist1 != null) {
      jsonGenerator.writeFieldName("android");
      jsonGenerator.writeStartArray();
      for (com.telrozo.core.data.response.SettingsResponse.Prompt alist1Item:alist1) {
        // Null prompts are skipped, so a list holding only null is written as an empty array.
        if (alist1Item != null) {
          COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_PROMPT__JSONOBJECTMAPPER.serialize(alist1Item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
