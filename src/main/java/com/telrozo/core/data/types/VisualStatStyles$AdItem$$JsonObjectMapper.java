/*
 * Binds one ad feed item between JSON and VisualStatStyles.AdItem. parse walks the object's keys
 * and parseField writes each known one straight into the item's package-private fields, its type
 * included, while serialize writes them back out. Banner placements go through a shared
 * SettingsResponse.Banner mapper in both directions. A new AdItem starts typed AD, and that type
 * holds unless a recognised "type" value replaces it.
 */
package com.telrozo.core.data.types;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.telrozo.core.data.response.SettingsResponse;
import com.telrozo.core.ui.FeedItemDisplayFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps an ad feed item: "type" (ad, ad-banner or ad-mixed), "adItemID", "adUnitID", "adTag" and
 * the "adPlacements" banner list. Other keys are ignored.
 */
public final class VisualStatStyles$AdItem$$JsonObjectMapper extends JsonMapper<VisualStatStyles.AdItem> {
  /**
   * Looked up once when the class loads and shared by every parse and serialize call.
   */
  private static final JsonMapper<SettingsResponse.Banner> COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_BANNER__JSONOBJECTMAPPER = LoganSquare.mapperFor(SettingsResponse.Banner.class);

  @Override
  public VisualStatStyles.AdItem parse(JsonParser jsonParser) throws IOException {
    VisualStatStyles.AdItem instance = new VisualStatStyles.AdItem();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, JSON null included, yields null rather than an AdItem; an
    // array value is skipped as a whole.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over an object or array left under a key this mapper does not read, so the next
      // nextToken lands on the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(VisualStatStyles.AdItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("type".equals(fieldName)) {
      // An unknown type string keeps the default AD.
      FeedItemDisplayFragment.FeedItemType type = FeedItemDisplayFragment.getFeedItemType(jsonParser.getValueAsString(null));
      if (type != null) {
        instance.type = type;
      }
    } else if ("adItemID".equals(fieldName)) {
      // getValueAsString(null) returns null for a JSON null, so a present but null id leaves the
      // field null just as a missing key does.
      instance.adItemId = jsonParser.getValueAsString(null);
    } else if ("adUnitID".equals(fieldName)) {
      instance.adUnitId = jsonParser.getValueAsString(null);
    } else if ("adTag".equals(fieldName)) {
      instance.adTag = jsonParser.getValueAsString(null);
    } else if ("adPlacements".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        // A repeated "adPlacements" key replaces the earlier list rather than adding to it.
        ArrayList<SettingsResponse.Banner> collection1 = new ArrayList<SettingsResponse.Banner>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is handed to the Banner mapper with its first token current; an empty
          // array gives an empty list, not null.
          collection1.add(COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_BANNER__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.bannerList = collection1;
      } else {
        // Any value that is not an array, null included, leaves no list at all, which serialize
        // then omits.
        instance.bannerList = null;
      }
    }
  }

  @Override
  public void serialize(VisualStatStyles.AdItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Only the two special types get their own string; AD and every other type are written as
    // "ad", so each output carries a "type" key.
    if (object.getType() == FeedItemDisplayFragment.FeedItemType.AD_BANNER) {
      jsonGenerator.writeStringField("type", "ad-banner");
    } else if (object.getType() == FeedItemDisplayFragment.FeedItemType.AD_MIXED) {
      jsonGenerator.writeStringField("type", "ad-mixed");
    } else {
      jsonGenerator.writeStringField("type", "ad");
    }
    // Null strings are left out rather than written as JSON null, so parsing the output leaves
    // those fields null again.
    if (object.getAdItemId() != null) {
      jsonGenerator.writeStringField("adItemID", object.getAdItemId());
    }
    if (object.getAdUnitId() != null) {
      jsonGenerator.writeStringField("adUnitID", object.getAdUnitId());
    }
    if (object.getAdTag() != null) {
      jsonGenerator.writeStringField("adTag", object.getAdTag());
    }
    // A null list omits "adPlacements"; null banners inside it are skipped, so a written array can
    // be shorter than the held list.
    final List<SettingsResponse.Banner> lista1 = object.getBannerList();
    if (lista1 != null) {
      jsonGenerator.writeFieldName("adPlacements");
      jsonGenerator.writeStartArray();
      for (SettingsResponse.Banner element1 : lista1) {
        if (element1 != null) {
          COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_BANNER__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
