/*
 * Reads and writes the fixture feed content object: an "activeSeries" array of numbers, a
 * "featuredSeries" object, and "matches" and "series" arrays. Object items are delegated one by
 * one to the HubFeaturedMatches, MatchV and Series mappers. parse walks the object's fields and
 * hands each to parseField, which fills the instance through its setters; keys it does not know
 * are passed over. serialize writes only non-null fields and skips null list items.
 */
package cricket.live.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.telrozo.core.data.HubFeaturedMatches;

import cricket.live.data.MatchV;
import cricket.live.data.Series;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FixtureResponseV$FixtureFeedContentV$$JsonObjectMapper extends JsonMapper<FixtureResponseV.FixtureFeedContentV> {
  private static final JsonMapper<MatchV> MATCH__JSONOBJECTMAPPER = LoganSquare.mapperFor(MatchV.class);
  private static final JsonMapper<Series> SERIES__JSONOBJECTMAPPER = LoganSquare.mapperFor(Series.class);
  private static final JsonMapper<HubFeaturedMatches> HUBFEATUREDMATCHES__JSONOBJECTMAPPER = LoganSquare.mapperFor(HubFeaturedMatches.class);

  @Override
  public FixtureResponseV.FixtureFeedContentV parse(JsonParser jsonParser) throws IOException {
    FixtureResponseV.FixtureFeedContentV instance = new FixtureResponseV.FixtureFeedContentV();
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
  public void parseField(FixtureResponseV.FixtureFeedContentV instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activeSeries".equals(fieldName)) {
      // Only a JSON array produces a list. An empty array [] gives an empty list, while null or
      // any other value sets activeSeries to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Long> collection1 = new ArrayList<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // JSON null items are kept as null entries. Other items go through Jackson's
          // getValueAsLong, which converts numeric text and yields 0 for values it cannot convert;
          // for example, [5, null, "7"] becomes [5, null, 7].
          Long collection1__innerItem = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
          collection1.add(collection1__innerItem);
        }
        instance.setActiveSeries(collection1);
      } else {
        instance.setActiveSeries(null);
      }
    } else if ("featuredSeries".equals(fieldName)) {
      // The JSON key "featuredSeries" fills hubFeaturedMatches; a non-object value yields null
      // from that mapper.
      instance.setHubFeaturedMatches(HUBFEATUREDMATCHES__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("matches".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MatchV> collection1 = new ArrayList<MatchV>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is parsed with the parser on that element. An element that is not an
          // object comes back null and is still added, so the list length matches the JSON array.
          MatchV collection1__innerItem = MATCH__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(collection1__innerItem);
        }
        instance.setMatchList(collection1);
      } else {
        instance.setMatchList(null);
      }
    } else if ("series".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Series> collection1 = new ArrayList<Series>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Series collection1__innerItem = SERIES__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(collection1__innerItem);
        }
        instance.setSeriesList(collection1);
      } else {
        instance.setSeriesList(null);
      }
    }
  }

  @Override
  public void serialize(FixtureResponseV.FixtureFeedContentV object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Fields are written only when non-null, so a null list is omitted rather than written as JSON
    // null.
    List<Long> lslocalvar = object.getActiveSeries();
    if (lslocalvar != null) {
      jsonGenerator.writeFieldName("activeSeries");
      jsonGenerator.writeStartArray();
      for (Long lslocalvarObject : lslocalvar) {
        // Null entries are left out, so a parsed [5, null, 7] is written back as [5, 7].
        if (lslocalvarObject != null) {
          jsonGenerator.writeNumber(lslocalvarObject.longValue());
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getHubFeaturedMatches() != null) {
      jsonGenerator.writeFieldName("featuredSeries");
      HUBFEATUREDMATCHES__JSONOBJECTMAPPER.serialize(object.getHubFeaturedMatches(), jsonGenerator, true);
    }
    List<MatchV> lslocalvar1 = object.getMatchList();
    if (lslocalvar1 != null) {
      jsonGenerator.writeFieldName("matches");
      jsonGenerator.writeStartArray();
      for (MatchV lslocalvar1Object : lslocalvar1) {
        if (lslocalvar1Object != null) {
          // Passing true makes each match write its own braces as a complete object inside the
          // array.
          MATCH__JSONOBJECTMAPPER.serialize(lslocalvar1Object, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<Series> lslocalvar2 = object.getSeriesList();
    if (lslocalvar2 != null) {
      jsonGenerator.writeFieldName("series");
      jsonGenerator.writeStartArray();
      for (Series lslocalvar2Object : lslocalvar2) {
        if (lslocalvar2Object != null) {
          SERIES__JSONOBJECTMAPPER.serialize(lslocalvar2Object, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
