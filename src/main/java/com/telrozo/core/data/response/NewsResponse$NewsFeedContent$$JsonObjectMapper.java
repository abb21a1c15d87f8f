/*
 * Converts a news feed payload object to NewsFeedContent and back. parse loops over the object's
 * keys and parseField builds the item list element by element with the NewsItem mapper, while
 * serialize writes that list as an "items" array.
 */
package com.telrozo.core.data.response;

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
 * Maps the "items" array of news items. Other keys are ignored.
 */
public final class NewsResponse$NewsFeedContent$$JsonObjectMapper extends JsonMapper<NewsResponse.NewsFeedContent> {
  private static final JsonMapper<NewsItem> COM_TELROZO_CORE_DATA_NEWSITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(NewsItem.class);

  @Override
  public NewsResponse.NewsFeedContent parse(JsonParser jsonParser) throws IOException {
    NewsResponse.NewsFeedContent instance = new NewsResponse.NewsFeedContent();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NewsResponse.NewsFeedContent instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("items".equals(fieldName)) {
      // Elements that are not objects are added as null entries; the sync services skip them.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        // A fresh list is made for each "items" key, so a repeated key replaces the earlier list
        // rather than adding to it.
        ArrayList<NewsItem> collection1 = new ArrayList<NewsItem>();
        // Each element's first token is left current for the NewsItem mapper; the loop stops on
        // the array's closing token, so an empty array gives an empty list, not null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_TELROZO_CORE_DATA_NEWSITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setNewsItemsList(collection1);
      } else {
        // A JSON null, string, number or object under "items" clears the list; the outer loop's
        // skipChildren then passes over an object value.
        instance.setNewsItemsList(null);
      }
    }
  }

  @Override
  public void serialize(NewsResponse.NewsFeedContent object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    final List<NewsItem> lslist = object.getNewsItemsList();
    // A null list leaves the "items" key out entirely, while an empty list writes an empty array.
    if (lslist != null) {
      jsonGenerator.writeFieldName("items");
      jsonGenerator.writeStartArray();
      for (NewsItem element : lslist) {
        // Null entries, such as those parsed from non-object elements, are dropped on output, so a
        // parse then serialize round trip can shorten the array.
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
