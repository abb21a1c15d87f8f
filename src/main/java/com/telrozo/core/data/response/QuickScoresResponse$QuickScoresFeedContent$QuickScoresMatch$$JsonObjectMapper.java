/*
 * Converts one element of the matches array between JSON and QuickScoresMatch. The keys matchID,
 * liveMatchVersion and quickScore fill id, liveMatchVersion and a Match.Qs built by that type's
 * own mapper; other keys are skipped by the field loop. serialize writes each of the three only
 * when it is non-null, so a match with nothing set becomes {}.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.telrozo.core.data.Match;

import java.io.IOException;

public final class QuickScoresResponse$QuickScoresFeedContent$QuickScoresMatch$$JsonObjectMapper extends JsonMapper<QuickScoresResponse.QuickScoresFeedContent.QuickScoresMatch> {
  private static final JsonMapper<Match.Qs> COM_TELROZO_CORE_DATA_MATCH_QS__JSONOBJECTMAPPER = LoganSquare.mapperFor(Match.Qs.class);

  public QuickScoresResponse.QuickScoresFeedContent.QuickScoresMatch parse(JsonParser jsonParser) throws IOException {
    QuickScoresResponse.QuickScoresFeedContent.QuickScoresMatch instance = new QuickScoresResponse.QuickScoresFeedContent.QuickScoresMatch();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Called once per array element by the feed-content mapper; an element that is not an object
    // returns null and becomes a null entry in the list.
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

  public void parseField(QuickScoresResponse.QuickScoresFeedContent.QuickScoresMatch instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("matchID".equals(fieldName)) {
      // getValueAsString(null) renders scalars as text, so "matchID": 42 stores "42", while JSON
      // null or an object value gives null.
      instance.setId(jsonParser.getValueAsString(null));
    } else if ("liveMatchVersion".equals(fieldName)) {
      instance.setLiveMatchVersion(jsonParser.getValueAsString(null));
    } else if ("quickScore".equals(fieldName)) {
      instance.setQuickScore(COM_TELROZO_CORE_DATA_MATCH_QS__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  public void serialize(QuickScoresResponse.QuickScoresFeedContent.QuickScoresMatch object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getId() != null) {
      // The id is always written as a string, so a numeric id read as "42" is written back as
      // "matchID":"42".
      jsonGenerator.writeStringField("matchID", object.getId());
    }
    if (object.getLiveMatchVersion() != null) {
      jsonGenerator.writeStringField("liveMatchVersion", object.getLiveMatchVersion());
    }
    if (object.getQuickScore() != null) {
      jsonGenerator.writeFieldName("quickScore");
      COM_TELROZO_CORE_DATA_MATCH_QS__JSONOBJECTMAPPER.serialize(object.getQuickScore(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
