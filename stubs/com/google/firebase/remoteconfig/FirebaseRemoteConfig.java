// Stand-in for Firebase Remote Config, which no registry serves. There is no config server, so
// fetch returns a failed Task (the app's failure path runs), activateFetched has nothing to
// activate, and getString returns the value of the defaults resource ("" for a key it lacks).
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public final class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    /** Reads the key and value entries of a defaults resource (a defaultsMap xml). */
    public void setDefaults(int resourceId) {
        XmlResourceParser xml = android.app.ActivityThread.currentApplication().getResources().getXml(resourceId);
        try {
            String key = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG && "key".equals(xml.getName())) {
                    key = xml.nextText();
                } else if (event == XmlPullParser.START_TAG && "value".equals(xml.getName())) {
                    defaults.put(key, xml.nextText());
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Can't read the remote config defaults", e);
        } finally {
            xml.close();
        }
    }

    /** Fails at once: no config server exists. Listeners added to the task still run. */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        return Tasks.forException(new Exception("Remote config is not available (stand-in)"));
    }

    /** Returns false: nothing was fetched. */
    public boolean activateFetched() {
        return false;
    }

    public String getString(String key) {
        String value = defaults.get(key);
        return value != null ? value : "";
    }
}
