/*
 * Maps HubResponse to and from JSON. "c" goes to the HubFeedContent mapper and every other key to
 * the BaseResponse mapper, and serialize writes "c" followed by the parent's fields inside one
 * object. parse needs the parser either before its first token or on the object's opening brace;
 * anything else returns null.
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

public final class HubResponse$$JsonObjectMapper extends JsonMapper<HubResponse> {
  private static final JsonMapper<HubResponse.HubFeedContent> HUBFEEDCONTENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(HubResponse.HubFeedContent.class);
  /**
   * Parent mapper for the BaseResponse fields, looked up with the full generic type captured by
   * the anonymous ParameterizedType.
   */
  private JsonMapper<BaseResponse<HubResponse.HubFeedContent>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseResponse<HubResponse.HubFeedContent>>() {});

  @Override
  public HubResponse parse(JsonParser jsonParser) throws IOException {
    HubResponse instance = new HubResponse();
    // A fresh parser is advanced once onto its first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A null, array or scalar value is skipped and the whole response is null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Runs until the object's closing brace; each pass reads a name, moves to its value and lets
    // parseField consume it.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array left unread, such as under an unknown key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HubResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("c".equals(fieldName)) {
      instance.content = HUBFEEDCONTENT__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(HubResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The "c" key is omitted entirely when content is null.
    if (object.getContent() != null) {
      jsonGenerator.writeFieldName("c");
      HUBFEEDCONTENT__JSONOBJECTMAPPER.serialize(object.getContent(), jsonGenerator, true);
    }
    // Passing false makes the parent's fields share this object's braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
