/*
 * Reads and writes a Player as a JSON object through the Jackson streaming parser and generator
 * that LoganSquare uses. parse moves to the object's opening brace. It then loops: it reads each
 * field name, steps onto its value and passes that value to parseField, which calls one of eight
 * setters when the name matches a known key. serialize writes the same eight keys back. Every
 * string key is left out when its getter returns null, but playerNumber is always written.
 */
package com.telrozo.core.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Player$$JsonObjectMapper extends JsonMapper<Player> {

    @Override
    public Player parse(JsonParser jsonParser) throws IOException {
        Player instance = new Player();
        // A fresh parser has no current token yet, so it is advanced once. A parser handed over
        // mid-stream is already on its value and is not moved.
        if (jsonParser.getCurrentToken() == null)
            jsonParser.nextToken();
        // Any value other than an object, such as null, an array or a scalar, is skipped whole and
        // yields null instead of a Player.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String s = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, s, jsonParser);
            // For an unknown key whose value is an object or array, this jumps to its closing
            // token so the next nextToken lands on the following field name. For a scalar value it
            // does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(Player instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("firstName".equals(fieldName)) {
            instance.setFirstName(jsonParser.getValueAsString(null));
        } else if ("fullName".equals(fieldName)) {
            instance.setFullName(jsonParser.getValueAsString(null));
        } else if ("playerID".equals(fieldName)) {
            instance.setId(jsonParser.getValueAsString(null));
        } else if ("imageVersion".equals(fieldName)) {
            instance.setImageVersion(jsonParser.getValueAsString(null));
        } else if ("lastName".equals(fieldName)) {
            instance.setLastName(jsonParser.getValueAsString(null));
        } else if ("playerNumber".equals(fieldName)) {
            // A missing key keeps Player's default of -1. A JSON null or a non-numeric value is
            // converted by getValueAsInt and gives 0 instead.
            instance.setNum(jsonParser.getValueAsInt());
        } else if ("positionPrimary".equals(fieldName)) {
            instance.setP(jsonParser.getValueAsString(null));
        } else if ("teamID".equals(fieldName)) {
            instance.setTeamId(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(Player object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        // The getters can differ from the stored fields. getFirstName and getLastName fall back to
        // the names list, and getFullName prefers the known name, so the written values need not
        // match what was parsed.
        if (object.getFirstName() != null) {
            jsonGenerator.writeStringField("firstName", object.getFirstName());
        }
        if (object.getFullName() != null) {
            jsonGenerator.writeStringField("fullName", object.getFullName());
        }
        if (object.getId() != null) {
            jsonGenerator.writeStringField("playerID", object.getId());
        }
        if (object.getImageVersion() != null) {
            jsonGenerator.writeStringField("imageVersion", object.getImageVersion());
        }
        if (object.getLastName() != null) {
            jsonGenerator.writeStringField("lastName", object.getLastName());
        }
        // Written even when no number is set, so an unset player serializes as -1.
        jsonGenerator.writeNumberField("playerNumber", object.getNum());
        if (object.getP() != null) {
            jsonGenerator.writeStringField("positionPrimary", object.getP());
        }
        if (object.getTeamId() != null) {
            jsonGenerator.writeStringField("teamID", object.getTeamId());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
