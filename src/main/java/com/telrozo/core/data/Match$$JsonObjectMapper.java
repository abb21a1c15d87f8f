/*
 * Converts a Match to and from JSON with the LoganSquare/Jackson streaming API. parse walks one
 * object key by key and passes each value to parseField, which fills a, h, id, s and v and hands
 * the nested "qs" object to the Qs mapper; serialize writes the same keys back.
 */
package com.telrozo.core.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Match$$JsonObjectMapper extends JsonMapper<Match> {
  /**
   * Looked up once when the class loads and shared by parseField and serialize for the nested "qs"
   * object.
   */
  private static final JsonMapper<Match.Qs> COM_TELROZO_CORE_DATA_MATCH_QS__JSONOBJECTMAPPER = LoganSquare.mapperFor(Match.Qs.class);

  @Override
  public Match parse(JsonParser jp) throws IOException {
    Match instance = new Match();
    if (jp.getCurrentToken() == null)jp.nextToken();
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      // A non-object value such as JSON null is skipped whole and yields null, not an empty Match.
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Steps over an object or array left unread, such as the value of an unknown key, so the
      // next nextToken lands on a key; after a scalar or the fully parsed qs object it does
      // nothing.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Match instance, String fieldName, JsonParser jp) throws IOException {
    if ("a".equals(fieldName)) {
      instance.setA(jp.getValueAsInt());
    } else if ("h".equals(fieldName)) {
      instance.setH(jp.getValueAsInt());
    } else if ("id".equals(fieldName)) {
      instance.setId(jp.getValueAsString(null));
    } else if ("qs".equals(fieldName)) {
      instance.setQs(COM_TELROZO_CORE_DATA_MATCH_QS__JSONOBJECTMAPPER.parse(jp));
    } else if ("s".equals(fieldName)) {
      instance.setS(jp.getValueAsString(null));
    } else if ("v".equals(fieldName)) {
      instance.setV(jp.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Match object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // a and h are always written, 0 when unset, while null strings and a null qs are left out
    // entirely.
    jgen.writeNumberField("a", object.getA());
    jgen.writeNumberField("h", object.getH());
    if (object.getId() != null) {
      jgen.writeStringField("id", object.getId());
    }
    if (object.getQs() != null) {
      jgen.writeFieldName("qs");
      COM_TELROZO_CORE_DATA_MATCH_QS__JSONOBJECTMAPPER.serialize(object.getQs(), jgen, true);
    }
    if (object.getS() != null) {
      jgen.writeStringField("s", object.getS());
    }
    if (object.getV() != null) {
      jgen.writeStringField("v", object.getV());
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
