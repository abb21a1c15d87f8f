/*
 * Converts a tab's display restrictions between JSON and its model: a region-unknown flag, a list
 * of region strings and a type string. parse feeds each key to parseField. serialize writes the
 * flag first, then the list and the type when they are present. The navigation item mapper uses it
 * for its "restrictions" key.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class SettingsResponse$Restrictions$$JsonObjectMapper extends JsonMapper<SettingsResponse.Restrictions> {
  @Override
  public SettingsResponse.Restrictions parse(JsonParser jsonParser) throws IOException {
    SettingsResponse.Restrictions instance = new SettingsResponse.Restrictions();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or a non-object value yields null, which clears the restrictions on the caller's
    // item.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips nested values of keys not handled in parseField.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SettingsResponse.Restrictions instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("displayIfRegionUnknown".equals(fieldName)) {
      // A null or a value that cannot be converted becomes false.
      instance.setDisplayIfRegionUnknown(jsonParser.getValueAsBoolean());
    } else if ("regions".equals(fieldName)) {
      {
        if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<String> regions = new ArrayList<String>();
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
            String region;
            // A JSON null returns the null default, so ["a", null] parses to two entries. A number
            // element comes back as its text.
            region = jsonParser.getValueAsString(null);
            regions.add(region);
          }
          instance.setRegions(regions);
        } else {
          // A value that is not an array sets the regions to null.
          instance.setRegions(null);
        }
      }
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(SettingsResponse.Restrictions object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The primitive flag is always written, as false if never set.
    jsonGenerator.writeBooleanField("displayIfRegionUnknown", object.isDisplayIfRegionUnknown());
    java.util.List<String> collection = object.getRegions();
    if (collection != null) {
      jsonGenerator.writeFieldName("regions");
      jsonGenerator.writeStartArray();
      for (String eachValue : collection) {
        // Null entries are dropped, so ["a", null] is written back as ["a"].
        if (eachValue != null) {
          jsonGenerator.writeString(eachValue);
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
