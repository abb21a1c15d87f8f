/*
 * Maps FixtureResponse.FixtureFeedContent to and from JSON: a list of competitions, a list of
 * venues and a default competition ID kept as a string. parseField reads each array element
 * through the Competition or Venue mapper. serialize writes the non-null lists and the ID back
 * under the same keys and drops null list entries. Other keys are read past and dropped.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.telrozo.core.data.Competition;
import com.telrozo.core.data.Venue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FixtureResponse$FixtureFeedContent$$JsonObjectMapper extends JsonMapper<FixtureResponse.FixtureFeedContent> {
  /**
   * The Venue and Competition mappers are looked up once and shared by every call.
   */
  private static final JsonMapper<Venue> COM_TELROZO_CORE_DATA_VENUE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Venue.class);
  private static final JsonMapper<Competition> COM_TELROZO_CORE_DATA_COMPETITION__JSONOBJECTMAPPER = LoganSquare.mapperFor(Competition.class);

  @Override
  public FixtureResponse.FixtureFeedContent parse(JsonParser jsonParser) throws IOException {
    FixtureResponse.FixtureFeedContent instance = new FixtureResponse.FixtureFeedContent();
    // Puts a fresh parser on its first token. A nested caller has already moved onto the value.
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
  public void parseField(FixtureResponse.FixtureFeedContent instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("competitions".equals(fieldName)) {
      // Any non-array value, including null, sets the competition list to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Competition> list = new ArrayList<Competition>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Whatever the Competition mapper returns is appended unchecked, so nulls are kept in
          // order.
          Competition item = COM_TELROZO_CORE_DATA_COMPETITION__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.setCompetitionList(list);
      } else {
        instance.setCompetitionList(null);
      }
    } else if ("defaultCompetitionID".equals(fieldName)) {
      // The ID stays a string: a numeric value such as 7 is stored as "7", and JSON null stays
      // null.
      instance.setDefaultCompetitionId(jsonParser.getValueAsString(null));
    } else if ("venues".equals(fieldName)) {
      // Venues follow the same rule as competitions: only an array is read, and anything else sets
      // the list to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Venue> list = new ArrayList<Venue>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Venue item = COM_TELROZO_CORE_DATA_VENUE__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.setVenueList(list);
      } else {
        instance.setVenueList(null);
      }
    }
  }

  @Override
  public void serialize(FixtureResponse.FixtureFeedContent object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<Competition> lscompetitionList = object.getCompetitionList();
    // A null list writes no key, and an empty one writes an empty array.
    if (lscompetitionList != null) {
      jsonGenerator.writeFieldName("competitions");
      jsonGenerator.writeStartArray();
      for (Competition element : lscompetitionList) {
        // Null entries are left out of the array rather than written as JSON null.
        if (element != null) {
          COM_TELROZO_CORE_DATA_COMPETITION__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Written back as a string, so a numeric ID that was read in returns as a quoted value.
    if (object.getDefaultCompetitionId() != null) {
      jsonGenerator.writeStringField("defaultCompetitionID", object.getDefaultCompetitionId());
    }
    List<Venue> lsvenueList = object.getVenueList();
    if (lsvenueList != null) {
      jsonGenerator.writeFieldName("venues");
      jsonGenerator.writeStartArray();
      for (Venue element : lsvenueList) {
        if (element != null) {
          COM_TELROZO_CORE_DATA_VENUE__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
