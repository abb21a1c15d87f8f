/*
 * Converts the quick-scores response between JSON and QuickScoresResponse, using LoganSquare
 * mappers over a Jackson streaming parser and generator. This class handles only the key "c",
 * which goes to the feed-content mapper. Every other key goes to the mapper for
 * BaseResponse<QuickScoresFeedContent>, so the base fields and the content share one JSON object.
 * parse loops over the fields and calls parseField for each key; serialize writes "c" first and
 * then lets the parent add its fields.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class QuickScoresResponse$$JsonObjectMapper extends JsonMapper<QuickScoresResponse> {
  private static final JsonMapper<QuickScoresResponse.QuickScoresFeedContent> COM_TELROZO_CORE_DATA_RESPONSE_QUICKSCORESRESPONSE_QUICKSCORESFEEDCONTENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(QuickScoresResponse.QuickScoresFeedContent.class);
  /**
   * Mapper for the generic parent type, built from a ParameterizedType so that the type argument
   * is kept; it receives every key except "c".
   */
  private JsonMapper<BaseResponse<QuickScoresResponse.QuickScoresFeedContent>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseResponse<QuickScoresResponse.QuickScoresFeedContent>>() {});

  public QuickScoresResponse parse(JsonParser jsonParser) throws IOException {
    QuickScoresResponse instance = new QuickScoresResponse();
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
      // Skips any nested object or array that the field handler left unread, so an unknown key
      // such as {"x":{...}} does not throw the loop out of step. After a nested mapper has
      // consumed its object, the current token is an end token and this call does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(QuickScoresResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("c".equals(fieldName)) {
      instance.content = COM_TELROZO_CORE_DATA_RESPONSE_QUICKSCORESRESPONSE_QUICKSCORESFEEDCONTENT__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  public void serialize(QuickScoresResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getContent() != null) {
      jsonGenerator.writeFieldName("c");
      COM_TELROZO_CORE_DATA_RESPONSE_QUICKSCORESRESPONSE_QUICKSCORESFEEDCONTENT__JSONOBJECTMAPPER.serialize(object.getContent(), jsonGenerator, true);
    }
    // Passing false stops the parent from opening or closing an object of its own, so its fields
    // land inside the object opened above.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
