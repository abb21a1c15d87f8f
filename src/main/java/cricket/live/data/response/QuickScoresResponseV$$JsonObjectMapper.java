/*
 * Converts quick-score response JSON to and from QuickScoresResponseV using LoganSquare mappers
 * over a Jackson stream. parse walks the top-level object one key at a time and hands each value
 * to parseField. That method handles the "c" key itself and passes every other key to the mapper
 * for BaseResponse. serialize writes "c" first, then lets the parent mapper add its own fields
 * into the same open object.
 */
package cricket.live.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.telrozo.core.data.response.BaseResponse;

import java.io.IOException;

public final class QuickScoresResponseV$$JsonObjectMapper extends JsonMapper<QuickScoresResponseV> {
  private static final JsonMapper<QuickScoresResponseV.QuickScoresFeedContentV> FEED_CONTENT_MAPPER = LoganSquare.mapperFor(QuickScoresResponseV.QuickScoresFeedContentV.class);
  /**
   * The anonymous ParameterizedType subclass keeps the BaseResponse type argument available at
   * runtime, so the right parent mapper is looked up.
   */
  private JsonMapper<BaseResponse<QuickScoresResponseV.QuickScoresFeedContentV>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseResponse<QuickScoresResponseV.QuickScoresFeedContentV>>() {});

  @Override
  public QuickScoresResponseV parse(JsonParser jsonParser) throws IOException {
    QuickScoresResponseV instance = new QuickScoresResponseV();
    // A parser that has not been advanced yet has no current token, so step onto the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as a JSON null or an array, is skipped past its matching
    // end token and returns null instead of an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array value that parseField did not consume, such as an unknown
      // key's value. After a nested parse the current token is an end token, so this call does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(QuickScoresResponseV instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("c".equals(fieldName)) {
      // Assigns the public field directly rather than calling a setter.
      instance.content = FEED_CONTENT_MAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(QuickScoresResponseV object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null content leaves the "c" key out entirely.
    if (object.getContent() != null) {
      jsonGenerator.writeFieldName("c");
      FEED_CONTENT_MAPPER.serialize(object.getContent(), jsonGenerator, true);
    }
    // Passes false because this method or its caller has already opened the enclosing object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
