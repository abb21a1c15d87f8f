/*
 * Orders player stat lines by one value column, largest first, for the stats list. If the first
 * value has a dot, both values are compared as decimals. Otherwise each value is reduced to an
 * integer, either the part before a slash or the number with percent signs removed. In both
 * branches an empty value sorts after a non-empty one.
 */
package com.telrozo.core.ui.match;

import android.text.TextUtils;

import com.telrozo.core.data.types.LiveMatchOld.LiveMatchLineUpsStatsTablePlayer;

import java.util.Comparator;

public class MatchPlayerStatItemComparator implements Comparator<LiveMatchLineUpsStatsTablePlayer> {

    /**
     * Index into each player's full value list, as given by getValueIndex.
     */
    private int comparableColumnIndex = 0;

    public MatchPlayerStatItemComparator(int comparableColumn) {
        this.comparableColumnIndex = comparableColumn;
    }

    @Override
    public int compare(LiveMatchLineUpsStatsTablePlayer player1, LiveMatchLineUpsStatsTablePlayer player2) {
        String p1 = player1.getValuesFull().get(comparableColumnIndex);
        String p2 = player2.getValuesFull().get(comparableColumnIndex);
        // Only the first value's dot decides whether the decimal comparison is used.
        if(p1.contains(".")) {
            if(TextUtils.isEmpty(p1) && TextUtils.isEmpty(p2))
                return 0;
            if(TextUtils.isEmpty(p1) && p2.length() > 0)
                return 1;
            if(p1.length() > 0 && TextUtils.isEmpty(p2))
                return -1;
            double d1 = Double.parseDouble(p1);
            double d2 = Double.parseDouble(p2);
            // Descending order: 7.5 sorts before 6.0.
            return d1 > d2 ? -1  : d1 < d2 ? 1 : 0;
        } else {
            // The first value decides how both are reduced to one number (made count or percentage)
            String s1 = p1.contains("/") ? p1.split("/")[0] : p1.replace("%", "");
            String s2 = p1.contains("/") ? p2.split("/")[0] : p2.replace("%", "");
            if (TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2))
                return 0;
            // Empty values go last, the same as in the decimal branch.
            if (TextUtils.isEmpty(s1) && s2.length() > 0)
                return 1;
            if (s1.length() > 0 && TextUtils.isEmpty(s2))
                return -1;
            int i1 = Integer.parseInt(s1);
            int i2 = Integer.parseInt(s2);
            // Descending order: 12 sorts before 4.
            return i1 > i2 ? -1 : i1 < i2 ? 1 : 0;
        }
    }
}
