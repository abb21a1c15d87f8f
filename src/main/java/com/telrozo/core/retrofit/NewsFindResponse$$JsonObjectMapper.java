/*
 * Converts between JSON and NewsFindResponse with Jackson's streaming API. parse walks the fields
 * of one object and hands each to parseField, which acts only on "articles" and passes every array
 * element to the NewsItem mapper. serialize writes that key back when the list is set. Input that
 * is not an object yields null, and unknown keys are skipped without error.
 */
package com.telrozo.core.retrofit;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.telrozo.core.data.NewsItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps the "articles" array of news items. Other keys are ignored.
 */
public final class NewsFindResponse$$JsonObjectMapper extends JsonMapper<NewsFindResponse> {
  private static final JsonMapper<NewsItem> COM_TELROZO_CORE_DATA_NEWSITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(NewsItem.class);

  @Override
  public NewsFindResponse parse(JsonParser jsonParser) throws IOException {
    NewsFindResponse instance = new NewsFindResponse();
    // A parser that has not been advanced has no current token yet, so step once before the object
    // check.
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
      // Jumps past any object or array that parseField left unread, such as an unknown key with a
      // nested value, so the next token is a field name again.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NewsFindResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("articles".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<NewsItem> collection1 = new ArrayList<NewsItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          NewsItem value1 = COM_TELROZO_CORE_DATA_NEWSITEM__JSONOBJECTMAPPER.parse(jsonParser);
          // Elements that the item mapper returns as null are dropped, so the list never holds
          // nulls.
          if (value1 != null) {
            collection1.add(value1);
          }
        }
        instance.setArticles(collection1);
      } else {
        // A value that is not an array, such as a JSON null or a string, clears the list instead
        // of failing.
        instance.setArticles(null);
      }
    }
  }

  @Override
  public void serialize(NewsFindResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    final List<NewsItem> lslist = object.getArticles();
    // A null list omits the "articles" key, and null entries inside the list are skipped.
    if (lslist != null) {
      jsonGenerator.writeFieldName("articles");
      jsonGenerator.writeStartArray();
      for (NewsItem element : lslist) {
        if (element != null) {
          COM_TELROZO_CORE_DATA_NEWSITEM__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
