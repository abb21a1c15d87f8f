/*
 * Reads and writes a LiveMatchLineUpsStatsTableColumn as a flat JSON object for LoganSquare. parse
 * walks the object's fields and hands each value to parseField, which copies five known keys into
 * the column through its setters and ignores any other key. serialize writes the same keys back,
 * leaving out null strings and a null higherIsBetter but always writing isDefault.
 */
package com.telrozo.core.data.types;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LiveMatchOld$LiveMatchLineUpsStatsTableColumn$$JsonObjectMapper extends JsonMapper<LiveMatchOld.LiveMatchLineUpsStatsTableColumn> {
  @Override
  public LiveMatchOld.LiveMatchLineUpsStatsTableColumn parse(JsonParser jsonParser) throws IOException {
    LiveMatchOld.LiveMatchLineUpsStatsTableColumn instance = new LiveMatchOld.LiveMatchLineUpsStatsTableColumn();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped as a whole and yields null, so the column built above
    // is discarded.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name, steps onto its value and lets parseField read it. skipChildren
    // then passes over any array or object value that parseField did not consume, so unknown
    // nested keys do not derail the loop.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LiveMatchOld.LiveMatchLineUpsStatsTableColumn instance, String fieldName,
                         JsonParser jsonParser) throws IOException {
    if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("higherIsBetter".equals(fieldName)) {
      // A JSON null keeps higherIsBetter null. Any other token is coerced, so true, "true" or a
      // non-zero number all give true.
      instance.setHigherIsBetter(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("isDefault".equals(fieldName)) {
      // isDefault is primitive, so a null or unreadable value falls back to false.
      instance.setIsDefault(jsonParser.getValueAsBoolean());
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(LiveMatchOld.LiveMatchLineUpsStatsTableColumn object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, only the fields are written, into an object the caller has
    // already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    if (object.getHigherIsBetter() != null) {
      jsonGenerator.writeBooleanField("higherIsBetter", object.getHigherIsBetter());
    }
    jsonGenerator.writeBooleanField("isDefault", object.isDefault());
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
