/*
 * Syncs the ladder feed through the typed-response base class. The constructor picks a phone or
 * tablet feed name and version, onStartCommand puts the service in the foreground before
 * delegating, and executeSync replaces all stored ladder rows with the response's competition
 * list.
 */
package com.telrozo.core.service;

import android.app.Notification;
import android.content.Intent;
import android.os.Build;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.response.BaseResponse;
import com.telrozo.core.data.response.LaddersResponse;
import com.telrozo.core.db.AppDatabase;
import com.telrozo.core.util.Utils;

import telrozo.cricket.live.R;

public class LadderSyncService extends BaseFeedSyncService3 {

    public LadderSyncService() {
        super(LaddersResponse.class, LadderSyncService.class.getName(), "ladder", "3");

        String defaultFeedName = "ladder";
        String defaultFeedVersion = "3";

        // If reading the tablet flag throws, tablet stays false and the phone feed "ladder" with
        // version "3" is kept.
        boolean tablet = false;
        try {
            tablet = SMApplicationCore.getInstance().getResources().getBoolean(R.bool.tablet);
        } catch (Exception e) {
        }

        // These assignments run after super(), so they override the name and version passed there;
        // a tablet gets its own feed name with version "2".
        this.feedName = tablet ? "ladder-ipad" : defaultFeedName;
        this.feedVersion = tablet ? "2" : defaultFeedVersion;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(2, Utils.createFakeNotification(this));
        } else {
            startForeground(1, new Notification());
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected boolean executeSync(BaseResponse response) throws Exception {
        com.telrozo.core.data.response.LaddersResponse.LaddersFeedContent content = ((LaddersResponse) response).getContent();

        AppDatabase appDatabase = SMApplicationCore.getInstance().getDatabase();
        // Deleting first makes the stored ladder a full replacement of earlier syncs rather than a
        // merge.
        appDatabase.getLadderDao().deleteAll();
        appDatabase.getLadderDao().insertLadderItems(content.getCompetitionList());
        return true;
    }
}
