/*
 * Converts news feed JSON to a NewsResponse and back with LoganSquare's streaming API. parse walks
 * the top-level object one key at a time and hands each value to parseField, which fills content
 * through the nested NewsFeedContent mapper. serialize writes "c" first and then lets the
 * BaseResponse mapper add its keys to the same open object.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads the "c" object into content. Every other key goes to the BaseResponse mapper.
 */
public final class NewsResponse$$JsonObjectMapper extends JsonMapper<NewsResponse> {
  private static final JsonMapper<NewsResponse.NewsFeedContent> COM_TELROZO_CORE_DATA_RESPONSE_NEWSRESPONSE_NEWSFEEDCONTENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(NewsResponse.NewsFeedContent.class);
  /**
   * The anonymous ParameterizedType subclass keeps the generic argument, so LoganSquare looks up
   * the mapper for BaseResponse of NewsFeedContent rather than a raw type.
   */
  private JsonMapper<BaseResponse<NewsResponse.NewsFeedContent>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseResponse<NewsResponse.NewsFeedContent>>() {});

  @Override
  public NewsResponse parse(JsonParser jp) throws IOException {
    NewsResponse instance = new NewsResponse();
    // A parser that has not been advanced yet has no current token, so step onto the first one
    // before checking it.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A JSON null or any other non-object root gives null instead of an empty response;
    // skipChildren passes over an array root as a whole.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips any object or array the field handler left unread, so an unknown key holding a
      // structure cannot derail the loop; it does nothing when the current token is a scalar or a
      // closing token.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NewsResponse instance, String fieldName, JsonParser jp) throws IOException {
    if ("c".equals(fieldName)) {
      instance.content = COM_TELROZO_CORE_DATA_RESPONSE_NEWSRESPONSE_NEWSFEEDCONTENT__JSONOBJECTMAPPER.parse(jp);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(NewsResponse object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.getContent() != null) {
      jgen.writeFieldName("c");
      COM_TELROZO_CORE_DATA_RESPONSE_NEWSRESPONSE_NEWSFEEDCONTENT__JSONOBJECTMAPPER.serialize(object.getContent(), jgen, true);
    }
    // Passing false keeps the parent from opening or closing an object of its own, so its keys are
    // written beside "c".
    this.parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
