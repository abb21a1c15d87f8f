/*
 * Converts NewsItem objects to and from JSON for LoganSquare, using Jackson's streaming parser and
 * generator. parse walks one JSON object token by token and passes each key to parseField.
 * parseField matches the key against a fixed set of names and stores the value through NewsItem's
 * setters or package fields. Nested objects and object arrays go to the mapper of the nested type,
 * held in static fields, and the datetime value goes through DateTimeConverter. serialize writes
 * the fields back in a fixed order, leaving out null strings, objects and lists but always writing
 * primitive numbers and booleans. Some JSON keys differ from the Java names, such as contentID for
 * the id and adPlacements for the banner list.
 */
package com.telrozo.core.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.telrozo.core.data.response.SettingsResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class NewsItem$$JsonObjectMapper extends JsonMapper<NewsItem> {
  /**
   * One shared converter reads the datetime value into the long that setDateTime stores and writes
   * it back; it is the only field in this mapper handled by a converter rather than a mapper.
   */
  protected static final DateTimeConverter COM_TELROZO_CORE_DATA_DATETIMECONVERTER = new DateTimeConverter();
  /**
   * Each nested mapper is looked up once from LoganSquare when this class loads and is then reused
   * for every NewsItem parsed or written.
   */
  private static final JsonMapper<NewsItem.Restriction> COM_TELROZO_CORE_DATA_NEWSITEM_RESTRICTION__JSONOBJECTMAPPER = LoganSquare.mapperFor(NewsItem.Restriction.class);
  private static final JsonMapper<NewsItem.Sharing> COM_TELROZO_CORE_DATA_NEWSITEM_SHARING__JSONOBJECTMAPPER = LoganSquare.mapperFor(NewsItem.Sharing.class);
  private static final JsonMapper<NewsItem.Media> COM_TELROZO_CORE_DATA_NEWSITEM_MEDIA__JSONOBJECTMAPPER = LoganSquare.mapperFor(NewsItem.Media.class);
  private static final JsonMapper<PollOption> COM_TELROZO_CORE_DATA_POLLOPTION__JSONOBJECTMAPPER = LoganSquare.mapperFor(PollOption.class);
  private static final JsonMapper<SettingsResponse.Banner> COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_BANNER__JSONOBJECTMAPPER = LoganSquare.mapperFor(SettingsResponse.Banner.class);
  private static final JsonMapper<NewsItem.Author> COM_TELROZO_CORE_DATA_NEWSITEM_AUTHOR__JSONOBJECTMAPPER = LoganSquare.mapperFor(NewsItem.Author.class);
  private static final JsonMapper<OddsMatchSlip> COM_TELROZO_CORE_DATA_ODDSMATCHSLIP__JSONOBJECTMAPPER = LoganSquare.mapperFor(OddsMatchSlip.class);

  @Override
  public NewsItem parse(JsonParser jsonParser) throws IOException {
    NewsItem instance = new NewsItem();
    // A fresh parser has no current token yet, so one step is taken to reach the opening brace;
    // when a parent mapper calls this, the parser already sits on the value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as JSON null or a string, is skipped along with any
    // nested content and yields null instead of an empty item.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each turn reads a field name and then steps onto its value before dispatch, so parseField
    // always starts on the value token.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If no branch consumed an object or array value, for example under an unknown key,
      // skipChildren jumps past it so the next turn lands on a field name. After a value that was
      // consumed, it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Keys that are not listed are ignored here, and parse skips their values. Strings use
   * getValueAsString(null), so a JSON null gives null. Numbers and booleans use Jackson's coercing
   * getters, which give 0 or false when the value cannot be read as that type.
   */
  @Override
  public void parseField(NewsItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The abstract and newsAbstract keys fill package fields directly; getAbstractText later
    // prefers newsAbstract over abstract when no abstract text is stored yet.
    if ("abstract".equals(fieldName)) {
      instance.abstractt = jsonParser.getValueAsString(null);
    }
    else if ("article".equals(fieldName)) {
      instance.setArticle(jsonParser.getValueAsString(null));
    }
    else if ("author".equals(fieldName)) {
      instance.setAuthor(COM_TELROZO_CORE_DATA_NEWSITEM_AUTHOR__JSONOBJECTMAPPER.parse(jsonParser));
    }
    else if ("adPlacements".equals(fieldName)) {
      // An array becomes a new list built element by element through the banner mapper. Any other
      // value, including JSON null, sets the list to null instead of keeping an earlier value.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SettingsResponse.Banner> collection1 = new ArrayList<SettingsResponse.Banner>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          SettingsResponse.Banner collection1Item1 = COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_BANNER__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(collection1Item1);
        }
        instance.setBannerList(collection1);
      } else {
        instance.setBannerList(null);
      }
    }
    else if ("brightcoveID".equals(fieldName)) {
      instance.setBrightcoverId(jsonParser.getValueAsString(null));
    }
    else if ("datetime".equals(fieldName)) {
      // The converter consumes the current datetime token and returns the long that setDateTime
      // stores.
      instance.setDateTime(COM_TELROZO_CORE_DATA_DATETIMECONVERTER.parse(jsonParser));
    }
    else if ("displayType".equals(fieldName)) {
      instance.setDisplayType(jsonParser.getValueAsString(null));
    }
    else if ("duration".equals(fieldName)) {
      instance.setDuration(jsonParser.getValueAsLong());
    }
    else if ("featuredColor".equals(fieldName)) {
      instance.setFeaturedColor(jsonParser.getValueAsString(null));
    }
    else if ("featuredHeadline".equals(fieldName)) {
      instance.setFeaturedHeadline(jsonParser.getValueAsString(null));
    }
    else if ("featuredImage".equals(fieldName)) {
      instance.setFeaturedImage(jsonParser.getValueAsString(null));
    }
    else if ("headline".equals(fieldName)) {
      instance.setHeadline(jsonParser.getValueAsString(null));
    }
    else if ("contentID".equals(fieldName)) {
      // contentID feeds the id; pollID below fills a separate field, and getId falls back to it
      // when the id is empty.
      instance.setId(jsonParser.getValueAsString(null));
    }
    else if ("imagePlaceholder".equals(fieldName)) {
      instance.setImagePlaceholder(jsonParser.getValueAsString(null));
    }
    else if ("image".equals(fieldName)) {
      instance.setImageUrl(jsonParser.getValueAsString(null));
    }
    else if ("isYouTube".equals(fieldName)) {
      // isYouTube is assigned on the package field rather than through setYouTube.
      instance.isYouTube = jsonParser.getValueAsBoolean();
    }
    else if ("leadArticle".equals(fieldName)) {
      instance.setLeadArticle(jsonParser.getValueAsBoolean());
    }
    else if ("link".equals(fieldName)) {
      instance.setLink(jsonParser.getValueAsString(null));
    }
    else if ("media".equals(fieldName)) {
      instance.setMedia(COM_TELROZO_CORE_DATA_NEWSITEM_MEDIA__JSONOBJECTMAPPER.parse(jsonParser));
    }
    else if ("nativeScrollSpeed".equals(fieldName)) {
      instance.setNativeScrollSpeed(jsonParser.getValueAsBoolean());
    }
    else if ("navTitle".equals(fieldName)) {
      instance.setNavTitle(jsonParser.getValueAsString(null));
    }
    else if ("newsAbstract".equals(fieldName)) {
      instance.newsAbstract = jsonParser.getValueAsString(null);
    }
    else if ("newsSourceImage".equals(fieldName)) {
      instance.setNewsSourceImage(jsonParser.getValueAsString(null));
    }
    else if ("odds".equals(fieldName)) {
      instance.setOddsItems(COM_TELROZO_CORE_DATA_ODDSMATCHSLIP__JSONOBJECTMAPPER.parse(jsonParser));
    }
    else if ("pollID".equals(fieldName)) {
      instance.setPollId(jsonParser.getValueAsString(null));
    }
    else if ("options".equals(fieldName)) {
      // The options key holds the poll options and follows the same rule as adPlacements: an array
      // is rebuilt element by element, and anything else gives null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PollOption> collection1 = new ArrayList<PollOption>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          PollOption collection1Item1 = COM_TELROZO_CORE_DATA_POLLOPTION__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(collection1Item1);
        }
        instance.setPollOptions(collection1);
      } else {
        instance.setPollOptions(null);
      }
    }
    else if ("prerollAd".equals(fieldName)) {
      instance.setPrerollAd(jsonParser.getValueAsBoolean());
    }
    else if ("providerID".equals(fieldName)) {
      instance.setProviderId(jsonParser.getValueAsInt());
    }
    else if ("question".equals(fieldName)) {
      instance.setQuestion(jsonParser.getValueAsString(null));
    }
    else if ("restrictions".equals(fieldName)) {
      instance.setRestrictions(COM_TELROZO_CORE_DATA_NEWSITEM_RESTRICTION__JSONOBJECTMAPPER.parse(jsonParser));
    }
    else if ("sharing".equals(fieldName)) {
      instance.setSharing(COM_TELROZO_CORE_DATA_NEWSITEM_SHARING__JSONOBJECTMAPPER.parse(jsonParser));
    }
    else if ("subHeadline".equals(fieldName)) {
      instance.setSubHeadline(jsonParser.getValueAsString(null));
    }
    else if ("teams".equals(fieldName)) {
      // teams holds plain strings; each element is read with getValueAsString(null), so a JSON
      // null element adds a null entry to the list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String collection1Item1 = jsonParser.getValueAsString(null);
          collection1.add(collection1Item1);
        }
        instance.setTeams(collection1);
      } else {
        instance.setTeams(null);
      }
    }
    else if ("tintColor".equals(fieldName)) {
      instance.setTintColor(jsonParser.getValueAsString(null));
    }
    else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    }
    else if ("viewType".equals(fieldName)) {
      instance.setViewType(jsonParser.getValueAsString(null));
    }
  }

  /**
   * With writeStartAndEnd false, the caller owns the surrounding braces, and only the inner fields
   * are written into an object the caller has already opened.
   */
  @Override
  public void serialize(NewsItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings and nested objects are left out rather than written as JSON null, so parsing
    // the output leaves those fields at their defaults.
    if (object.abstractt != null) {
      jsonGenerator.writeStringField("abstract", object.abstractt);
    }
    if (object.getArticle() != null) {
      jsonGenerator.writeStringField("article", object.getArticle());
    }
    if (object.getAuthor() != null) {
      jsonGenerator.writeFieldName("author");
      COM_TELROZO_CORE_DATA_NEWSITEM_AUTHOR__JSONOBJECTMAPPER.serialize(object.getAuthor(), jsonGenerator, true);
    }
    // A list is written only when it is non-null; an empty list still produces an empty array,
    // which parses back as an empty list rather than null.
    List<SettingsResponse.Banner> lista1 = object.getBannerList();
    if (lista1 != null) {
      jsonGenerator.writeFieldName("adPlacements");
      jsonGenerator.writeStartArray();
      for (SettingsResponse.Banner element1 : lista1) {
        // Null entries are dropped, so a list containing nulls comes back shorter after a round
        // trip.
        if (element1 != null) {
          COM_TELROZO_CORE_DATA_RESPONSE_SETTINGSRESPONSE_BANNER__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // getBrightcoverId returns the id when brightcoverId is empty, so an item with only an id
    // writes that id under brightcoveID as well.
    if (object.getBrightcoverId() != null) {
      jsonGenerator.writeStringField("brightcoveID", object.getBrightcoverId());
    }
    // The datetime value is handed to the converter together with its key on every call; no null
    // check applies, because the value is a primitive long.
    COM_TELROZO_CORE_DATA_DATETIMECONVERTER.serialize(object.getDateTime(), "datetime", true, jsonGenerator);
    if (object.getDisplayType() != null) {
      jsonGenerator.writeStringField("displayType", object.getDisplayType());
    }
    // Primitive fields have no null state and are always written; a duration missing from the
    // input reads as 0 and is written back as 0.
    jsonGenerator.writeNumberField("duration", object.getDuration());
    if (object.getFeaturedColor() != null) {
      jsonGenerator.writeStringField("featuredColor", object.getFeaturedColor());
    }
    if (object.getFeaturedHeadline() != null) {
      jsonGenerator.writeStringField("featuredHeadline", object.getFeaturedHeadline());
    }
    if (object.getFeaturedImage() != null) {
      jsonGenerator.writeStringField("featuredImage", object.getFeaturedImage());
    }
    // getHeadline returns the title when headline is empty, so a title-only item writes the same
    // text under both headline and title.
    if (object.getHeadline() != null) {
      jsonGenerator.writeStringField("headline", object.getHeadline());
    }
    // getId returns pollId when id is empty, so a poll item writes its poll id under contentID as
    // well as under pollID.
    if (object.getId() != null) {
      jsonGenerator.writeStringField("contentID", object.getId());
    }
    if (object.getImagePlaceholder() != null) {
      jsonGenerator.writeStringField("imagePlaceholder", object.getImagePlaceholder());
    }
    if (object.getImageUrl() != null) {
      jsonGenerator.writeStringField("image", object.getImageUrl());
    }
    jsonGenerator.writeBooleanField("isYouTube", object.isYouTube());
    jsonGenerator.writeBooleanField("leadArticle", object.isLeadArticle());
    if (object.getLink() != null) {
      jsonGenerator.writeStringField("link", object.getLink());
    }
    if (object.getMedia() != null) {
      jsonGenerator.writeFieldName("media");
      COM_TELROZO_CORE_DATA_NEWSITEM_MEDIA__JSONOBJECTMAPPER.serialize(object.getMedia(), jsonGenerator, true);
    }
    jsonGenerator.writeBooleanField("nativeScrollSpeed", object.isNativeScrollSpeed());
    if (object.getNavTitle() != null) {
      jsonGenerator.writeStringField("navTitle", object.getNavTitle());
    }
    if (object.newsAbstract != null) {
      jsonGenerator.writeStringField("newsAbstract", object.newsAbstract);
    }
    if (object.getNewsSourceImage() != null) {
      jsonGenerator.writeStringField("newsSourceImage", object.getNewsSourceImage());
    }
    if (object.getOddsItems() != null) {
      jsonGenerator.writeFieldName("odds");
      COM_TELROZO_CORE_DATA_ODDSMATCHSLIP__JSONOBJECTMAPPER.serialize(object.getOddsItems(), jsonGenerator, true);
    }
    if (object.getPollId() != null) {
      jsonGenerator.writeStringField("pollID", object.getPollId());
    }
    List<PollOption> lista2 = object.getPollOptions();
    if (lista2 != null) {
      jsonGenerator.writeFieldName("options");
      jsonGenerator.writeStartArray();
      for (PollOption element1 : lista2) {
        if (element1 != null) {
          COM_TELROZO_CORE_DATA_POLLOPTION__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeBooleanField("prerollAd", object.isPrerollAd());
    jsonGenerator.writeNumberField("providerID", object.getProviderId());
    if (object.getQuestion() != null) {
      jsonGenerator.writeStringField("question", object.getQuestion());
    }
    if (object.getRestrictions() != null) {
      jsonGenerator.writeFieldName("restrictions");
      COM_TELROZO_CORE_DATA_NEWSITEM_RESTRICTION__JSONOBJECTMAPPER.serialize(object.getRestrictions(), jsonGenerator, true);
    }
    if (object.getSharing() != null) {
      jsonGenerator.writeFieldName("sharing");
      COM_TELROZO_CORE_DATA_NEWSITEM_SHARING__JSONOBJECTMAPPER.serialize(object.getSharing(), jsonGenerator, true);
    }
    if (object.getSubHeadline() != null) {
      jsonGenerator.writeStringField("subHeadline", object.getSubHeadline());
    }
    List<String> lista3 = object.getTeams();
    if (lista3 != null) {
      jsonGenerator.writeFieldName("teams");
      jsonGenerator.writeStartArray();
      for (String element2 : lista3) {
        if (element2 != null) {
          jsonGenerator.writeString(element2);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getTintColor() != null) {
      jsonGenerator.writeStringField("tintColor", object.getTintColor());
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (object.getViewType() != null) {
      jsonGenerator.writeStringField("viewType", object.getViewType());
    }
    // Closes the object only when this call opened it, keeping the braces balanced in both modes.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
