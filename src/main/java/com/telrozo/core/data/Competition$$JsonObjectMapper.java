/*
 * Converts Competition to and from JSON for LoganSquare, using Jackson's streaming parser and
 * generator. parse walks one JSON object key by key and hands each value to parseField. parseField
 * maps the known keys onto setters and passes each element of the rounds array to the Round
 * mapper; other keys are ignored. serialize writes the same keys back and leaves out null fields.
 */
package com.telrozo.core.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Competition$$JsonObjectMapper extends JsonMapper<Competition> {
  
  /**
   * Looked up once when the class loads and shared by every nested round that is read or written.
   */
  private static final JsonMapper<Round> COM_TELROZO_CORE_DATA_ROUND__JSONOBJECTMAPPER = LoganSquare.mapperFor(Round.class);

  public Competition parse(JsonParser jsonParser) throws IOException {
    Competition instance = new Competition();
    // A fresh parser has no current token yet, so it is moved once. A parser already on an object,
    // as in a nested call from a parent mapper, is used as it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as JSON null, is skipped and returns null rather than
    // an empty Competition.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes any nested object or array that parseField did not read, so the next nextToken
      // lands on the following key. On scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(Competition instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("disclosureText".equals(fieldName)) {
      instance.setDisclosureText(jsonParser.getValueAsString(null));
    } else if ("competitionID".equals(fieldName)) {
      // The JSON key competitionID fills the id property, and serialize writes it back under the
      // same key.
      instance.setId(jsonParser.getValueAsString(null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("placeholderText".equals(fieldName)) {
      instance.setPlaceholderText(jsonParser.getValueAsString(null));
    } else if ("rounds".equals(fieldName)) {
      // Only an array fills rounds; any other value, including null, sets rounds to null rather
      // than to an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Round> collection1 = new ArrayList<Round>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_TELROZO_CORE_DATA_ROUND__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setRounds(collection1);
      } else {
        instance.setRounds(null);
      }
    } else if ("shortName".equals(fieldName)) {
      instance.setShortName(jsonParser.getValueAsString(null));
    } else if ("twoLineName".equals(fieldName)) {
      instance.setTwoLineName(jsonParser.getValueAsString(null));
    }
  }

  public void serialize(Competition object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDisclosureText() != null) {
      jsonGenerator.writeStringField("disclosureText", object.getDisclosureText());
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("competitionID", object.getId());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getPlaceholderText() != null) {
      jsonGenerator.writeStringField("placeholderText", object.getPlaceholderText());
    }
    // currentRound has no JSON key here, so it never appears in the output.
    List<Round> list1 = object.getRounds();
    if (list1 != null) {
      jsonGenerator.writeFieldName("rounds");
      jsonGenerator.writeStartArray();
      for (Round element1 : list1) {
        // Null entries are dropped, so a list of three rounds with one null is written as a
        // two-element array.
        if (element1 != null) {
          COM_TELROZO_CORE_DATA_ROUND__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getShortName() != null) {
      jsonGenerator.writeStringField("shortName", object.getShortName());
    }
    if (object.getTwoLineName() != null) {
      jsonGenerator.writeStringField("twoLineName", object.getTwoLineName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
