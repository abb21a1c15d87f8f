/*
 * Plays one podcast audio stream in a started service and mirrors its state in a custom foreground
 * notification and EventBus progress events. Callers send intents through
 * sendAudioActionServiceIntent, and processIntent routes them by action code. While no player
 * exists, only a play request does anything: StartPodcastAudioTask creates and prepares the
 * player, starts the foreground notification, then starts a one-second timer. Each tick redraws
 * the notification and posts progress. Close releases the player and nulls it, after which a later
 * play builds everything again.
 */
package com.telrozo.core.media;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.telrozo.core.data.types.VisualStatStyles;
import com.telrozo.core.event.AudioProgressEvent;
import com.telrozo.core.ui.HomeActivity;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class PodcastAudioService extends Service {
    private static final String PODCAST_ACTION_ARG = "action_audio";
    private static final String PODCAST_ITEM_ARG = "audio_item";
    private static final String PODCAST_PROGRESS_VALUE_ARG = "audio_progress_value";
    private static final int PODCAST_ACTION_PAUSE = 110;
    private static final int PODCAST_ACTION_PLAY = 111;
    private static final int PODCAST_ACTION_CLOSE = 112;
    private static final int PODCAST_ACTION_UPDATE_PROGRESS = 114;
    private static final int PODCAST_NOTIFICATION_ID = 1;

    private SimpleExoPlayer player;
    private Timer timer;
    /**
     * Holds the action whose button the notification shows, which is the opposite of the current
     * state: pausing stores PLAY so the play button appears, and playing stores PAUSE.
     */
    private int currentAction = PODCAST_ACTION_PAUSE;
    private String title;
    private String imageUrl;
    private int maxTimeline;
    /**
     * URL of the prepared stream; doPlay compares against it to choose between resuming and
     * preparing a new source.
     */
    private String currentUrl;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        processIntent(intent);

        // After a restart the system may deliver a null intent, which processIntent ignores.
        return START_STICKY;
    }

    protected void processIntent(Intent intent) {
        if (intent == null) return;

        int action = intent.getIntExtra(PODCAST_ACTION_ARG, 0);
        Serializable audio = intent.getSerializableExtra(PODCAST_ITEM_ARG);
        // Read on every intent so the seek and progress maths below always have the resource value
        // before first use.
        maxTimeline = getResources().getInteger(R.integer.podcast_max_timeline);

        if (player == null) {
            if (action == PODCAST_ACTION_PLAY) {
                //create player only if we need play action(closed player)
                new StartPodcastAudioTask().execute(audio);
            }
            return;
        }

        switch (action) {
            case PODCAST_ACTION_PLAY:
                doPlay(audio);
                break;
            case PODCAST_ACTION_PAUSE:
                doPause();
                break;
            case PODCAST_ACTION_CLOSE:
                doClose();
                break;
            case PODCAST_ACTION_UPDATE_PROGRESS:
                doUpdateProgress(intent);
                break;
        }
    }

    /**
     * Converts a position on the 0..maxTimeline scale into milliseconds; for example, with
     * maxTimeline 100, progress 25 and a 200000 ms duration it seeks to 50000 ms.
     */
    private void doUpdateProgress(Intent intent) {
        int progress = intent.getIntExtra(PODCAST_PROGRESS_VALUE_ARG, 0);

        double first = (double) progress / (double) maxTimeline;
        double second = (double) player.getDuration();
        long seekTo = (long) (first * second);

        player.seekTo(seekTo);
    }

    private void doPause() {
        currentAction = PODCAST_ACTION_PLAY;
        player.setPlayWhenReady(false);
    }

    /**
     * A non-empty URL that differs from currentUrl prepares a new source and starts it; a null
     * item, an empty URL or the same URL just resumes the prepared one.
     */
    private void doPlay(Object audio) {
        currentAction = PODCAST_ACTION_PAUSE;

        if (audio != null) {
            VisualStatStyles.Audio sourceAudio = (VisualStatStyles.Audio) audio;
            String url = sourceAudio.getUrl();
            if (!TextUtils.isEmpty(url) && !url.equals(currentUrl)) {
                setupAudioPlayer(sourceAudio);
                return;
            }
        }

        player.setPlayWhenReady(true);
    }

    private void doClose() {
        currentAction = PODCAST_ACTION_PAUSE;
        // Cancelling stops further ticks. A tick already posted sees the null player and cancels
        // the timer again.
        timer.cancel();
        // Stop and release come before nulling the field, and the null player is what makes
        // processIntent treat the next play as a fresh start.
        player.stop();
        player.release();
        player = null;
        stopForeground(true);
        // Tells listeners that playback ended, with no time text, position 0 and PLAY as the
        // action to offer.
        EventBus.getDefault().post(new AudioProgressEvent(null, 0, PODCAST_ACTION_PLAY, currentUrl));
    }

    /**
     * Only the button whose action equals currentAction is visible, so play and pause swap in the
     * same notification slot.
     */
    private int getActionVisibility(int action) {
        return action == currentAction ? android.view.View.VISIBLE : android.view.View.GONE;
    }

    /**
     * Rebuilt from scratch on every tick; the duration text is null and the position 0 for the
     * first notification, before any progress is known.
     */
    private Notification buildForegroundNotification(String duration, int pos) {
        Intent notificationIntent = new Intent(this, HomeActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

        RemoteViews notificationView = new RemoteViews(getPackageName(), R.layout.podcast_notification);

        Intent pauseIntent = new Intent(getApplicationContext(), PodcastAudioService.class);
        Intent playIntent = new Intent(getApplicationContext(), PodcastAudioService.class);
        Intent closeIntent = new Intent(getApplicationContext(), PodcastAudioService.class);

        pauseIntent.putExtra(PODCAST_ACTION_ARG, PODCAST_ACTION_PAUSE);
        playIntent.putExtra(PODCAST_ACTION_ARG, PODCAST_ACTION_PLAY);
        closeIntent.putExtra(PODCAST_ACTION_ARG, PODCAST_ACTION_CLOSE);

        // Each PendingIntent uses its action code as request code, because PendingIntents that
        // differ only in extras would otherwise be matched as one and share the same extras.
        PendingIntent pausePendingIntent = PendingIntent.getService(getApplicationContext(), PODCAST_ACTION_PAUSE, pauseIntent, 0);
        PendingIntent playPendingIntent = PendingIntent.getService(getApplicationContext(), PODCAST_ACTION_PLAY, playIntent, 0);
        PendingIntent closePendingIntent = PendingIntent.getService(getApplicationContext(), PODCAST_ACTION_CLOSE, closeIntent, 0);

        notificationView.setOnClickPendingIntent(R.id.btn_pause, pausePendingIntent);
        notificationView.setOnClickPendingIntent(R.id.btn_play, playPendingIntent);
        notificationView.setOnClickPendingIntent(R.id.btn_close, closePendingIntent);

        notificationView.setViewVisibility(R.id.btn_play, getActionVisibility(PODCAST_ACTION_PLAY));
        notificationView.setViewVisibility(R.id.btn_pause, getActionVisibility(PODCAST_ACTION_PAUSE));

        notificationView.setTextViewText(R.id.txt_artist, title);
        notificationView.setProgressBar(R.id.audio_progress_bar, maxTimeline, pos, false);
        notificationView.setTextViewText(R.id.txt_timeline, duration);

        Notification notification = createNotification(pendingIntent, notificationView);
        try {
            // Picasso loads the logo asynchronously into the RemoteViews and re-posts the
            // notification under the same id once the image arrives; a load failure only logs.
            Picasso.with(getApplicationContext()).load(imageUrl).into(notificationView, R.id.img_logo, PODCAST_NOTIFICATION_ID, notification);
        } catch (Exception e) {
            Timber.e(e, "can't load podcast image");
        }

        return notification;
    }

    private Notification createNotification(PendingIntent pendingIntent, RemoteViews notificationView) {
        String channelId = "smChannelId";
        // Channels exist only from Android O; creating a channel with an existing id again leaves
        // it unchanged, so calling this on every rebuild is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "channelName";
            int importance = NotificationManager.IMPORTANCE_LOW;

            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
        }

        int icon = (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) ? R.drawable.ic_notification : R.drawable.ic_album_24dp;

        return new NotificationCompat.Builder(this, channelId)
                .setCustomContentView(notificationView)
                .setSmallIcon(icon)
                .setContentIntent(pendingIntent)
                .build();
    }

    private void createAudioPlayer() {
        DefaultBandwidthMeter bandwidthMeter= new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        DefaultLoadControl loadControl = new DefaultLoadControl();
        player = ExoPlayerFactory.newSimpleInstance(getApplicationContext(), trackSelector, loadControl);
    }

    /**
     * Stores URL, image and "artist / title" text first, because doPlay and the notification read
     * these fields later.
     */
    private void setupAudioPlayer(VisualStatStyles.Audio audio) {
        currentUrl = audio.getUrl();
        imageUrl = audio.getImage();
        title = audio.getArtist() + " / " + audio.getTitle();

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), Util.getUserAgent(getApplicationContext(), "afl"));
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        extractorsFactory.setMp3ExtractorFlags(1);
        ExtractorMediaSource videoSource = new ExtractorMediaSource(Uri.parse(currentUrl), dataSourceFactory, extractorsFactory, null, null);
        player.prepare(videoSource);
        player.setPlayWhenReady(true);
    }

    /**
     * Renders milliseconds as minutes and seconds, for example 75000 becomes "01:15"; times of an
     * hour or more show only the minutes within the hour.
     */
    private String formatTime(long time) {
        Date date = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        // format an elapsed time, not a wall-clock time
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(date);
    }

    /**
     * Entry point for callers: it puts the action code and the optional item into the bundle, then
     * starts the service. On Android O and later it starts a foreground service, which expects
     * startForeground soon; that call happens in the start task's onPostExecute.
     */
    public static void sendAudioActionServiceIntent(Context context, int action, Bundle bundle, VisualStatStyles.Audio audio) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt(PODCAST_ACTION_ARG, action);
        if (audio != null) {
            bundle.putSerializable(PODCAST_ITEM_ARG, audio);
        }
        Intent intent = new Intent(context, PodcastAudioService.class);
        intent.putExtras(bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Orders the first start: onPreExecute creates the player on the main thread, doInBackground
     * prepares the given item, and onPostExecute returns to the main thread to go foreground and
     * start the timer.
     */
    private class StartPodcastAudioTask extends AsyncTask {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            createAudioPlayer();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            setupAudioPlayer((VisualStatStyles.Audio) objects[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            startForeground(PODCAST_NOTIFICATION_ID, buildForegroundNotification(null, 0));
            startTimerUpdates();
        }

        private void startTimerUpdates() {
            // Ticks immediately and then every 1000 ms. Each tick runs on the main thread, where
            // close nulls and releases the player, so a tick never meets a released player.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    new Handler(Looper.getMainLooper()).post(() -> updateAudioState());
                }
            }, 0, 1000);
        }

        /**
         * Position over duration is scaled to the progress bar range; for example 30000 ms of
         * 120000 ms with maxTimeline 100 gives 25.
         */
        private void updateAudioState() {
            if (player == null){
                timer.cancel();
                return;
            }
            double first = (double) player.getCurrentPosition();
            double second = (double) player.getDuration();
            int progressPos = (int) (first / second * maxTimeline);
            String time = formatTime(player.getCurrentPosition()) + " / " + formatTime(player.getDuration());

            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
                    .notify(PODCAST_NOTIFICATION_ID, buildForegroundNotification(time, progressPos));

            // Posts the same time text and position that the notification shows, plus the action
            // to offer, so UI listeners stay in step with the notification.
            EventBus.getDefault().post(new AudioProgressEvent(time, progressPos, currentAction, currentUrl));
        }
    }
}
