// Stand-in for the Facebook SDK's app events: the served one reports to Facebook's servers, which
// can't be had here. It keeps the user id it is given and sends nothing.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public class AppEventsLogger {

    private static volatile String userId;

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public static void activateApp(Application application) {
    }

    public static String getUserID() {
        return userId;
    }

    public static void setUserID(String id) {
        userId = id;
    }

    public static void updateUserProperties(Bundle properties, Object callback) {
    }

    public static void setPushNotificationsRegistrationId(String registrationId) {
    }

    public void logEvent(String eventName) {
    }
}
