/*
 * Maps a LadderSort list to and from one JSON text column for Room, with LoganSquare doing the
 * work in both directions.
 */
package com.telrozo.core.db.converter;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.bluelinelabs.logansquare.LoganSquare;
import com.telrozo.core.data.types.LadderSort;
import com.telrozo.core.util.Utils;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

/**
 * Stores a LadderSort list as JSON text. Empty lists and empty strings both map to null.
 */
public class LadderSortConverter {
    @TypeConverter
    public static List<LadderSort> fromString(String collectionItemsString) {
        if (TextUtils.isEmpty(collectionItemsString))
            return null;
        List<LadderSort> list = null;
        try {
            // parseList builds LadderSort objects from a JSON array; on IOException the failure is
            // logged at debug level and null is returned instead.
            list = LoganSquare.parseList(collectionItemsString, LadderSort.class);
        } catch (IOException e) {
            Timber.d(e, "Can't parse LadderSort");
        }
        return list;
    }

    @TypeConverter
    public static String collectionItemsToString(List<LadderSort> list) {
        if (Utils.isEmpty(list))
            return null;
        String result = null;
        try {
            result = LoganSquare.serialize(list, LadderSort.class);
        } catch (IOException e) {
            // Serialization failures are logged as errors and leave the column null, which also
            // reads back as null.
            Timber.e(e, "Can't serialize LadderSort");
        }
        return result;
    }
}
