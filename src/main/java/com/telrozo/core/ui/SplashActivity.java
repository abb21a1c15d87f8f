/*
 * Shows the splash screen while settings and competition data sync, then sends the user on to the
 * next screen. onCreate starts both sync services and registers for their completion events on the
 * default EventBus. The event handlers start dictionary or settings load tasks and call
 * finishIfLoaded, which hands off to the static finish once the application core reports a loaded
 * dictionary. finish opens a deep-linked screen when the launching intent carries a notification
 * action, and HomeActivity otherwise. Bus registration is dropped in onPause and restored in
 * onResume, so events only arrive while the activity is in the foreground.
 */
package com.telrozo.core.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.event.CompetitionLoadedEvent;
import com.telrozo.core.event.SettingsLoadedEvent;
import com.telrozo.core.service.CompetitionSyncService;
import com.telrozo.core.service.SettingsSyncService;
import com.telrozo.core.ui.news.NewsStartActivity;
import com.telrozo.core.util.ImageUtils;
import com.telrozo.core.util.SettingsManager;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

public class SplashActivity extends Activity {

    // Tracks whether this activity is currently registered with the event bus
    private boolean busRegistered;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sm_splash_screen);
        setupAdView();

        EventBus.getDefault().register(this);
        // Setting the flag here stops the onResume that follows onCreate from registering a second
        // time, which EventBus treats as an error.
        busRegistered = true;

        startService(new Intent(getApplicationContext(), SettingsSyncService.class));
        startService(new Intent(getApplicationContext(), CompetitionSyncService.class));

        if (!getResources().getBoolean(R.bool.show_logo_on_splash)) {
            findViewById(R.id.sm_logo).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SMApplicationCore.getInstance().trackScreen("Splash");
        SMApplicationCore.getInstance().trackFBScreen(this, "Splash");

        if (!busRegistered){
            EventBus.getDefault().register(this);
            busRegistered = true;
        }

        // Covers the case where the dictionary finished loading while the activity was paused,
        // when its completion event could not be delivered.
        finishIfLoaded();
    }

    private void finishIfLoaded()
    {
        if (SMApplicationCore.getInstance().hasLoadedDictionary()) {
            finish(this);
        }
    }

    @Override
    public void onPause()
   {
        super.onPause();

        EventBus.getDefault().unregister(this);
        // Clearing the flag lets the next onResume register exactly once.
        busRegistered = false;
    }


    private void setupAdView()
    {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        String splashImage = SettingsManager.getSplashImage(this);
        // With no splash image configured, the ad view is left as the layout defines it. This
        // method runs again after settings load, so an image that arrives later is still shown.
        if (TextUtils.isEmpty(splashImage)) return;
        ImageView imageView = findViewById(R.id.splash_ad);
        String imageUrl = ImageUtils.createVersionedImageUrl(this, splashImage, "640x300");
        Picasso.with(this).load(imageUrl).into(imageView);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompetitionLoadedEvent(CompetitionLoadedEvent event)
    {
        // Events can still arrive after finish has been called, so both handlers return early
        // rather than launch the next screen twice.
        if (isFinishing()) return;
        // Competition data being ready triggers the dictionary load; if the dictionary is already
        // loaded, the activity can leave straight away.
        if (!SMApplicationCore.getInstance().hasLoadedDictionary()) {
            SMApplicationCore.getInstance().startDictionaryLoadTask(this);
        }
        else {
            finishIfLoaded();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingsLoadedEvent(SettingsLoadedEvent event)
    {
        if (isFinishing()) return;
        setupAdView();
        finishIfLoaded();
        // Settings arriving also starts the settings load task unless banners are already loaded.
        if (!SMApplicationCore.getInstance().hasLoadedBanners()) {
            SMApplicationCore.getInstance().startSettingsLoadTask(this);
        }
    }

    /**
     * Public and static so other activities can reuse the routing. It reads the action extra from
     * the given activity's own intent, records launch analytics with the current team name, then
     * starts the chosen screen and closes the caller.
     */
    public static void finish(Activity activity)
    {
        Intent intent;
        String action = activity.getIntent().getStringExtra("action");

        SMApplicationCore.getInstance().trackEvent("App Launch", SMApplicationCore.getMyTeamName(), 12);
        if (!TextUtils.isEmpty(SMApplicationCore.getMyTeamName())) {
            SMApplicationCore.getInstance().trackFBUserProperty("My_Team", SMApplicationCore.getMyTeamName());
        }
        if (!TextUtils.isEmpty(action)) {
            intent = createNotificationIntent(activity, action);
        }
        else {
            intent = new Intent(activity, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // CLEAR_TOP finishes any activities above an existing HomeActivity in the task instead
            // of stacking another on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Maps a notification action to a target activity and a path-only deep-link URI. For example,
     * action video with videoID 42 yields NewsStartActivity with data /video/42. Both prematch and
     * livematch go to the match screen class supplied by the app module, and the tracking and
     * action extras are copied onto the new intent.
     */
    private static Intent createNotificationIntent(Activity activity, String action)
    {
        Class activityClazz = null;
        String uriPath = null;
        String tracking = activity.getIntent().getStringExtra("tracking");

        if (TextUtils.isEmpty(action)) { // Should never happen
            return new Intent(activity, HomeActivity.class);
        }

        switch (action) {
            case "news":
                activityClazz = NewsStartActivity.class;
                uriPath = "/news/" + activity.getIntent().getStringExtra("articleID");
                break;
            case "video":
                activityClazz = NewsStartActivity.class;
                uriPath = "/video/" + activity.getIntent().getStringExtra("videoID");
                break;
            case "prematch":
            case "livematch":
                activityClazz = SMApplicationCore.getInstance().getAppModule().getMatchStartActivityClass();
                uriPath = "/match/" + activity.getIntent().getStringExtra("matchID");
                break;
        }

        // Unknown action: fall back to the home screen
        if (TextUtils.isEmpty(uriPath) || activityClazz == null) {
            return new Intent(activity, HomeActivity.class);
        }

        Intent intent = new Intent(activity, activityClazz);

        // A builder given only a path produces a relative URI such as /match/7, with no scheme or
        // host.
        Uri deepLinkUri = new Uri.Builder().path(uriPath).build();
        intent.setData(deepLinkUri);
        intent.putExtra("tracking", tracking);
        intent.putExtra("action", action);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }

}
