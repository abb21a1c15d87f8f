/*
 * Maps the push notification settings, which hold only a list of channel groups under the JSON key
 * "channelGroups", to and from its model. Each group is parsed and written by the channel group
 * mapper, which in turn passes channels to the push channel mapper, so one call here walks the
 * whole tree.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class SettingsResponse$PushNotifications$$JsonObjectMapper extends JsonMapper<SettingsResponse.PushNotifications> {
  /**
   * Resolved once at class load and reused for every group.
   */
  private static final JsonMapper<SettingsResponse.PushChannelGroup> PUSHCHANNELGROUP__JSONOBJECTMAPPER = LoganSquare.mapperFor(SettingsResponse.PushChannelGroup.class);

  @Override
  public SettingsResponse.PushNotifications parse(JsonParser jsonParser) throws IOException {
    SettingsResponse.PushNotifications instance = new SettingsResponse.PushNotifications();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or a non-object value yields null instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the nested value of any key parseField ignored, keeping the loop on this object's
      // keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SettingsResponse.PushNotifications instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Any key other than channelGroups is ignored here, and its value is skipped by the loop in
    // parse.
    if ("channelGroups".equals(fieldName)) {
      {
        if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<SettingsResponse.PushChannelGroup> groups = new ArrayList<SettingsResponse.PushChannelGroup>();
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
            // The group mapper starts on the element's START_OBJECT and ends on its END_OBJECT. A
            // null element is stored as a null entry.
            SettingsResponse.PushChannelGroup group = PUSHCHANNELGROUP__JSONOBJECTMAPPER.parse(jsonParser);
            groups.add(group);
          }
          instance.setGroupList(groups);
        } else {
          // A value that is not an array sets the group list to null.
          instance.setGroupList(null);
        }
      }
    }
  }

  @Override
  public void serialize(SettingsResponse.PushNotifications object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, the caller must already have opened an object, and only the
    // field is written into it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    java.util.List<SettingsResponse.PushChannelGroup> collection = object.getGroupList();
    if (collection != null) {
      jsonGenerator.writeFieldName("channelGroups");
      jsonGenerator.writeStartArray();
      for (SettingsResponse.PushChannelGroup eachValue : collection) {
        // Null groups are dropped, and an empty list is still written as an empty array.
        if (eachValue != null) {
          PUSHCHANNELGROUP__JSONOBJECTMAPPER.serialize(eachValue, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
