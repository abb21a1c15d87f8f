/*
 * Converts OddsMatchSlip.OddsUrl to and from a JSON object with three optional string keys. The
 * OddsMatchSlip mapper calls parse for its "android" key. parse returns null when the value is not
 * an object; otherwise it reads each key through parseField and skips the nested content of any
 * other key. serialize writes only the non-null URLs.
 */
package com.telrozo.core.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OddsMatchSlip$OddsUrl$$JsonObjectMapper extends JsonMapper<OddsMatchSlip.OddsUrl> {

  @Override
  public OddsMatchSlip.OddsUrl parse(JsonParser jsonParser) throws IOException {
    OddsMatchSlip.OddsUrl instance = new OddsMatchSlip.OddsUrl();
    // Advances only when the parser has not yet been moved onto any token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the whole value of an unrecognised key that is an object or array, which keeps the
      // loop at this object's level.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(OddsMatchSlip.OddsUrl instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("drawOddsURL".equals(fieldName)) {
      instance.setDrawOddsURL(jsonParser.getValueAsString(null));
    } else if ("leftOddsURL".equals(fieldName)) {
      instance.setLeftOddsURL(jsonParser.getValueAsString(null));
    } else if ("rightOddsURL".equals(fieldName)) {
      instance.setRightOddsURL(jsonParser.getValueAsString(null));
    }
  }

  /**
   * With writeStartAndEnd true, an OddsUrl whose three URLs are all null is written as {} rather
   * than omitted; the caller decides whether to write it at all.
   */
  @Override
  public void serialize(OddsMatchSlip.OddsUrl object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDrawOddsURL() != null) {
      jsonGenerator.writeStringField("drawOddsURL", object.getDrawOddsURL());
    }
    if (object.getLeftOddsURL() != null) {
      jsonGenerator.writeStringField("leftOddsURL", object.getLeftOddsURL());
    }
    if (object.getRightOddsURL() != null) {
      jsonGenerator.writeStringField("rightOddsURL", object.getRightOddsURL());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
