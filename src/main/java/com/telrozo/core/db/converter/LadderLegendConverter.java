/*
 * Converts a list of LadderLegend objects to LoganSquare JSON for a single Room column and parses
 * it back; Room calls the two static methods for fields of that type.
 */
package com.telrozo.core.db.converter;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.bluelinelabs.logansquare.LoganSquare;
import com.telrozo.core.data.types.LadderLegend;
import com.telrozo.core.util.Utils;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

/**
 * Stores a LadderLegend list as JSON text. Empty lists and empty strings both map to null.
 */
public class LadderLegendConverter {
    @TypeConverter
    public static List<LadderLegend> fromString(String collectionItemsString) {
        if (TextUtils.isEmpty(collectionItemsString))
            return null;
        List<LadderLegend> list = null;
        try {
            // Malformed JSON makes parseList throw IOException, which is only logged at debug
            // level; null is returned, so bad data reads back the same as an empty column.
            list = LoganSquare.parseList(collectionItemsString, LadderLegend.class);
        } catch (IOException e) {
            Timber.d(e, "Can't parse LadderLegend");
        }
        return list;
    }

    @TypeConverter
    public static String collectionItemsToString(List<LadderLegend> list) {
        if (Utils.isEmpty(list))
            return null;
        String result = null;
        try {
            // A failed serialize is logged as an error, and null is stored instead of the list.
            result = LoganSquare.serialize(list, LadderLegend.class);
        } catch (IOException e) {
            Timber.e(e, "Can't serialize LadderLegend");
        }
        return result;
    }
}
