/*
 * Converts OddsMatchSlip.Restriction to and from JSON: a boolean flag, an optional list of region
 * strings and an optional type. parse checks for an object and feeds each key to parseField, which
 * builds the region list element by element from an array. serialize writes the flag, then the
 * list, then the type. The OddsMatchSlip mapper calls both methods for its "restrictions" key.
 */
package com.telrozo.core.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class OddsMatchSlip$Restriction$$JsonObjectMapper extends JsonMapper<OddsMatchSlip.Restriction> {

  @Override
  public OddsMatchSlip.Restriction parse(JsonParser jsonParser) throws IOException {
    OddsMatchSlip.Restriction instance = new OddsMatchSlip.Restriction();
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
  public void parseField(OddsMatchSlip.Restriction instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("displayIfRegionUnknown".equals(fieldName)) {
      // getValueAsBoolean gives false for a JSON null or any value it cannot read as true.
      instance.setDisplayIfRegionUnknown(jsonParser.getValueAsBoolean());
    } else if ("regions".equals(fieldName)) {
      // Any value other than an array, including a JSON null, leaves regions null rather than an
      // empty list, so readers of getRegions must handle null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item1;
          // A JSON null element becomes a null entry, so ["a", null] gives a two-element list.
          item1 = jsonParser.getValueAsString(null);
          collection1.add(item1);
        }
        instance.setRegions(collection1);
      } else {
        instance.setRegions(null);
      }
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(OddsMatchSlip.Restriction object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The flag is always written, since a primitive boolean has no null; an object parsed without
    // the key comes back out with false.
    jsonGenerator.writeBooleanField("displayIfRegionUnknown", object.isDisplayIfRegionUnknown());
    List<String> lslist = object.getRegions();
    if (lslist != null) {
      jsonGenerator.writeFieldName("regions");
      jsonGenerator.writeStartArray();
      for (String lslistElement : lslist) {
        // Null entries are dropped on output, so the list ["a", null, "b"] is written as ["a","b"]
        // and parsing it again yields two elements instead of three.
        if (lslistElement != null) {
          jsonGenerator.writeString(lslistElement);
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
