/*
 * Converts the sockets settings object between JSON and SocketsConfig, which holds two integer
 * delays, a boolean flag and a type string. parseField reads each value with Jackson's lenient
 * getValueAs methods, so mismatched types become defaults instead of errors. serialize always
 * writes the three primitives and writes type only when it is non-null.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class QuickScoresResponse$QuickScoresFeedContent$SocketsConfig$$JsonObjectMapper extends JsonMapper<QuickScoresResponse.QuickScoresFeedContent.SocketsConfig> {

  public QuickScoresResponse.QuickScoresFeedContent.SocketsConfig parse(JsonParser jsonParser) throws IOException {
    QuickScoresResponse.QuickScoresFeedContent.SocketsConfig instance = new QuickScoresResponse.QuickScoresFeedContent.SocketsConfig();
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

  public void parseField(QuickScoresResponse.QuickScoresFeedContent.SocketsConfig instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("connectionDelay".equals(fieldName)) {
      // Null or non-numeric text becomes 0; a numeric string such as "1500" becomes 1500.
      instance.setConnectionDelay(jsonParser.getValueAsInt());
    } else if ("matchUpdateEventTriggersFeedRefresh".equals(fieldName)) {
      // A missing key keeps the model's default of true. A value that getValueAsBoolean cannot
      // read as true, such as null or "no", sets false; 1 and "true" give true.
      instance.setMatchUpdateEventTriggersFeedRefresh(jsonParser.getValueAsBoolean());
    } else if ("reconnectionDelay".equals(fieldName)) {
      instance.setReconnectionDelay(jsonParser.getValueAsInt());
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsString(null));
    }
  }

  public void serialize(QuickScoresResponse.QuickScoresFeedContent.SocketsConfig object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Both delays are written even if they were never set, as 0.
    jsonGenerator.writeNumberField("connectionDelay", object.getConnectionDelay());
    jsonGenerator.writeBooleanField("matchUpdateEventTriggersFeedRefresh", object.isMatchUpdateEventTriggersFeedRefresh());
    jsonGenerator.writeNumberField("reconnectionDelay", object.getReconnectionDelay());
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
