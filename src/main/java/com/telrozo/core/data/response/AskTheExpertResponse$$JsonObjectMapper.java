/*
 * Reads and writes an AskTheExpertResponse in one JSON object. parse walks the keys, and
 * parseField hands the content key to the content mapper and the rest to the parent mapper.
 * serialize writes the content first, then lets the parent add its keys into the same open object.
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
public final class AskTheExpertResponse$$JsonObjectMapper extends JsonMapper<AskTheExpertResponse> {
  private static final JsonMapper<AskTheExpertResponse.AskTheExpertFeedContent> COM_TELROZO_CORE_DATA_RESPONSE_ASKTHEEXPERTRESPONSE_ASKTHEEXPERTFEEDCONTENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(AskTheExpertResponse.AskTheExpertFeedContent.class);
  /**
   * The parent is generic, so its mapper is looked up through a ParameterizedType carrying the
   * content type rather than a plain class.
   */
  private JsonMapper<BaseResponse<AskTheExpertResponse.AskTheExpertFeedContent>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseResponse<AskTheExpertResponse.AskTheExpertFeedContent>>() {});

  @Override
  public AskTheExpertResponse parse(JsonParser jsonParser) throws IOException {
    AskTheExpertResponse instance = new AskTheExpertResponse();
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
      // After a nested value has been read whole, the parser sits on its closing token, where this
      // skip does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AskTheExpertResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("c".equals(fieldName)) {
      // The content mapper reads the whole nested object up to its end; a value that is not an
      // object, such as null, gives null content.
      instance.content = COM_TELROZO_CORE_DATA_RESPONSE_ASKTHEEXPERTRESPONSE_ASKTHEEXPERTFEEDCONTENT__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AskTheExpertResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getContent() != null) {
      jsonGenerator.writeFieldName("c");
      COM_TELROZO_CORE_DATA_RESPONSE_ASKTHEEXPERTRESPONSE_ASKTHEEXPERTFEEDCONTENT__JSONOBJECTMAPPER.serialize(object.getContent(), jsonGenerator, true);
    }
    // Passing false keeps the parent from opening or closing another object, so its keys land
    // beside "c".
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
