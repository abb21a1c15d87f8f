/*
 * Room type converter that turns a RankingSection list into LoganSquare JSON text for storage and
 * parses it back when the row is read.
 */
package com.telrozo.core.db;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.bluelinelabs.logansquare.LoganSquare;
import com.telrozo.core.data.RankingSection;
import com.telrozo.core.util.Utils;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

public class RankingSectionConverter {
    /**
     * Returns null for null or empty input and for JSON that cannot be parsed, which is logged at
     * debug level.
     */
    @TypeConverter
    public static List<RankingSection> fromString(String collectionItemsString) {
        if (TextUtils.isEmpty(collectionItemsString))
            return null;
        List<RankingSection> list = null;
        try {
            list = LoganSquare.parseList(collectionItemsString, RankingSection.class);
        } catch (IOException e) {
            Timber.d(e, "Can't parse RankingSection");
        }
        return list;
    }

    /**
     * Writes null for a list Utils.isEmpty rejects and for a serialization failure, which is
     * logged as an error.
     */
    @TypeConverter
    public static String collectionItemsToString(List<RankingSection> list) {
        if (Utils.isEmpty(list))
            return null;
        String result = null;
        try {
            result = LoganSquare.serialize(list, RankingSection.class);
        } catch (IOException e) {
            Timber.e(e, "Can't serialize RankingSection");
        }
        return result;
    }
}
