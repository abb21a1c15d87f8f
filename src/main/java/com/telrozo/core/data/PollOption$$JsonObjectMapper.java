/*
 * Converts a poll option to and from JSON with Jackson streaming. parse loops over one object's
 * keys and delegates each to parseField. serialize writes label only when it is not null and
 * writes count on every call.
 */
package com.telrozo.core.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps "label" and "count" of a poll option. Other keys are ignored.
 */
public final class PollOption$$JsonObjectMapper extends JsonMapper<PollOption> {
  @Override
  public PollOption parse(JsonParser jsonParser) throws IOException {
    PollOption instance = new PollOption();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A null or non-object value yields null instead of an empty option.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // An object or array value under an ignored key is skipped as a whole, so the loop stays on
      // top-level keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PollOption instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("label".equals(fieldName)) {
      instance.setLabel(jsonParser.getValueAsString(null));
    } else if ("count".equals(fieldName)) {
      // A value that cannot be read as a number gives 0.
      instance.setCount(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(PollOption object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getLabel() != null) {
      jsonGenerator.writeStringField("label", object.getLabel());
    }
    // Always written as a number, so an option parsed without "count" is written back with its
    // default count.
    jsonGenerator.writeNumberField("count", object.getCount());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
