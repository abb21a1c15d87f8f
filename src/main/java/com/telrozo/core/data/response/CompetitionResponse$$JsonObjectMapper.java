/*
 * Maps CompetitionResponse, a BaseResponse around CompetitionFeedContent, to and from JSON. parse
 * walks one object, and parseField sends the "c" key to the content mapper while every other key
 * goes to the BaseResponse mapper, which picks up "v". serialize writes "c" itself and then lets
 * the parent mapper add its fields into the same object.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CompetitionResponse$$JsonObjectMapper extends JsonMapper<CompetitionResponse> {
  private static final JsonMapper<CompetitionResponse.CompetitionFeedContent> COM_TELROZO_CORE_DATA_RESPONSE_COMPETITIONRESPONSE_COMPETITIONFEEDCONTENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(CompetitionResponse.CompetitionFeedContent.class);

  /**
   * Resolved through an anonymous ParameterizedType subclass so that the generic argument survives
   * erasure and LoganSquare can build the BaseResponse mapper for this payload type.
   */
  private JsonMapper<BaseResponse<CompetitionResponse.CompetitionFeedContent>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseResponse<CompetitionResponse.CompetitionFeedContent>>() {
  });

  @Override
  public CompetitionResponse parse(JsonParser jsonParser) throws IOException {
    CompetitionResponse instance = new CompetitionResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      final String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CompetitionResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("c".equals(fieldName)) {
      // A JSON null or non-object value under "c" leaves content null, because the content mapper
      // returns null for it.
      instance.content = COM_TELROZO_CORE_DATA_RESPONSE_COMPETITIONRESPONSE_COMPETITIONFEEDCONTENT__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CompetitionResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getContent() != null) {
      jsonGenerator.writeFieldName("c");
      COM_TELROZO_CORE_DATA_RESPONSE_COMPETITIONRESPONSE_COMPETITIONFEEDCONTENT__JSONOBJECTMAPPER.serialize(object.getContent(), jsonGenerator, true);
    }
    // Passing false keeps the parent from opening a second object, so "v" lands after "c" in this
    // one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
