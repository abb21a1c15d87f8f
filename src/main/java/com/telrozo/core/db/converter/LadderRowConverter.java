/*
 * Room type converter pairing LadderRow lists with JSON text: collectionItemsToString serializes
 * with LoganSquare on write, and fromString parses the same format on read.
 */
package com.telrozo.core.db.converter;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.bluelinelabs.logansquare.LoganSquare;
import com.telrozo.core.data.types.LadderRow;
import com.telrozo.core.util.Utils;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

/**
 * Stores a LadderRow list as JSON text. Empty lists and empty strings both map to null.
 */
public class LadderRowConverter {
    @TypeConverter
    public static List<LadderRow> fromString(String collectionItemsString) {
        // TextUtils.isEmpty is true for both null and zero-length text, so either column value
        // gives null without any parsing.
        if (TextUtils.isEmpty(collectionItemsString))
            return null;
        List<LadderRow> list = null;
        try {
            list = LoganSquare.parseList(collectionItemsString, LadderRow.class);
        } catch (IOException e) {
            // Parse errors do not propagate; the caller sees null, which cannot be told apart from
            // an empty column.
            Timber.d(e, "Can't parse LadderRow");
        }
        return list;
    }

    @TypeConverter
    public static String collectionItemsToString(List<LadderRow> list) {
        if (Utils.isEmpty(list))
            return null;
        String result = null;
        try {
            result = LoganSquare.serialize(list, LadderRow.class);
        } catch (IOException e) {
            Timber.e(e, "Can't serialize LadderRow");
        }
        return result;
    }
}
