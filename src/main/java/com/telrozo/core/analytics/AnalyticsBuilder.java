/*
 * Turns a section path into a tracking label: when the text has a slash, spaces are dropped and
 * the slash-separated parts are joined with underscores; otherwise each space becomes an
 * underscore. Empty or null input gives null.
 */
package com.telrozo.core.analytics;

import android.text.TextUtils;

public class AnalyticsBuilder {
    public static String TRACKING_ODDS_DATA_PREFIX = "Odds/";

    public static String getAnalyticsFormattedString(final String string) {
        if(TextUtils.isEmpty(string))
            return null;
        
        // For example, "Live Scores/Match Centre" becomes "LiveScores_MatchCentre", while "Live
        // Scores" alone becomes "Live_Scores".
        if (string.contains("/")) {
            StringBuffer stringBuffer = new StringBuffer();
            final String tempString = string.replaceAll(" ", "").replaceAll("//", "/");
            final String[] split = tempString.split("/");
            for (String prefix : split) {
                stringBuffer.append(prefix);
                stringBuffer.append("_");
            }

            return stringBuffer.substring(0, stringBuffer.length() - 1).toString();
        }
        final String replacedString = string.replaceAll(" ", "_");
        return replacedString;
    }


}
