/*
 * Converts a fixture notification settings entry between JSON and a
 * SettingsResponse.FixtureNotification. All four fields are strings, each read by parseField and
 * written by serialize only when not null.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SettingsResponse$FixtureNotification$$JsonObjectMapper extends JsonMapper<SettingsResponse.FixtureNotification> {

  public SettingsResponse.FixtureNotification parse(JsonParser jsonParser) throws IOException {
    SettingsResponse.FixtureNotification instance = new SettingsResponse.FixtureNotification();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object yields null; an array value is skipped whole so the caller's
    // parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Keys not matched in parseField are ignored, and skipChildren then steps over their value if
    // it is an object or array.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(SettingsResponse.FixtureNotification instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("competitionID".equals(fieldName)) {
      // The JSON key "competitionID" maps to the competitionId property; parseField and serialize
      // both spell it this way, so they must change together.
      instance.setCompetitionId(jsonParser.getValueAsString(null));
    } else if ("image".equals(fieldName)) {
      instance.setImage(jsonParser.getValueAsString(null));
    } else if ("text".equals(fieldName)) {
      instance.setText(jsonParser.getValueAsString(null));
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    }
  }

  public void serialize(SettingsResponse.FixtureNotification object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are left out rather than written as JSON null, so the output never holds null
    // for these keys.
    if (object.getCompetitionId() != null) {
      jsonGenerator.writeStringField("competitionID", object.getCompetitionId());
    }
    if (object.getImage() != null) {
      jsonGenerator.writeStringField("image", object.getImage());
    }
    if (object.getText() != null) {
      jsonGenerator.writeStringField("text", object.getText());
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
