/*
 * Reads and writes Team.TeamColor as a flat JSON object with four string keys named after its
 * properties. parse steps onto the object, feeds each field to parseField and returns null for any
 * value that is not an object. serialize omits colors that are null. The Team mapper calls this
 * mapper for the "colors" key, with writeStartAndEnd set to true so that it writes its own braces.
 */
package com.telrozo.core.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Team$TeamColor$$JsonObjectMapper extends JsonMapper<Team.TeamColor> {

  @Override
  public Team.TeamColor parse(JsonParser jsonParser) throws IOException {
    Team.TeamColor instance = new Team.TeamColor();
    // If the parser has not started yet, it is advanced once. When nested under "colors", it is
    // already on the value.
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
      // This skips object or array values found under unknown keys, or unexpectedly under the
      // color keys, so the loop stays aligned on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Values are stored as the text given, without any check of their format. Unknown keys are
   * ignored.
   */
  public void parseField(Team.TeamColor instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("iconColor".equals(fieldName)) {
      instance.setIconColor(jsonParser.getValueAsString(null));
    } else if ("jumperTextColor".equals(fieldName)) {
      instance.setJumperTextColor(jsonParser.getValueAsString(null));
    } else if ("primaryColor".equals(fieldName)) {
      instance.setPrimaryColor(jsonParser.getValueAsString(null));
    } else if ("secondaryColor".equals(fieldName)) {
      instance.setSecondaryColor(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Team.TeamColor object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, the four fields go into an object the caller has already
    // opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getIconColor() != null) {
      jsonGenerator.writeStringField("iconColor", object.getIconColor());
    }
    if (object.getJumperTextColor() != null) {
      jsonGenerator.writeStringField("jumperTextColor", object.getJumperTextColor());
    }
    if (object.getPrimaryColor() != null) {
      jsonGenerator.writeStringField("primaryColor", object.getPrimaryColor());
    }
    if (object.getSecondaryColor() != null) {
      jsonGenerator.writeStringField("secondaryColor", object.getSecondaryColor());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
