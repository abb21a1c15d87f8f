/*
 * Converts the series profile content object to and from JSON. parse reads one object, and
 * parseField maps five keys: ladder and playerOfSeries to single nested objects, and squads, stats
 * and teams to lists, with each value handed to the mapper for its type kept in a static field.
 * Keys outside these five are not stored and are skipped whole by parse. serialize writes the same
 * five keys in a fixed order and leaves out null fields and null list elements, so parsing and
 * then serializing drops unknown keys and nulls inside lists.
 */
package cricket.live.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.telrozo.core.data.Team;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps the series profile content: ladder, player of the series, squads, stats and teams.
 */
public final class SeriesProfileResponse$SeriesProfileFeedContent$$JsonObjectMapper extends JsonMapper<SeriesProfileResponse.SeriesProfileFeedContent> {
  /**
   * All five nested mappers are looked up once when the class loads and shared by parsing and
   * writing.
   */
  private static final JsonMapper<Team> COM_TELROZO_CORE_DATA_TEAM__JSONOBJECTMAPPER = LoganSquare.mapperFor(Team.class);
  private static final JsonMapper<SeriesProfileResponse.SeriesProfileFeedContent.Ladder> CRICKET_LIVE_DATA_RESPONSE_SERIESPROFILERESPONSE_SERIESPROFILEFEEDCONTENT_LADDER__JSONOBJECTMAPPER = LoganSquare.mapperFor(SeriesProfileResponse.SeriesProfileFeedContent.Ladder.class);
  private static final JsonMapper<SeriesProfileResponse.SeriesProfileFeedContent.PlayerOfSeries> CRICKET_LIVE_DATA_RESPONSE_SERIESPROFILERESPONSE_SERIESPROFILEFEEDCONTENT_PLAYEROFSERIES__JSONOBJECTMAPPER = LoganSquare.mapperFor(SeriesProfileResponse.SeriesProfileFeedContent.PlayerOfSeries.class);
  private static final JsonMapper<SeriesProfileResponse.SeriesProfileFeedContent.Squad> CRICKET_LIVE_DATA_RESPONSE_SERIESPROFILERESPONSE_SERIESPROFILEFEEDCONTENT_SQUAD__JSONOBJECTMAPPER = LoganSquare.mapperFor(SeriesProfileResponse.SeriesProfileFeedContent.Squad.class);
  private static final JsonMapper<SeriesProfileResponse.SeriesProfileFeedContent.Stat> CRICKET_LIVE_DATA_RESPONSE_SERIESPROFILERESPONSE_SERIESPROFILEFEEDCONTENT_STAT__JSONOBJECTMAPPER = LoganSquare.mapperFor(SeriesProfileResponse.SeriesProfileFeedContent.Stat.class);

