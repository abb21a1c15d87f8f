/*
 * Stores a string list as the text List.toString produces and splits it back apart on read.
 */
package com.telrozo.core.db;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.telrozo.core.util.Utils;

import java.util.Arrays;
import java.util.List;

public class StringListConverter {
    @TypeConverter
    public static List<String> fromString(String stringList) {
        if (TextUtils.isEmpty(stringList))
            return null;
        // strip spaces and the surrounding brackets written by List.toString()
        stringList = stringList.replaceAll(" ", "");
        stringList = stringList.substring(1, stringList.length() - 1);
        // For example, "[a, b]" becomes "a,b" and then ["a","b"]; spaces inside items are removed
        // as well, and Arrays.asList returns a fixed-size list.
        return Arrays.asList(stringList.split(","));
    }

    @TypeConverter
    public static String listToString(List<String> stringList) {
        if (Utils.isEmpty(stringList))
            return null;
        return stringList.toString();
    }
}
