/*
 * Converts CollectionItem to and from JSON with a Jackson streaming parser and generator. parse
 * walks one object's fields and hands each to parseField, which matches the key and calls the
 * setter; serialize writes the non-null fields back under the same keys. Both id lists go through
 * parseStringList and serializeStringList. parse expects the parser to be positioned before or on
 * the object's START_OBJECT, and it leaves the parser on the matching END_OBJECT, so enclosing
 * mappers can call it for each array element.
 */
package com.telrozo.core.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * LoganSquare mapper for CollectionItem, using the same keys as the collections feed. Unknown
 * fields are skipped.
 */
public final class CollectionItem$$JsonObjectMapper extends JsonMapper<CollectionItem> {

  @Override
  public CollectionItem parse(JsonParser jsonParser) throws IOException {
    CollectionItem instance = new CollectionItem();
    // A fresh parser has no current token yet, so it is advanced once; when an enclosing mapper
    // calls parse, the parser already sits on the object's first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A JSON null or any other non-object value yields null; skipChildren steps over an array so
      // the caller's position stays at that value's end.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name to its value, so parseField sees the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // An object or array value that parseField did not consume, such as an unknown key holding
      // {...}, is skipped to its end here; after a parsed list the parser is already on END_ARRAY
      // and nothing moves.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CollectionItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("color".equals(fieldName)) {
      instance.setColor(jsonParser.getValueAsString(null));
    } else if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("featuredImage".equals(fieldName)) {
      instance.setFeaturedImage(jsonParser.getValueAsString(null));
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsString(null));
    } else if ("mediaIdList".equals(fieldName)) {
      instance.setMediaIdList(parseStringList(jsonParser));
    } else if ("relatedCollectionIdList".equals(fieldName)) {
      instance.setRelatedCollectionIdList(parseStringList(jsonParser));
    } else if ("thumbImage".equals(fieldName)) {
      instance.setThumbImage(jsonParser.getValueAsString(null));
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    } else if ("typeTitle".equals(fieldName)) {
      instance.setTypeTitle(jsonParser.getValueAsString(null));
    }
  }

  private static List<String> parseStringList(JsonParser jsonParser) throws IOException {
    // A non-array value, for example "mediaIdList": null, gives null rather than an empty list,
    // and getCount treats both as 0.
    if (jsonParser.getCurrentToken() != JsonToken.START_ARRAY) {
      return null;
    }
    ArrayList<String> collection = new ArrayList<String>();
    while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
      // Each element is read as text, so a null element stays in the list as a null entry.
      collection.add(jsonParser.getValueAsString(null));
    }
    return collection;
  }

  private static void serializeStringList(String name, List<String> list, JsonGenerator jsonGenerator) throws IOException {
    // A null list is left out of the output entirely, so parsing the result gives null again; an
    // empty list is written as [].
    if (list == null) {
      return;
    }
    jsonGenerator.writeFieldName(name);
    jsonGenerator.writeStartArray();
    for (String element : list) {
      // Null elements are dropped, so ["a", null] is written as ["a"].
      if (element != null) {
        jsonGenerator.writeString(element);
      }
    }
    jsonGenerator.writeEndArray();
  }

  @Override
  public void serialize(CollectionItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false, the caller has already opened the object and only the fields are appended to it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getColor() != null) {
      jsonGenerator.writeStringField("color", object.getColor());
    }
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    if (object.getFeaturedImage() != null) {
      jsonGenerator.writeStringField("featuredImage", object.getFeaturedImage());
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    serializeStringList("mediaIdList", object.getMediaIdList(), jsonGenerator);
    serializeStringList("relatedCollectionIdList", object.getRelatedCollectionIdList(), jsonGenerator);
    if (object.getThumbImage() != null) {
      jsonGenerator.writeStringField("thumbImage", object.getThumbImage());
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (object.getTypeTitle() != null) {
      jsonGenerator.writeStringField("typeTitle", object.getTypeTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
