/*
 * Builds AskTheExpertFeedContent from a JSON object and writes it back. Each of the two array keys
 * is read element by element through the ExpertSwitch or QuestionGroup mapper into a new list that
 * goes to the setter. serialize writes each non-null list back as an array.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps the "expertSwitches" and "questionGroups" arrays. Other keys are ignored.
 */
public final class AskTheExpertResponse$AskTheExpertFeedContent$$JsonObjectMapper extends JsonMapper<AskTheExpertResponse.AskTheExpertFeedContent> {
  private static final JsonMapper<AskTheExpertResponse.ExpertSwitch> COM_TELROZO_CORE_DATA_RESPONSE_ASKTHEEXPERTRESPONSE_EXPERTSWITCH__JSONOBJECTMAPPER = LoganSquare.mapperFor(AskTheExpertResponse.ExpertSwitch.class);
  private static final JsonMapper<AskTheExpertResponse.QuestionGroup> COM_TELROZO_CORE_DATA_RESPONSE_ASKTHEEXPERTRESPONSE_QUESTIONGROUP__JSONOBJECTMAPPER = LoganSquare.mapperFor(AskTheExpertResponse.QuestionGroup.class);

  @Override
  public AskTheExpertResponse.AskTheExpertFeedContent parse(JsonParser jsonParser) throws IOException {
    AskTheExpertResponse.AskTheExpertFeedContent instance = new AskTheExpertResponse.AskTheExpertFeedContent();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input is skipped whole and gives null; the array loops below rely on this for
    // null elements.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For an array key whose value was not an array, the setter got null, and this skip steps
      // over the value, e.g. an object, so the next key is read.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AskTheExpertResponse.AskTheExpertFeedContent instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("expertSwitches".equals(fieldName)) {
      // Only a real array is read; JSON null or any other value sets the list to null, while an
      // absent key leaves it unset.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AskTheExpertResponse.ExpertSwitch> list = new ArrayList<AskTheExpertResponse.ExpertSwitch>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element goes through the element mapper, which gives null for a non-object entry,
          // so [{...}, null] yields a list of two with a null second item.
          list.add(COM_TELROZO_CORE_DATA_RESPONSE_ASKTHEEXPERTRESPONSE_EXPERTSWITCH__JSONOBJECTMAPPER.parse(jsonParser));
        }
        // An empty array gives an empty list, not null.
        instance.setExpertSwitches(list);
      } else {
        instance.setExpertSwitches(null);
      }
    } else if ("questionGroups".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AskTheExpertResponse.QuestionGroup> list = new ArrayList<AskTheExpertResponse.QuestionGroup>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(COM_TELROZO_CORE_DATA_RESPONSE_ASKTHEEXPERTRESPONSE_QUESTIONGROUP__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setQuestionGroups(list);
      } else {
        instance.setQuestionGroups(null);
      }
    }
  }

  @Override
  public void serialize(AskTheExpertResponse.AskTheExpertFeedContent object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<AskTheExpertResponse.ExpertSwitch> lsexpertSwitches = object.getExpertSwitches();
    // A null list writes no key at all, while an empty one writes [].
    if (lsexpertSwitches != null) {
      jsonGenerator.writeFieldName("expertSwitches");
      jsonGenerator.writeStartArray();
      for (AskTheExpertResponse.ExpertSwitch element : lsexpertSwitches) {
        // Null entries are dropped, so a parsed list of two with one null is written as an array
        // of one.
        if (element != null) {
          COM_TELROZO_CORE_DATA_RESPONSE_ASKTHEEXPERTRESPONSE_EXPERTSWITCH__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<AskTheExpertResponse.QuestionGroup> lsquestionGroups = object.getQuestionGroups();
    if (lsquestionGroups != null) {
      jsonGenerator.writeFieldName("questionGroups");
      jsonGenerator.writeStartArray();
      for (AskTheExpertResponse.QuestionGroup element : lsquestionGroups) {
        if (element != null) {
          COM_TELROZO_CORE_DATA_RESPONSE_ASKTHEEXPERTRESPONSE_QUESTIONGROUP__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
