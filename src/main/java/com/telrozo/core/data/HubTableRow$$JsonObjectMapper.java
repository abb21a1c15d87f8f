/*
 * Converts a hub table row to and from JSON with Jackson streaming. It hands nested article and
 * collection objects to the NewsItem and CollectionItem mappers. parse loops over one object's
 * keys and delegates each to parseField. serialize writes the two lists of nested objects first,
 * then the four text fields, and leaves out any that are null. The nested mappers rely on the same
 * contract as this one: they start on START_OBJECT and stop on the matching END_OBJECT.
 */
package com.telrozo.core.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * LoganSquare mapper for HubTableRow. The id is not mapped, since the database assigns it.
 * Unknown fields are skipped.
 */
public final class HubTableRow$$JsonObjectMapper extends JsonMapper<HubTableRow> {
  /**
   * Looked up once from the LoganSquare registry and shared by every parse and serialize call on
   * this mapper.
   */
  private static final JsonMapper<NewsItem> COM_TELROZO_CORE_DATA_NEWSITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(NewsItem.class);
  private static final JsonMapper<CollectionItem> COM_TELROZO_CORE_DATA_COLLECTIONITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(CollectionItem.class);

  @Override
  public HubTableRow parse(JsonParser jsonParser) throws IOException {
    // The id is never set here, so a parsed row keeps id 0 until the database assigns one.
    HubTableRow instance = new HubTableRow();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Returns null for a non-object value, so an array element that is null becomes a null entry
      // in the caller's list.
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
  public void parseField(HubTableRow instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("articles".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<NewsItem> collection1 = new ArrayList<NewsItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The nested parse starts on the element's START_OBJECT and stops on its END_OBJECT, so
          // the next nextToken moves to the following element or to END_ARRAY. A null element is
          // added as null.
          collection1.add(COM_TELROZO_CORE_DATA_NEWSITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setArticles(collection1);
      } else {
        // A non-array value sets the list to null rather than to an empty list.
        instance.setArticles(null);
      }
    } else if ("collectionItemList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CollectionItem> collection2 = new ArrayList<CollectionItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Same element contract as the articles loop: [{...}, null] gives a list of two entries,
          // the second one null.
          collection2.add(COM_TELROZO_CORE_DATA_COLLECTIONITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setCollectionItemList(collection2);
      } else {
        instance.setCollectionItemList(null);
      }
    } else if ("feedIdentifier".equals(fieldName)) {
      instance.setFeedIdentifier(jsonParser.getValueAsString(null));
    } else if ("feedType".equals(fieldName)) {
      instance.setFeedType(jsonParser.getValueAsString(null));
    } else if ("sectionTitle".equals(fieldName)) {
      instance.setSectionTitle(jsonParser.getValueAsString(null));
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(HubTableRow object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<NewsItem> list1 = object.getArticles();
    if (list1 != null) {
      jsonGenerator.writeFieldName("articles");
      jsonGenerator.writeStartArray();
      for (NewsItem element1 : list1) {
        // Null entries are skipped, so a list of three with one null writes two objects.
        if (element1 != null) {
          // Passing true makes the nested mapper wrap each element in its own braces.
          COM_TELROZO_CORE_DATA_NEWSITEM__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<CollectionItem> list2 = object.getCollectionItemList();
    if (list2 != null) {
      jsonGenerator.writeFieldName("collectionItemList");
      jsonGenerator.writeStartArray();
      for (CollectionItem element2 : list2) {
        if (element2 != null) {
          // Like the articles loop, null entries are skipped and each element is written as a
          // complete object.
          COM_TELROZO_CORE_DATA_COLLECTIONITEM__JSONOBJECTMAPPER.serialize(element2, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getFeedIdentifier() != null) {
      jsonGenerator.writeStringField("feedIdentifier", object.getFeedIdentifier());
    }
    if (object.getFeedType() != null) {
      jsonGenerator.writeStringField("feedType", object.getFeedType());
    }
    if (object.getSectionTitle() != null) {
      jsonGenerator.writeStringField("sectionTitle", object.getSectionTitle());
    }
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
