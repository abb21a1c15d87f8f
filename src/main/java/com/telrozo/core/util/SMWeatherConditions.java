/*
 * Maps a weather keyword to its icon drawable by comparing it, ignoring case, against seven fixed
 * keywords. Each matching branch loads the drawable through the application singleton's Resources
 * on every call, so nothing is cached between calls.
 */
package com.telrozo.core.util;

import android.graphics.drawable.Drawable;

import com.telrozo.core.SMApplicationCore;

import telrozo.cricket.live.R;

/**
 * Class handles showing the correct image according to weather conditions.
 */
@Deprecated
public class SMWeatherConditions {

    public static Drawable getImageForId(String weatherId) {
        if("sunny".equalsIgnoreCase(weatherId)) {
            return SMApplicationCore.getInstance().getResources().getDrawable(R.drawable.weather_sunny_icon);
        }else if("partlycloudy".equalsIgnoreCase(weatherId)) {
            return SMApplicationCore.getInstance().getResources().getDrawable(R.drawable.weather_light_cloud_icon);
        }else if("cloudy".equalsIgnoreCase(weatherId)) {
            return SMApplicationCore.getInstance().getResources().getDrawable(R.drawable.weather_cloudy_icon);
        }else if("thunder".equalsIgnoreCase(weatherId)) {
            return SMApplicationCore.getInstance().getResources().getDrawable(R.drawable.weather_thunder_icon);
        }else if("lightrain".equalsIgnoreCase(weatherId)) {
            return SMApplicationCore.getInstance().getResources().getDrawable(R.drawable.weather_light_rain_icon);
        }else if("rain".equalsIgnoreCase(weatherId)) {
            return SMApplicationCore.getInstance().getResources().getDrawable(R.drawable.weather_rain_icon);
        }else if("snow".equalsIgnoreCase(weatherId)) {
            return SMApplicationCore.getInstance().getResources().getDrawable(R.drawable.weather_snow_icon);
        }
        // Unknown, empty or null ids fall through every branch, because equalsIgnoreCase returns
        // false for null, so callers get null and must handle a missing icon.
        return null;
    }

}
