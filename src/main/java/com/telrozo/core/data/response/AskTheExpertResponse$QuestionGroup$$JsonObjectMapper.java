/*
 * Converts AskTheExpertResponse.QuestionGroup to and from JSON for LoganSquare. parseField reads
 * expertId as an integer and stores the name key in the title property. It reads the questions
 * array item by item through the shared Question mapper. serialize mirrors this, so the title
 * travels under "name", and null properties are not written.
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

public final class AskTheExpertResponse$QuestionGroup$$JsonObjectMapper extends JsonMapper<AskTheExpertResponse.QuestionGroup> {
  /**
   * Question mapper looked up once per class load and reused for every group and every list
   * element.
   */
  private static final JsonMapper<AskTheExpertResponse.Question> COM_TELROZO_CORE_DATA_RESPONSE_ASKTHEEXPERTRESPONSE_QUESTION__JSONOBJECTMAPPER = LoganSquare.mapperFor(AskTheExpertResponse.Question.class);

  @Override
  public AskTheExpertResponse.QuestionGroup parse(JsonParser jsonParser) throws IOException {
    AskTheExpertResponse.QuestionGroup instance = new AskTheExpertResponse.QuestionGroup();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AskTheExpertResponse.QuestionGroup instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("expertId".equals(fieldName)) {
      // JSON null keeps expertId null, and a non-numeric string falls back to 0 through
      // getValueAsInt.
      instance.setExpertId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("questions".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AskTheExpertResponse.Question> list = new ArrayList<AskTheExpertResponse.Question>();
        // Each nextToken puts the parser on an element's first token, and Question's parse
        // consumes that element through its END_OBJECT. A null or other non-object element adds
        // null to the list, so [{...}, null] gives two entries.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          AskTheExpertResponse.Question item = COM_TELROZO_CORE_DATA_RESPONSE_ASKTHEEXPERTRESPONSE_QUESTION__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.setQuestions(list);
      } else {
        // A null or any non-array value under questions sets the list to null rather than to an
        // empty list.
        instance.setQuestions(null);
      }
    } else if ("name".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(AskTheExpertResponse.QuestionGroup object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getExpertId() != null) {
      jsonGenerator.writeNumberField("expertId", object.getExpertId());
    }
    List<AskTheExpertResponse.Question> lsquestions = object.getQuestions();
    if (lsquestions != null) {
      jsonGenerator.writeFieldName("questions");
      jsonGenerator.writeStartArray();
      for (AskTheExpertResponse.Question element : lsquestions) {
        // Null entries are skipped, so a parsed list that holds nulls is written back shorter.
        if (element != null) {
          COM_TELROZO_CORE_DATA_RESPONSE_ASKTHEEXPERTRESPONSE_QUESTION__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("name", object.getTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
