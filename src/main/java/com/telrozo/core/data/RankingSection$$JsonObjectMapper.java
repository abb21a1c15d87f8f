/*
 * Reads and writes RankingSection as JSON for LoganSquare. parse walks an object key by key and,
 * since nothing is mapped, only steps over each value; serialize writes an empty object, or
 * nothing when the caller keeps the object open.
 */
package com.telrozo.core.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * LoganSquare mapper for RankingSection. RankingSection maps no fields, so every key is skipped.
 */
public final class RankingSection$$JsonObjectMapper extends JsonMapper<RankingSection> {

  @Override
  public RankingSection parse(JsonParser jsonParser) throws IOException {
    RankingSection instance = new RankingSection();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other start, such as JSON null or an array, is skipped whole and gives null rather than
    // an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps past a nested object or array value so the next loop step lands on the following
      // key; for a plain value it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RankingSection instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  @Override
  public void serialize(RankingSection object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
