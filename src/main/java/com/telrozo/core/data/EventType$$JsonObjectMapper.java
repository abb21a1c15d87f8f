/*
 * Reads and writes only the "type" key of a message object, so a caller can branch on the
 * message's kind before handling the rest. parse visits every top-level key, but parseField sets
 * only type; serialize writes type alone and leaves it out when it is null.
 */
package com.telrozo.core.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads only "type" from a web socket message; the rest of the message is skipped.
 */
public final class EventType$$JsonObjectMapper extends JsonMapper<EventType> {
  @Override
  public EventType parse(JsonParser jsonParser) throws IOException {
    EventType instance = new EventType();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Anything other than an object, including a JSON null, gives null.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For a message such as {"type":"match-update","data":{...}}, this skips the whole data
      // object, so the loop resumes at the next top-level key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EventType instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(EventType object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
