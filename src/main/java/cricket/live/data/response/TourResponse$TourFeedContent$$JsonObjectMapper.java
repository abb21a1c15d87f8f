/*
 * Converts the tour content, whose only known key is "streams", an array whose elements are passed
 * one by one to the Stream mapper. parse walks the object's keys through parseField and skips the
 * value of any other key. serialize writes "streams" only when the list is non-null, so a null
 * list and an empty list produce different JSON.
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

/**
 * Maps the tour content, a list of "streams".
 */
public final class TourResponse$TourFeedContent$$JsonObjectMapper extends JsonMapper<TourResponse.TourFeedContent> {
  private static final JsonMapper<TourResponse.TourFeedContent.Stream> CRICKET_LIVE_DATA_RESPONSE_TOURRESPONSE_TOURFEEDCONTENT_STREAM__JSONOBJECTMAPPER = LoganSquare.mapperFor(TourResponse.TourFeedContent.Stream.class);

  @Override
  public TourResponse.TourFeedContent parse(JsonParser jsonParser) throws IOException {
    TourResponse.TourFeedContent instance = new TourResponse.TourFeedContent();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A JSON null or any other non-object gives null content rather than an empty one.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an object or array under an unknown key, so the loop lands on the next key instead
      // of inside that value.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TourResponse.TourFeedContent instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("streams".equals(fieldName)) {
      // A missing "streams" key leaves the list unset; a non-array value such as null sets it to
      // null; [] gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<TourResponse.TourFeedContent.Stream> collection = new ArrayList<TourResponse.TourFeedContent.Stream>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A null array element is added as a null entry, because the Stream mapper returns null
          // for it.
          collection.add(CRICKET_LIVE_DATA_RESPONSE_TOURRESPONSE_TOURFEEDCONTENT_STREAM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setStreams(collection);
      } else {
        instance.setStreams(null);
      }
    }
  }

  @Override
  public void serialize(TourResponse.TourFeedContent object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    final List<TourResponse.TourFeedContent.Stream> lslocal1 = object.getStreams();
    if (lslocal1 != null) {
      jsonGenerator.writeFieldName("streams");
      jsonGenerator.writeStartArray();
      for (TourResponse.TourFeedContent.Stream element : lslocal1) {
        // Null streams are skipped, so parsing [s, null] and writing the result back gives an
        // array with one stream.
        if (element != null) {
          CRICKET_LIVE_DATA_RESPONSE_TOURRESPONSE_TOURFEEDCONTENT_STREAM__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
