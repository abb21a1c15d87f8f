/*
 * Reads and writes LadderTab as JSON in LoganSquare's mapper form. parse walks the object's fields
 * and passes each to parseField, which fills the column list through the LadderColumn mapper and
 * sets the teamStyle and title strings. serialize writes those three keys and leaves out any that
 * are null. Each column element is handed to the column mapper while the parser sits on that
 * element's first token.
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

public final class LadderTab$$JsonObjectMapper extends JsonMapper<LadderTab> {
    /**
     * Looked up once when the class loads, and shared by parsing and writing for every column.
     */
    private static final JsonMapper<com.telrozo.core.data.types.LadderColumn> COM_TELROZO_CORE_DATA_TYPES_LADDERCOLUMN__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.telrozo.core.data.types.LadderColumn.class);

    @Override
    public LadderTab parse(JsonParser jsonParser) throws IOException {
        LadderTab instance = new LadderTab();
        // A fresh parser is advanced onto its first token, and a parser already placed on an
        // object start is left there.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value, JSON null included, is skipped and gives null rather than an empty
        // tab.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Moves past an unknown key's nested object or array so the next loop step reads a
            // field name. After the handled column array the parser is already on its end token,
            // so this does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(LadderTab instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("columns".equals(fieldName)) {
            // Any non-array value, JSON null included, sets the columns to null. An empty array
            // gives an empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<com.telrozo.core.data.types.LadderColumn> collection1 = new ArrayList<com.telrozo.core.data.types.LadderColumn>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection1.add(COM_TELROZO_CORE_DATA_TYPES_LADDERCOLUMN__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setLadderColumn(collection1);
            } else {
                instance.setLadderColumn(null);
            }
        } else if ("teamStyle".equals(fieldName)) {
            instance.setTeamStyle(jsonParser.getValueAsString(null));
        } else if ("title".equals(fieldName)) {
            instance.setTitle(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(LadderTab object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<com.telrozo.core.data.types.LadderColumn> lslist1 = object.getLadderColumn();
        if (lslist1 != null) {
            jsonGenerator.writeFieldName("columns");
            jsonGenerator.writeStartArray();
            for (com.telrozo.core.data.types.LadderColumn ladderColumn1 : lslist1) {
                // Null columns are skipped, and each remaining column is written as a full object
                // with its own braces.
                if (ladderColumn1 != null) {
                    COM_TELROZO_CORE_DATA_TYPES_LADDERCOLUMN__JSONOBJECTMAPPER.serialize(ladderColumn1, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.getTeamStyle() != null) {
            jsonGenerator.writeStringField("teamStyle", object.getTeamStyle());
        }
        if (object.getTitle() != null) {
            jsonGenerator.writeStringField("title", object.getTitle());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
