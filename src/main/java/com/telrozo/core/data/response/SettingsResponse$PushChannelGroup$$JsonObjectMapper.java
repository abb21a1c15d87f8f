/*
 * Reads and writes a titled group of push channels, passing each element of the "channels" array
 * to the push channel mapper in both directions. parse walks the group object and hands each key
 * to parseField. serialize emits the list, then the title. The JSON key "channels" feeds
 * setChannelsList and is written from getChannelsList.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class SettingsResponse$PushChannelGroup$$JsonObjectMapper extends JsonMapper<SettingsResponse.PushChannelGroup> {
  /**
   * Looked up once from LoganSquare's registry when the class loads, then shared by every call.
   */
  private static final JsonMapper<SettingsResponse.PushChannel> PUSHCHANNEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(SettingsResponse.PushChannel.class);

  @Override
  public SettingsResponse.PushChannelGroup parse(JsonParser jsonParser) throws IOException {
    SettingsResponse.PushChannelGroup instance = new SettingsResponse.PushChannelGroup();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // The skipChildren call below steps over nested values of unknown keys, so the loop stays on
    // this object's own keys.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SettingsResponse.PushChannelGroup instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("channels".equals(fieldName)) {
      {
        if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<SettingsResponse.PushChannel> channels = new ArrayList<SettingsResponse.PushChannel>();
          // Each nextToken lands on an element's first token. The channel mapper consumes the
          // whole object and leaves the parser on its END_OBJECT, so the next call moves to the
          // following element. A null element parses to null and is stored as a null entry.
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
            SettingsResponse.PushChannel channel = PUSHCHANNEL__JSONOBJECTMAPPER.parse(jsonParser);
            channels.add(channel);
          }
          instance.setChannelsList(channels);
        } else {
          // A JSON null or any non-array value sets the list to null.
          instance.setChannelsList(null);
        }
      }
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(SettingsResponse.PushChannelGroup object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    java.util.List<SettingsResponse.PushChannel> collection = object.getChannelsList();
    if (collection != null) {
      jsonGenerator.writeFieldName("channels");
      jsonGenerator.writeStartArray();
      for (SettingsResponse.PushChannel eachValue : collection) {
        // Null entries are skipped, so a list holding one channel and one null writes a
        // one-element array.
        if (eachValue != null) {
          // Passing true makes the channel mapper open and close its own object for each element.
          PUSHCHANNEL__JSONOBJECTMAPPER.serialize(eachValue, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
