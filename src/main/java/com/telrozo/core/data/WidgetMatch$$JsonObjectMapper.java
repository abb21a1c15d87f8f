/*
 * Turns one JSON object of the widget feed into a WidgetMatch, and back, for LoganSquare. parse
 * presets both team ids, then walks the object's keys. parseField routes each known key to its
 * setter, reading names, scores and times as text and team ids as integers. serialize writes the
 * same keys out.
 */
package com.telrozo.core.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps one widget match. "matchID" fills id and "timeString" fills startTime; the other keys match
 * the field names. Team ids default to -1 when absent, so such rows are left out by the widget
 * query. Other keys are ignored.
 */
public final class WidgetMatch$$JsonObjectMapper extends JsonMapper<WidgetMatch> {
  @Override
  public WidgetMatch parse(JsonParser jsonParser) throws IOException {
    WidgetMatch instance = new WidgetMatch();
    // Must run before the key loop, since parseField only touches ids whose keys appear; moving it
    // after the loop would overwrite the parsed ids.
    instance.setHomeTeamId(-1);
    instance.setAwayTeamId(-1);
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input such as JSON null is skipped and gives null, not a match with -1 ids.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array under an unused key so the loop resumes at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(WidgetMatch instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("matchID".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsString(null));
    } else if ("homeTeamID".equals(fieldName)) {
      // getValueAsInt gives -1 for JSON null or for text that is not a number; numeric text
      // converts, e.g. "15" gives 15.
      instance.setHomeTeamId(jsonParser.getValueAsInt(-1));
    } else if ("awayTeamID".equals(fieldName)) {
      instance.setAwayTeamId(jsonParser.getValueAsInt(-1));
    } else if ("homeTeamName".equals(fieldName)) {
      instance.setHomeTeamName(jsonParser.getValueAsString(null));
    } else if ("awayTeamName".equals(fieldName)) {
      instance.setAwayTeamName(jsonParser.getValueAsString(null));
    } else if ("homeScore".equals(fieldName)) {
      // Read as text, so a numeric 180 becomes "180" and a JSON null gives null.
      instance.setHomeScore(jsonParser.getValueAsString(null));
    } else if ("awayScore".equals(fieldName)) {
      instance.setAwayScore(jsonParser.getValueAsString(null));
    } else if ("quarterString".equals(fieldName)) {
      instance.setQuarterString(jsonParser.getValueAsString(null));
    } else if ("timeString".equals(fieldName)) {
      // The feed's "timeString" goes into startTime, which getContentValues stores in the
      // timeString column.
      instance.setStartTime(jsonParser.getValueAsString(null));
    } else if ("state".equals(fieldName)) {
      instance.setState(jsonParser.getValueAsString(null));
    } else if ("venueName".equals(fieldName)) {
      instance.setVenueName(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(WidgetMatch object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("matchID", object.getId());
    }
    // Team ids are written every time, -1 included, since an int has no null; the text fields
    // below are written only when non-null.
    jsonGenerator.writeNumberField("homeTeamID", object.getHomeTeamId());
    jsonGenerator.writeNumberField("awayTeamID", object.getAwayTeamId());
    if (object.getHomeTeamName() != null) {
      jsonGenerator.writeStringField("homeTeamName", object.getHomeTeamName());
    }
    if (object.getAwayTeamName() != null) {
      jsonGenerator.writeStringField("awayTeamName", object.getAwayTeamName());
    }
    if (object.getHomeScore() != null) {
      jsonGenerator.writeStringField("homeScore", object.getHomeScore());
    }
    if (object.getAwayScore() != null) {
      jsonGenerator.writeStringField("awayScore", object.getAwayScore());
    }
    if (object.getQuarterString() != null) {
      jsonGenerator.writeStringField("quarterString", object.getQuarterString());
    }
    if (object.getStartTime() != null) {
      jsonGenerator.writeStringField("timeString", object.getStartTime());
    }
    if (object.getState() != null) {
      jsonGenerator.writeStringField("state", object.getState());
    }
    if (object.getVenueName() != null) {
      jsonGenerator.writeStringField("venueName", object.getVenueName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
