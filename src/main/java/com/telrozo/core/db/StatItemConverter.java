/*
 * Room type converter storing a StatItem list as LoganSquare JSON in one TEXT column and
 * rebuilding it on read.
 */
package com.telrozo.core.db;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.bluelinelabs.logansquare.LoganSquare;
import com.telrozo.core.data.StatItem;
import com.telrozo.core.util.Utils;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

public class StatItemConverter {
    /**
     * Null or empty text gives null, and a parse failure is logged at debug level and also gives
     * null.
     */
    @TypeConverter
    public static List<StatItem> fromString(String collectionItemsString) {
        if (TextUtils.isEmpty(collectionItemsString))
            return null;
        List<StatItem> list = null;
        try {
            list = LoganSquare.parseList(collectionItemsString, StatItem.class);
        } catch (IOException e) {
            Timber.d(e, "Can't parse TeamStat");
        }
        return list;
    }

    /**
     * An empty list is stored as null; a serialization error is logged and likewise stores null.
     */
    @TypeConverter
    public static String collectionItemsToString(List<StatItem> list) {
        if (Utils.isEmpty(list))
            return null;
        String result = null;
        try {
            result = LoganSquare.serialize(list, StatItem.class);
        } catch (IOException e) {
            Timber.e(e, "Can't serialize TeamStat");
        }
        return result;
    }
}
