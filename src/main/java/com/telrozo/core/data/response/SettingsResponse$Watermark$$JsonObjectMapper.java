/*
 * Maps SettingsResponse.Watermark, a flat object of three optional strings under "lineups",
 * "lineups-light" and "worm". Parsing and writing follow the sibling mappers: a value that is not
 * an object parses to null, unknown keys are skipped, and null properties are omitted when
 * writing.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SettingsResponse$Watermark$$JsonObjectMapper extends JsonMapper<SettingsResponse.Watermark> {

  @Override
  public SettingsResponse.Watermark parse(JsonParser jsonParser) throws IOException {
    SettingsResponse.Watermark instance;
    instance = new SettingsResponse.Watermark();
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
  public void parseField(SettingsResponse.Watermark instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("lineups".equals(fieldName)) {
      // getValueAsString with a null default yields null for a JSON null and for an object or
      // array value.
      instance.setLineups(jsonParser.getValueAsString(null));
    } else if ("lineups-light".equals(fieldName)) {
      instance.setLineupsLight(jsonParser.getValueAsString(null));
    } else if ("worm".equals(fieldName)) {
      instance.setWorm(jsonParser.getValueAsString(null));
    }
  }

  /**
   * Keys are written in a fixed order whatever the input order was; with writeStartAndEnd false
   * only the three fields are written, for a caller that opened the object itself.
   */
  @Override
  public void serialize(SettingsResponse.Watermark object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getLineups() != null) {
      jsonGenerator.writeStringField("lineups", object.getLineups());
    }
    if (object.getLineupsLight() != null) {
      jsonGenerator.writeStringField("lineups-light", object.getLineupsLight());
    }
    if (object.getWorm() != null) {
      jsonGenerator.writeStringField("worm", object.getWorm());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
