/*
 * Maps a remotely configured navigation tab between JSON and the model: its images, colours,
 * links, index and an optional restrictions object. parse steps through the object, and parseField
 * sets one property per key, passing the "restrictions" value to the restrictions mapper.
 * serialize writes each non-null string, both primitives and the nested object. Several JSON keys
 * differ from the accessor names ("androidURL" to AndroidUrl, "androidImageNormal" to ImageNormal,
 * "androidInsideWebview" to InsideWebView), so both sides of a rename must change together.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SettingsResponse$RemoteTabNavigationItem$$JsonObjectMapper extends JsonMapper<SettingsResponse.RemoteTabNavigationItem> {
  /**
   * Resolved once at class load and shared by all parse and serialize calls.
   */
  private static final JsonMapper<SettingsResponse.Restrictions> RESTRICTIONS__JSONOBJECTMAPPER = LoganSquare.mapperFor(SettingsResponse.Restrictions.class);

  @Override
  public SettingsResponse.RemoteTabNavigationItem parse(JsonParser jsonParser) throws IOException {
    SettingsResponse.RemoteTabNavigationItem instance = new SettingsResponse.RemoteTabNavigationItem();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or a non-object value is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over nested values of keys that parseField does not recognise.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SettingsResponse.RemoteTabNavigationItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("androidURL".equals(fieldName)) {
      instance.setAndroidUrl(jsonParser.getValueAsString(null));
    } else if ("imageActive".equals(fieldName)) {
      instance.setImageActive(jsonParser.getValueAsString(null));
    } else if ("androidImageNormal".equals(fieldName)) {
      instance.setImageNormal(jsonParser.getValueAsString(null));
    } else if ("androidInsideWebview".equals(fieldName)) {
      // A JSON null or a value that cannot be converted reads as false.
      instance.setInsideWebView(jsonParser.getValueAsBoolean());
    } else if ("navTintColor".equals(fieldName)) {
      instance.setNavTintColor(jsonParser.getValueAsString(null));
    } else if ("restrictions".equals(fieldName)) {
      // The nested mapper starts on the value token. A JSON null returns null and clears the
      // restrictions, while an object is consumed up to its END_OBJECT.
      instance.setRestrictions(RESTRICTIONS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("tabIndex".equals(fieldName)) {
      // getValueAsInt gives 0 for a null or for text that is not a number, so a bad tabIndex reads
      // as index 0.
      instance.setTabIndex(jsonParser.getValueAsInt());
    } else if ("tintColor".equals(fieldName)) {
      instance.setTintColor(jsonParser.getValueAsString(null));
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    } else if ("url".equals(fieldName)) {
      instance.setUrl(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(SettingsResponse.RemoteTabNavigationItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAndroidUrl() != null) {
      jsonGenerator.writeStringField("androidURL", object.getAndroidUrl());
    }
    if (object.getImageActive() != null) {
      jsonGenerator.writeStringField("imageActive", object.getImageActive());
    }
    if (object.getImageNormal() != null) {
      jsonGenerator.writeStringField("androidImageNormal", object.getImageNormal());
    }
    // The flag is a primitive and is always written, as false if never set.
    jsonGenerator.writeBooleanField("androidInsideWebview", object.isInsideWebView());
    if (object.getNavTintColor() != null) {
      jsonGenerator.writeStringField("navTintColor", object.getNavTintColor());
    }
    if (object.getRestrictions() != null) {
      // The key is written here, and the nested mapper, passed true, wraps the restrictions in
      // their own braces.
      jsonGenerator.writeFieldName("restrictions");
      RESTRICTIONS__JSONOBJECTMAPPER.serialize(object.getRestrictions(), jsonGenerator, true);
    }
    // tabIndex is also always written, as 0 if never set.
    jsonGenerator.writeNumberField("tabIndex", object.getTabIndex());
    if (object.getTintColor() != null) {
      jsonGenerator.writeStringField("tintColor", object.getTintColor());
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (object.getUrl() != null) {
      jsonGenerator.writeStringField("url", object.getUrl());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
