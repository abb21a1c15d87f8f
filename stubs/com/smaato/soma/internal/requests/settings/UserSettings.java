// Stand-in for the Smaato SOMA SDK, which no registry serves: user settings that nothing reads.
package com.smaato.soma.internal.requests.settings;

public class UserSettings {

    public UserSettings() {
    }
}
