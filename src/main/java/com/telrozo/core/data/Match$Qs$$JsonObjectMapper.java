/*
 * Converts Match.Qs to and from JSON with the same key-by-key loop as the Match mapper, but reads
 * and writes Qs's public fields directly. Most keys are strings; cp, tp and significantScores are
 * ints, and the JSON key "video" is an array of strings held in videoList. Keys not listed in
 * parseField are ignored on input and never produced on output.
 */
package com.telrozo.core.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Match$Qs$$JsonObjectMapper extends JsonMapper<Match.Qs> {
  @Override
  public Match.Qs parse(JsonParser jp) throws IOException {
    Match.Qs instance = new Match.Qs();
    if (jp.getCurrentToken() == null)jp.nextToken();
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Leaves the parser past any unread object or array value, so an unknown nested key cannot
      // derail the loop.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Match.Qs instance, String fieldName, JsonParser jp) throws IOException {
    if ("as".equals(fieldName)) {
      instance.as = jp.getValueAsString(null);
    } else if ("assub".equals(fieldName)) {
      instance.assub = jp.getValueAsString(null);
    } else if ("cc".equals(fieldName)) {
      instance.cc = jp.getValueAsString(null);
    } else if ("cp".equals(fieldName)) {
      // getValueAsInt gives 0 for a null or non-numeric value, so a null cp reads the same as a
      // missing one or a real 0; tp and significantScores behave the same way.
      instance.cp = jp.getValueAsInt();
    } else if ("cs".equals(fieldName)) {
      instance.cs = jp.getValueAsString(null);
    } else if ("csf".equals(fieldName)) {
      instance.csf = jp.getValueAsString(null);
    } else if ("hs".equals(fieldName)) {
      instance.hs = jp.getValueAsString(null);
    } else if ("hssub".equals(fieldName)) {
      instance.hssub = jp.getValueAsString(null);
    } else if ("margin".equals(fieldName)) {
      instance.margin = jp.getValueAsString(null);
    } else if ("ms".equals(fieldName)) {
      instance.ms = jp.getValueAsString(null);
    } else if ("significantScores".equals(fieldName)) {
      instance.significantScores = jp.getValueAsInt();
    } else if ("tp".equals(fieldName)) {
      instance.tp = jp.getValueAsInt();
    } else if ("video".equals(fieldName)) {
      // Each element is read with getValueAsString(null), so a JSON null element becomes a null
      // entry: ["x", null] gives a list of size 2.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        List<String> list = new ArrayList<String>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          list.add(jp.getValueAsString(null));
        }
        instance.videoList = list;
      } else {
        // A JSON null or any non-array value clears videoList rather than keeping an earlier list.
        instance.videoList = null;
      }
    } else if ("wt".equals(fieldName)) {
      instance.wt = jp.getValueAsString(null);
    }
  }

  @Override
  public void serialize(Match.Qs object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.as != null) {
      jgen.writeStringField("as", object.as);
    }
    if (object.assub != null) {
      jgen.writeStringField("assub", object.assub);
    }
    if (object.cc != null) {
      jgen.writeStringField("cc", object.cc);
    }
    // cp, significantScores and tp are always written, 0 included, whereas null strings are
    // omitted.
    jgen.writeNumberField("cp", object.cp);
    if (object.cs != null) {
      jgen.writeStringField("cs", object.cs);
    }
    if (object.csf != null) {
      jgen.writeStringField("csf", object.csf);
    }
    if (object.hs != null) {
      jgen.writeStringField("hs", object.hs);
    }
    if (object.hssub != null) {
      jgen.writeStringField("hssub", object.hssub);
    }
    if (object.margin != null) {
      jgen.writeStringField("margin", object.margin);
    }
    if (object.ms != null) {
      jgen.writeStringField("ms", object.ms);
    }
    jgen.writeNumberField("significantScores", object.significantScores);
    jgen.writeNumberField("tp", object.tp);
    List<String> videoList = object.videoList;
    // A null videoList omits the "video" key; an empty list still writes an empty array.
    if (videoList != null) {
      jgen.writeFieldName("video");
      jgen.writeStartArray();
      for (String value : videoList) {
        // Null entries are dropped, so the list ["x", null] from the parse example is written back
        // as ["x"] and reads back with size 1.
        if (value != null) {
          jgen.writeString(value);
        }
      }
      jgen.writeEndArray();
    }
    if (object.wt != null) {
      jgen.writeStringField("wt", object.wt);
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
