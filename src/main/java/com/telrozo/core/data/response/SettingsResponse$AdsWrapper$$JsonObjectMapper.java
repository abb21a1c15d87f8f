/*
 * Converts an AdsWrapper to and from a JSON object holding four arrays of Banner objects, under
 * banners, interstitial, mixed and video, plus a single visualStats object. Every array goes
 * through the shared Banner mapper element by element, and visualStats through the VisualStats
 * mapper; both mappers are looked up once per class. Parsing walks the keys and lets parseField
 * build a fresh ArrayList for each array key. Serializing writes each non-null list as an array
 * and writes the stats object last.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SettingsResponse$AdsWrapper$$JsonObjectMapper extends JsonMapper<SettingsResponse.AdsWrapper> {
  private static final JsonMapper<SettingsResponse.Banner> BANNER_MAPPER = LoganSquare.mapperFor(SettingsResponse.Banner.class);
  private static final JsonMapper<SettingsResponse.VisualStats> VISUAL_STATS_MAPPER = LoganSquare.mapperFor(SettingsResponse.VisualStats.class);

  @Override
  public SettingsResponse.AdsWrapper parse(JsonParser jsonParser) throws IOException {
    SettingsResponse.AdsWrapper instance = new SettingsResponse.AdsWrapper();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as JSON null, a string or an array, yields null.
    // skipChildren consumes an array so the parser is left past it.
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
  public void parseField(SettingsResponse.AdsWrapper instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("banners".equals(fieldName)) {
      // Only an array is read element by element. Any other value, including JSON null or an
      // object, sets the list to null, and an object value is then skipped by skipChildren in
      // parse.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SettingsResponse.Banner> collection1 = new ArrayList<SettingsResponse.Banner>();
        // nextToken moves onto each element in turn. BANNER_MAPPER.parse returns null for an
        // element that is not an object, so [ {...}, null ] yields a two-entry list whose second
        // entry is null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(BANNER_MAPPER.parse(jsonParser));
        }
        instance.setBannerList(collection1);
      } else {
        instance.setBannerList(null);
      }
    } else if ("interstitial".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SettingsResponse.Banner> collection1 = new ArrayList<SettingsResponse.Banner>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(BANNER_MAPPER.parse(jsonParser));
        }
        instance.setInterstitialList(collection1);
      } else {
        instance.setInterstitialList(null);
      }
    } else if ("mixed".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SettingsResponse.Banner> collection1 = new ArrayList<SettingsResponse.Banner>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(BANNER_MAPPER.parse(jsonParser));
        }
        instance.setMixedList(collection1);
      } else {
        instance.setMixedList(null);
      }
    } else if ("video".equals(fieldName)) {
      // The JSON key video fills the property behind setVideoAdsList, so the key and the property
      // name differ.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SettingsResponse.Banner> collection1 = new ArrayList<SettingsResponse.Banner>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(BANNER_MAPPER.parse(jsonParser));
        }
        instance.setVideoAdsList(collection1);
      } else {
        instance.setVideoAdsList(null);
      }
    } else if ("visualStats".equals(fieldName)) {
      // A visualStats value that is not an object makes the nested parse return null, and that
      // null is stored.
      instance.setVisualStats(VISUAL_STATS_MAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(SettingsResponse.AdsWrapper object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    
    // An empty list still writes an empty array, while a null list omits the key.
    List<SettingsResponse.Banner> list1 = object.getBannerList();
    if (list1 != null) {
      jsonGenerator.writeFieldName("banners");
      jsonGenerator.writeStartArray();
      for (SettingsResponse.Banner element1 : list1) {
        
        // Null entries are skipped, so a list parsed from [ {...}, null ] is written back with one
        // element.
        if (element1 != null) {
          BANNER_MAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    
    List<SettingsResponse.Banner> list2 = object.getInterstitialList();
    if (list2 != null) {
      jsonGenerator.writeFieldName("interstitial");
      jsonGenerator.writeStartArray();
      for (SettingsResponse.Banner element2 : list2) {
        
        if (element2 != null) {
          BANNER_MAPPER.serialize(element2, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    
    List<SettingsResponse.Banner> list3 = object.getMixedList();
    if (list3 != null) {
      jsonGenerator.writeFieldName("mixed");
      jsonGenerator.writeStartArray();
      for (SettingsResponse.Banner element3 : list3) {
        
        if (element3 != null) {
          BANNER_MAPPER.serialize(element3, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    
    List<SettingsResponse.Banner> list4 = object.getVideoAdsList();
    if (list4 != null) {
      jsonGenerator.writeFieldName("video");
      jsonGenerator.writeStartArray();
      for (SettingsResponse.Banner element4 : list4) {
        
        if (element4 != null) {
          BANNER_MAPPER.serialize(element4, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    
    // visualStats is written after the four arrays. Key order in the output is fixed by this
    // sequence, whatever order the input had.
    if (object.getVisualStats() != null) {
      jsonGenerator.writeFieldName("visualStats");
      VISUAL_STATS_MAPPER.serialize(object.getVisualStats(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
