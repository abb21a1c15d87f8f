/*
 * Reads and writes StatData as a JSON object with Jackson's streaming parser and generator, under
 * LoganSquare's JsonMapper contract. parse walks the object one field at a time and hands each
 * value to parseField, which fills key, title and the two integer lists. serialize writes the same
 * four names back and leaves out any field that is null. isTeamData is never read or written here.
 */
package com.telrozo.core.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class StatData$$JsonObjectMapper extends JsonMapper<StatData> {

	@Override
	public StatData parse(JsonParser jp) throws IOException {
		StatData instance = new StatData();
		// A fresh parser has no current token yet, so one step forward puts it on the opening
		// token.
		if (jp.getCurrentToken() == null) {
			jp.nextToken();
		}
		// Any other top-level value, such as an array or null, is skipped as a whole and gives
		// null rather than an empty StatData.
		if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
			jp.skipChildren();
			return null;
		}
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jp.getCurrentName();
			// This moves onto the value. parseField then reads a scalar in place or walks an array
			// through to END_ARRAY. skipChildren skips an object or array value of an unknown
			// field and does nothing on a scalar or END_ARRAY.
			jp.nextToken();
			parseField(instance, fieldName, jp);
			jp.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(StatData instance, String fieldName, JsonParser jp) throws IOException {
		if ("key".equals(fieldName)) {
			instance.setKey(jp.getValueAsString(null));
		} else if ("players".equals(fieldName)) {
			// Only a JSON array fills players, and any other value sets it to null. Null elements
			// are kept, so [3, null, 7] gives a list of three entries.
			if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<Integer> collection25 = new ArrayList<Integer>();
				while (jp.nextToken() != JsonToken.END_ARRAY) {
					Integer item26;
					// getValueAsInt coerces the token, and a string that is not a number becomes
					// 0.
					item26 = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getValueAsInt();
					collection25.add(item26);
				}
				instance.setPlayers(collection25);
			} else {
				instance.setPlayers(null);
			}
		} else if ("teams".equals(fieldName)) {
			if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<Integer> collection27 = new ArrayList<Integer>();
				while (jp.nextToken() != JsonToken.END_ARRAY) {
					Integer item28;
					item28 = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getValueAsInt();
					collection27.add(item28);
				}
				instance.setTeams(collection27);
			} else {
				instance.setTeams(null);
			}
		} else if ("title".equals(fieldName)) {
			instance.setTitle(jp.getValueAsString(null));
		}
	}

	@Override
	public void serialize(StatData object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
		// When this is false, the caller has already opened the enclosing object and these fields
		// are written into it.
		if (writeStartAndEnd) {
			jgen.writeStartObject();
		}
		if (object.getKey() != null) {
			jgen.writeStringField("key", object.getKey());
		}
		List<Integer> lists = object.getPlayers();
		if (lists != null) {
			jgen.writeFieldName("players");
			jgen.writeStartArray();
			// Null elements are left out on write, so a parsed [3, null, 7] is written back as [3,
			// 7].
			for (Integer value : lists) {
				if (value != null) {
					jgen.writeNumber(value.intValue());
				}
			}
			jgen.writeEndArray();
		}
		final List<Integer> items = object.getTeams();
		if (items != null) {
			jgen.writeFieldName("teams");
			jgen.writeStartArray();
			for (Integer value : items) {
				if (value != null) {
					jgen.writeNumber(value.intValue());
				}
			}
			jgen.writeEndArray();
		}
		if (object.getTitle() != null) {
			jgen.writeStringField("title", object.getTitle());
		}
		if (writeStartAndEnd) {
			jgen.writeEndObject();
		}
	}
}
