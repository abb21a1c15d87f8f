/*
 * Reads and writes a post author's JSON object with the Jackson streaming API, under LoganSquare's
 * JsonMapper contract. parse walks the object's fields and hands each value to parseField, which
 * fills the three string properties for the keys image, name and url; serialize writes back only
 * the properties that are not null.
 */
package cricket.live.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps the author of a post: image, name and profile url.
 */
public final class TourResponse$TourFeedContent$Stream$Post$Author$$JsonObjectMapper extends JsonMapper<TourResponse.TourFeedContent.Stream.Post.Author> {

  @Override
  public TourResponse.TourFeedContent.Stream.Post.Author parse(JsonParser jsonParser) throws IOException {
    TourResponse.TourFeedContent.Stream.Post.Author instance = new TourResponse.TourFeedContent.Stream.Post.Author();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as a string or an array, is skipped whole and yields
    // null instead of an empty author.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the whole nested value when a key holds an object or array, so the loop resumes at
      // the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TourResponse.TourFeedContent.Stream.Post.Author instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("image".equals(fieldName)) {
      // getValueAsString(null) turns numbers and booleans into text and gives null for JSON null,
      // objects and arrays.
      instance.setImage(jsonParser.getValueAsString(null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("url".equals(fieldName)) {
      instance.setUrl(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(TourResponse.TourFeedContent.Stream.Post.Author object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getImage() != null) {
      jsonGenerator.writeStringField("image", object.getImage());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getUrl() != null) {
      jsonGenerator.writeStringField("url", object.getUrl());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
