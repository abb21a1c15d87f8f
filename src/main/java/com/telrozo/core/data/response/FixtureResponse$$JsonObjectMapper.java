/*
 * Maps FixtureResponse, a BaseResponse that carries FixtureFeedContent, to and from JSON. The "c"
 * key holds the payload and goes through the FixtureFeedContent mapper. All other keys, including
 * "v", are passed to the BaseResponse mapper, which ignores the ones it does not know.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FixtureResponse$$JsonObjectMapper extends JsonMapper<FixtureResponse> {
  private static final JsonMapper<FixtureResponse.FixtureFeedContent> COM_TELROZO_CORE_DATA_RESPONSE_FIXTURERESPONSE_FIXTUREFEEDCONTENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(FixtureResponse.FixtureFeedContent.class);

  /**
   * Per-instance BaseResponse mapper for this payload type. Its parseField and serialize run on
   * this FixtureResponse as its parent.
   */
  private JsonMapper<BaseResponse<FixtureResponse.FixtureFeedContent>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseResponse<FixtureResponse.FixtureFeedContent>>() {
  });

  @Override
  public FixtureResponse parse(JsonParser jsonParser) throws IOException {
    FixtureResponse instance = new FixtureResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object top-level value gives null instead of an empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      final String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a structured value under any key that neither handler reads, keeping the loop on
      // field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FixtureResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("c".equals(fieldName)) {
      instance.content = COM_TELROZO_CORE_DATA_RESPONSE_FIXTURERESPONSE_FIXTUREFEEDCONTENT__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(FixtureResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getContent() != null) {
      jsonGenerator.writeFieldName("c");
      COM_TELROZO_CORE_DATA_RESPONSE_FIXTURERESPONSE_FIXTUREFEEDCONTENT__JSONOBJECTMAPPER.serialize(object.getContent(), jsonGenerator, true);
    }
    // Parent fields go after "c", inside the object opened here, because writeStartAndEnd is
    // false.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
