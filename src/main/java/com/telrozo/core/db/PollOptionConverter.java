/*
 * Room type converter that keeps a PollOption list as a LoganSquare JSON string in a single
 * column.
 */
package com.telrozo.core.db;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.bluelinelabs.logansquare.LoganSquare;
import com.telrozo.core.data.PollOption;
import com.telrozo.core.util.Utils;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

public class PollOptionConverter {
    /**
     * Empty or null text reads as null, and unparsable JSON is logged at debug level and also
     * reads as null.
     */
    @TypeConverter
    public static List<PollOption> fromString(String pollOptionsString) {
        if (TextUtils.isEmpty(pollOptionsString))
            return null;
        List<PollOption> list = null;
        try {
            list = LoganSquare.parseList(pollOptionsString, PollOption.class);
        } catch (IOException e) {
            Timber.d(e, "Can't parse banner list/pollOptions");
        }
        return list;
    }

    /**
     * Lists that Utils.isEmpty flags are written as null; if serializing throws, the error is
     * logged and null is written.
     */
    @TypeConverter
    public static String pollOptionsToString(List<PollOption> list) {
        if (Utils.isEmpty(list))
            return null;
        String result = null;
        try {
            result = LoganSquare.serialize(list, PollOption.class);
        } catch (IOException e) {
            Timber.e(e, "Can't serialize list/poll options");
        }
        return result;
    }
}
