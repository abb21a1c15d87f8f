/*
 * Converts a ladder column to and from JSON under the names androidURL, columnType, isBold,
 * isLabel, labelColor, restrictions and title. parse walks the object's fields, and parseField
 * maps each known name to a setter, converting scalars with Jackson's lenient getValueAs methods
 * and passing the nested restrictions object to its own mapper. serialize writes the same names,
 * skipping null strings and null restrictions but always writing both booleans.
 */
package com.telrozo.core.data.types;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.telrozo.core.data.response.SettingsResponse;

import java.io.IOException;

public final class LadderColumn$$JsonObjectMapper extends JsonMapper<LadderColumn> {
  private static final JsonMapper<SettingsResponse.Restrictions> RESTRICTIONS_MAPPER = LoganSquare.mapperFor(SettingsResponse.Restrictions.class);

  public LadderColumn parse(JsonParser jsonParser) throws IOException {
    LadderColumn instance = new LadderColumn();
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
      // Skips the value of an unknown field if it is an object or array; known values have already
      // been consumed.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(LadderColumn instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("androidURL".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null or an object or array value and turns a
      // number into its text, e.g. 5 becomes "5".
      instance.setAndroidUrl(jsonParser.getValueAsString(null));
    }
    else if ("columnType".equals(fieldName)) {
      instance.setColumn(jsonParser.getValueAsString(null));
    }
    else if ("isBold".equals(fieldName)) {
      // getValueAsBoolean returns true for JSON true, a non-zero integer or the string "true", and
      // false otherwise, including for null.
      instance.setIsBold(jsonParser.getValueAsBoolean());
    }
    else if ("isLabel".equals(fieldName)) {
      instance.setIsLabel(jsonParser.getValueAsBoolean());
    }
    else if ("labelColor".equals(fieldName)) {
      instance.setLabelColour(jsonParser.getValueAsString(null));
    }
    else if ("restrictions".equals(fieldName)) {
      // The restrictions mapper reads the whole nested object, leaving the parser on its closing
      // token for the outer loop.
      instance.setRestrictions(RESTRICTIONS_MAPPER.parse(jsonParser));
    }
    else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    }
  }

  public void serialize(LadderColumn object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAndroidUrl() != null) {
      jsonGenerator.writeStringField("androidURL", object.getAndroidUrl());
    }
    if (object.getColumn() != null) {
      jsonGenerator.writeStringField("columnType", object.getColumn());
    }
    // The booleans have no null state, so they are always written, false included, whereas absent
    // strings are left out.
    jsonGenerator.writeBooleanField("isBold", object.isBold());
    jsonGenerator.writeBooleanField("isLabel", object.isLabel());
    if (object.getLabelColour() != null) {
      jsonGenerator.writeStringField("labelColor", object.getLabelColour());
    }
    if (object.getRestrictions() != null) {
      jsonGenerator.writeFieldName("restrictions");
      RESTRICTIONS_MAPPER.serialize(object.getRestrictions(), jsonGenerator, true);
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
