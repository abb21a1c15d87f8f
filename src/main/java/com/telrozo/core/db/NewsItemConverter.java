/*
 * Room type converter that stores a NewsItem list in one TEXT column as LoganSquare JSON and
 * parses it back on read.
 */
package com.telrozo.core.db;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.bluelinelabs.logansquare.LoganSquare;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.util.Utils;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

public class NewsItemConverter {
    /**
     * A null or empty string, or JSON that fails to parse (logged at debug), yields null.
     */
    @TypeConverter
    public static List<NewsItem> fromString(String newsListString) {
        if (TextUtils.isEmpty(newsListString))
            return null;
        List<NewsItem> list = null;
        try {
            list = LoganSquare.parseList(newsListString, NewsItem.class);
        } catch (IOException e) {
            Timber.d(e, "Can't parse collections");
        }
        return list;
    }

    /**
     * An empty list or a failed serialization (logged as an error) is stored as null, so an empty
     * list reads back as null.
     */
    @TypeConverter
    public static String collectionItemsToString(List<NewsItem> list) {
        if (Utils.isEmpty(list))
            return null;
        String result = null;
        try {
            result = LoganSquare.serialize(list, NewsItem.class);
        } catch (IOException e) {
            Timber.e(e, "Can't serialize collections");
        }
        return result;
    }
}
