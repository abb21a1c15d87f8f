/*
 * Converts a banner settings entry between JSON and a SettingsResponse.Banner, using a Jackson
 * streaming parser and generator. parse checks that the parser sits on an object and hands each
 * key and its value to parseField. parseField sends known keys to setters and passes
 * "adParameters" and "restrictions" to the two nested mappers held in static fields. serialize
 * writes the same keys back, so a key renamed in one method must be renamed in the other. Keys
 * that parseField does not know are dropped.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SettingsResponse$Banner$$JsonObjectMapper extends JsonMapper<SettingsResponse.Banner> {
  /**
   * Looked up once when the class loads and shared by parseField and serialize for the nested
   * restrictions object.
   */
  private static final JsonMapper<SettingsResponse.Restrictions> COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_RESTRICTIONS__JSONOBJECTMAPPER = LoganSquare.mapperFor(SettingsResponse.Restrictions.class);
  private static final JsonMapper<SettingsResponse.AdsParams> COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_ADSPARAMS__JSONOBJECTMAPPER = LoganSquare.mapperFor(SettingsResponse.AdsParams.class);

  /**
   * Returns null rather than an empty Banner when the value is not an object, such as a JSON null;
   * an array value is skipped whole first so the caller's parser stays in step.
   */
  public SettingsResponse.Banner parse(JsonParser jsonParser) throws IOException {
    SettingsResponse.Banner instance = new SettingsResponse.Banner();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, steps onto its value and parses it; skipChildren then steps over an
    // object or array that parseField left unread, so the next nextToken lands on the following
    // key.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(SettingsResponse.Banner instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("adParameters".equals(fieldName)) {
      instance.setAdsParams(COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_ADSPARAMS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("device".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null or a nested value, while numbers and
      // booleans come back as their text.
      instance.setDevice(jsonParser.getValueAsString(null));
    } else if ("dispersion".equals(fieldName)) {
      instance.setDispersionRange(jsonParser.getValueAsString(null));
    } else if ("promptPremiseCounter".equals(fieldName)) {
      // A null or non-numeric value gives 0, the getValueAsInt default; a string such as "5" is
      // read as 5.
      instance.setPromptCounter(jsonParser.getValueAsInt());
    } else if ("restrictions".equals(fieldName)) {
      instance.setRestrictions(COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_RESTRICTIONS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("service".equals(fieldName)) {
      instance.setService(jsonParser.getValueAsString(null));
    } else if ("size".equals(fieldName)) {
      instance.setSize(jsonParser.getValueAsString(null));
    } else if ("style".equals(fieldName)) {
      instance.setStyle(jsonParser.getValueAsString(null));
    } else if ("viewIdentifier".equals(fieldName)) {
      instance.setViewIdentifier(jsonParser.getValueAsString(null));
    }
  }

  public void serialize(SettingsResponse.Banner object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAdsParams() != null) {
      jsonGenerator.writeFieldName("adParameters");
      COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_ADSPARAMS__JSONOBJECTMAPPER.serialize(object.getAdsParams(), jsonGenerator, true);
    }
    if (object.getDevice() != null) {
      jsonGenerator.writeStringField("device", object.getDevice());
    }
    if (object.getDispersionRange() != null) {
      jsonGenerator.writeStringField("dispersion", object.getDispersionRange());
    }
    // Written even when it is 0, because it has no null check; the other fields are left out when
    // null.
    jsonGenerator.writeNumberField("promptPremiseCounter", object.getPromptCounter());
    if (object.getRestrictions() != null) {
      jsonGenerator.writeFieldName("restrictions");
      COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_RESTRICTIONS__JSONOBJECTMAPPER.serialize(object.getRestrictions(), jsonGenerator, true);
    }
    if (object.getService() != null) {
      jsonGenerator.writeStringField("service", object.getService());
    }
    if (object.getSize() != null) {
      jsonGenerator.writeStringField("size", object.getSize());
    }
    if (object.getStyle() != null) {
      jsonGenerator.writeStringField("style", object.getStyle());
    }
    if (object.getViewIdentifier() != null) {
      jsonGenerator.writeStringField("viewIdentifier", object.getViewIdentifier());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
