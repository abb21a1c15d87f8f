/*
 * Reads and writes a SeriesProfileResponse, whose payload sits under the JSON key c next to the
 * common keys of BaseResponse. parse walks the top-level object, and parseField sends c to the
 * feed content mapper and every other key to a mapper for BaseResponse<SeriesProfileFeedContent>,
 * so both parts fill the same instance. serialize writes c first and then lets the parent mapper
 * add its fields to the same object.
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
 * Series profile feed response. Content is read from the JSON key "c", and other keys go to
 * BaseResponse.
 */
public final class SeriesProfileResponse$$JsonObjectMapper extends JsonMapper<SeriesProfileResponse> {
  private static final JsonMapper<SeriesProfileResponse.SeriesProfileFeedContent> CRICKET_LIVE_DATA_RESPONSE_SERIESPROFILERESPONSE_SERIESPROFILEFEEDCONTENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(SeriesProfileResponse.SeriesProfileFeedContent.class);
  /**
   * Resolved through a ParameterizedType so the parent mapper gets the generic content type; as an
   * instance field it is looked up again for each new mapper object.
   */
  private JsonMapper<BaseResponse<SeriesProfileResponse.SeriesProfileFeedContent>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseResponse<SeriesProfileResponse.SeriesProfileFeedContent>>() {});

  @Override
  public SeriesProfileResponse parse(JsonParser jsonParser) throws IOException {
    SeriesProfileResponse instance = new SeriesProfileResponse();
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
  public void parseField(SeriesProfileResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A c value that is not an object, such as null, makes the content mapper return early, so
    // content is set to null.
    if ("c".equals(fieldName)) {
      instance.content = CRICKET_LIVE_DATA_RESPONSE_SERIESPROFILERESPONSE_SERIESPROFILEFEEDCONTENT__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      // Any key other than c goes to the parent mapper; whatever value it leaves unread is then
      // skipped by skipChildren in parse.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SeriesProfileResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getContent() != null) {
      jsonGenerator.writeFieldName("c");
      CRICKET_LIVE_DATA_RESPONSE_SERIESPROFILERESPONSE_SERIESPROFILEFEEDCONTENT__JSONOBJECTMAPPER.serialize(object.getContent(), jsonGenerator, true);
    }
    // Passing false keeps the parent from opening or closing an object, so its fields land inside
    // the object this method started; the outer braces belong to this method or its caller.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
