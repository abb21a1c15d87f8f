/*
 * Maps NewsItem.Sharing to and from JSON for LoganSquare using three string keys: retweetID, text
 * and url. parse walks the object, and parseField stores each known key through setters. serialize
 * writes back only the non-null values, so a Sharing whose three fields are all null becomes {}.
 */
package com.telrozo.core.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class NewsItem$Sharing$$JsonObjectMapper extends JsonMapper<NewsItem.Sharing> {

  @Override
  public NewsItem.Sharing parse(JsonParser jsonParser) throws IOException {
    NewsItem.Sharing instance = new NewsItem.Sharing();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A sharing value that is not an object gives null; NewsItem's sharing setters create an empty
    // Sharing on demand later if one is needed.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NewsItem.Sharing instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The JSON key is retweetID, while the setter is setRetweetId.
    if ("retweetID".equals(fieldName)) {
      instance.setRetweetId(jsonParser.getValueAsString(null));
    }
    else if ("text".equals(fieldName)) {
      instance.setText(jsonParser.getValueAsString(null));
    }
    else if ("url".equals(fieldName)) {
      instance.setUrl(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(NewsItem.Sharing object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getRetweetId() != null) {
      jsonGenerator.writeStringField("retweetID", object.getRetweetId());
    }
    if (object.getText() != null) {
      jsonGenerator.writeStringField("text", object.getText());
    }
    if (object.getUrl() != null) {
      jsonGenerator.writeStringField("url", object.getUrl());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
