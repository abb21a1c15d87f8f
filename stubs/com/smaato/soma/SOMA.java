// Stand-in for the Smaato SOMA SDK, which no registry serves: initialises nothing.
package com.smaato.soma;

import android.content.Context;

import com.smaato.soma.internal.requests.settings.UserSettings;

public final class SOMA {

    private SOMA() {
    }

    public static void init(Context context, UserSettings userSettings) {
    }
}
