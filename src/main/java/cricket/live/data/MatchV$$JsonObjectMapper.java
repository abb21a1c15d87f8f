/*
 * Converts MatchV to and from JSON with the Jackson streaming API, as a LoganSquare mapper. parse
 * walks one JSON object key by key and passes each value to parseField, which matches the key and
 * calls the matching MatchV setter. The nested quickScore object goes to the Qs mapper held in a
 * static field. serialize writes the same keys back: numeric and boolean fields always, string
 * fields and quickScore only when they are non-null. Unknown keys are ignored on read, so only the
 * fields listed here survive a round trip.
 */
package cricket.live.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MatchV$$JsonObjectMapper extends JsonMapper<MatchV> {
  /**
   * Looked up once when the class loads, then shared by parse and serialize for the nested
   * quickScore object.
   */
  private static final JsonMapper<MatchV.Qs> CRICKET_LIVE_DATA_MATCHV_QS__JSONOBJECTMAPPER = LoganSquare.mapperFor(MatchV.Qs.class);

  public MatchV parse(JsonParser jsonParser) throws IOException {
    MatchV instance = new MatchV();
    // A parser fresh from a stream has no current token yet. Advancing once here lets the same
    // method also accept a parser that an enclosing mapper has already placed on the object.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, JSON null included, yields null. skipChildren consumes an
    // array or object value so the caller's parser stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // skipChildren steps past the whole value of a key that parseField did not consume, such as
      // an unknown nested object or array. For scalars, and for values a nested mapper has already
      // read to their end token, it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Expects the parser to sit on the value token for fieldName. getValueAsInt falls back to 0 and
   * getValueAsBoolean to false when the value cannot be converted. The string getters return null
   * for JSON null. Keys match case-sensitively, so "matchId" would be ignored.
   */
  public void parseField(MatchV instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("awayTeamID".equals(fieldName)) {
      instance.setAwayTeamId(jsonParser.getValueAsInt());
    } else if ("featuredPriority".equals(fieldName)) {
      instance.setFeaturedPriority(jsonParser.getValueAsInt());
    } else if ("homeTeamID".equals(fieldName)) {
      instance.setHomeTeamId(jsonParser.getValueAsInt());
    } else if ("matchID".equals(fieldName)) {
      // The JSON key matchID feeds the id property.
      instance.setId(jsonParser.getValueAsString(null));
    } else if ("isFeatured".equals(fieldName)) {
      instance.setIsFeatured(jsonParser.getValueAsBoolean());
    } else if ("localStartTime".equals(fieldName)) {
      instance.setLocalStartTime(jsonParser.getValueAsString(null));
    } else if ("matchDates".equals(fieldName)) {
      instance.setMatchDates(jsonParser.getValueAsString(null));
    } else if ("matchSegment".equals(fieldName)) {
      instance.setMatchSegment(jsonParser.getValueAsString(null));
    } else if ("quickScore".equals(fieldName)) {
      // quickScore becomes null here when the JSON value is not an object.
      instance.setQs(CRICKET_LIVE_DATA_MATCHV_QS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("seriesID".equals(fieldName)) {
      instance.setSeriesId(jsonParser.getValueAsInt());
    } else if ("utcEndTime".equals(fieldName)) {
      instance.setUtcEndTime(jsonParser.getValueAsString(null));
    } else if ("utcStartTime".equals(fieldName)) {
      instance.setUtcStartTime(jsonParser.getValueAsString(null));
    } else if ("venueLocation".equals(fieldName)) {
      instance.setVenueLocation(jsonParser.getValueAsString(null));
    } else if ("venueName".equals(fieldName)) {
      instance.setVenueName(jsonParser.getValueAsString(null));
    }
  }

  /**
   * Passing writeStartAndEnd as false lets a caller write these fields into an object it opened
   * itself.
   */
  public void serialize(MatchV object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("awayTeamID", object.getAwayTeamId());
    jsonGenerator.writeNumberField("featuredPriority", object.getFeaturedPriority());
    jsonGenerator.writeNumberField("homeTeamID", object.getHomeTeamId());
    // A null string is left out rather than written as JSON null, so parse leaves that field unset
    // on the way back.
    if (object.getId() != null) {
      jsonGenerator.writeStringField("matchID", object.getId());
    }
    jsonGenerator.writeBooleanField("isFeatured", object.getIsFeatured());
    if (object.getLocalStartTime() != null) {
      jsonGenerator.writeStringField("localStartTime", object.getLocalStartTime());
    }
    if (object.getMatchDates() != null) {
      jsonGenerator.writeStringField("matchDates", object.getMatchDates());
    }
    if (object.getMatchSegment() != null) {
      jsonGenerator.writeStringField("matchSegment", object.getMatchSegment());
    }
    if (object.getQs() != null) {
      jsonGenerator.writeFieldName("quickScore");
      CRICKET_LIVE_DATA_MATCHV_QS__JSONOBJECTMAPPER.serialize(object.getQs(), jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("seriesID", object.getSeriesId());
    if (object.getUtcEndTime() != null) {
      jsonGenerator.writeStringField("utcEndTime", object.getUtcEndTime());
    }
    if (object.getUtcStartTime() != null) {
      jsonGenerator.writeStringField("utcStartTime", object.getUtcStartTime());
    }
    if (object.getVenueLocation() != null) {
      jsonGenerator.writeStringField("venueLocation", object.getVenueLocation());
    }
    if (object.getVenueName() != null) {
      jsonGenerator.writeStringField("venueName", object.getVenueName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
