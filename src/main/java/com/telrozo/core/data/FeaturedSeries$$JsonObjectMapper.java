/*
 * Converts FeaturedSeries to and from JSON for LoganSquare with Jackson streaming. parse loops
 * over the keys of one object and passes each to parseField, which fills the two string lists and
 * the section title. serialize writes the same three keys back, leaving out null fields and null
 * list elements.
 */
package com.telrozo.core.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FeaturedSeries$$JsonObjectMapper extends JsonMapper<FeaturedSeries> {
  

  public FeaturedSeries parse(JsonParser jsonParser) throws IOException {
    FeaturedSeries instance = new FeaturedSeries();
    // Moves a fresh parser onto its first token; a parser that is already positioned stays where
    // it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as JSON null, is skipped and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value that parseField left unread, so unknown keys that hold objects or
      // arrays do not break the loop.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(FeaturedSeries instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("featuredSeries".equals(fieldName)) {
      // Only an array fills the list; any other value, including null, sets it to null.
      // getValueAsString turns a number element into its text and leaves a null element as null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(jsonParser.getValueAsString(null));
        }
        instance.setFeaturedSeries(collection1);
      } else {
        instance.setFeaturedSeries(null);
      }
    } else if ("regularSeries".equals(fieldName)) {
      // Same rule as featuredSeries: a non-array value sets regularSeries to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection2 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection2.add(jsonParser.getValueAsString(null));
        }
        instance.setRegularSeries(collection2);
      } else {
        instance.setRegularSeries(null);
      }
    } else if ("sectionTitle".equals(fieldName)) {
      instance.setSectionTitle(jsonParser.getValueAsString(null));
    }
  }

  public void serialize(FeaturedSeries object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<String> list1 = object.getFeaturedSeries();
    if (list1 != null) {
      jsonGenerator.writeFieldName("featuredSeries");
      jsonGenerator.writeStartArray();
      for (String element1 : list1) {
        // Null entries are skipped, so the array written out can be shorter than the list.
        if (element1 != null) {
          jsonGenerator.writeString(element1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<String> list2 = object.getRegularSeries();
    // Written only when the list is non-null; an empty list still produces an empty array.
    if (list2 != null) {
      jsonGenerator.writeFieldName("regularSeries");
      jsonGenerator.writeStartArray();
      for (String element2 : list2) {
        if (element2 != null) {
          jsonGenerator.writeString(element2);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getSectionTitle() != null) {
      jsonGenerator.writeStringField("sectionTitle", object.getSectionTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
