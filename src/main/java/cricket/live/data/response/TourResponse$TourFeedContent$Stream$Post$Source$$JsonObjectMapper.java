/*
 * Reads and writes a post source's JSON object, which holds a single image string, under
 * LoganSquare's JsonMapper contract. parse feeds each field value to parseField, which keeps only
 * the key image and ignores the rest; serialize omits the key when the image is null.
 */
package cricket.live.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps the source of a post, shown by its image.
 */
public final class TourResponse$TourFeedContent$Stream$Post$Source$$JsonObjectMapper extends JsonMapper<TourResponse.TourFeedContent.Stream.Post.Source> {

  @Override
  public TourResponse.TourFeedContent.Stream.Post.Source parse(JsonParser jsonParser) throws IOException {
    TourResponse.TourFeedContent.Stream.Post.Source instance = new TourResponse.TourFeedContent.Stream.Post.Source();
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
      // Passes over any nested object or array left under an ignored key, so the next token read
      // is a field name or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TourResponse.TourFeedContent.Stream.Post.Source instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("image".equals(fieldName)) {
      instance.setImage(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(TourResponse.TourFeedContent.Stream.Post.Source object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false the caller has already opened the object, and only the field
    // is written.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getImage() != null) {
      jsonGenerator.writeStringField("image", object.getImage());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
