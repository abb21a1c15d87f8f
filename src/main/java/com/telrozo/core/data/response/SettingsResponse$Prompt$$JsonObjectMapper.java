/*
 * Converts an in-app prompt definition between JSON and a SettingsResponse.Prompt. parseField
 * reads the id, the version bounds, the threshold and the type. It builds the "pages" list by
 * handing each array element to the PromptPage mapper held in a static field. serialize writes the
 * same keys back and uses that mapper for each page. The JSON key "promptID" maps to the id
 * property.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class SettingsResponse$Prompt$$JsonObjectMapper extends JsonMapper<SettingsResponse.Prompt> {
  private static final JsonMapper<SettingsResponse.PromptPage> COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_PROMPTPAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(SettingsResponse.PromptPage.class);

  public SettingsResponse.Prompt parse(JsonParser jsonParser) throws IOException {
    SettingsResponse.Prompt instance = new SettingsResponse.Prompt();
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

  public void parseField(SettingsResponse.Prompt instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("promptID".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsInt());
    } else if ("maximumVersion".equals(fieldName)) {
      // Versions are kept as text; no comparison or format check happens here.
      instance.setMaximumVersion(jsonParser.getValueAsString(null));
    } else if ("maybeLaterThreshold".equals(fieldName)) {
      instance.setMaybeLaterThreshold(jsonParser.getValueAsInt());
    } else if ("minimumVersion".equals(fieldName)) {
      instance.setMinimumVersion(jsonParser.getValueAsString(null));
    } else if ("pages".equals(fieldName)) {
      // A non-array value, including null, leaves pages null; an empty array gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<com.telrozo.core.data.response.SettingsResponse.PromptPage> collection1 = new ArrayList<com.telrozo.core.data.response.SettingsResponse.PromptPage>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The page mapper returns null for an element that is not an object, so [{...}, null]
          // gives a list of two with a null second entry. Each call leaves the parser on that
          // element's last token, so the next nextToken moves to the following element or the
          // closing bracket.
          com.telrozo.core.data.response.SettingsResponse.PromptPage collection1_item1 = COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_PROMPTPAGE__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(collection1_item1);
        }
        instance.setPages(collection1);
      } else {
        instance.setPages(null);
      }
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsString(null));
    }
  }

  public void serialize(SettingsResponse.Prompt object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // promptID and maybeLaterThreshold are written even when 0; the strings and the page list are
    // left out when null.
    jsonGenerator.writeNumberField("promptID", object.getId());
    if (object.getMaximumVersion() != null) {
      jsonGenerator.writeStringField("maximumVersion", object.getMaximumVersion());
    }
    jsonGenerator.writeNumberField("maybeLaterThreshold", object.getMaybeLaterThreshold());
    if (object.getMinimumVersion() != null) {
      jsonGenerator.writeStringField("minimumVersion", object.getMinimumVersion());
    }
    java.util.List<com.telrozo.core.data.response.SettingsResponse.PromptPage> alist1 = object.getPages();
    if (alist1 != null) {
      jsonGenerator.writeFieldName("pages");
      jsonGenerator.writeStartArray();
      for (com.telrozo.core.data.response.SettingsResponse.PromptPage alist1Item:alist1) {
        // Null pages are dropped on output, so the two-entry list from the parse example is
        // written with one page.
        if (alist1Item != null) {
          COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_PROMPTPAGE__JSONOBJECTMAPPER.serialize(alist1Item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