  @Override
  public SeriesProfileResponse.SeriesProfileFeedContent parse(JsonParser jsonParser) throws IOException {
    SeriesProfileResponse.SeriesProfileFeedContent instance = new SeriesProfileResponse.SeriesProfileFeedContent();
    // Only a parser that has not started yet has no current token; advancing puts it on the
    // opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null for the whole content returns null, which the SeriesProfileResponse mapper
    // stores as its content.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a key name, or on END_OBJECT, which ends the loop.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      // skipChildren jumps over an object or array that parseField did not read, such as the value
      // of an unknown key; after values that were read it does nothing.
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SeriesProfileResponse.SeriesProfileFeedContent instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("ladder".equals(fieldName)) {
      // A ladder value that is not an object stores null, as does the same case for
      // playerOfSeries.
      instance.setLadder(CRICKET_LIVE_DATA_RESPONSE_SERIESPROFILERESPONSE_SERIESPROFILEFEEDCONTENT_LADDER__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("playerOfSeries".equals(fieldName)) {
      instance.setPlayerOfSeries(CRICKET_LIVE_DATA_RESPONSE_SERIESPROFILERESPONSE_SERIESPROFILEFEEDCONTENT_PLAYEROFSERIES__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("squads".equals(fieldName)) {
      // The three array keys share one pattern: a JSON array becomes a new ArrayList, and any
      // other value, including null or an object, sets the field to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SeriesProfileResponse.SeriesProfileFeedContent.Squad> collection = new ArrayList<SeriesProfileResponse.SeriesProfileFeedContent.Squad>();
        // nextToken moves to each element's first token; the nested parse leaves the parser on
        // that element's closing token, so the next call reaches the following element or
        // END_ARRAY.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A non-object element returns null and is added as is, so an array of one squad object
          // and a null yields a list of size two whose second entry is null.
          collection.add(CRICKET_LIVE_DATA_RESPONSE_SERIESPROFILERESPONSE_SERIESPROFILEFEEDCONTENT_SQUAD__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setSquads(collection);
      } else {
        instance.setSquads(null);
      }
    } else if ("stats".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SeriesProfileResponse.SeriesProfileFeedContent.Stat> collection = new ArrayList<SeriesProfileResponse.SeriesProfileFeedContent.Stat>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(CRICKET_LIVE_DATA_RESPONSE_SERIESPROFILERESPONSE_SERIESPROFILEFEEDCONTENT_STAT__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setStats(collection);
      } else {
        instance.setStats(null);
      }
    } else if ("teams".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Team> collection = new ArrayList<Team>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Team elements follow the same null rules as squads and stats.
          collection.add(COM_TELROZO_CORE_DATA_TEAM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setTeams(collection);
      } else {
        instance.setTeams(null);
      }
    }
  }

  @Override
  public void serialize(SeriesProfileResponse.SeriesProfileFeedContent object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false, only the fields are written, for a caller that has already opened the object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Nested objects are written with their own braces, so ladder appears as a complete object
    // value.
    if (object.getLadder() != null) {
      jsonGenerator.writeFieldName("ladder");
      CRICKET_LIVE_DATA_RESPONSE_SERIESPROFILERESPONSE_SERIESPROFILEFEEDCONTENT_LADDER__JSONOBJECTMAPPER.serialize(object.getLadder(), jsonGenerator, true);
    }
    if (object.getPlayerOfSeries() != null) {
      jsonGenerator.writeFieldName("playerOfSeries");
      CRICKET_LIVE_DATA_RESPONSE_SERIESPROFILERESPONSE_SERIESPROFILEFEEDCONTENT_PLAYEROFSERIES__JSONOBJECTMAPPER.serialize(object.getPlayerOfSeries(), jsonGenerator, true);
    }
    // The list is read once into a local, so the null check and the loop use the same list
    // reference.
    final List<SeriesProfileResponse.SeriesProfileFeedContent.Squad> lslocal1 = object.getSquads();
    // A null list omits the key, while an empty list writes an empty array.
    if (lslocal1 != null) {
      jsonGenerator.writeFieldName("squads");
      jsonGenerator.writeStartArray();
      for (SeriesProfileResponse.SeriesProfileFeedContent.Squad element : lslocal1) {
        // Null elements are skipped, so a list of three squads with one null writes an array of
        // two.
        if (element != null) {
          CRICKET_LIVE_DATA_RESPONSE_SERIESPROFILERESPONSE_SERIESPROFILEFEEDCONTENT_SQUAD__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    final List<SeriesProfileResponse.SeriesProfileFeedContent.Stat> lslocal2 = object.getStats();
    if (lslocal2 != null) {
      jsonGenerator.writeFieldName("stats");
      jsonGenerator.writeStartArray();
      for (SeriesProfileResponse.SeriesProfileFeedContent.Stat element : lslocal2) {
        if (element != null) {
          CRICKET_LIVE_DATA_RESPONSE_SERIESPROFILERESPONSE_SERIESPROFILEFEEDCONTENT_STAT__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Teams come last, so keys that are present are written in the order ladder, playerOfSeries,
    // squads, stats, teams.
    final List<Team> lslocal3 = object.getTeams();
    if (lslocal3 != null) {
      jsonGenerator.writeFieldName("teams");
      jsonGenerator.writeStartArray();
      for (Team element : lslocal3) {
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
