/*
 * Reads and writes NewsResponse2 with LoganSquare on a Jackson streaming parser. The key "c" goes
 * to the NewsFeedContent mapper and every other key goes to the mapper of the parameterized base
 * type, so both fill one instance; serialize reverses this inside a single JSON object.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class NewsResponse2$$JsonObjectMapper extends JsonMapper<NewsResponse2> {
  private static final JsonMapper<NewsResponse2.NewsFeedContent> COM_TELROZO_CORE_DATA_RESPONSE_NEWSRESPONSE2_NEWSFEEDCONTENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(NewsResponse2.NewsFeedContent.class);
  private JsonMapper<BaseResponse<NewsResponse2.NewsFeedContent>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseResponse<NewsResponse2.NewsFeedContent>>() {});

  @Override
  public NewsResponse2 parse(JsonParser jp) throws IOException {
    NewsResponse2 instance = new NewsResponse2();
    // A parser that has not been advanced has no current token, so one step puts it on the
    // object's opening brace.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Any other value, such as JSON null or an array, gives null; skipChildren first moves past an
    // array so the caller's parser stays aligned.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // If parseField left the parser on the start of an object or array it did not read, this
      // jumps to its end; after a fully read value the parser sits on a closing or scalar token
      // and nothing happens.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NewsResponse2 instance, String fieldName, JsonParser jp) throws IOException {
    if ("c".equals(fieldName)) {
      instance.content = COM_TELROZO_CORE_DATA_RESPONSE_NEWSRESPONSE2_NEWSFEEDCONTENT__JSONOBJECTMAPPER.parse(jp);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(NewsResponse2 object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.getContent() != null) {
      jgen.writeFieldName("c");
      COM_TELROZO_CORE_DATA_RESPONSE_NEWSRESPONSE2_NEWSFEEDCONTENT__JSONOBJECTMAPPER.serialize(object.getContent(), jgen, true);
    }
    // Passing false makes the base mapper write its fields into the object opened here, after "c",
    // instead of into a nested object.
    this.parentObjectMapper.serialize(object, jgen, false);

    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
