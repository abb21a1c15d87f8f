/*
 * Maps one match entry of the quick-score feed. The "matchID" key is read as a string id, and the
 * "quickScore" key is delegated to the shared static mapper for MatchV.Qs. parse follows the same
 * object walk as the other mappers, so unknown keys and their nested values are skipped. serialize
 * writes each key only when its value is non-null.
 */
package cricket.live.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import cricket.live.data.MatchV;

import java.io.IOException;

public final class QuickScoresResponseV$QuickScoresFeedContentV$QuickScoresMatchV$$JsonObjectMapper extends JsonMapper<QuickScoresResponseV.QuickScoresFeedContentV.QuickScoresMatchV> {
  private static final JsonMapper<MatchV.Qs> QUICKSCORE__JSONOBJECTMAPPER = LoganSquare.mapperFor(MatchV.Qs.class);

  @Override
  public QuickScoresResponseV.QuickScoresFeedContentV.QuickScoresMatchV parse(JsonParser jsonParser) throws IOException {
    QuickScoresResponseV.QuickScoresFeedContentV.QuickScoresMatchV instance = new QuickScoresResponseV.QuickScoresFeedContentV.QuickScoresMatchV();
    // Steps onto the first token when the parser has not been advanced yet, for example when an
    // element is parsed on its own.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input returns null. Inside the matches array, this is how null elements arise.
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
  public void parseField(QuickScoresResponseV.QuickScoresFeedContentV.QuickScoresMatchV instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("matchID".equals(fieldName)) {
      // Numeric ids are kept as text, so 1234 becomes "1234". A JSON null gives a null id.
      instance.setId(jsonParser.getValueAsString(null));
    }
    else if ("quickScore".equals(fieldName)) {
      // A quickScore that is not an object yields null from the nested mapper.
      instance.setQuickScore(QUICKSCORE__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(QuickScoresResponseV.QuickScoresFeedContentV.QuickScoresMatchV object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null id omits "matchID", and the next check omits a null quickScore the same way.
    if (object.getId() != null) {
      jsonGenerator.writeStringField("matchID", object.getId());
    }
    if (object.getQuickScore() != null) {
      jsonGenerator.writeFieldName("quickScore");
      QUICKSCORE__JSONOBJECTMAPPER.serialize(object.getQuickScore(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
