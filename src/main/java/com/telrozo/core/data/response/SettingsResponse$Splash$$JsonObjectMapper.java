/*
 * Reads and writes a SettingsResponse.Splash, which holds one string under "default" and a
 * string-to-string map under "regions". As in the sibling mappers, a value that is not an object
 * parses to null and unknown keys are skipped.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class SettingsResponse$Splash$$JsonObjectMapper extends JsonMapper<SettingsResponse.Splash> {

  @Override
  public SettingsResponse.Splash parse(JsonParser jsonParser) throws IOException {
    SettingsResponse.Splash instance;
    instance = new SettingsResponse.Splash();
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
  public void parseField(SettingsResponse.Splash instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("default".equals(fieldName)) {
      instance.setDefaultImage(jsonParser.getValueAsString(null));
    } else if ("regions".equals(fieldName)) {
      // A "regions" value that is not an object sets the map to null. An object is read pair by
      // pair into a new HashMap, so the input order of keys is not kept.
      if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
          HashMap<String,String> map1 = new HashMap<String,String>();
          while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
              // While walking the object, the current token on each pass is the key itself, so
              // getText returns the key name.
              String key1 = jsonParser.getText();
              jsonParser.nextToken();
              // A JSON null value is stored as an explicit null entry, so the key stays present;
              // e.g. {"a": null} gives a map of size one.
              if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
                  map1.put(key1, null);
              } else {
                  String value1 = jsonParser.getValueAsString(null);
                  map1.put(key1, value1);
              }
          }
          instance.setRegion(map1);
      } else {
          instance.setRegion(null);
      }
    }
  }

  @Override
  public void serialize(SettingsResponse.Splash object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDefaultImage() != null) {
      jsonGenerator.writeStringField("default", object.getDefaultImage());
    }
    Map<String,String> map2 = object.getRegion();
     // Unlike null list elements in the feed-content mapper, null map values are written as JSON
     // null, so {"a": null} survives a parse and serialize round trip.
     if (map2 != null) {
       jsonGenerator.writeFieldName("regions");
       jsonGenerator.writeStartObject();
       for (Map.Entry<String,String> entry2 : map2.entrySet()) {
         jsonGenerator.writeFieldName(entry2.getKey().toString());
         if (entry2.getValue() != null) {
           jsonGenerator.writeString(entry2.getValue());
         } else {
           jsonGenerator.writeNull();
         }
       }
       jsonGenerator.writeEndObject();
     }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
