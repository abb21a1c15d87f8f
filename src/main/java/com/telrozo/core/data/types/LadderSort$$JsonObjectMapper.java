/*
 * Reads and writes LadderSort as JSON with Jackson's streaming parser and generator, in
 * LoganSquare's mapper form. parse walks one object's fields and passes each to parseField, which
 * fills the "sections" list through the LadderSortSection mapper and sets the "sortTitle" string.
 * serialize writes those two keys back and skips any that are null.
 */
package com.telrozo.core.data.types;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class LadderSort$$JsonObjectMapper extends JsonMapper<LadderSort> {
	private static final JsonMapper<com.telrozo.core.data.types.LadderSortSection> COM_TELROZO_CORE_DATA_TYPES_LADDERSORTSECTION__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.telrozo.core.data.types.LadderSortSection.class);

	@Override
	public LadderSort parse(JsonParser jsonParser) throws IOException {
		LadderSort instance = new LadderSort();
		// A fresh parser has no current token yet, so it is advanced once. A parser already on the
		// object's start, as when this runs for an array element, is left where it is.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Any value other than an object, JSON null included, is skipped whole and gives null
		// rather than an empty LadderSort.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// An unknown key leaves the parser on its value, and if that value is an object or
			// array this skips to its end so the next step reads a field name. After "sections"
			// the parser already sits on END_ARRAY, so this does nothing.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(LadderSort instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("sections".equals(fieldName)) {
			// A non-array value clears the list through the setter, which also resets the cached
			// counts. An element that is not an object comes back from the section mapper as null
			// and is added as null.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<com.telrozo.core.data.types.LadderSortSection> collection1 = new ArrayList<com.telrozo.core.data.types.LadderSortSection>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					collection1.add(COM_TELROZO_CORE_DATA_TYPES_LADDERSORTSECTION__JSONOBJECTMAPPER.parse(jsonParser));
				}
				instance.setSortSections(collection1);
			} else {
				instance.setSortSections(null);
			}
		} else if ("sortTitle".equals(fieldName)) {
			instance.setTitle(jsonParser.getValueAsString(null));
		}
	}

	@Override
	public void serialize(LadderSort object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		List<com.telrozo.core.data.types.LadderSortSection> lslist1 = object.getSortSections();
		if (lslist1 != null) {
			jsonGenerator.writeFieldName("sections");
			jsonGenerator.writeStartArray();
			for (com.telrozo.core.data.types.LadderSortSection ladderSortSection1 : lslist1) {
				// Null sections are dropped, so a parsed list that held nulls comes back shorter.
				if (ladderSortSection1 != null) {
					COM_TELROZO_CORE_DATA_TYPES_LADDERSORTSECTION__JSONOBJECTMAPPER.serialize(ladderSortSection1, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (object.getTitle() != null) {
			jsonGenerator.writeStringField("sortTitle", object.getTitle());
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
