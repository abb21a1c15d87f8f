// Stand-in for Facebook's in-app notifications library, which no registry serves: it never claims
// a push message, so the app shows every notification itself.
package com.facebook.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class NotificationsManager {

    private NotificationsManager() {
    }

    /** Returns false: no message is a Facebook card here. */
    public static boolean canPresentCard(Bundle notificationBundle) {
        return false;
    }

    /** Presents nothing. */
    public static void presentNotification(Context context, Bundle notificationBundle, Intent contentIntent) {
    }
}
