/*
 * Converts a favouriting settings entry between JSON and a SettingsResponse.Favouriting. parse
 * walks the object's keys and hands each to parseField, which reads a flag, two strings and a
 * "teams" list of integers, and serialize writes the same keys back.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class SettingsResponse$Favouriting$$JsonObjectMapper extends JsonMapper<SettingsResponse.Favouriting> {

  public SettingsResponse.Favouriting parse(JsonParser jsonParser) throws IOException {
    SettingsResponse.Favouriting instance = new SettingsResponse.Favouriting();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // skipChildren after each field steps over a nested value that parseField did not read; after
    // the teams loop the parser already sits on the closing bracket, so it does nothing there.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(SettingsResponse.Favouriting instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("isPrimary".equals(fieldName)) {
      instance.setPrimary(jsonParser.getValueAsBoolean());
    } else if ("teams".equals(fieldName)) {
      // Anything other than an array, including JSON null, leaves teams null rather than an empty
      // list; an empty array [] gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection1 = new ArrayList<java.lang.Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Integer collection1_item1 = null;
          // A null element is kept as a null Integer, so [3, null, 7] becomes a list of three
          // entries.
          if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
            collection1_item1 = jsonParser.getValueAsInt();
          }
          collection1.add(collection1_item1);
        }
        instance.setTeams(collection1);
      } else {
        instance.setTeams(null);
      }
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsString(null));
    }
  }

  public void serialize(SettingsResponse.Favouriting object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Always written; unlike the string fields it has no null check.
    jsonGenerator.writeBooleanField("isPrimary", object.isPrimary());
    java.util.List<Integer> alist1 = object.getTeams();
    if (alist1 != null) {
      jsonGenerator.writeFieldName("teams");
      jsonGenerator.writeStartArray();
      for (Integer alist1Item:alist1) {
        // Null entries are dropped on output, so the list [3, null, 7] from the parse example is
        // written as [3,7] and reads back with two entries.
        if (alist1Item != null) {
          jsonGenerator.writeNumber(alist1Item);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
