/*
 * Converts OddsItems to and from JSON with a streaming parser. parse reads one object and passes
 * each field to parseField, which maps "after" to a string and "oddsItem" to a nested
 * OddsMatchSlip handled by the shared slip mapper. serialize writes the same two keys, leaving out
 * null ones.
 */
package com.telrozo.core.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OddsItems$$JsonObjectMapper extends JsonMapper<OddsItems> {
  private static final JsonMapper<OddsMatchSlip> COM_TELROZO_CORE_DATA_ODDSMATCHSLIP__JSONOBJECTMAPPER = LoganSquare.mapperFor(OddsMatchSlip.class);

  @Override
  public OddsItems parse(JsonParser jsonParser) throws IOException {
    OddsItems instance = new OddsItems();
    // A fresh parser has no current token yet, so it is moved onto the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object is skipped and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Discards nested values that parseField did not consume, such as those under unknown keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(OddsItems instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("after".equals(fieldName)) {
      instance.setAfter(jsonParser.getValueAsString(null));
    } else if ("oddsItem".equals(fieldName)) {
      // A non-object value under "oddsItem" makes the nested parse return null, so the slip is set
      // to null.
      instance.setOddsMatchSlipItem(COM_TELROZO_CORE_DATA_ODDSMATCHSLIP__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(OddsItems object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAfter() != null) {
      jsonGenerator.writeStringField("after", object.getAfter());
    }
    if (object.getOddsMatchSlipItem() != null) {
      // The field name is written first, then the slip mapper writes its own braces because
      // writeStartAndEnd is true.
      jsonGenerator.writeFieldName("oddsItem");
      COM_TELROZO_CORE_DATA_ODDSMATCHSLIP__JSONOBJECTMAPPER.serialize(object.getOddsMatchSlipItem(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
