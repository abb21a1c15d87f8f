/*
 * Reads and writes NewsFeedContent with LoganSquare: the key "items" is an object handed whole to
 * the CollectionsWrapper mapper, and "sections" is an array whose elements the NewsSection mapper
 * reads one by one. Both values are stored through the content's setters, and serialize writes
 * them back under the same keys, "items" first.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.telrozo.core.data.NewsSection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class NewsResponse2$NewsFeedContent$$JsonObjectMapper extends JsonMapper<NewsResponse2.NewsFeedContent> {
  private static final JsonMapper<NewsSection> COM_TELROZO_CORE_DATA_NEWSSECTION__JSONOBJECTMAPPER = LoganSquare.mapperFor(NewsSection.class);
  private static final JsonMapper<NewsResponse2.CollectionsWrapper> COM_TELROZO_CORE_DATA_RESPONSE_NEWSRESPONSE2_COLLECTIONSWRAPPER__JSONOBJECTMAPPER = LoganSquare.mapperFor(NewsResponse2.CollectionsWrapper.class);

  @Override
  public NewsResponse2.NewsFeedContent parse(JsonParser jp) throws IOException {
    NewsResponse2.NewsFeedContent instance = new NewsResponse2.NewsFeedContent();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A non-object value, such as JSON null, yields null, so NewsResponse2 ends up with null
    // content.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips a nested value under any key other than "items" or "sections", and a non-array
      // "sections" value; after a handled value the parser already rests on its closing token.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NewsResponse2.NewsFeedContent instance, String fieldName, JsonParser jp) throws IOException {
    if ("items".equals(fieldName)) {
      // A non-object "items" value makes the wrapper mapper return null, and the content's
      // delegating list getters then all return null.
      instance.setCollections(COM_TELROZO_CORE_DATA_RESPONSE_NEWSRESPONSE2_COLLECTIONSWRAPPER__JSONOBJECTMAPPER.parse(jp));
    } else if ("sections".equals(fieldName)) {
      // "sections": [] gives an empty list, while null or any non-array value sets the list to
      // null.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<NewsSection> collection1 = new ArrayList<NewsSection>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_TELROZO_CORE_DATA_NEWSSECTION__JSONOBJECTMAPPER.parse(jp));
        }
        instance.setSectionList(collection1);
      } else {
        instance.setSectionList(null);
      }
    }
  }

  @Override
  public void serialize(NewsResponse2.NewsFeedContent object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // Skipped when the wrapper is null, so content parsed from JSON without "items" is written
    // without that key.
    if (object.getCollections() != null) {
      jgen.writeFieldName("items");
      COM_TELROZO_CORE_DATA_RESPONSE_NEWSRESPONSE2_COLLECTIONSWRAPPER__JSONOBJECTMAPPER.serialize(object.getCollections(), jgen, true);
    }
    List<NewsSection> collection1 = object.getSectionList();
    if (collection1 != null) {
      jgen.writeFieldName("sections");
      jgen.writeStartArray();
      for (NewsSection element1 : collection1) {
        // Null sections are left out of the written array.
        if (element1 != null) {
          COM_TELROZO_CORE_DATA_NEWSSECTION__JSONOBJECTMAPPER.serialize(element1, jgen, true);
        }
      }
      jgen.writeEndArray();
    }

    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
