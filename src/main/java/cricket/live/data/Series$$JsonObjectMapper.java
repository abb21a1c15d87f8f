/*
 * Converts Series objects to and from JSON with the Jackson streaming API, mapping JSON keys such
 * as "seriesName" and "seriesID" onto the Series setters and getters. parse walks one object field
 * by field and hands each value to parseField. parseField passes the nested "matchFormat" object
 * to the MatchFormat mapper, which is looked up once through LoganSquare. serialize writes the
 * same keys back and leaves out null strings and null lists.
 */
package cricket.live.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Series$$JsonObjectMapper extends JsonMapper<Series> {

  /**
   * Resolved once when the class loads and shared by parse and serialize for the nested
   * matchFormat object.
   */
  private static final JsonMapper<Series.MatchFormat> CRICKET_LIVE_DATA_SERIES_MATCHFORMAT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Series.MatchFormat.class);

  @Override
  public Series parse(JsonParser jsonParser) throws IOException {
    Series instance = new Series();
    // A fresh parser has no current token yet, so it is advanced once to reach the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, is skipped whole and yields
    // null rather than an empty Series.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name to its value, so parseField sees the value as the current token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // An unknown key leaves its nested object or array unread, and skipChildren jumps over it.
      // It does nothing on scalars or on the END token left by a nested parse.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Series instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("color".equals(fieldName)) {
      instance.setColor(jsonParser.getValueAsString(null));

    } else if ("seriesDates".equals(fieldName)) {
      instance.setDates(jsonParser.getValueAsString(null));

    } else if ("endDate".equals(fieldName)) {
      instance.setEndDate(jsonParser.getValueAsString(null));

    } else if ("seriesID".equals(fieldName)) {
      // Jackson coerces numeric strings here and returns 0 when the value cannot be read as a
      // long.
      instance.setId(jsonParser.getValueAsLong());

    } else if ("image".equals(fieldName)) {
      instance.setImage(jsonParser.getValueAsString(null));

    } else if ("isFeatured".equals(fieldName)) {
      instance.setIsFeatured(jsonParser.getValueAsBoolean());

    } else if ("matchFormat".equals(fieldName)) {
      instance.setMatchFormat(CRICKET_LIVE_DATA_SERIES_MATCHFORMAT__JSONOBJECTMAPPER.parse(jsonParser));

    } else if ("seriesName".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));

    } else if ("participatingTeams".equals(fieldName)) {
      // Any value that is not an array, including JSON null, sets the list to null rather than to
      // an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<String> teamList = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Null entries are kept, so ["A", null] yields a two-element list.
          String team = jsonParser.getValueAsString(null);
          teamList.add(team);
        }
        instance.setParticipatingTeams(teamList);
      } else {
        instance.setParticipatingTeams(null);
      }

    } else if ("seriesDescription".equals(fieldName)) {
      instance.setSeriesDescription(jsonParser.getValueAsString(null));

    } else if ("seriesSegment".equals(fieldName)) {
      instance.setSeriesSegment(jsonParser.getValueAsString(null));

    } else if ("startDate".equals(fieldName)) {
      instance.setStartDate(jsonParser.getValueAsString(null));

    } else if ("seriesType".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsString(null));

    }
  }

  /**
   * With writeStartAndEnd false only the fields are written, so the caller must already have
   * opened the enclosing object.
   */
  @Override
  public void serialize(Series object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    
    if (object.getColor() != null) {
      jsonGenerator.writeStringField("color", object.getColor());
    }
    
    if (object.getDates() != null) {
      jsonGenerator.writeStringField("seriesDates", object.getDates());
    }
    
    if (object.getEndDate() != null) {
      jsonGenerator.writeStringField("endDate", object.getEndDate());
    }
    
    // seriesID and isFeatured are primitives, so they are written every time, including 0 and
    // false.
    jsonGenerator.writeNumberField("seriesID", object.getId());
    
    if (object.getImage() != null) {
      jsonGenerator.writeStringField("image", object.getImage());
    }
    
    jsonGenerator.writeBooleanField("isFeatured", object.getIsFeatured());
    
    if (object.getMatchFormat() != null) {
      jsonGenerator.writeFieldName("matchFormat");
      CRICKET_LIVE_DATA_SERIES_MATCHFORMAT__JSONOBJECTMAPPER.serialize(object.getMatchFormat(), jsonGenerator, true);
    }
    
    if (object.getName() != null) {
      jsonGenerator.writeStringField("seriesName", object.getName());
    }
    
    List<String> teams = object.getParticipatingTeams();
    if (teams != null) {
      jsonGenerator.writeFieldName("participatingTeams");
      jsonGenerator.writeStartArray();
      for (String element : teams) {
        // Null entries are dropped on output, so ["A", null] parsed earlier is written back as
        // ["A"].
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    
    if (object.getSeriesDescription() != null) {
      jsonGenerator.writeStringField("seriesDescription", object.getSeriesDescription());
    }
    
    if (object.getSeriesSegment() != null) {
      jsonGenerator.writeStringField("seriesSegment", object.getSeriesSegment());
    }
    
    if (object.getStartDate() != null) {
      jsonGenerator.writeStringField("startDate", object.getStartDate());
    }
    
    if (object.getType() != null) {
      jsonGenerator.writeStringField("seriesType", object.getType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
