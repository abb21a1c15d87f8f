/*
 * Converts AskTheExpertResponse.ExpertSwitch to and from JSON for LoganSquare over Jackson's
 * streaming API. parse checks that the parser sits on an object, then hands each field name and
 * value to parseField, which fills the four known keys and ignores others. serialize writes only
 * the non-null properties back, under the same keys.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AskTheExpertResponse$ExpertSwitch$$JsonObjectMapper extends JsonMapper<AskTheExpertResponse.ExpertSwitch> {
  @Override
  public AskTheExpertResponse.ExpertSwitch parse(JsonParser jsonParser) throws IOException {
    AskTheExpertResponse.ExpertSwitch instance = new AskTheExpertResponse.ExpertSwitch();
    // At top level the parser has not been advanced yet, so this moves it onto the first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as JSON null gives null. skipChildren steps past an array so the
    // caller stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField left unread, such as one under an unknown
      // key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AskTheExpertResponse.ExpertSwitch instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("expertHeading".equals(fieldName)) {
      instance.setExpertHeading(jsonParser.getValueAsString(null));
    } else if ("expertID".equals(fieldName)) {
      // A JSON null leaves the ID null rather than 0, and a quoted number like "12" is converted
      // to 12.
      instance.setExpertID(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("expertName".equals(fieldName)) {
      instance.setExpertName(jsonParser.getValueAsString(null));
    } else if ("switchOverDate".equals(fieldName)) {
      instance.setSwitchOverDate(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(AskTheExpertResponse.ExpertSwitch object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getExpertHeading() != null) {
      jsonGenerator.writeStringField("expertHeading", object.getExpertHeading());
    }
    if (object.getExpertID() != null) {
      jsonGenerator.writeNumberField("expertID", object.getExpertID());
    }
    if (object.getExpertName() != null) {
      jsonGenerator.writeStringField("expertName", object.getExpertName());
    }
    if (object.getSwitchOverDate() != null) {
      jsonGenerator.writeStringField("switchOverDate", object.getSwitchOverDate());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
