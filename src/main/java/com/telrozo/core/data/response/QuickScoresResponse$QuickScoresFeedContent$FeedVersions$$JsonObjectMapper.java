/*
 * Converts the feed-versions object between JSON and FeedVersions. Only the key "phone" is read,
 * into a map from string to string. Every other key is ignored, and the field loop in parse skips
 * its value. serialize writes "phone" only when the map is set, so a FeedVersions with no map
 * becomes {}.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class QuickScoresResponse$QuickScoresFeedContent$FeedVersions$$JsonObjectMapper extends JsonMapper<QuickScoresResponse.QuickScoresFeedContent.FeedVersions> {

  public QuickScoresResponse.QuickScoresFeedContent.FeedVersions parse(JsonParser jsonParser) throws IOException {
    QuickScoresResponse.QuickScoresFeedContent.FeedVersions instance = new QuickScoresResponse.QuickScoresFeedContent.FeedVersions();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as null, yields null rather than an empty FeedVersions,
    // and the parent stores that null.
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

  public void parseField(QuickScoresResponse.QuickScoresFeedContent.FeedVersions instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("phone".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
        java.util.HashMap<String, String> map = new java.util.HashMap<String,String>();
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          String key = jsonParser.getText();
          jsonParser.nextToken();
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            map.put(key, null);
          } else {
            // Non-null scalars are stored as text, so {"phone":{"android":12}} stores "12" under
            // the key "android".
            map.put(key, jsonParser.getValueAsString(null));
          }
        }
        instance.setVersions(map);
      } else {
        // A "phone" value that is not an object, JSON null included, leaves versions null.
        instance.setVersions(null);
      }
    }
  }

  public void serialize(QuickScoresResponse.QuickScoresFeedContent.FeedVersions object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    java.util.Map<String, String> lslocalversions = object.getVersions();
    if (lslocalversions != null) {
      jsonGenerator.writeFieldName("phone");
      jsonGenerator.writeStartObject();
      for (java.util.Map.Entry<String, String> entry : lslocalversions.entrySet()) {
        // Entries follow the map's iteration order; a HashMap built by parse does not keep the
        // input order.
        jsonGenerator.writeFieldName(entry.getKey().toString());
        if (entry.getValue() != null) {
          jsonGenerator.writeString(entry.getValue());
        } else {
          jsonGenerator.writeNull();
        }
      }
      jsonGenerator.writeEndObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
