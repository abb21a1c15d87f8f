/*
 * Maps AdsParams to and from a flat JSON object of seven string keys: adUnitID, channelID,
 * placement, placementID, space, target and url. Each key is tied to the matching setter and
 * getter. parse checks that it is on an object, then feeds each key to parseField, which sets the
 * matching property and ignores unknown keys. serialize writes only the properties that are not
 * null, so after a round trip a null property and a missing key look the same.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SettingsResponse$AdsParams$$JsonObjectMapper extends JsonMapper<SettingsResponse.AdsParams> {
  @Override
  public SettingsResponse.AdsParams parse(JsonParser jsonParser) throws IOException {
    SettingsResponse.AdsParams instance = new SettingsResponse.AdsParams();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // one before the object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, steps onto its value and dispatches it. The loop ends on the object's
    // closing token.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SettingsResponse.AdsParams instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("adUnitID".equals(fieldName)) {
      // getValueAsString(null) gives the text of a string, number or boolean value, and null for
      // JSON null, an object or an array. The JSON key spells ID in capitals while the property is
      // adUnitId, so both names have to change together.
      instance.setAdUnitId(jsonParser.getValueAsString(null));
    } else if ("channelID".equals(fieldName)) {
      instance.setChannelId(jsonParser.getValueAsString(null));
    } else if ("placement".equals(fieldName)) {
      instance.setPlacement(jsonParser.getValueAsString(null));
    } else if ("placementID".equals(fieldName)) {
      instance.setPlacementId(jsonParser.getValueAsString(null));
    } else if ("space".equals(fieldName)) {
      instance.setSpace(jsonParser.getValueAsString(null));
    } else if ("target".equals(fieldName)) {
      instance.setTarget(jsonParser.getValueAsString(null));
    } else if ("url".equals(fieldName)) {
      instance.setUrl(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(SettingsResponse.AdsParams object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Checking each property for null keeps null values out of the output entirely instead of
    // writing JSON null.
    if (object.getAdUnitId() != null) {
      jsonGenerator.writeStringField("adUnitID", object.getAdUnitId());
    }
    if (object.getChannelId() != null) {
      jsonGenerator.writeStringField("channelID", object.getChannelId());
    }
    if (object.getPlacement() != null) {
      jsonGenerator.writeStringField("placement", object.getPlacement());
    }
    if (object.getPlacementId() != null) {
      jsonGenerator.writeStringField("placementID", object.getPlacementId());
    }
    if (object.getSpace() != null) {
      jsonGenerator.writeStringField("space", object.getSpace());
    }
    if (object.getTarget() != null) {
      jsonGenerator.writeStringField("target", object.getTarget());
    }
    if (object.getUrl() != null) {
      jsonGenerator.writeStringField("url", object.getUrl());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
