/*
 * Converts a statistics block between JSON and object form. parse walks one object's fields
 * through parseField, which sets a name, a list of player stat items and two single nested
 * objects, "full" and "topThree". serialize writes them back in that key order. Each nested type
 * is delegated to its own mapper, held in a static field resolved once when this class
 * initialises. parse expects the parser on the object's opening brace, or not started, and returns
 * null for any other value.
 */
package cricket.live.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.telrozo.core.data.StatItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SeriesProfileResponse$SeriesProfileFeedContent$Stat$$JsonObjectMapper extends JsonMapper<SeriesProfileResponse.SeriesProfileFeedContent.Stat> {
  /**
   * Mapper for StatItem elements of the playerStats array.
   */
  private static final JsonMapper<StatItem> COM_TELROZO_CORE_DATA_STATITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(StatItem.class);

  /**
   * Mapper for the single topThree object.
   */
  private static final JsonMapper<SeriesProfileResponse.SeriesProfileFeedContent.Stat.TopThree> CRICKET_LIVE_DATA_RESPONSE_SERIESPROFILERESPONSE_SERIESPROFILEFEEDCONTENT_STAT_TOPTHREE__JSONOBJECTMAPPER = LoganSquare.mapperFor(SeriesProfileResponse.SeriesProfileFeedContent.Stat.TopThree.class);

  /**
   * Mapper for the single full object.
   */
  private static final JsonMapper<SeriesProfileResponse.SeriesProfileFeedContent.Stat.Full> CRICKET_LIVE_DATA_RESPONSE_SERIESPROFILERESPONSE_SERIESPROFILEFEEDCONTENT_STAT_FULL__JSONOBJECTMAPPER = LoganSquare.mapperFor(SeriesProfileResponse.SeriesProfileFeedContent.Stat.Full.class);

  @Override
  public SeriesProfileResponse.SeriesProfileFeedContent.Stat parse(JsonParser jsonParser) throws IOException {
    SeriesProfileResponse.SeriesProfileFeedContent.Stat instance = new SeriesProfileResponse.SeriesProfileFeedContent.Stat();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A non-object value, such as JSON null, gives null after any array or object body is
      // skipped.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For "full" and "topThree" the nested mapper has already consumed the object through its
      // closing brace, so this skips only the bodies of unknown keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SeriesProfileResponse.SeriesProfileFeedContent.Stat instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("full".equals(fieldName)) {
      // parseField is entered with the parser on the value's first token, which is what the nested
      // parse needs. A JSON null here gives null from the nested mapper, so full is set to null.
      instance.setFull(CRICKET_LIVE_DATA_RESPONSE_SERIESPROFILERESPONSE_SERIESPROFILEFEEDCONTENT_STAT_FULL__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("playerStats".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<StatItem> collection1 = new ArrayList<StatItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each array element goes through the StatItem mapper. A JSON null element becomes a
          // null entry.
          StatItem item1 = COM_TELROZO_CORE_DATA_STATITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setPlayerStats(collection1);
      } else {
        // A non-array "playerStats" value sets playerStats to null.
        instance.setPlayerStats(null);
      }
    } else if ("topThree".equals(fieldName)) {
      // Same handling as "full": a nested object is parsed in place, and anything else, such as
      // null, gives null.
      instance.setTopThree(CRICKET_LIVE_DATA_RESPONSE_SERIESPROFILERESPONSE_SERIESPROFILEFEEDCONTENT_STAT_TOPTHREE__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(SeriesProfileResponse.SeriesProfileFeedContent.Stat object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getFull() != null) {
      // The key is written first, then the nested mapper is called with true so that it opens and
      // closes its own object as the key's value.
      jsonGenerator.writeFieldName("full");
      CRICKET_LIVE_DATA_RESPONSE_SERIESPROFILERESPONSE_SERIESPROFILEFEEDCONTENT_STAT_FULL__JSONOBJECTMAPPER.serialize(object.getFull(), jsonGenerator, true);
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    List<StatItem> lsplayerStats2 = object.getPlayerStats();
    if (lsplayerStats2 != null) {
      jsonGenerator.writeFieldName("playerStats");
      jsonGenerator.writeStartArray();
      for (StatItem lsplayerStats2Item : lsplayerStats2) {
        // Null stat items are omitted from the written array.
        if (lsplayerStats2Item != null) {
          COM_TELROZO_CORE_DATA_STATITEM__JSONOBJECTMAPPER.serialize(lsplayerStats2Item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // topThree is written only when present, so absent and null both leave the key out.
    if (object.getTopThree() != null) {
      jsonGenerator.writeFieldName("topThree");
      CRICKET_LIVE_DATA_RESPONSE_SERIESPROFILERESPONSE_SERIESPROFILEFEEDCONTENT_STAT_TOPTHREE__JSONOBJECTMAPPER.serialize(object.getTopThree(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
