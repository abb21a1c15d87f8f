/*
 * Reads and writes a commentary entry whose only known key, commentary, holds a nested object
 * handled by the static ComentaryWrapper mapper. parse loops over the object's keys and lets
 * parseField pick out that one key, and every other key is skipped. serialize writes the nested
 * object under the same key and omits it when null.
 */
package cricket.live.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MatchDetails$ActionTimeLine$Comentary$$JsonObjectMapper extends JsonMapper<MatchDetails.ActionTimeLine.Comentary> {
  private static final JsonMapper<MatchDetails.ActionTimeLine.Comentary.ComentaryWrapper> CRICKET_LIVE_DATA_MATCHDETAILS_ACTIONTIMELINE_COMENTARY_COMENTARYWRAPPER__JSONOBJECTMAPPER = LoganSquare.mapperFor(MatchDetails.ActionTimeLine.Comentary.ComentaryWrapper.class);

  @Override
  public MatchDetails.ActionTimeLine.Comentary parse(JsonParser jsonParser) throws IOException {
    MatchDetails.ActionTimeLine.Comentary instance = new MatchDetails.ActionTimeLine.Comentary();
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
      // Unknown keys with array or object values are skipped here as a whole.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MatchDetails.ActionTimeLine.Comentary instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("commentary".equals(fieldName)) {
      // The nested mapper reads the object up to its END_OBJECT; a value that is not an object,
      // such as a string, makes it return null, and null is stored.
      instance.setCommentary(CRICKET_LIVE_DATA_MATCHDETAILS_ACTIONTIMELINE_COMENTARY_COMENTARYWRAPPER__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }


  @Override
  public void serialize(MatchDetails.ActionTimeLine.Comentary object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // A null wrapper writes nothing, so {} and {"commentary": null} both come back out as {}.
    if (object.getCommentary() != null) {
      jsonGenerator.writeFieldName("commentary");
      // Passing true makes the nested mapper write its own braces right after the field name.
      CRICKET_LIVE_DATA_MATCHDETAILS_ACTIONTIMELINE_COMENTARY_COMENTARYWRAPPER__JSONOBJECTMAPPER.serialize(object.getCommentary(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
