/*
 * Reads date fields from JSON as epoch milliseconds. A date string is parsed through DateUtils. If
 * that fails, a plain number string is used as it is. Empty or unreadable text becomes 0.
 */
package com.telrozo.core.data;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter;
import com.telrozo.core.util.DateUtils;

public class DateTimeConverter extends StringBasedTypeConverter<Long> {
    @Override
    public Long getFromString(String string) {
        if( TextUtils.isEmpty(string) ) {
            return 0L;
        }
        try {
            return DateUtils.parseStringToDate(string).getTime();
        } catch(Exception e) {
            // Fallback for values that arrive as millisecond numbers; for example, "1500" gives
            // 1500L.
            try {
                return Long.parseLong(string);
            } catch(NumberFormatException ne) {
                return 0L;
            }
        }
    }

    @Override
    public String convertToString(Long date) {
        // A null value becomes null, which leaves the string empty instead of "null".
        return date == null? null : String.valueOf(date);
    }
}
