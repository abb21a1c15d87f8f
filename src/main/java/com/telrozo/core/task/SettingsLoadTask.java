package com.telrozo.core.task;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.SettingsJson;
import com.telrozo.core.data.response.SettingsResponse;

import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * Background task that reads the stored settings row and hands its ad configuration and prompts to
 * the application core. Banners are keyed by view identifier; for each identifier the first
 * "android" banner whose dispersion range holds the app's dispersion is kept.
 */
public class SettingsLoadTask extends AsyncTask<Object, Void, Void> {

    @Override
    protected Void doInBackground(Object... params) {
        try {
            Context context = (Context) params[0];
            SettingsJson settingsJson = null;
            final Cursor cursor = context.getContentResolver().query(SettingsJson.Db.CONTENT_URI, null, null, null, null);
            try {
                if (cursor.moveToFirst()) {
                    settingsJson = SettingsJson.parseCursor(cursor);
                }
            } finally {
                cursor.close();
            }

            // No stored settings yet: the banners stay unloaded, so the splash screen runs this
            // task again once the settings sync has stored them.
            if (settingsJson == null) return null;
            SettingsResponse.SettingsFeedContent settings = settingsJson.getSettings();
            if (settings == null) return null;

            SMApplicationCore core = SMApplicationCore.getInstance();
            int dispersion = core.getDispersion();
            HashMap<String, SettingsResponse.Banner> banners = new HashMap<>();
            HashMap<String, SettingsResponse.Banner> interstitialBanners = new HashMap<>();
            HashMap<String, SettingsResponse.Banner> mixedBanners = new HashMap<>();
            SettingsResponse.VisualStats visualStats = null;

            SettingsResponse.Advertising advertising = settings.getAdvertising();
            if (advertising != null && advertising.getWrapper() != null) {
                SettingsResponse.AdsWrapper wrapper = advertising.getWrapper();
                putBanners(banners, wrapper.getBannerList(), dispersion);
                putBanners(banners, wrapper.getVideoAdsList(), dispersion);
                putBanners(interstitialBanners, wrapper.getInterstitialList(), dispersion);
                putBanners(mixedBanners, wrapper.getMixedList(), dispersion);
                visualStats = wrapper.getVisualStats();
            }

            core.setInterstitialBanners(interstitialBanners);
            core.setMixedBanners(mixedBanners);
            core.setVisualStatsBanner(visualStats);
            core.setPrompts(settings.getPrompts());
            // Set last, because hasLoadedBanners() tells the splash screen the settings are in.
            core.setBanners(banners);

        } catch (Exception ex) {
            Timber.e(ex, "Error loading settings");
        }
        return null;
    }

    private static void putBanners(HashMap<String, SettingsResponse.Banner> map, List<SettingsResponse.Banner> list, int dispersion) {
        if (list == null) return;
        for (SettingsResponse.Banner banner : list) {
            if (banner == null || banner.getViewIdentifier() == null) continue;
            if (!"android".equals(banner.getDevice())) continue;
            if (!banner.isDispersionInRange(dispersion)) continue;
            if (!map.containsKey(banner.getViewIdentifier())) {
                map.put(banner.getViewIdentifier(), banner);
            }
        }
    }
}
