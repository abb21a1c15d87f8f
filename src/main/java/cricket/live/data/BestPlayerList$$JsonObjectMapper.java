/*
 * Reads and writes the best-player list with LoganSquare's streaming API. parse walks the object's
 * fields and hands each one to parseField, which builds the "players" array by passing each
 * element to the BestPlayer mapper. serialize writes the same key back. Fields other than
 * "players" are read past and ignored.
 */
package cricket.live.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps the overview's "bestPlayer" object; its "players" array holds the best players.
 */
public final class BestPlayerList$$JsonObjectMapper extends JsonMapper<BestPlayerList> {
  /**
   * The element mapper is looked up once when the class loads and is shared by every parse and
   * serialize call.
   */
  private static final JsonMapper<BestPlayerList.BestPlayer> CRICKET_LIVE_DATA_BESTPLAYERLIST_BESTPLAYER__JSONOBJECTMAPPER = LoganSquare.mapperFor(BestPlayerList.BestPlayer.class);

  @Override
  public BestPlayerList parse(JsonParser jsonParser) throws IOException {
    BestPlayerList instance = new BestPlayerList();
    // At the very start of a stream no token is current yet, so the parser moves to the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as JSON null, yields null. skipChildren steps over a
    // nested array so the parser stays in step with the caller.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Whatever parseField left unread is skipped here, such as an unknown object-valued field,
      // so the next loop turn lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BestPlayerList instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A "players" value that is present but not an array, for example null, sets the list to null.
    if ("players".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BestPlayerList.BestPlayer> collection = new ArrayList<BestPlayerList.BestPlayer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // An element that is not an object comes back null from the element mapper and is still
          // added, so the list can hold nulls.
          collection.add(CRICKET_LIVE_DATA_BESTPLAYERLIST_BESTPLAYER__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setBestPlayer(collection);
      } else {
        instance.setBestPlayer(null);
      }
    }
  }

  @Override
  public void serialize(BestPlayerList object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null list leaves the "players" key out of the output entirely.
    final List<BestPlayerList.BestPlayer> lslocal1 = object.getBestPlayer();
    if (lslocal1 != null) {
      jsonGenerator.writeFieldName("players");
      jsonGenerator.writeStartArray();
      for (BestPlayerList.BestPlayer element : lslocal1) {
        // Null entries are dropped on write, so a list of [a, null] is written as a one-element
        // array.
        if (element != null) {
          CRICKET_LIVE_DATA_BESTPLAYERLIST_BESTPLAYER__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
