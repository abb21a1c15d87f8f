// Stand-in for Firebase Remote Config, which no registry serves. There is no config server, so
// fetch returns a failed Task (the app's failure path runs), activateFetched has nothing to
// activate, and getString returns "" for every key. The defaults resource is not read.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    public void setDefaults(int resourceId) {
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
        return "";
    }
}
