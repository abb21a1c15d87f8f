// Stand-in for Crashlytics, which no registry serves: records and reports nothing.
package com.crashlytics.android;

public class Crashlytics {

    public Crashlytics() {
    }

    public static void log(String message) {
    }

    public static void logException(Throwable throwable) {
    }

    public static void setString(String key, String value) {
    }
}
