/*
 * Converts the watermark wrapper between JSON and objects: a "default" watermark and a "regions"
 * object that maps keys to watermarks. parse walks the fields of one JSON object and hands each
 * name to parseField, which fills the instance through its setters and passes every nested
 * watermark to the shared watermark mapper. serialize writes the same two fields back and leaves
 * out any that are null. Unknown fields are skipped.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class SettingsResponse$WatermarkWrapper$$JsonObjectMapper extends JsonMapper<SettingsResponse.WatermarkWrapper> {
  /**
   * Looked up once when the class loads and reused for the default value and for every region
   * entry.
   */
  private static final JsonMapper<SettingsResponse.Watermark> WATERMARK_MAPPER = LoganSquare.mapperFor(SettingsResponse.Watermark.class);

  public SettingsResponse.WatermarkWrapper parse(JsonParser jsonParser) throws IOException {
    SettingsResponse.WatermarkWrapper instance = new SettingsResponse.WatermarkWrapper();
    // A fresh parser has no current token yet, so it is advanced once; a parser already positioned
    // by an enclosing mapper is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, such as a JSON null, yields null rather than an empty wrapper;
    // skipChildren steps over an array so the caller's parser stays balanced.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField ignored a field whose value is an object or array, this skips to its end;
      // after a handled nested value the parser already sits on the closing token, so nothing is
      // skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(SettingsResponse.WatermarkWrapper instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("default".equals(fieldName)) {
      instance.setDefaultValue(WATERMARK_MAPPER.parse(jsonParser));
    } else if ("regions".equals(fieldName)) {
      // Only an object is read as a map; any other value, including null, sets the region map to
      // null.
      if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
        HashMap<String, SettingsResponse.Watermark> mapValue = new HashMap<String, SettingsResponse.Watermark>();
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          // Inside the object the current token is the field name, so its text is the map key.
          String key_regions = jsonParser.getText();
          jsonParser.nextToken();
          // A null value is stored as a null entry so the key still exists, e.g. {"a":null} gives
          // a map with key a mapped to null.
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            mapValue.put(key_regions, null);
          }
          else {
            mapValue.put(key_regions, WATERMARK_MAPPER.parse(jsonParser));
          }
        }
        instance.setRegion(mapValue);
      } else
        instance.setRegion(null);
    }
  }

  /**
   * With writeStartAndEnd false the fields go into an object the caller has already opened.
   */
  public void serialize(SettingsResponse.WatermarkWrapper object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDefaultValue() != null) {
      jsonGenerator.writeFieldName("default");
      WATERMARK_MAPPER.serialize(object.getDefaultValue(), jsonGenerator, true);
    }
    Map<String, SettingsResponse.Watermark> regionRegions = object.getRegion();
    if (regionRegions != null) {
      jsonGenerator.writeFieldName("regions");
      jsonGenerator.writeStartObject();
      for (Map.Entry<String, SettingsResponse.Watermark> valueRegions : regionRegions.entrySet()) {
        jsonGenerator.writeFieldName(valueRegions.getKey().toString());
        if (valueRegions.getValue() != null) {
          WATERMARK_MAPPER.serialize(valueRegions.getValue(), jsonGenerator, true);
        } else {
          // Null entries are written as JSON null, which parseField reads back as a null entry, so
          // keys survive a round trip.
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
