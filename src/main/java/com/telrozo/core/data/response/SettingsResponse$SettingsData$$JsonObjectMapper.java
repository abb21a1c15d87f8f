/*
 * Maps the general settings block, a fixture ad flag and an official logos object, between JSON
 * and its model, passing the logos object to its own mapper. The JSON key "fixtureAd" feeds
 * setHasFixtureAd and "useOfficialLogos" feeds setOfficialLogos, so both names must change
 * together.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SettingsResponse$SettingsData$$JsonObjectMapper extends JsonMapper<SettingsResponse.SettingsData> {
  /**
   * Resolved once at class load and reused by every call.
   */
  private static final JsonMapper<SettingsResponse.OfficialLogos> OFFICIALLOGOS__JSONOBJECTMAPPER = LoganSquare.mapperFor(SettingsResponse.OfficialLogos.class);

  @Override
  public SettingsResponse.SettingsData parse(JsonParser jsonParser) throws IOException {
    SettingsResponse.SettingsData instance = new SettingsResponse.SettingsData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or a non-object value yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips nested values of keys that parseField ignores.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SettingsResponse.SettingsData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("fixtureAd".equals(fieldName)) {
      // A null or a value that cannot be converted becomes false.
      instance.setHasFixtureAd(jsonParser.getValueAsBoolean());
    } else if ("useOfficialLogos".equals(fieldName)) {
      // The nested mapper returns null for a JSON null, clearing the logos, and consumes an object
      // through its END_OBJECT.
      instance.setOfficialLogos(OFFICIALLOGOS__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(SettingsResponse.SettingsData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The primitive flag is always written, as false if never set.
    jsonGenerator.writeBooleanField("fixtureAd", object.isHasFixtureAd());
    if (object.getOfficialLogos() != null) {
      // The logos mapper, passed true, writes its own braces after this key.
      jsonGenerator.writeFieldName("useOfficialLogos");
      OFFICIALLOGOS__JSONOBJECTMAPPER.serialize(object.getOfficialLogos(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
