/*
 * Converts one social post between JSON and objects: "author" and "source" through their own
 * mappers, "hasPlayButton" as a boolean, and "datetime", "image", "text" and "url" as strings.
 * parse runs through the object's keys and passes each value to parseField, skipping unknown keys.
 * serialize writes the keys in the same order and leaves out null ones, but always writes
 * hasPlayButton.
 */
package cricket.live.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps one social post with its author and source.
 */
public final class TourResponse$TourFeedContent$Stream$Post$$JsonObjectMapper extends JsonMapper<TourResponse.TourFeedContent.Stream.Post> {
  private static final JsonMapper<TourResponse.TourFeedContent.Stream.Post.Author> CRICKET_LIVE_DATA_RESPONSE_TOURRESPONSE_TOURFEEDCONTENT_STREAM_POST_AUTHOR__JSONOBJECTMAPPER = LoganSquare.mapperFor(TourResponse.TourFeedContent.Stream.Post.Author.class);
  private static final JsonMapper<TourResponse.TourFeedContent.Stream.Post.Source> CRICKET_LIVE_DATA_RESPONSE_TOURRESPONSE_TOURFEEDCONTENT_STREAM_POST_SOURCE__JSONOBJECTMAPPER = LoganSquare.mapperFor(TourResponse.TourFeedContent.Stream.Post.Source.class);

  @Override
  public TourResponse.TourFeedContent.Stream.Post parse(JsonParser jsonParser) throws IOException {
    TourResponse.TourFeedContent.Stream.Post instance = new TourResponse.TourFeedContent.Stream.Post();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A non-object such as JSON null gives a null post, which the Stream mapper still adds to
      // its list.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After author or source is parsed, the parser rests on that object's END_OBJECT, so this
      // does nothing; it matters only for nested values under unknown keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TourResponse.TourFeedContent.Stream.Post instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("author".equals(fieldName)) {
      instance.setAuthor(CRICKET_LIVE_DATA_RESPONSE_TOURRESPONSE_TOURFEEDCONTENT_STREAM_POST_AUTHOR__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("datetime".equals(fieldName)) {
      // Kept as the raw string; nothing here parses or checks the date.
      instance.setDatetime(jsonParser.getValueAsString(null));
    } else if ("hasPlayButton".equals(fieldName)) {
      // getValueAsBoolean gives true for true or for a non-zero integer, so 1 becomes true; it
      // gives false for null or for a value it cannot convert.
      instance.setHasPlayButton(jsonParser.getValueAsBoolean());
    } else if ("image".equals(fieldName)) {
      instance.setImage(jsonParser.getValueAsString(null));
    } else if ("source".equals(fieldName)) {
      instance.setSource(CRICKET_LIVE_DATA_RESPONSE_TOURRESPONSE_TOURFEEDCONTENT_STREAM_POST_SOURCE__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("text".equals(fieldName)) {
      instance.setText(jsonParser.getValueAsString(null));
    } else if ("url".equals(fieldName)) {
      instance.setUrl(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(TourResponse.TourFeedContent.Stream.Post object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAuthor() != null) {
      jsonGenerator.writeFieldName("author");
      // Passing true makes the Author mapper open and close its own object after the field name.
      CRICKET_LIVE_DATA_RESPONSE_TOURRESPONSE_TOURFEEDCONTENT_STREAM_POST_AUTHOR__JSONOBJECTMAPPER.serialize(object.getAuthor(), jsonGenerator, true);
    }
    if (object.getDatetime() != null) {
      jsonGenerator.writeStringField("datetime", object.getDatetime());
    }
    // Written even when the key was absent, so a post read without it is written back as
    // "hasPlayButton":false.
    jsonGenerator.writeBooleanField("hasPlayButton", object.getHasPlayButton());
    if (object.getImage() != null) {
      jsonGenerator.writeStringField("image", object.getImage());
    }
    if (object.getSource() != null) {
      jsonGenerator.writeFieldName("source");
      CRICKET_LIVE_DATA_RESPONSE_TOURRESPONSE_TOURFEEDCONTENT_STREAM_POST_SOURCE__JSONOBJECTMAPPER.serialize(object.getSource(), jsonGenerator, true);
    }
    if (object.getText() != null) {
      jsonGenerator.writeStringField("text", object.getText());
    }
    if (object.getUrl() != null) {
      jsonGenerator.writeStringField("url", object.getUrl());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
