/*
 * Converts an AppDataWrapper to and from a JSON object whose only mapped key, android, holds an
 * array of AppData objects, each handled by the shared AppData mapper. parseField rebuilds the
 * list from the array and serialize writes it back, and both skip every other key. That list is
 * the only state carried between the JSON and the object.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SettingsResponse$AppDataWrapper$$JsonObjectMapper extends JsonMapper<SettingsResponse.AppDataWrapper> {
  private static final JsonMapper<SettingsResponse.AppData> APP_DATA_MAPPER = LoganSquare.mapperFor(SettingsResponse.AppData.class);

  @Override
  public SettingsResponse.AppDataWrapper parse(JsonParser jsonParser) throws IOException {
    SettingsResponse.AppDataWrapper instance = new SettingsResponse.AppDataWrapper();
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
  public void parseField(SettingsResponse.AppDataWrapper instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("android".equals(fieldName)) {
      // An android value that is not an array, for example JSON null or a single object, sets the
      // list to null instead of leaving an earlier value in place.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SettingsResponse.AppData> collection1 = new ArrayList<SettingsResponse.AppData>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Entries that are not objects become null list items, because the AppData mapper
          // returns null for them. An empty array gives an empty list.
          collection1.add(APP_DATA_MAPPER.parse(jsonParser));
        }
        instance.setAppDataList(collection1);
      } else {
        instance.setAppDataList(null);
      }
    }
  }

  @Override
  public void serialize(SettingsResponse.AppDataWrapper object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    
    List<SettingsResponse.AppData> list1 = object.getAppDataList();
    // The key is written only for a non-null list. Null items are dropped, so [ {...}, null ]
    // comes back as a single-element array.
    if (list1 != null) {
      jsonGenerator.writeFieldName("android");
      jsonGenerator.writeStartArray();
      for (SettingsResponse.AppData element1 : list1) {
        
        if (element1 != null) {
          APP_DATA_MAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
