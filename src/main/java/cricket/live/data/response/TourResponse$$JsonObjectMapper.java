/*
 * Converts a TourResponse between JSON and objects by splitting the keys by owner: "c" holds the
 * TourFeedContent, read and written by that type's mapper, and every other key goes to the mapper
 * for BaseResponse<TourFeedContent>. parse walks the object key by key through parseField.
 * serialize writes "c" first and then lets the parent mapper add its own fields to the same
 * object.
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

/**
 * Social stream (tour) feed response. Content is read from the JSON key "c", and other keys go to
 * BaseResponse.
 */
public final class TourResponse$$JsonObjectMapper extends JsonMapper<TourResponse> {
  private static final JsonMapper<TourResponse.TourFeedContent> CRICKET_LIVE_DATA_RESPONSE_TOURRESPONSE_TOURFEEDCONTENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(TourResponse.TourFeedContent.class);
  /**
   * The anonymous ParameterizedType subclass keeps the full generic type
   * BaseResponse<TourFeedContent> at runtime, so LoganSquare can find a mapper for it; a plain
   * class literal would lose the type argument.
   */
  private JsonMapper<BaseResponse<TourResponse.TourFeedContent>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseResponse<TourResponse.TourFeedContent>>() {});

  @Override
  public TourResponse parse(JsonParser jsonParser) throws IOException {
    TourResponse instance = new TourResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A non-object such as JSON null gives null, not an empty response.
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
  public void parseField(TourResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("c".equals(fieldName)) {
      // A JSON null under "c" leaves content null, because the content mapper returns null for
      // non-objects.
      instance.content = CRICKET_LIVE_DATA_RESPONSE_TOURRESPONSE_TOURFEEDCONTENT__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(TourResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getContent() != null) {
      jsonGenerator.writeFieldName("c");
      CRICKET_LIVE_DATA_RESPONSE_TOURRESPONSE_TOURFEEDCONTENT__JSONOBJECTMAPPER.serialize(object.getContent(), jsonGenerator, true);
    }
    // Passing false keeps the parent's fields inside the object opened here, instead of writing a
    // second, nested object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
