/*
 * Reads and writes a Round as JSON, including its nested list of matches, through the Jackson
 * streaming API that LoganSquare uses. parse walks the object's fields and passes each value to
 * parseField. parseField sets id and the three names, and builds the matches list by handing every
 * array element to the Match mapper. serialize mirrors this, writing matches as an array through
 * the same Match mapper. competitionId and type are never read or written here.
 */
package com.telrozo.core.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Round$$JsonObjectMapper extends JsonMapper<Round> {
    /**
     * Looked up once when the class loads and shared by every parse and serialize call for nested
     * matches.
     */
    private static final JsonMapper<Match> COM_TELROZO_CORE_DATA_MATCH__JSONOBJECTMAPPER = LoganSquare.mapperFor(Match.class);

    @Override
    public Round parse(JsonParser jsonParser) throws IOException {
        Round instance = new Round();
        // Advances a freshly created parser to its first token. A parser already on a value is
        // left where it is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value is skipped and reported as null rather than as an empty Round.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String s = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, s, jsonParser);
            // For unknown keys with nested values, this moves past the whole value so the loop
            // reads the next field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(Round instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("roundID".equals(fieldName)) {
            instance.setId(jsonParser.getValueAsString(null));
        } else if ("matches".equals(fieldName)) {
            // An array becomes a new list with one entry per element. Any other value, including
            // JSON null, sets matches to null instead of an empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Match> collection1 = new ArrayList<Match>();
                // Each nextToken steps onto the next element, and the loop stops at the array's
                // closing bracket.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection1.add(COM_TELROZO_CORE_DATA_MATCH__JSONOBJECTMAPPER.parse(jsonParser));
                }

                instance.setMatches(collection1);
            } else {
                instance.setMatches(null);
            }
        } else if ("miniName".equals(fieldName)) {
            instance.setMiniName(jsonParser.getValueAsString(null));
        } else if ("name".equals(fieldName)) {
            instance.setName(jsonParser.getValueAsString(null));
        } else if ("shortName".equals(fieldName)) {
            instance.setShortName(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(Round object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        // Null string fields are omitted, not written as JSON null.
        if (object.getId() != null) {
            jsonGenerator.writeStringField("roundID", object.getId());
        }

        List<Match> lmatches = object.getMatches();
        // A null list writes no matches key at all. An empty list writes an empty array.
        if (lmatches != null) {
            jsonGenerator.writeFieldName("matches");
            jsonGenerator.writeStartArray();

            for (Match element : lmatches) {
                // Null entries are dropped, so a list containing nulls comes back shorter after a
                // round trip.
                if (element != null) {
                    COM_TELROZO_CORE_DATA_MATCH__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }

            jsonGenerator.writeEndArray();
        }

        if (object.getMiniName() != null) {
            jsonGenerator.writeStringField("miniName", object.getMiniName());
        }
        if (object.getName() != null) {
            jsonGenerator.writeStringField("name", object.getName());
        }
        if (object.getShortName() != null) {
            jsonGenerator.writeStringField("shortName", object.getShortName());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
