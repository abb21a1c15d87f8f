/*
 * Converts OddsMatchSlip to and from JSON for the LoganSquare library by walking a Jackson token
 * stream. parse first checks that the input starts an object. It then hands each key and its value
 * to parseField, which stores the value through the matching setter. Nested "android" and
 * "restrictions" objects are passed to the OddsUrl and Restriction mappers held in static fields.
 * serialize writes the same keys back, leaves out null values, and calls those same nested mappers
 * for the two sub-objects.
 */
package com.telrozo.core.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OddsMatchSlip$$JsonObjectMapper extends JsonMapper<OddsMatchSlip> {
  /**
   * Looked up once when the class loads and reused for every "restrictions" value read or written.
   */
  private static final JsonMapper<OddsMatchSlip.Restriction> COM_TELROZO_CORE_DATA_ODDSMATCHSLIP_RESTRICTION__JSONOBJECTMAPPER = LoganSquare.mapperFor(OddsMatchSlip.Restriction.class);
  private static final JsonMapper<OddsMatchSlip.OddsUrl> COM_TELROZO_CORE_DATA_ODDSMATCHSLIP_ODDSURL__JSONOBJECTMAPPER = LoganSquare.mapperFor(OddsMatchSlip.OddsUrl.class);

  /**
   * Returns null rather than an empty object when the current value is not an object, for example
   * a JSON null or an array, after skipping past that value.
   */
  @Override
  public OddsMatchSlip parse(JsonParser jsonParser) throws IOException {
    OddsMatchSlip instance = new OddsMatchSlip();
    // A fresh parser has no current token yet, so it is advanced once; a parser already on a
    // value, as when a parent mapper calls in, is used as is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token, and the loop ends at the closing brace of this
    // object, not of a nested one, because nested values are consumed within the pass.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key to its value so parseField sees the value token rather than the name.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For an unknown key whose value is an object or array, this skips the whole subtree, so its
      // inner END_OBJECT cannot end the loop early; for scalars and for values a nested mapper
      // already consumed it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Matches keys case-sensitively and ignores any key not listed. getValueAsString(null) yields
   * null for a JSON null or a non-scalar value, so such fields end up null.
   */
  @Override
  public void parseField(OddsMatchSlip instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("after".equals(fieldName)) {
      instance.setAfter(jsonParser.getValueAsString(null));
    } else if ("color".equals(fieldName)) {
      instance.setColor(jsonParser.getValueAsString(null));
    } else if ("drawOdds".equals(fieldName)) {
      instance.setDrawOdds(jsonParser.getValueAsString(null));
    } else if ("drawOddsTitle".equals(fieldName)) {
      instance.setDrawOddsTitle(jsonParser.getValueAsString(null));
    } else if ("drawOddsURL".equals(fieldName)) {
      instance.setDrawOddsURL(jsonParser.getValueAsString(null));
    } else if ("image".equals(fieldName)) {
      instance.setImage(jsonParser.getValueAsString(null));
    } else if ("imageURL".equals(fieldName)) {
      // The JSON key is "imageURL" while the property is imageUrl; serialize uses the same key, so
      // both directions agree.
      instance.setImageUrl(jsonParser.getValueAsString(null));
    } else if ("leftOdds".equals(fieldName)) {
      instance.setLeftOdds(jsonParser.getValueAsString(null));
    } else if ("leftOddsTitle".equals(fieldName)) {
      instance.setLeftOddsTitle(jsonParser.getValueAsString(null));
    } else if ("leftOddsURL".equals(fieldName)) {
      instance.setLeftOddsURL(jsonParser.getValueAsString(null));
    } else if ("matchID".equals(fieldName)) {
      // getValueAsLong returns 0 when the value cannot be read as a number, such as a JSON null,
      // so a null id, a missing id and an id of 0 all look the same.
      instance.setMatchID(jsonParser.getValueAsLong());
    } else if ("android".equals(fieldName)) {
      // The JSON key "android" fills oddsUrl; the nested mapper returns null if the value is not
      // an object.
      instance.setOddsUrl(COM_TELROZO_CORE_DATA_ODDSMATCHSLIP_ODDSURL__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("restrictions".equals(fieldName)) {
      // The key "restrictions" fills restrictionRegions in the same way, with null for a
      // non-object value.
      instance.setRestrictionRegions(COM_TELROZO_CORE_DATA_ODDSMATCHSLIP_RESTRICTION__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("rightOdds".equals(fieldName)) {
      instance.setRightOdds(jsonParser.getValueAsString(null));
    } else if ("rightOddsTitle".equals(fieldName)) {
      instance.setRightOddsTitle(jsonParser.getValueAsString(null));
    } else if ("rightOddsURL".equals(fieldName)) {
      instance.setRightOddsURL(jsonParser.getValueAsString(null));
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    } else if ("tracking".equals(fieldName)) {
      instance.setTracking(jsonParser.getValueAsString(null));
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsString(null));
    }
  }

  /**
   * With writeStartAndEnd false only the fields are written, so a caller can place them inside an
   * object it has already opened; nested objects below are always written with their own braces.
   */
  @Override
  public void serialize(OddsMatchSlip object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAfter() != null) {
      jsonGenerator.writeStringField("after", object.getAfter());
    }
    if (object.getColor() != null) {
      jsonGenerator.writeStringField("color", object.getColor());
    }
    if (object.getDrawOdds() != null) {
      jsonGenerator.writeStringField("drawOdds", object.getDrawOdds());
    }
    if (object.getDrawOddsTitle() != null) {
      jsonGenerator.writeStringField("drawOddsTitle", object.getDrawOddsTitle());
    }
    if (object.getDrawOddsURL() != null) {
      jsonGenerator.writeStringField("drawOddsURL", object.getDrawOddsURL());
    }
    if (object.getImage() != null) {
      jsonGenerator.writeStringField("image", object.getImage());
    }
    if (object.getImageUrl() != null) {
      jsonGenerator.writeStringField("imageURL", object.getImageUrl());
    }
    if (object.getLeftOdds() != null) {
      jsonGenerator.writeStringField("leftOdds", object.getLeftOdds());
    }
    if (object.getLeftOddsTitle() != null) {
      jsonGenerator.writeStringField("leftOddsTitle", object.getLeftOddsTitle());
    }
    if (object.getLeftOddsURL() != null) {
      jsonGenerator.writeStringField("leftOddsURL", object.getLeftOddsURL());
    }
    // Unlike the string fields, matchID is written even when it is 0, since a primitive long has
    // no null; a slip parsed from JSON without the key therefore comes back out with "matchID": 0.
    jsonGenerator.writeNumberField("matchID", object.getMatchID());
    if (object.getOddsUrl() != null) {
      // The field name has to be written first because the nested mapper emits only the object
      // value.
      jsonGenerator.writeFieldName("android");
      COM_TELROZO_CORE_DATA_ODDSMATCHSLIP_ODDSURL__JSONOBJECTMAPPER.serialize(object.getOddsUrl(), jsonGenerator, true);
    }
    if (object.getRestrictionRegions() != null) {
      jsonGenerator.writeFieldName("restrictions");
      COM_TELROZO_CORE_DATA_ODDSMATCHSLIP_RESTRICTION__JSONOBJECTMAPPER.serialize(object.getRestrictionRegions(), jsonGenerator, true);
    }
    if (object.getRightOdds() != null) {
      jsonGenerator.writeStringField("rightOdds", object.getRightOdds());
    }
    if (object.getRightOddsTitle() != null) {
      jsonGenerator.writeStringField("rightOddsTitle", object.getRightOddsTitle());
    }
    if (object.getRightOddsURL() != null) {
      jsonGenerator.writeStringField("rightOddsURL", object.getRightOddsURL());
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (object.getTracking() != null) {
      jsonGenerator.writeStringField("tracking", object.getTracking());
    }
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
