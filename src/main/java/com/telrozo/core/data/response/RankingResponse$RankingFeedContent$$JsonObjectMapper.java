/*
 * Converts RankingFeedContent to and from JSON through three list fields: "playerStats",
 * "sections" and "teamStats". Elements are handed to static StatItem and RankingSection mappers
 * obtained once from LoganSquare. The parse method loops over the object's fields and calls
 * parseField, which matches the three keys by name and leaves any other key to be skipped by the
 * loop. The serialize method writes each non-null list as a JSON array, always in the order
 * playerStats, sections, teamStats.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.telrozo.core.data.RankingSection;
import com.telrozo.core.data.StatItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class RankingResponse$RankingFeedContent$$JsonObjectMapper extends JsonMapper<RankingResponse.RankingFeedContent> {
  private static final JsonMapper<StatItem> COM_TELROZO_CORE_DATA_STATITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(StatItem.class);
  private static final JsonMapper<RankingSection> COM_TELROZO_CORE_DATA_RANKINGSECTION__JSONOBJECTMAPPER = LoganSquare.mapperFor(RankingSection.class);

  @Override
  public RankingResponse.RankingFeedContent parse(JsonParser jsonParser) throws IOException {
    RankingResponse.RankingFeedContent instance = new RankingResponse.RankingFeedContent();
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

  @Override
  public void parseField(RankingResponse.RankingFeedContent instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Any value that is not an array, including JSON null, sets the list to null. An empty array
    // [] gives an empty list, not null.
    if ("playerStats".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<StatItem> collection1 = new ArrayList<StatItem>();
        // Each nextToken moves the parser onto the next element's first token, and the loop stops
        // at the closing bracket. So "[{...},{...}]" runs the element mapper twice.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          StatItem item1 = COM_TELROZO_CORE_DATA_STATITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setPlayerStats(collection1);
      }
      else {
        instance.setPlayerStats(null);
      }
    }
    else if ("sections".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<RankingSection> collection2 = new ArrayList<RankingSection>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          RankingSection item2 = COM_TELROZO_CORE_DATA_RANKINGSECTION__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(item2);
        }
        instance.setSections(collection2);
      }
      else {
        instance.setSections(null);
      }
    }
    else if ("teamStats".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<StatItem> collection3 = new ArrayList<StatItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          StatItem item3 = COM_TELROZO_CORE_DATA_STATITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection3.add(item3);
        }
        instance.setTeamStats(collection3);
      }
      else {
        instance.setTeamStats(null);
      }
    }
  }

  @Override
  public void serialize(RankingResponse.RankingFeedContent object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<StatItem> lstPlayerStats = object.getPlayerStats();
    // A null list leaves the key out of the output entirely, while an empty list is written as
    // "playerStats": [].
    if (lstPlayerStats != null) {
      jsonGenerator.writeFieldName("playerStats");
      jsonGenerator.writeStartArray();
      for (StatItem item : lstPlayerStats) {
        // Null elements are left out, so a list [a, null, b] is written with two entries and reads
        // back with length 2.
        if (item != null) {
          // Passing true makes each element open and close its own object inside the array.
          COM_TELROZO_CORE_DATA_STATITEM__JSONOBJECTMAPPER.serialize(item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<RankingSection> lstSections = object.getSections();
    if (lstSections != null) {
      jsonGenerator.writeFieldName("sections");
      jsonGenerator.writeStartArray();
      for (RankingSection item : lstSections) {
        if (item != null) {
          COM_TELROZO_CORE_DATA_RANKINGSECTION__JSONOBJECTMAPPER.serialize(item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<StatItem> lstTeamStats = object.getTeamStats();
    if (lstTeamStats != null) {
      jsonGenerator.writeFieldName("teamStats");
      jsonGenerator.writeStartArray();
      for (StatItem item : lstTeamStats) {
        if (item != null) {
          COM_TELROZO_CORE_DATA_STATITEM__JSONOBJECTMAPPER.serialize(item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // The closing brace is written only when this call opened the object, so a caller that passes
    // false must write both braces itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
