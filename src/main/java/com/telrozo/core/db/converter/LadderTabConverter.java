/*
 * Room type converter that stores LadderTab lists as LoganSquare JSON text and reads them back, so
 * a list of tabs fits in one column.
 */
package com.telrozo.core.db.converter;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.bluelinelabs.logansquare.LoganSquare;
import com.telrozo.core.data.types.LadderTab;
import com.telrozo.core.util.Utils;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

/**
 * Stores a LadderTab list as JSON text. Empty lists and empty strings both map to null.
 */
public class LadderTabConverter {
    @TypeConverter
    public static List<LadderTab> fromString(String collectionItemsString) {
        if (TextUtils.isEmpty(collectionItemsString))
            return null;
        List<LadderTab> list = null;
        try {
            // If the text is not valid JSON for LadderTab, IOException is caught and logged at
            // debug level, and the method returns null.
            list = LoganSquare.parseList(collectionItemsString, LadderTab.class);
        } catch (IOException e) {
            Timber.d(e, "Can't parse LadderTab");
        }
        return list;
    }

    @TypeConverter
    public static String collectionItemsToString(List<LadderTab> list) {
        if (Utils.isEmpty(list))
            return null;
        String result = null;
        try {
            // On IOException the list is not stored; null is written after the error is logged.
            result = LoganSquare.serialize(list, LadderTab.class);
        } catch (IOException e) {
            Timber.e(e, "Can't serialize LadderTab");
        }
        return result;
    }
}
