package com.telrozo.core.service;

import android.app.IntentService;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;
import com.telrozo.core.util.SettingsManager;

/**
 * Subscribes to or unsubscribes from a match's push topic ("match-<id>") and records the choice
 * in the subscribed-match set that the bells read. Extras: "match_id", "is_subscribed".
 */
public class MatchSubscriptionService extends IntentService {

    public MatchSubscriptionService() {
        super(MatchSubscriptionService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String matchId = intent.getStringExtra("match_id");
        boolean isSubscribed = intent.getBooleanExtra("is_subscribed", false);
        String topic = "match-" + matchId;

        if (isSubscribed) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
        }
        SettingsManager.updateMatchSubscribed(getApplicationContext(), matchId, isSubscribed);
    }
}
