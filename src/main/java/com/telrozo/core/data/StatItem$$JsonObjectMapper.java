/*
 * Reads and writes StatItem as a JSON object with Jackson's streaming API, in the same pattern as
 * the other LoganSquare mappers. parse steps through the fields and passes each value to
 * parseField, which sets playerID and teamID and builds the text and subText string maps.
 * serialize writes them back, leaves out null ids and null maps, and writes a null map value as an
 * explicit JSON null, so such keys survive a round trip.
 */
package com.telrozo.core.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class StatItem$$JsonObjectMapper extends JsonMapper<StatItem> {

	@Override
	public StatItem parse(JsonParser jp) throws IOException {
		StatItem instance = new StatItem();
		if (jp.getCurrentToken() == null) {
			jp.nextToken();
		}
		if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
			jp.skipChildren();
			return null;
		}
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jp.getCurrentName();
			jp.nextToken();
			parseField(instance, fieldName, jp);
			jp.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(StatItem instance, String fieldName, JsonParser jp) throws IOException {
		if ("playerID".equals(fieldName)) {
			// A JSON null gives a null Integer. Any other token is coerced by getValueAsInt, and a
			// value that cannot be read as an int becomes 0.
			instance.setPlayerId(jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getValueAsInt());
		} else if ("subText".equals(fieldName)) {
			// An object replaces the empty map that StatItem starts with. Any other value,
			// including null or an array, sets subText to null, and parse then skips that value.
			if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
				HashMap<String, String> collection31 = new HashMap<String, String>();
				while (jp.nextToken() != JsonToken.END_OBJECT) {
					// Inside the loop the current token is the FIELD_NAME, so getText returns the
					// key, and nextToken then moves onto its value.
					String key = jp.getText();
					jp.nextToken();
					// The key is kept with a null value, so {"a": null} parses to a map of one
					// entry and is written back the same way.
					if (jp.getCurrentToken() == JsonToken.VALUE_NULL) {
						collection31.put(key, null);
						continue;
					}
					collection31.put(key, jp.getValueAsString(null));
				}
				instance.setSubText(collection31);
			} else {
				instance.setSubText(null);
			}
		} else if ("teamID".equals(fieldName)) {
			instance.setTeamId(jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getValueAsInt());
		} else if ("text".equals(fieldName)) {
			// This follows the same rules as subText: only an object builds a map, and anything
			// else sets text to null.
			if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
				HashMap<String, String> collection33 = new HashMap<String, String>();
				while (jp.nextToken() != JsonToken.END_OBJECT) {
					String key = jp.getText();
					jp.nextToken();
					if (jp.getCurrentToken() == JsonToken.VALUE_NULL) {
						collection33.put(key, null);
						continue;
					}
					collection33.put(key, jp.getValueAsString(null));
				}
				instance.setText(collection33);
			} else {
				instance.setText(null);
			}
		}
	}

	@Override
	public void serialize(StatItem object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jgen.writeStartObject();
		}
		// A null id is left out of the output, so an absent id and a JSON null id both parse back
		// to null.
		if (object.getPlayerId() != null) {
			jgen.writeNumberField("playerID", object.getPlayerId().intValue());
		}
		final Map<String, String> map30 = object.getSubText();
		if (map30 != null) {
			jgen.writeFieldName("subText");
			jgen.writeStartObject();
			for (Map.Entry<String, String> entry30 : map30.entrySet()) {
				jgen.writeFieldName(entry30.getKey().toString());
				if (entry30.getValue() != null) {
					jgen.writeString((String) entry30.getValue());
				} else {
					jgen.writeNull();
				}
			}
			jgen.writeEndObject();
		}
		if (object.getTeamId() != null) {
			jgen.writeNumberField("teamID", object.getTeamId().intValue());
		}
		final Map<String, String> map32 = object.getText();
		if (map32 != null) {
			jgen.writeFieldName("text");
			jgen.writeStartObject();
			for (Map.Entry<String, String> entry32 : map32.entrySet()) {
				jgen.writeFieldName(entry32.getKey().toString());
				if (entry32.getValue() != null) {
					jgen.writeString((String) entry32.getValue());
				} else {
					jgen.writeNull();
				}
			}
			jgen.writeEndObject();
		}
		if (writeStartAndEnd) {
			jgen.writeEndObject();
		}
	}
}
