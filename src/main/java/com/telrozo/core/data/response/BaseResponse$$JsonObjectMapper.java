/*
 * Holds the LoganSquare mapping for BaseResponse, the envelope whose only own key here is "v", a
 * long version number. The response mappers call its parseField and serialize for the keys they do
 * not handle themselves.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.bluelinelabs.logansquare.util.SimpleArrayMap;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class BaseResponse$$JsonObjectMapper<T> extends JsonMapper<BaseResponse<T>> {
  private final JsonMapper<T> mapper;

  public BaseResponse$$JsonObjectMapper(ParameterizedType type, ParameterizedType type1, SimpleArrayMap<ParameterizedType, JsonMapper> parameterizedTypeJsonMapperMap) {
    // Registers itself under its own type before resolving the argument mapper, so a lookup of
    // that type during resolution can reach this instance.
    parameterizedTypeJsonMapperMap.put(type, this);
    mapper = LoganSquare.mapperFor(type1, parameterizedTypeJsonMapperMap);
  }

  @Override
  public BaseResponse<T> parse(JsonParser jsonParser) throws IOException {
    return null;
  }

  @Override
  public void parseField(BaseResponse<T> instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("v".equals(fieldName)) {
      // A non-numeric or null value becomes 0.
      instance.setVersion(jsonParser.getValueAsLong());
    }
  }

  @Override
  public void serialize(BaseResponse<T> object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("v", object.getVersion());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
