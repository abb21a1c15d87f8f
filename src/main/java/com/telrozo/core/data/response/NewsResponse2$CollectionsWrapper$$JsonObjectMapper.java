/*
 * Reads and writes the six NewsItem lists of a CollectionsWrapper with LoganSquare. parse walks
 * the object key by key, and parseField turns each recognized key's array into a fresh ArrayList,
 * read element by element with the NewsItem mapper and stored through the wrapper's setter.
 * serialize writes each non-null list back under the same key. Keys other than the six are ignored
 * by parseField, and parse skips their values.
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

public final class NewsResponse2$CollectionsWrapper$$JsonObjectMapper extends JsonMapper<NewsResponse2.CollectionsWrapper> {
  private static final JsonMapper<NewsItem> COM_TELROZO_CORE_DATA_NEWSITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(NewsItem.class);

  @Override
  public NewsResponse2.CollectionsWrapper parse(JsonParser jp) throws IOException {
    NewsResponse2.CollectionsWrapper instance = new NewsResponse2.CollectionsWrapper();
    // Advances a parser that has no current token yet, so this works at the top of a document as
    // well as when another mapper hands over a value already on its opening brace.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A value that is not an object, such as JSON null, gives a null wrapper, which
    // NewsFeedContent then stores as its collections.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    // Each pass reads one key, steps onto its value and dispatches; a key repeated in the input is
    // parsed again and its later list replaces the earlier one.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Moves past a nested object or array that parseField did not read, either under an
      // unrecognized key or under a handled key whose value was an object; after a parsed array
      // the parser already sits on END_ARRAY and this does nothing.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NewsResponse2.CollectionsWrapper instance, String fieldName, JsonParser jp) throws IOException {
    if ("ad-banner".equals(fieldName)) {
      // Only an array value is read; anything else, including JSON null or a single object, sets
      // the list to null, replacing any list stored earlier.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<NewsItem> collection1 = new ArrayList<NewsItem>();
        // Each nextToken lands on one element, which the NewsItem mapper reads to its end; the
        // loop stops at the closing bracket, so [] yields an empty list rather than null.
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_TELROZO_CORE_DATA_NEWSITEM__JSONOBJECTMAPPER.parse(jp));
        }
        instance.setAdBannerList(collection1);
      } else {
        instance.setAdBannerList(null);
      }
    } else if ("ad-mixed".equals(fieldName)) {
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<NewsItem> collection1 = new ArrayList<NewsItem>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_TELROZO_CORE_DATA_NEWSITEM__JSONOBJECTMAPPER.parse(jp));
        }
        instance.setAdMixedList(collection1);
      } else {
        instance.setAdMixedList(null);
      }
    } else if ("ad-native".equals(fieldName)) {
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<NewsItem> collection1 = new ArrayList<NewsItem>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_TELROZO_CORE_DATA_NEWSITEM__JSONOBJECTMAPPER.parse(jp));
        }
        instance.setAdNativeList(collection1);
      } else {
        instance.setAdNativeList(null);
      }
    } else if ("news".equals(fieldName)) {
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<NewsItem> collection1 = new ArrayList<NewsItem>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_TELROZO_CORE_DATA_NEWSITEM__JSONOBJECTMAPPER.parse(jp));
        }
        instance.setNewsItemList(collection1);
      } else {
        instance.setNewsItemList(null);
      }
    } else if ("polls".equals(fieldName)) {
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<NewsItem> collection1 = new ArrayList<NewsItem>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_TELROZO_CORE_DATA_NEWSITEM__JSONOBJECTMAPPER.parse(jp));
        }
        instance.setPollList(collection1);
      } else {
        instance.setPollList(null);
      }
    } else if ("videos".equals(fieldName)) {
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<NewsItem> collection1 = new ArrayList<NewsItem>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_TELROZO_CORE_DATA_NEWSITEM__JSONOBJECTMAPPER.parse(jp));
        }
        instance.setVideoItemList(collection1);
      } else {
        instance.setVideoItemList(null);
      }
    }
  }

  /**
   * Keys are written in a fixed order, ad-banner, ad-mixed, ad-native, news, polls, videos,
   * whatever order they were read in.
   */
  @Override
  public void serialize(NewsResponse2.CollectionsWrapper object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    List<NewsItem> collection1 = object.getAdBannerList();
    // A null list writes no key at all, while an empty list writes "ad-banner": [], so null and
    // empty stay distinct across a write and a read.
    if (collection1 != null) {
      jgen.writeFieldName("ad-banner");
      jgen.writeStartArray();
      for (NewsItem element1 : collection1) {
        // Null elements are dropped: a list [a, null, b] is written as a two-element array and
        // reads back with size 2.
        if (element1 != null) {
          COM_TELROZO_CORE_DATA_NEWSITEM__JSONOBJECTMAPPER.serialize(element1, jgen, true);
        }
      }
      jgen.writeEndArray();
    }
    List<NewsItem> collection2 = object.getAdMixedList();
    if (collection2 != null) {
      jgen.writeFieldName("ad-mixed");
      jgen.writeStartArray();
      for (NewsItem element2 : collection2) {
        if (element2 != null) {
          COM_TELROZO_CORE_DATA_NEWSITEM__JSONOBJECTMAPPER.serialize(element2, jgen, true);
        }
      }
      jgen.writeEndArray();
    }
    List<NewsItem> collection3 = object.getAdNativeList();
    if (collection3 != null) {
      jgen.writeFieldName("ad-native");
      jgen.writeStartArray();
      for (NewsItem element3 : collection3) {
        if (element3 != null) {
          COM_TELROZO_CORE_DATA_NEWSITEM__JSONOBJECTMAPPER.serialize(element3, jgen, true);
        }
      }
      jgen.writeEndArray();
    }
    List<NewsItem> collection4 = object.getNewsItemList();
    if (collection4 != null) {
      jgen.writeFieldName("news");
      jgen.writeStartArray();
      for (NewsItem element4 : collection4) {
        if (element4 != null) {
          COM_TELROZO_CORE_DATA_NEWSITEM__JSONOBJECTMAPPER.serialize(element4, jgen, true);
        }
      }
      jgen.writeEndArray();
    }
    List<NewsItem> collection5 = object.getPollList();
    if (collection5 != null) {
      jgen.writeFieldName("polls");
      jgen.writeStartArray();
      for (NewsItem element5 : collection5) {
        if (element5 != null) {
          COM_TELROZO_CORE_DATA_NEWSITEM__JSONOBJECTMAPPER.serialize(element5, jgen, true);
        }
      }
      jgen.writeEndArray();
    }
    List<NewsItem> collection6 = object.getVideoItemList();
    if (collection6 != null) {
      jgen.writeFieldName("videos");
      jgen.writeStartArray();
      for (NewsItem element6 : collection6) {
        if (element6 != null) {
          COM_TELROZO_CORE_DATA_NEWSITEM__JSONOBJECTMAPPER.serialize(element6, jgen, true);
        }
      }
      jgen.writeEndArray();
    }

    // Closes the object only when this call opened it; a caller passing false must write the
    // braces itself.
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
