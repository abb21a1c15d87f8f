/*
 * Converts a RankingResponse to and from JSON with LoganSquare mappers over the Jackson streaming
 * API. The parse method walks the top-level object one field at a time and hands each field to
 * parseField. That method reads key "c" with the RankingFeedContent mapper and passes every other
 * key to the mapper for BaseResponse<RankingFeedContent>, which fills in the inherited fields. The
 * serialize method writes "c" first, then has that same parent mapper append its fields inside the
 * object already opened here.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class RankingResponse$$JsonObjectMapper extends JsonMapper<RankingResponse> {
  private static final JsonMapper<RankingResponse.RankingFeedContent> COM_TELROZO_CORE_DATA_RESPONSE_RANKINGRESPONSE_RANKINGFEEDCONTENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(RankingResponse.RankingFeedContent.class);
  /**
   * The anonymous ParameterizedType subclass keeps the generic argument available at runtime, so
   * LoganSquare can find the mapper for BaseResponse<RankingFeedContent> and not only the raw
   * type.
   */
  private JsonMapper<BaseResponse<RankingResponse.RankingFeedContent>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseResponse<RankingResponse.RankingFeedContent>>() {});

  @Override
  public RankingResponse parse(JsonParser jsonParser) throws IOException {
    RankingResponse instance = new RankingResponse();
    // A parser that has not been advanced yet has no current token, so it is moved once onto the
    // first token before the object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as an array, is skipped as a whole and gives null rather
    // than a half-filled instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left a nested object or array unread, as for an ignored key, this skips to
      // its end so the next nextToken lands on the following field name; after a scalar or a fully
      // read object it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RankingResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("c".equals(fieldName)) {
      instance.content = COM_TELROZO_CORE_DATA_RESPONSE_RANKINGRESPONSE_RANKINGFEEDCONTENT__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(RankingResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getContent() != null) {
      jsonGenerator.writeFieldName("c");
      COM_TELROZO_CORE_DATA_RESPONSE_RANKINGRESPONSE_RANKINGFEEDCONTENT__JSONOBJECTMAPPER.serialize(object.getContent(), jsonGenerator, true);
    }

    // Passing false makes the parent write only its fields into the open object, so inherited
    // fields follow "c" in the output.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
