/*
 * Converts one stream between JSON and objects: "id" as an int, "title" as a string and "posts" as
 * an array mapped by the Post mapper. parse moves through the object key by key and hands each
 * value to parseField, ignoring unknown keys. serialize always writes id, and writes posts and
 * title only when they are non-null.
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
 * Maps one stream: its id, title and posts.
 */
public final class TourResponse$TourFeedContent$Stream$$JsonObjectMapper extends JsonMapper<TourResponse.TourFeedContent.Stream> {
  private static final JsonMapper<TourResponse.TourFeedContent.Stream.Post> CRICKET_LIVE_DATA_RESPONSE_TOURRESPONSE_TOURFEEDCONTENT_STREAM_POST__JSONOBJECTMAPPER = LoganSquare.mapperFor(TourResponse.TourFeedContent.Stream.Post.class);

  @Override
  public TourResponse.TourFeedContent.Stream parse(JsonParser jsonParser) throws IOException {
    TourResponse.TourFeedContent.Stream instance = new TourResponse.TourFeedContent.Stream();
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
  public void parseField(TourResponse.TourFeedContent.Stream instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // getValueAsInt converts numeric text, so "12" becomes 12, and it gives 0 for null or for
      // text that is not a number.
      instance.setId(jsonParser.getValueAsInt());
    } else if ("posts".equals(fieldName)) {
      // A non-array value sets posts to null, while [] keeps an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<TourResponse.TourFeedContent.Stream.Post> collection = new ArrayList<TourResponse.TourFeedContent.Stream.Post>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(CRICKET_LIVE_DATA_RESPONSE_TOURRESPONSE_TOURFEEDCONTENT_STREAM_POST__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setPosts(collection);
      } else {
        instance.setPosts(null);
      }
    } else if ("title".equals(fieldName)) {
      // A JSON null title is stored as null, and a number is stored as its text.
      instance.setTitle(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(TourResponse.TourFeedContent.Stream object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written even when the id was never set, so a stream read without an id is written back with
    // "id":0.
    jsonGenerator.writeNumberField("id", object.getId());
    final List<TourResponse.TourFeedContent.Stream.Post> lslocal1 = object.getPosts();
    if (lslocal1 != null) {
      jsonGenerator.writeFieldName("posts");
      jsonGenerator.writeStartArray();
      for (TourResponse.TourFeedContent.Stream.Post element : lslocal1) {
        // Null posts are left out of the written array, so the output can hold fewer posts than
        // the list.
        if (element != null) {
          CRICKET_LIVE_DATA_RESPONSE_TOURRESPONSE_TOURFEEDCONTENT_STREAM_POST__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
