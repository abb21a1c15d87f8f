/*
 * Converts an action timeline entry to and from JSON through Jackson's streaming parser and
 * generator, under LoganSquare's JsonMapper contract. parse walks one JSON object key by key and
 * hands each key to parseField, with the parser already on that key's value. parseField fills the
 * matching property and passes each element of the events array to the Comentary mapper held in a
 * static field. serialize writes the same keys back, leaving out null strings and a null events
 * list but always writing over.
 */
package cricket.live.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MatchDetails$ActionTimeLine$$JsonObjectMapper extends JsonMapper<MatchDetails.ActionTimeLine> {
  /**
   * Looked up once when the class loads and reused for every events element, in both directions.
   */
  private static final JsonMapper<MatchDetails.ActionTimeLine.Comentary> CRICKET_LIVE_DATA_MATCHDETAILS_ACTIONTIMELINE_COMENTARY__JSONOBJECTMAPPER = LoganSquare.mapperFor(MatchDetails.ActionTimeLine.Comentary.class);

  @Override
  public MatchDetails.ActionTimeLine parse(JsonParser jsonParser) throws IOException {
    MatchDetails.ActionTimeLine instance = new MatchDetails.ActionTimeLine();
    // A fresh parser has no current token yet, so it is moved onto the first one; a parser passed
    // in by an enclosing mapper already sits on the value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, such as JSON null, a number or an array, yields null; skipChildren
    // steps over a whole array so the caller's position stays consistent.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips whatever parseField left unread, such as an object or array under an unknown key, so
      // the next nextToken lands on a key or END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MatchDetails.ActionTimeLine instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("detail".equals(fieldName)) {
      instance.setDetail(jsonParser.getValueAsString(null));
    }
    else if ("events".equals(fieldName)) {
      // A value that is not an array, including JSON null, leaves events null; inside the array a
      // non-object element becomes a null entry, so [1, {...}] gives a two-item list whose first
      // item is null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MatchDetails.ActionTimeLine.Comentary> collection = new ArrayList<MatchDetails.ActionTimeLine.Comentary>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          MatchDetails.ActionTimeLine.Comentary item = CRICKET_LIVE_DATA_MATCHDETAILS_ACTIONTIMELINE_COMENTARY__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(item);
        }
        instance.setEvents(collection);
      }
      else {
        instance.setEvents(null);
      }
    }
    else if ("inningsID".equals(fieldName)) {
      instance.setInningsID(jsonParser.getValueAsString(null));
    }
    else if ("messageID".equals(fieldName)) {
      instance.setMessageID(jsonParser.getValueAsString(null));
    }
    else if ("outcome".equals(fieldName)) {
      instance.setOutcome(jsonParser.getValueAsString(null));
    }
    else if ("over".equals(fieldName)) {
      // Numeric strings are converted and unusable values give 0, e.g. "12" becomes 12 and null
      // becomes 0.
      instance.setOver(jsonParser.getValueAsInt());
    }
  }


  @Override
  public void serialize(MatchDetails.ActionTimeLine object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getDetail() != null) {
      jsonGenerator.writeStringField("detail", object.getDetail());
    }

    List<MatchDetails.ActionTimeLine.Comentary> lissue = object.getEvents();
    if (lissue != null) {
      jsonGenerator.writeFieldName("events");
      jsonGenerator.writeStartArray();

      for (MatchDetails.ActionTimeLine.Comentary lissueItem : lissue) {
        // Null entries are dropped, so a list parsed from [1, {...}] is written back with one
        // element.
        if (lissueItem != null) {
          CRICKET_LIVE_DATA_MATCHDETAILS_ACTIONTIMELINE_COMENTARY__JSONOBJECTMAPPER.serialize(lissueItem, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (object.getInningsID() != null) {
      jsonGenerator.writeStringField("inningsID", object.getInningsID());
    }

    if (object.getMessageID() != null) {
      jsonGenerator.writeStringField("messageID", object.getMessageID());
    }

    if (object.getOutcome() != null) {
      jsonGenerator.writeStringField("outcome", object.getOutcome());
    }

    // Written even when the key was absent on input, so such an object comes out with "over": 0.
    jsonGenerator.writeNumberField("over", object.getOver());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
