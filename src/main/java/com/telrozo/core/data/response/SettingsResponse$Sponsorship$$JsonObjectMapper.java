/*
 * Maps SettingsResponse.Sponsorship, an object with two optional sub-objects, "splash" and
 * "watermarks", each read and written through its own mapper. Both nested mappers are fetched from
 * LoganSquare once, at class initialisation, and shared by all calls. parse returns null when the
 * value is not a JSON object. serialize omits a property whose getter returns null.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SettingsResponse$Sponsorship$$JsonObjectMapper extends JsonMapper<SettingsResponse.Sponsorship> {
  private static final JsonMapper<SettingsResponse.WatermarkWrapper> COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_WATERMARKWRAPPER__JSONOBJECTMAPPER = LoganSquare.mapperFor(SettingsResponse.WatermarkWrapper.class);
  private static final JsonMapper<SettingsResponse.Splash> COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_SPLASH__JSONOBJECTMAPPER = LoganSquare.mapperFor(SettingsResponse.Splash.class);

  /**
   * After the loop the parser sits on this object's closing brace, the position an enclosing
   * mapper expects before its own skipChildren call.
   */
  @Override
  public SettingsResponse.Sponsorship parse(JsonParser jsonParser) throws IOException {
    SettingsResponse.Sponsorship instance;
    instance = new SettingsResponse.Sponsorship();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String s = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, s, jsonParser);
      // A value that parseField read fully leaves the parser on its closing token, so this call
      // only has an effect for unknown keys whose value is an object or array.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SettingsResponse.Sponsorship instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("splash".equals(fieldName)) {
      // The Splash mapper returns null for a non-object value, so "splash": null clears the
      // property.
      instance.setSplash(COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_SPLASH__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("watermarks".equals(fieldName)) {
      instance.setWatermarkWrapper(COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_WATERMARKWRAPPER__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  /**
   * The keys are written in the same order, splash then watermarks, whatever order they were read
   * in.
   */
  @Override
  public void serialize(SettingsResponse.Sponsorship object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getSplash() != null) {
      jsonGenerator.writeFieldName("splash");
      COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_SPLASH__JSONOBJECTMAPPER.serialize(object.getSplash(), jsonGenerator, true);
    }
    if (object.getWatermarkWrapper() != null) {
      jsonGenerator.writeFieldName("watermarks");
      COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_WATERMARKWRAPPER__JSONOBJECTMAPPER.serialize(object.getWatermarkWrapper(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
