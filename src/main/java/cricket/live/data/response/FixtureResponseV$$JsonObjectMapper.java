/*
 * JsonMapper for FixtureResponseV. It reads a JSON object field by field, sending the "c" key to
 * the FixtureFeedContentV mapper and every other key to the BaseResponse mapper, and writes the
 * same shape back. Both directions share one JSON object, so the parent's fields sit next to "c"
 * rather than nested under it.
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

public final class FixtureResponseV$$JsonObjectMapper extends JsonMapper<FixtureResponseV> {
  private static final JsonMapper<FixtureResponseV.FixtureFeedContentV> FIXTURE_FEED_CONTENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(FixtureResponseV.FixtureFeedContentV.class);
  /**
   * Parent mapper for the BaseResponse fields; the anonymous ParameterizedType subclass captures
   * the full generic type, so the lookup matches BaseResponse of this exact content type.
   */
  private JsonMapper<BaseResponse<FixtureResponseV.FixtureFeedContentV>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseResponse<FixtureResponseV.FixtureFeedContentV>>() {});

  @Override
  public FixtureResponseV parse(JsonParser jsonParser) throws IOException {
    FixtureResponseV instance = new FixtureResponseV();
    // A fresh parser has no current token yet, so it is advanced once; a parser already on a
    // value, as when this mapper is nested, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as null or an array, is skipped whole and the result is
    // null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name to its value before parseField reads it.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over an object or array that parseField left unread, such as one under an unknown
      // key, so the next token is the following field name. After a value that was fully consumed,
      // it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FixtureResponseV instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("c".equals(fieldName)) {
      instance.content = FIXTURE_FEED_CONTENT__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(FixtureResponseV object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getContent() != null) {
      jsonGenerator.writeFieldName("c");
      FIXTURE_FEED_CONTENT__JSONOBJECTMAPPER.serialize(object.getContent(), jsonGenerator, true);
    }
    // Passing false makes the parent write its fields inside this object's braces instead of
    // opening its own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
