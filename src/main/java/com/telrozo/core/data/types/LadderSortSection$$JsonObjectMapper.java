/*
 * Reads and writes LadderSortSection as JSON in LoganSquare's mapper form, and the LadderSort
 * mapper uses it for each "sections" element. parse walks the object's fields through parseField,
 * which sets groupTitle, separator, teamIDs and title. serialize writes the same four keys.
 */
package com.telrozo.core.data.types;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class LadderSortSection$$JsonObjectMapper extends JsonMapper<LadderSortSection> {

	@Override
	public LadderSortSection parse(JsonParser jsonParser) throws IOException {
		LadderSortSection instance = new LadderSortSection();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// A non-object element, such as a JSON null in the sections array, is skipped and gives
		// null.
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
	public void parseField(LadderSortSection instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("groupTitle".equals(fieldName)) {
			instance.setGroupTitle(jsonParser.getValueAsString(null));
		} else if ("separator".equals(fieldName)) {
			// getValueAsInt gives 0 when the value cannot be read as an int, and LadderSort treats
			// 0 as no separator.
			instance.setSeparatorIndex(jsonParser.getValueAsInt());
		} else if ("teamIDs".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<Integer> collection1 = new ArrayList<Integer>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					// A JSON null entry is kept as a null element and is not turned into 0.
					collection1.add(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
				}
				instance.setTeamIds(collection1);
			} else {
				instance.setTeamIds(null);
			}
		} else if ("title".equals(fieldName)) {
			instance.setTitle(jsonParser.getValueAsString(null));
		}
	}

	@Override
	public void serialize(LadderSortSection object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.getGroupTitle() != null) {
			jsonGenerator.writeStringField("groupTitle", object.getGroupTitle());
		}
		// Always written, since the primitive field has no null state, so a section with no
		// separator is written as 0.
		jsonGenerator.writeNumberField("separator", object.getSeparatorIndex());
		List<Integer> lslist1 = object.getTeamIds();
		if (lslist1 != null) {
			jsonGenerator.writeFieldName("teamIDs");
			jsonGenerator.writeStartArray();
			for (Integer teamId : lslist1) {
				// Null ids are dropped on output, so a list parsed with null entries comes back
				// shorter.
				if (teamId != null) {
					jsonGenerator.writeNumber(teamId.intValue());
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (object.getTitle() != null) {
			jsonGenerator.writeStringField("title", object.getTitle());
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
