/*
 * Converts a ladder row to and from JSON with legendColor, nextFiveHomeAwayValues, teamID and
 * values, a list of string lists. parse walks the object's fields, and parseField sets each
 * through the row's setters, building the nested values list with two loops. serialize writes the
 * same names, dropping null strings but always writing teamID. The row's group title and group
 * flag are not part of this JSON.
 */
package com.telrozo.core.data.types;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class LadderRow$$JsonObjectMapper extends JsonMapper<LadderRow> {
  public LadderRow parse(JsonParser jsonParser) throws IOException {
    LadderRow instance = new LadderRow();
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

  public void parseField(LadderRow instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("legendColor".equals(fieldName)) {
      instance.setLegendColor(jsonParser.getValueAsString(null));
    }
    else if ("nextFiveHomeAwayValues".equals(fieldName)) {
      instance.setNextFiveHomeAwayValues(jsonParser.getValueAsString(null));
    }
    else if ("teamID".equals(fieldName)) {
      // getValueAsInt accepts numbers and numeric strings and gives 0 for null or unparsable text,
      // so a missing or bad id ends up as 0.
      instance.setTeamId(jsonParser.getValueAsInt());
    }
    else if ("values".equals(fieldName)) {
      // Only an array becomes the values list; any other value, JSON null included, sets it to
      // null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<List<String>> collection1 = new ArrayList<List<String>>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          List<String> collection1_item;
          // Each outer element that is itself an array becomes an inner list; any other element,
          // such as null, is added as a null row so positions are kept.
          if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
            List<String> collection2 = new ArrayList<String>();
            while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
              String collection2_item;
              // Scalars are turned into text, so [["1","Team",3],null] reads as [["1","Team","3"],
              // null], and an inner JSON null becomes a null string.
              collection2_item = jsonParser.getValueAsString(null);
              collection2.add(collection2_item);
            }
            collection1_item = collection2;
          }
          else {
            collection1_item = null;
          }
          collection1.add(collection1_item);
        }
        instance.setValues(collection1);
      }
      else
        instance.setValues(null);
    }
  }

  public void serialize(LadderRow object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getLegendColor() != null) {
      jsonGenerator.writeStringField("legendColor", object.getLegendColor());
    }
    if (object.getNextFiveHomeAwayValues() != null) {
      jsonGenerator.writeStringField("nextFiveHomeAwayValues", object.getNextFiveHomeAwayValues());
    }
    // teamID is a primitive int and is always written, as 0 when it was never set.
    jsonGenerator.writeNumberField("teamID", object.getTeamId());
    List<List<String>> valuesValues = object.getValues();
    // A null list writes no values field; null rows and null strings inside it are left out of the
    // output.
    if (valuesValues != null) {
      jsonGenerator.writeFieldName("values");
      jsonGenerator.writeStartArray();
      for (List<String> value1 : valuesValues) {
        if (value1 != null) {
          if (value1 != null) {
            jsonGenerator.writeStartArray();
            for (String value2 : value1) {
              if (value2 != null) {
                jsonGenerator.writeString(value2);
              }
            }
            jsonGenerator.writeEndArray();
          }
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
