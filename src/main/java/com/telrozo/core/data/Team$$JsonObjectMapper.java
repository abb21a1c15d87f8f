/*
 * Converts a Team to and from JSON through LoganSquare's JsonMapper contract, using Jackson
 * streaming tokens. parse walks the fields of one JSON object and hands each value to parseField.
 * parseField maps JSON keys onto Team setters; several keys differ from the property names, for
 * example "nameShort" goes to abbreviation and "nameMedium" to nickName. Nested "colors" and
 * "players" values are delegated to the TeamColor and Player mappers. serialize writes the same
 * keys back, leaving out null strings, colors and players but always writing both booleans.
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

public final class Team$$JsonObjectMapper extends JsonMapper<Team> {
  /**
   * Nested mappers are looked up from LoganSquare once, when the class loads, and are reused for
   * every Team parsed or written.
   */
  private static final JsonMapper<Team.TeamColor> COM_TELROZO_CORE_DATA_TEAM_TEAMCOLOR__JSONOBJECTMAPPER = LoganSquare.mapperFor(Team.TeamColor.class);
  private static final JsonMapper<Player> COM_TELROZO_CORE_DATA_PLAYER__JSONOBJECTMAPPER = LoganSquare.mapperFor(Player.class);

  @Override
  public Team parse(JsonParser jsonParser) throws IOException {
    Team instance = new Team();
    // A fresh parser has no current token yet, so it is advanced once to reach the opening brace.
    // When an outer mapper calls in, the parser already sits on the value and is not moved.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as a JSON null or an array, is skipped as one whole
    // value and yields null instead of a Team.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token and then steps onto its value, so parseField always
    // sees the value token.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For keys that parseField ignores, skipChildren jumps over an object or array value so the
      // loop resumes at the next field name. After a handled nested value the parser is already on
      // its closing token, so this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Keys that match no branch are ignored and leave the Team's defaults untouched. For scalar
   * tokens, getValueAsString(null) returns their text, so a numeric teamID of 42 is stored as
   * "42". A JSON null is stored as null.
   */
  public void parseField(Team instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("nameShort".equals(fieldName)) {
      instance.setAbbreviation(jsonParser.getValueAsString(null));
    } else if ("colors".equals(fieldName)) {
      // A JSON null here makes the TeamColor mapper return null, which replaces the TeamColor that
      // Team creates by default.
      instance.setColors(COM_TELROZO_CORE_DATA_TEAM_TEAMCOLOR__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("teamID".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsString(null));
    } else if ("imageVersion".equals(fieldName)) {
      instance.setImageVersion(jsonParser.getValueAsString(null));
    } else if ("isPrimaryTeam".equals(fieldName)) {
      instance.setIsPrimaryTeam(jsonParser.getValueAsBoolean());
    } else if ("nameLong".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("nameMedium".equals(fieldName)) {
      instance.setNickName(jsonParser.getValueAsString(null));
    } else if ("players".equals(fieldName)) {
      // Only an array builds a list. Any other token, including null, clears players to null
      // rather than leaving the old value.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Player> collection = new ArrayList<Player>();
        // Each nextToken moves onto the first token of the next element, which the Player mapper
        // then consumes up to its end.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_TELROZO_CORE_DATA_PLAYER__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setPlayers(collection);
      } else {
        instance.setPlayers(null);
      }
    } else if ("primaryCompetitionName".equals(fieldName)) {
      instance.setPrimaryCompetitionName(jsonParser.getValueAsString(null));
    } else if ("nameTwoLine".equals(fieldName)) {
      instance.setTwoLineName(jsonParser.getValueAsString(null));
    } else if ("useOfficialLogo".equals(fieldName)) {
      instance.setUseOfficialLogo(jsonParser.getValueAsBoolean());
    }
  }

  @Override
  public void serialize(Team object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, the caller has already opened the enclosing object and these
    // fields are written into it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAbbreviation() != null) {
      jsonGenerator.writeStringField("nameShort", object.getAbbreviation());
    }
    if (object.getColors() != null) {
      jsonGenerator.writeFieldName("colors");
      COM_TELROZO_CORE_DATA_TEAM_TEAMCOLOR__JSONOBJECTMAPPER.serialize(object.getColors(), jsonGenerator, true);
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("teamID", object.getId());
    }
    if (object.getImageVersion() != null) {
      jsonGenerator.writeStringField("imageVersion", object.getImageVersion());
    }
    // Both booleans are written even when false, so the output always contains isPrimaryTeam and
    // useOfficialLogo.
    jsonGenerator.writeBooleanField("isPrimaryTeam", object.isPrimaryTeam());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("nameLong", object.getName());
    }
    if (object.getNickName() != null) {
      jsonGenerator.writeStringField("nameMedium", object.getNickName());
    }
    List<Player> lslist = object.getPlayers();
    if (lslist != null) {
      jsonGenerator.writeFieldName("players");
      jsonGenerator.writeStartArray();
      for (Player lsElement : lslist) {
        // Null list entries are dropped, so the written array can be shorter than the list.
        if (lsElement != null) {
          COM_TELROZO_CORE_DATA_PLAYER__JSONOBJECTMAPPER.serialize(lsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getPrimaryCompetitionName() != null) {
      jsonGenerator.writeStringField("primaryCompetitionName", object.getPrimaryCompetitionName());
    }
    if (object.getTwoLineName() != null) {
      jsonGenerator.writeStringField("nameTwoLine", object.getTwoLineName());
    }
    jsonGenerator.writeBooleanField("useOfficialLogo", object.isUseOfficialLogo());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
