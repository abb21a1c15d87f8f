/*
 * Turns a JSON settings-feed object into a SettingsResponse.SettingsFeedContent and writes one
 * back, using Jackson's streaming parser and generator under LoganSquare's JsonMapper contract.
 * parse walks the object key by key and hands each value to parseField. parseField does one of
 * three things per key: it reads a string directly, builds a list by calling a nested mapper once
 * per array element, or hands a whole sub-object to a nested mapper. serialize emits the same keys
 * in a fixed order and leaves out every property that is null. The nested mappers sit in static
 * fields, so all instances and calls share them.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class SettingsResponse$SettingsFeedContent$$JsonObjectMapper extends JsonMapper<SettingsResponse.SettingsFeedContent> {
  /**
   * Each nested mapper is looked up from LoganSquare once, when this class is initialised, and
   * reused for every parse and serialize call; the ten fields cover every sub-object and list
   * element type handled below.
   */
  private static final JsonMapper<SettingsResponse.NewsProvider> COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_NEWSPROVIDER__JSONOBJECTMAPPER = LoganSquare.mapperFor(SettingsResponse.NewsProvider.class);
  private static final JsonMapper<SettingsResponse.PushNotifications> COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_PUSHNOTIFICATIONS__JSONOBJECTMAPPER = LoganSquare.mapperFor(SettingsResponse.PushNotifications.class);
  private static final JsonMapper<SettingsResponse.AppDataWrapper> COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_APPDATAWRAPPER__JSONOBJECTMAPPER = LoganSquare.mapperFor(SettingsResponse.AppDataWrapper.class);
  private static final JsonMapper<SettingsResponse.RemoteTabNavigationItem> COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_REMOTETABNAVIGATIONITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(SettingsResponse.RemoteTabNavigationItem.class);
  private static final JsonMapper<SettingsResponse.Advertising> COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_ADVERTISING__JSONOBJECTMAPPER = LoganSquare.mapperFor(SettingsResponse.Advertising.class);
  private static final JsonMapper<SettingsResponse.Favouriting> COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_FAVOURITING__JSONOBJECTMAPPER = LoganSquare.mapperFor(SettingsResponse.Favouriting.class);
  private static final JsonMapper<SettingsResponse.PromptWrapper> COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_PROMPTWRAPPER__JSONOBJECTMAPPER = LoganSquare.mapperFor(SettingsResponse.PromptWrapper.class);
  private static final JsonMapper<SettingsResponse.Sponsorship> COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_SPONSORSHIP__JSONOBJECTMAPPER = LoganSquare.mapperFor(SettingsResponse.Sponsorship.class);
  private static final JsonMapper<SettingsResponse.FixtureNotification> COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_FIXTURENOTIFICATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(SettingsResponse.FixtureNotification.class);
  private static final JsonMapper<SettingsResponse.SettingsData> COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_SETTINGSDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(SettingsResponse.SettingsData.class);

  /**
   * Returns null rather than an empty object when the current value is not a JSON object, so a
   * JSON null or an array under the caller's key yields a null property. On success the parser is
   * left on this object's closing brace.
   */
  @Override
  public SettingsResponse.SettingsFeedContent parse(JsonParser jsonParser) throws IOException {
    SettingsResponse.SettingsFeedContent instance;
    instance = new SettingsResponse.SettingsFeedContent();
    // A freshly created parser has no current token yet, so it is advanced once onto the first
    // token; a parser already positioned by an enclosing mapper is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // If an array was found, skipChildren moves past all of it so the caller's parser stays in
      // step; for a scalar it does nothing.
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, steps onto its value and lets parseField consume it. For a key
    // parseField does not know, skipChildren then jumps over the value if it is an object or
    // array. After a known nested value the parser already sits on a closing token, where
    // skipChildren has no effect.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Keys match exactly and case-sensitively, and an unmatched key leaves the instance unchanged.
   * Each key sets its property outright, so a key repeated in the input keeps only its last value.
   */
  @Override
  public void parseField(SettingsResponse.SettingsFeedContent instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("advertising".equals(fieldName)) {
      instance.setAdvertising(COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_ADVERTISING__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("telrozoApps".equals(fieldName)) {
      instance.setAppDataWrapper(COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_APPDATAWRAPPER__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("faqsURL".equals(fieldName)) {
      // getValueAsString with a null default gives null for a JSON null and for an object or array
      // value.
      instance.setFaqUrl(jsonParser.getValueAsString(null));
    } else if ("favouriting".equals(fieldName)) {
      // Any value other than an array, including JSON null, sets the list to null rather than to
      // an empty list; an empty array gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<SettingsResponse.Favouriting> collection1 = new ArrayList<SettingsResponse.Favouriting>();
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
              // An element that is JSON null, or anything but an object, comes back null from the
              // nested mapper and is still added, so [{...}, null] gives a two-element list.
              SettingsResponse.Favouriting value1 = COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_FAVOURITING__JSONOBJECTMAPPER.parse(jsonParser);
              collection1.add(value1);
          }
          instance.setFavouriting(collection1);
      } else {
          instance.setFavouriting(null);
      }
    } else if ("fixtureNotification".equals(fieldName)) {
      // The nested mapper returns null for a non-object value, so the property is cleared in that
      // case.
      instance.setFixtureNotification(COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_FIXTURENOTIFICATION__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("newsProviders".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<SettingsResponse.NewsProvider> collection2 = new ArrayList<SettingsResponse.NewsProvider>();
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
              SettingsResponse.NewsProvider value2 = COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_NEWSPROVIDER__JSONOBJECTMAPPER.parse(jsonParser);
              collection2.add(value2);
          }
          instance.setNewsProviderList(collection2);
      } else {
          instance.setNewsProviderList(null);
      }
    } else if ("prompts".equals(fieldName)) {
      instance.setPromptWrapper(COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_PROMPTWRAPPER__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("pushNotifications".equals(fieldName)) {
      instance.setPushNotifications(COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_PUSHNOTIFICATIONS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("remoteTabs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<SettingsResponse.RemoteTabNavigationItem> collection3 = new ArrayList<SettingsResponse.RemoteTabNavigationItem>();
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
              SettingsResponse.RemoteTabNavigationItem value3 = COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_REMOTETABNAVIGATIONITEM__JSONOBJECTMAPPER.parse(jsonParser);
              collection3.add(value3);
          }
          instance.setRemoteTabs(collection3);
      } else {
          instance.setRemoteTabs(null);
      }
    } else if ("settings".equals(fieldName)) {
      instance.setSettingsData(COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_SETTINGSDATA__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("sponsorship".equals(fieldName)) {
      instance.setSponsorship(COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_SPONSORSHIP__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  /**
   * With writeStartAndEnd false only the key/value pairs are written, letting a caller put them
   * inside an object it has already opened. Null properties are left out instead of written as
   * JSON null; parsing the output then sees them as absent, which leaves them null just the same.
   */
  @Override
  public void serialize(SettingsResponse.SettingsFeedContent object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Nested values are serialized with writeStartAndEnd true so each gets its own braces under
    // its key.
    if (object.getAdvertising() != null) {
      jsonGenerator.writeFieldName("advertising");
      COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_ADVERTISING__JSONOBJECTMAPPER.serialize(object.getAdvertising(), jsonGenerator, true);
    }
    if (object.getAppDataWrapper() != null) {
      jsonGenerator.writeFieldName("telrozoApps");
      COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_APPDATAWRAPPER__JSONOBJECTMAPPER.serialize(object.getAppDataWrapper(), jsonGenerator, true);
    }
    if (object.getFaqUrl() != null) {
      jsonGenerator.writeStringField("faqsURL", object.getFaqUrl());
    }
    java.util.List<SettingsResponse.Favouriting> list1 = object.getFavouriting();
    if (list1 != null) {
       jsonGenerator.writeFieldName("favouriting");
       jsonGenerator.writeStartArray();
       for (SettingsResponse.Favouriting element1 : list1) {
          // Null elements are dropped when writing, so the two-element list parsed from [{...},
          // null] is written back as a one-element array; an empty list still writes [].
          if (element1 != null) {
              COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_FAVOURITING__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
          }
       }
       jsonGenerator.writeEndArray();
     }
    if (object.getFixtureNotification() != null) {
      jsonGenerator.writeFieldName("fixtureNotification");
      COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_FIXTURENOTIFICATION__JSONOBJECTMAPPER.serialize(object.getFixtureNotification(), jsonGenerator, true);
    }
    java.util.List<SettingsResponse.NewsProvider> list2 = object.getNewsProviderList();
    if (list2 != null) {
       jsonGenerator.writeFieldName("newsProviders");
       jsonGenerator.writeStartArray();
       for (SettingsResponse.NewsProvider element2 : list2) {
          if (element2 != null) {
              COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_NEWSPROVIDER__JSONOBJECTMAPPER.serialize(element2, jsonGenerator, true);
          }
       }
       jsonGenerator.writeEndArray();
     }
    if (object.getPromptWrapper() != null) {
      jsonGenerator.writeFieldName("prompts");
      COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_PROMPTWRAPPER__JSONOBJECTMAPPER.serialize(object.getPromptWrapper(), jsonGenerator, true);
    }
    if (object.getPushNotifications() != null) {
      jsonGenerator.writeFieldName("pushNotifications");
      COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_PUSHNOTIFICATIONS__JSONOBJECTMAPPER.serialize(object.getPushNotifications(), jsonGenerator, true);
    }
    java.util.List<SettingsResponse.RemoteTabNavigationItem> list3 = object.getRemoteTabs();
    if (list3 != null) {
       jsonGenerator.writeFieldName("remoteTabs");
       jsonGenerator.writeStartArray();
       for (SettingsResponse.RemoteTabNavigationItem element3 : list3) {
          if (element3 != null) {
              COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_REMOTETABNAVIGATIONITEM__JSONOBJECTMAPPER.serialize(element3, jsonGenerator, true);
          }
       }
       jsonGenerator.writeEndArray();
     }
    if (object.getSettingsData() != null) {
      jsonGenerator.writeFieldName("settings");
      COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_SETTINGSDATA__JSONOBJECTMAPPER.serialize(object.getSettingsData(), jsonGenerator, true);
    }
    if (object.getSponsorship() != null) {
      jsonGenerator.writeFieldName("sponsorship");
      COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_SPONSORSHIP__JSONOBJECTMAPPER.serialize(object.getSponsorship(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
