/*
 * Handles Firebase Cloud Messaging. Each incoming data message is first offered to Facebook's
 * notifications SDK. Only when Facebook cannot present it as a card does the service build its own
 * notification on a high-importance channel with a custom sound. Tapping that notification opens a
 * screen chosen from the message's "action" field. When the token changes, the service fetches the
 * current instance ID token, registers it with Facebook app events and resubscribes every topic
 * saved in settings. Self-built notifications all use id 0, so each replaces the previous one.
 */
package com.telrozo.core.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.notifications.NotificationsManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.ui.SplashActivity;
import com.telrozo.core.ui.news.NewsStartActivity;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import telrozo.cricket.live.R;

import timber.log.Timber;

/**
 * Shows received push notifications
 */
public class AppFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Last token fetched in onNewToken; written from the task's completion listener.
     */
    String token = null;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        if (message.getData() != null) {
            // Facebook gets first refusal; the app's own notification is built only when Facebook
            // did not present it.
            boolean isFacebooksNotification = sendFacebookNotification(message);
            if (!isFacebooksNotification) {
                sendNotification(message);
            }
        }

    }


    @Override
    public void onNewToken(String s) {

        // The token passed in is not used; the current instance ID token is fetched asynchronously
        // instead.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        // On a failed fetch nothing is registered or resubscribed, and no retry
                        // happens here.
                        if (!task.isSuccessful()) {

                            return;
                        }

                        // Get new Instance ID token
                        token = task.getResult().getToken();

                        Timber.d("@22@ Instance ID token =" + token);
                        sendRegistrationToServer(token);
                        // Topics are re-issued after a token change so the new token receives the
                        // same saved team topics.
                        reSubscribeAllChannels();
                    }
                });

    }


    /**
     * Passes the token to Facebook's SDK.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        AppEventsLogger.setPushNotificationsRegistrationId(token);
        Timber.d("@22@ token =" + token);
    }

    private void reSubscribeAllChannels() {

        ArrayList<String> channelSubscriptions = SettingsManager.getChannelSubscriptions(getApplicationContext());
        // With no saved subscriptions there is nothing to resubscribe.
        if (Utils.isEmpty(channelSubscriptions)) {
            return;
        }
        for (String team : channelSubscriptions
        ) {
            // Subscriptions are asynchronous and their results are not checked.
            FirebaseMessaging.getInstance().subscribeToTopic(team);

        }
    }


    private boolean sendFacebookNotification(RemoteMessage message) {
        // The message data is copied into a Bundle because the Facebook notifications API works on
        // Bundles.
        Bundle facebookData = new Bundle();
        for (Map.Entry<String, String> entry : message.getData().entrySet()) {
            facebookData.putString(entry.getKey(), entry.getValue());

        }
        // if it is a facebook's notification, let it be presented by FB's SDK
        if (NotificationsManager.canPresentCard(facebookData)) {
            // A Facebook-presented card opens HomeActivity when tapped.
            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
            NotificationsManager.presentNotification(this, facebookData, intent);
            return true;
        }
        return false;
    }

    private void sendNotification(RemoteMessage message) {
        try {
            // FLAG_ONE_SHOT makes the pending intent usable once; FLAG_IMMUTABLE stops its extras
            // being changed by whoever fires it.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, createIntent(message),
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            // On Android 8 and later the channel's sound overrides this builder sound, so this
            // matters only on older versions.
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // Title and text come from the "title" and "text" data fields; if either field is
            // missing it is null.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, createChannel())
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(message.getData().get("title"))
                    .setContentText(message.getData().get("text"))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);


            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = notificationBuilder.build();
            // Fixed id 0 means a new notification replaces any still showing.
            notificationManager.notify(0, notification);
        } catch (Exception ex) {
            // Any exception while building or posting is logged, and that message shows nothing.
            Timber.e(ex);
        }

    }

    private String createChannel() {

        // Create channel to show notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Points at the packaged raw sound by package name and resource id.
            Uri smSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.telrozo_sound);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            List<NotificationChannel> chanList = notificationManager.getNotificationChannels();
            if (!Utils.isEmpty(chanList)) {

                // remove the old channel without custom sound
                for (int i = 0; chanList != null && i < chanList.size(); i++) {
                    NotificationChannel channel = chanList.get(i);
                    Timber.d("@77@ Notification Channel Name " + channel.getName());
                    // Matches the old channel by its display name and deletes it by its id.
                    if (channel.getName().equals("smChannel")) {
                        notificationManager.deleteNotificationChannel(chanList.get(i).getId());
                    }
                }
            }

            // Channel id and name are both "smSoundChannel"; recreating an existing id does not
            // change its sound on later calls.
            NotificationChannel mChannel = new NotificationChannel("smSoundChannel",
                    "smSoundChannel", NotificationManager.IMPORTANCE_HIGH);
            mChannel.setSound(smSound, audioAttributes);

            notificationManager.createNotificationChannel(mChannel);
        }
        // Returned on every API level; NotificationCompat ignores the channel id before API 26.
        return "smSoundChannel";

    }

    /**
     * Maps the message's "action" to a target screen. For example, action "news" with articleID
     * "123" opens NewsStartActivity with data path "/news/123".
     */
    private Intent createIntent(RemoteMessage message) {

        String action = message.getData().get("action");
        String tracking = message.getData().get("tracking");
        String title = message.getData().get("title");
        String image = message.getData().get("image");

         // With no action the tap just opens SplashActivity.
         if (TextUtils.isEmpty(action)) {
            return new Intent(this, SplashActivity.class);
        }

        String path = null;
        Class startupActivityClass = null;

        switch (action) {
            case "livematch":
            case "prematch":
                // Match screen class comes from the app module; if it is null, the check below
                // falls back to SplashActivity.
                startupActivityClass = SMApplicationCore.getInstance().getAppModule().getMatchStartActivityClass();
                // A missing matchID still builds a path, "/match/null", because string
                // concatenation turns null into the text "null".
                path = "/match/" + message.getData().get("matchID");
                break;
            case "video":
                startupActivityClass = NewsStartActivity.class;
                path = "/video/" + message.getData().get("videoID");
                break;
            case "news":
                startupActivityClass = NewsStartActivity.class;
                path = "/news/" + message.getData().get("articleID");
                break;
            // Unknown actions leave the class null and end in SplashActivity.
            default:
                break;
        }

        if (startupActivityClass == null || path == null) {
            return new Intent(this, SplashActivity.class);
        } else {
            Intent intent = new Intent(this, startupActivityClass);
            // The Uri carries only a path, with no scheme or host.
            intent.setData(new Uri.Builder().path(path).build());
            // Tracking and action are always added, even when null; title and image are added only
            // when non-empty.
            intent.putExtra("tracking", tracking);
            intent.putExtra("action", action);

            if (!TextUtils.isEmpty(title))
                intent.putExtra("title", title);
            if (!TextUtils.isEmpty(image))
                intent.putExtra("image", image);

            // If the target activity is already in the task, the activities above it are cleared.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            return intent;
        }
    }
}
