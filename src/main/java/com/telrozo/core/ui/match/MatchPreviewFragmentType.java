/*
 * Lists the kinds of match-preview page. MatchPreviewFragment stores a kind as its ordinal in its
 * arguments and reads it back with fromOrdinal. toString(Context) gives each kind a localized
 * label.
 */
package com.telrozo.core.ui.match;

import android.content.Context;

import telrozo.cricket.live.R;

public enum MatchPreviewFragmentType {
    PREVIEW,
    HISTORY,
    KPIS,
    HEAD_TO_HEAD,
    LINE_UPS;

    /**
     * Searches values() in order; an ordinal outside 0 to 4, such as 5, returns null.
     */
    public static MatchPreviewFragmentType fromOrdinal(int n) {
        for (MatchPreviewFragmentType v : values()) {
            if (v.ordinal() == n) {
                return v;
            }
        }

        return null;
    }

    public String toString(Context context) {
        switch (this) {
            case PREVIEW:
                return context.getString(R.string.preview);
            case HISTORY:
                return context.getString(R.string.history);
            case KPIS:
                return context.getString(R.string.kpis);
            case HEAD_TO_HEAD:
                return context.getString(R.string.head_to_head);
            case LINE_UPS:
                // LINE_UPS is labelled with the field string.
                return context.getString(R.string.field);
            default:
                return context.getString(R.string.unknown);
        }
    }
}
