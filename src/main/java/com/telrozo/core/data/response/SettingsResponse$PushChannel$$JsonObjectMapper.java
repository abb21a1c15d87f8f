/*
 * Converts a push channel between JSON and its model object with Jackson streaming tokens,
 * following the LoganSquare mapper contract. parse puts the parser on an object, then hands each
 * key and its value token to parseField, which sets the matching property. serialize writes the
 * same keys back. The JSON key "isSuggested" feeds setSuggested, so a rename must change both
 * sides.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class SettingsResponse$PushChannel$$JsonObjectMapper extends JsonMapper<SettingsResponse.PushChannel> {
  @Override
  public SettingsResponse.PushChannel parse(JsonParser jsonParser) throws IOException {
    SettingsResponse.PushChannel instance = new SettingsResponse.PushChannel();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // one. When this is called from a list loop, the parser already sits on the element.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any non-object value is skipped, including a whole array, and gives null
    // rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key to its value, so parseField reads the value token directly.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField ignored a key whose value is an object or array, this skips to its matching
      // end. After a list field the parser already sits on END_ARRAY, so nothing moves.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SettingsResponse.PushChannel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("channel".equals(fieldName)) {
      instance.setChannel(jsonParser.getValueAsString(null));
    } else if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("label".equals(fieldName)) {
      instance.setLabel(jsonParser.getValueAsString(null));
    } else if ("isSuggested".equals(fieldName)) {
      // Jackson's conversion gives false for a JSON null or for a value it cannot read as a
      // boolean.
      instance.setSuggested(jsonParser.getValueAsBoolean());
    } else if ("teamSpecific".equals(fieldName)) {
      instance.setTeamSpecific(jsonParser.getValueAsBoolean());
    } else if ("teams".equals(fieldName)) {
      {
        if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<Integer> teams = new ArrayList<Integer>();
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
            Integer team = null;
            // A null element is kept as a null entry, so [3, null, 7] becomes a three-item list.
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) team = jsonParser.getValueAsInt();
            teams.add(team);
          }
          instance.setTeams(teams);
        } else {
          // Any value that is not an array, a JSON null included, sets the list to null.
          instance.setTeams(null);
        }
      }
    }
  }

  @Override
  public void serialize(SettingsResponse.PushChannel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // String fields are written only when non-null, so an unset string leaves its key out
    // entirely.
    if (object.getChannel() != null) {
      jsonGenerator.writeStringField("channel", object.getChannel());
    }
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    if (object.getLabel() != null) {
      jsonGenerator.writeStringField("label", object.getLabel());
    }
    // Both flags are primitives and are always written, so an unset flag comes out as false.
    jsonGenerator.writeBooleanField("isSuggested", object.isSuggested());
    jsonGenerator.writeBooleanField("teamSpecific", object.isTeamSpecific());
    java.util.List<Integer> collection = object.getTeams();
    if (collection != null) {
      jsonGenerator.writeFieldName("teams");
      jsonGenerator.writeStartArray();
      for (Integer eachValue : collection) {
        // Null entries are dropped here, so a list parsed from [3, null, 7] is written back as [3,
        // 7].
        if (eachValue != null) {
          jsonGenerator.writeNumber(eachValue);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
