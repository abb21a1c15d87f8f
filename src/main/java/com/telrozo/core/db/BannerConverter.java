/*
 * Stores a list of SettingsResponse.Banner in a single Room column as JSON via LoganSquare, and
 * parses it back. Only banners for the "android" device are written.
 */
package com.telrozo.core.db;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.bluelinelabs.logansquare.LoganSquare;
import com.telrozo.core.data.response.SettingsResponse;
import com.telrozo.core.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class BannerConverter {
    /**
     * Returns null for a null or empty column, and also when parsing fails; parse errors are
     * logged at debug level.
     */
    @TypeConverter
    public static List<SettingsResponse.Banner> fromString(String value) {
        if(TextUtils.isEmpty(value)){
            return null;
        }
        try {
            List<SettingsResponse.Banner> banners = LoganSquare.parseList(value, SettingsResponse.Banner.class);
            return banners;
        } catch (IOException e) {
            Timber.d(e, "Can't parse banner list/pollOptions");
            return null;
        }
    }

    /**
     * Drops every banner whose device is not exactly "android" by collecting the others and
     * removing them from a copy. For example, [android A, ios B, android C] serializes as [A, C].
     * A null or empty input list is stored as null. Each banner must have a non-null device, or
     * equals throws.
     */
    @TypeConverter
    public static String bannerListToString(List<SettingsResponse.Banner> data) {
        if (Utils.isEmpty(data)) {
            return null;
        }
        try {
            List<SettingsResponse.Banner> defferentBanners = new ArrayList<>();
            for(SettingsResponse.Banner b : data){
                if(!b.getDevice().equals("android")){
                    defferentBanners.add(b);
                }
            }
            List<SettingsResponse.Banner> androidBanners = new ArrayList<>(data);
            androidBanners.removeAll(defferentBanners);
            return LoganSquare.serialize(androidBanners, SettingsResponse.Banner.class);
        } catch (IOException e) {
            Timber.e(e, "Can't serialize banners list");
            return null;
        }
    }
}
