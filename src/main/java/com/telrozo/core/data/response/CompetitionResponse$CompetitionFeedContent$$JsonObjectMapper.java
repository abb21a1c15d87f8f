/*
 * Maps CompetitionResponse.CompetitionFeedContent, the payload of a competition response, to and
 * from JSON. parseField builds the players and teams lists by handing each array element to the
 * Player or Team mapper. serialize writes each non-null list back as an array of objects and skips
 * null entries. Other keys are read past and dropped.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.Team;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CompetitionResponse$CompetitionFeedContent$$JsonObjectMapper extends JsonMapper<CompetitionResponse.CompetitionFeedContent> {
  /**
   * The Team and Player mappers are resolved once and shared by every instance of this mapper.
   */
  private static final JsonMapper<Team> COM_TELROZO_CORE_DATA_TEAM__JSONOBJECTMAPPER = LoganSquare.mapperFor(Team.class);
  private static final JsonMapper<Player> COM_TELROZO_CORE_DATA_PLAYER__JSONOBJECTMAPPER = LoganSquare.mapperFor(Player.class);

  @Override
  public CompetitionResponse.CompetitionFeedContent parse(JsonParser jsonParser) throws IOException {
    CompetitionResponse.CompetitionFeedContent instance = new CompetitionResponse.CompetitionFeedContent();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object payload, such as "c": null, yields null rather than an empty content object.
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

  @Override
  public void parseField(CompetitionResponse.CompetitionFeedContent instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("players".equals(fieldName)) {
      // Only an array is read. "players": null or a scalar sets the list to null rather than to an
      // empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Player> list = new ArrayList<Player>();
        // The loop ends on the array's END_ARRAY, so the skipChildren in parse then has nothing
        // left to skip.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Player item = COM_TELROZO_CORE_DATA_PLAYER__JSONOBJECTMAPPER.parse(jsonParser);
          // Whatever the Player mapper returns is added as is, with no null check.
          list.add(item);
        }
        instance.setPlayersList(list);
      } else {
        instance.setPlayersList(null);
      }
    } else if ("teams".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Team> list = new ArrayList<Team>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Team item = COM_TELROZO_CORE_DATA_TEAM__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.setTeamsList(list);
      } else {
        instance.setTeamsList(null);
      }
    }
  }

  @Override
  public void serialize(CompetitionResponse.CompetitionFeedContent object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<Player> lsplayersList = object.getPlayersList();
    // A null list writes no key at all, while an empty list writes "players": [].
    if (lsplayersList != null) {
      jsonGenerator.writeFieldName("players");
      jsonGenerator.writeStartArray();
      for (Player element : lsplayersList) {
        // Null players are left out, so the written array can be shorter than the list.
        if (element != null) {
          COM_TELROZO_CORE_DATA_PLAYER__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<Team> lsteamsList = object.getTeamsList();
    if (lsteamsList != null) {
      jsonGenerator.writeFieldName("teams");
      jsonGenerator.writeStartArray();
      for (Team element : lsteamsList) {
        if (element != null) {
          COM_TELROZO_CORE_DATA_TEAM__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
