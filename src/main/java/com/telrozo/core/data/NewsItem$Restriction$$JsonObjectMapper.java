/*
 * Maps NewsItem.Restriction to and from JSON for LoganSquare, using a string key type and a
 * regions array of strings. parse walks the object, and parseField builds the region list element
 * by element. serialize writes the list and the type back, leaving out whichever one is null.
 */
package com.telrozo.core.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class NewsItem$Restriction$$JsonObjectMapper extends JsonMapper<NewsItem.Restriction> {

  @Override
  public NewsItem.Restriction parse(JsonParser jsonParser) throws IOException {
    NewsItem.Restriction instance = new NewsItem.Restriction();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A restrictions value that is not an object yields null, which NewsItem.isRestricted treats
    // as unrestricted.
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
  public void parseField(NewsItem.Restriction instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("regions".equals(fieldName)) {
      // A non-array value clears regions to null rather than wrapping it; for example,
      // "regions":"A" gives null, not a one-item list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null element is kept as a null entry in the list.
          String collection1Item1 = jsonParser.getValueAsString(null);
          collection1.add(collection1Item1);
        }
        instance.setRegions(collection1);
      } else {
        instance.setRegions(null);
      }
    }
    else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(NewsItem.Restriction object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<String> lista1 = object.getRegions();
    if (lista1 != null) {
      jsonGenerator.writeFieldName("regions");
      jsonGenerator.writeStartArray();
      // Null entries are skipped on output, so a list of A and null is written as ["A"].
      for (String element1 : lista1) {
        if (element1 != null) {
          jsonGenerator.writeString(element1);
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
