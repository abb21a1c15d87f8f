/*
 * Maps the feed content object, which holds two refresh periods, a feed-versions object and a list
 * of matches. parse reads each key and dispatches it through parseField. Nested objects go to the
 * shared static mappers for FeedVersionsV and QuickScoresMatchV, and keys that are not recognised
 * are ignored. serialize writes the keys in a fixed order: feedVersions, liveRefreshPeriod,
 * matches, quickScoreRefreshPeriod.
 */
package cricket.live.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class QuickScoresResponseV$QuickScoresFeedContentV$$JsonObjectMapper extends JsonMapper<QuickScoresResponseV.QuickScoresFeedContentV> {
  private static final JsonMapper<QuickScoresResponseV.QuickScoresFeedContentV.QuickScoresMatchV> QUICKSCORESMATCHV__JSONOBJECTMAPPER = LoganSquare.mapperFor(QuickScoresResponseV.QuickScoresFeedContentV.QuickScoresMatchV.class);
  private static final JsonMapper<QuickScoresResponseV.QuickScoresFeedContentV.FeedVersionsV> FEEDVERSIONSV__JSONOBJECTMAPPER = LoganSquare.mapperFor(QuickScoresResponseV.QuickScoresFeedContentV.FeedVersionsV.class);

  @Override
  public QuickScoresResponseV.QuickScoresFeedContentV parse(JsonParser jsonParser) throws IOException {
    QuickScoresResponseV.QuickScoresFeedContentV instance = new QuickScoresResponseV.QuickScoresFeedContentV();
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
  public void parseField(QuickScoresResponseV.QuickScoresFeedContentV instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("feedVersions".equals(fieldName)) {
      instance.setFeedVersion(FEEDVERSIONSV__JSONOBJECTMAPPER.parse(jsonParser));
    }
    else if ("liveRefreshPeriod".equals(fieldName)) {
      // getValueAsInt converts numeric text as well: "30" becomes 30. A value it cannot convert,
      // such as null or a word, becomes Jackson's default of 0.
      instance.setLiveRefreshPeriod(jsonParser.getValueAsInt());
    }
    else if ("matches".equals(fieldName)) {
      // Only a JSON array fills the list. A null or any other value sets the list to null rather
      // than to an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<QuickScoresResponseV.QuickScoresFeedContentV.QuickScoresMatchV> list = new ArrayList<QuickScoresResponseV.QuickScoresFeedContentV.QuickScoresMatchV>();
        // Each element is parsed as it comes. An element that is null or is not an object parses
        // to null and is still added, so the list can hold null entries.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(QUICKSCORESMATCHV__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setMatchList(list);
      } else {
        instance.setMatchList(null);
      }
    }
    else if ("quickScoreRefreshPeriod".equals(fieldName)) {
      // Follows the same conversion rule as liveRefreshPeriod: a missing or unconvertible value
      // leaves or becomes 0.
      instance.setQuickScoreRefreshPeriod(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(QuickScoresResponseV.QuickScoresFeedContentV object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getFeedVersion() != null) {
      jsonGenerator.writeFieldName("feedVersions");
      FEEDVERSIONSV__JSONOBJECTMAPPER.serialize(object.getFeedVersion(), jsonGenerator, true);
    }
    // Primitive ints are always written, so an absent key read back as 0 is written out as 0.
    jsonGenerator.writeNumberField("liveRefreshPeriod", object.getLiveRefreshPeriod());
    List<QuickScoresResponseV.QuickScoresFeedContentV.QuickScoresMatchV> lslist = object.getMatchList();
    // A null list omits "matches". An empty list is written as [].
    if (lslist != null) {
      jsonGenerator.writeFieldName("matches");
      jsonGenerator.writeStartArray();
      for (QuickScoresResponseV.QuickScoresFeedContentV.QuickScoresMatchV lslistItem : lslist) {
        // Null entries are dropped, so a list holding [match, null] serializes as a one-element
        // array.
        if (lslistItem != null) {
          QUICKSCORESMATCHV__JSONOBJECTMAPPER.serialize(lslistItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("quickScoreRefreshPeriod", object.getQuickScoreRefreshPeriod());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
