/*
 * Stores a list of CollectionItem in a single Room column as LoganSquare JSON and parses it back.
 */
package com.telrozo.core.db;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.bluelinelabs.logansquare.LoganSquare;
import com.telrozo.core.data.CollectionItem;
import com.telrozo.core.util.Utils;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

public class CollectionItemConverter {
    /**
     * A null or empty column, or JSON that fails to parse, yields null rather than an empty list;
     * parse failures are logged at debug level.
     */
    @TypeConverter
    public static List<CollectionItem> fromString(String value) {
        if(TextUtils.isEmpty(value)){
            return null;
        }
        try {
            List<CollectionItem> collections = LoganSquare.parseList(value, CollectionItem.class);
            return collections;
        } catch (IOException e) {
            Timber.d(e, "Can't parse collections");
            return null;
        }
    }

    /**
     * An empty list is stored as null, so it reads back as null, not as an empty list.
     * Serialization errors are logged and also store null.
     */
    @TypeConverter
    public static String collectionItemsToString(List<CollectionItem> collectionItems) {
        if (Utils.isEmpty(collectionItems)) {
            return null;
        }
        try {
            return LoganSquare.serialize(collectionItems, CollectionItem.class);
        } catch (IOException e) {
            Timber.e(e, "Can't serialize collections");
            return null;
        }
    }
}
