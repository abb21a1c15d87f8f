/*
 * Serves as the app's base Application: on process start it initializes the ad, analytics and
 * crash-logging SDKs, loads saved preferences into static fields, records screen metrics, builds
 * an image cache and starts dictionary and settings loading. Afterwards it holds process-wide
 * state that other code reads through getInstance or static getters, such as teams, players,
 * banners, the TV guide, prompts, and lazily created modules, trackers and the database. Activity
 * lifecycle callbacks count resumed activities to open a web-socket thread when the app comes to
 * the foreground and close it when the last activity stops. A Timer task periodically starts the
 * quick-scores sync, and a countdown starts the news sync every ten minutes, saving the time left
 * when disabled so the next enable resumes it. Subclasses supply the sync services, dictionary
 * loading and module factories.
 */
package com.telrozo.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.collection.ArrayMap;
import androidx.collection.LruCache;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;
import androidx.room.Room;

import com.appsflyer.AppsFlyerLib;
import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.smaato.soma.SOMA;
import com.smaato.soma.internal.requests.settings.UserSettings;
import com.telrozo.core.analytics.AnalyticsBuilder;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.Team;
import com.telrozo.core.data.response.SettingsResponse;
import com.telrozo.core.data.types.TVGuideOld;
import com.telrozo.core.db.AppDatabase;
import com.telrozo.core.db.Migrations;
import com.telrozo.core.feed.parser.FeedItemModule;
import com.telrozo.core.service.NewsPlayerSyncService;
import com.telrozo.core.task.SettingsLoadTask;
import com.telrozo.core.util.SettingsManager;
import com.squareup.leakcanary.RefWatcher;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import telrozo.cricket.live.R;
import timber.log.Timber;

public abstract class SMApplicationCore extends MultiDexApplication {

    /**
     * Set at the start of onCreate; everything reaching the application through getInstance,
     * including initFlurry during onCreate itself, depends on that assignment coming first.
     */
    private static SMApplicationCore instance;

    private RefWatcher refWatcher;
    private ApplicationModule appModule;

    /**
     * Static copies of persisted settings, filled by initPreferences and kept in step by the
     * static setters, so readers avoid a SettingsManager lookup each time.
     */
    private static boolean isAustralia;
    private static String locale;

    private static String myTeamId;
    private static String tvRegion;
    private static String tvRegionName;
    private static String homeActivityId;
    private static boolean useOfficialLogos;

    private FeedItemModule feedItemModule;

    private int dispersion;

    /**
     * Shared bitmap cache sized in kilobytes, created by setupImageCache during onCreate; it is
     * null until then.
     */
    private static LruCache<String, BitmapDrawable> imageCache;

    private ArrayMap<String, Team> teams;
    private ArrayMap<String, Player> players;

    private TVGuideOld tvGuide;

    /**
     * Captured once by initMetrics at startup, so these do not follow later rotations;
     * getCurrentScreenHeight reads live values instead.
     */
    private static float density;
    private static DisplayMetrics displayMetrics;

    private static int screenWidth;
    private static int screenHeight;

    private String advertisingId;

    private List<SettingsResponse.Favouriting> favouriting;
    private boolean isFlipHomeAwayTeams = false;
    private Tracker trackerAnalytics;
    FirebaseRemoteConfig firebaseRemoteConfig;

    private FirebaseAnalytics firebaseAnalytics;


    private SettingsResponse.VisualStats visualStatsBanner;

    private HashMap<String, SettingsResponse.Banner> banners;
    private HashMap<String, SettingsResponse.Banner> interstitialBanners;

    private HashMap<String, SettingsResponse.Banner> mixedBanners;

    private Timer autoFetchTimer;
    private UpdateQuickScoresTimerTask updateTask;
    private NewsCountdownTimer newsCountdownTimer;
    /**
     * Full news refresh period in milliseconds: 10 * 60 * 1000 = 600000, i.e. ten minutes.
     */
    private static long NEWS_REFRESH_INTERVAL = 10 * 60 * 1000;
    /**
     * Milliseconds left on the news countdown, updated on every tick and persisted by
     * disableQuickScoresTimer so the countdown can resume from the same point.
     */
    private long remainingTime = 0;

    private AppDatabase database;
    private List<SettingsResponse.Prompt> prompts;

    private List<Integer> favouritingTeams;
    /**
     * Number of activities currently resumed and not yet paused; the lifecycle callbacks use it to
     * tell when the app enters or leaves the foreground.
     */
    int count = 0;
    /**
     * Non-null while a socket connection thread is running; start and stop both check it so at
     * most one thread is created through these methods.
     */
    WebSocketThread socketThread;

    private static int screenName;

    public static SMApplicationCore getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate runs, so classes outside the primary
        // dex can load during SDK initialization.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {

        super.onCreate();
        // Assigned before any init step because initFlurry and later helpers call getInstance().
        instance = this;
        // Night mode follows the system setting for every activity created afterwards.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        initDispersion();
        initMoPub();
        initMobileAds();
        initFirebaseAnalytics();
        initAppsFlyer();


        initFacebook();
        initFlurry();
        initLogger();
        initStetho();

        // initPreferences runs before the settings and dictionary tasks start, so static getters
        // such as getMyTeamId already hold saved values when those tasks and the first activity
        // run.
        subscribeDevelopmentChannel();
        startLocationService();
        startSyncServices();
        initPreferences();
        // Resets the per-session flag on each process start, so the fixture snackbar can be shown
        // once again in the new session.
        SettingsManager.setFixtureShownSnackbarInSession(getApplicationContext(), false);

        setupImageCache();
        initMetrics();



        startDictionaryLoadTask(this);
        startSettingsLoadTask(this);


        // Foreground tracking: count rises on resume and falls on pause. Moving from activity A to
        // B pauses A (count 0), resumes B (count 1, socket kept since it exists), then stops A
        // while count is 1, so nothing closes. Backgrounding pauses the last activity (0) and its
        // stop closes the socket; the next resume sees count 0 and a null thread and reopens it.
        this.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Timber.d("@99 onActivityCreated " + count);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Timber.d("@99 onActivityStarted " + count);

            }

            @Override
            public void onActivityResumed(Activity activity) {

                // Only the first resumed activity from a zero count tries to open the socket, and
                // only when no thread exists.
                if(count == 0) {
                    if(socketThread == null){
                        startWebSocketsIfNeeded(0);
                    }
                }
                count++;
                Timber.d("@99 onActivityResumed " + count);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                count--;
                Timber.d("@99 stop PAUSE = " + count);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Timber.d("@99 onActivityStopped " + count);
                // Stops the socket only when no activity is resumed, so a stop that follows
                // another activity's resume leaves it open.
                if(count == 0) {
                    stopWebSocketsIfNeeded(0);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                Timber.d("@9090 onActivitySaveInstanceState");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Timber.d("@99 onActivityDestroyed " + count);
            }
        });
    }

    private void initMoPub(){

        // The SDK is configured with an ad unit id from resources; no initialization listener is
        // passed.
        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(getString(R.string.mo_pub_ad_unit_id))
                .build();

        MoPub.initializeSdk(this, sdkConfiguration, null);
    }

    /**
     * Does nothing if a thread already exists or WebSocketThread.isCorrectScreenContext rejects
     * the given screen; otherwise creates a thread for the configured realm and starts it. The
     * lifecycle callbacks pass screen 0.
     */
    public void startWebSocketsIfNeeded(int screenName) {
        Timber.d("@99@ START SOCKETS!!!! socketThread = " + socketThread + " screenName " + screenName);
        if(socketThread != null)return;
        if(!WebSocketThread.isCorrectScreenContext(getApplicationContext(), screenName))return;
        socketThread = new WebSocketThread(getString(R.string.websocket_realm));
        socketThread.start();
    }

    /**
     * Closes the running thread and clears the field so a later start creates a fresh one; skipped
     * when nothing is running or the screen check fails.
     */
    public void stopWebSocketsIfNeeded(int screenName) {
        if(socketThread == null)return;
        if(!WebSocketThread.isCorrectScreenContext(getApplicationContext(), screenName))return;
        socketThread.close();
        socketThread = null;
    }

    private void initPreferences() {
        myTeamId = SettingsManager.getMyTeamId(getApplicationContext());
        useOfficialLogos = SettingsManager.isUseOfficialLogos(getApplicationContext());
        tvRegion = SettingsManager.getTVRegion(getApplicationContext());
        tvRegionName = SettingsManager.getTVRegionName(getApplicationContext());
        homeActivityId = SettingsManager.getHomeActivityId(getApplicationContext());
        // The flip flag comes from a build resource, not from user settings, so it stays fixed for
        // the build.
        isFlipHomeAwayTeams = getResources().getBoolean(R.bool.flip_home_away_teams);
    }


    private void initMobileAds(){
        // Any exception from either ad SDK is caught and logged, so a failure here does not abort
        // the rest of onCreate.
        try{
            MobileAds.initialize(this);
            SOMA.init(this, new UserSettings());
        }catch (Exception e){Timber.e(e);}
    }

    private void initFirebaseAnalytics(){
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Enables collection explicitly and records an app-open event on every process start.
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, null);
    }

    private void initAppsFlyer(){
        AppsFlyerLib.getInstance().startTracking(this, getString(R.string.apps_flyer_id));
    }

    private void initFacebook(){

        FacebookSdk.sdkInitialize(getApplicationContext());

        // Initialize the Audience Network SDK
        if(!AudienceNetworkAds.isInitialized(getApplicationContext())) {
            AudienceNetworkAds.buildInitSettings(getApplicationContext())
                    .initialize();
        }
        // Logs 'install' and 'app activate' App Events.
        AppEventsLogger.activateApp(this);
    }

    private void initFlurry(){
        // Flurry starts only when the application module is not the college variant; getAppModule
        // creates the module here through the subclass factory if needed.
        if(!SMApplicationCore.getInstance().getAppModule().isCollege())
        {
            new FlurryAgent.Builder()
                    .withLogEnabled(true)
                    .withCaptureUncaughtExceptions(true)
                    .withContinueSessionMillis(10000)
                    .withLogLevel(Log.VERBOSE)
                    .build(this, getResources().getString(R.string.flurry_key));
        }
    }

    /**
     * Creates and configures Remote Config once, with developer mode off and defaults from an XML
     * resource; synchronized so concurrent first callers get the same configured instance.
     */
    public synchronized FirebaseRemoteConfig getFirebaseRemoteConfig() {
        if (firebaseRemoteConfig == null) {
            firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setDeveloperModeEnabled(false)
                    .build();
            firebaseRemoteConfig.setConfigSettings(configSettings);
            firebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);
        }
        return firebaseRemoteConfig;
    }

    /**
     * Lazily builds the Google Analytics tracker from its XML config with advertising-id
     * collection on; every GA tracking method below goes through this.
     */
    public synchronized Tracker getDefaultTracker() {

        if (trackerAnalytics == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            trackerAnalytics = analytics.newTracker(R.xml.global_tracker);
            trackerAnalytics.enableAdvertisingIdCollection(true);
        }
        return trackerAnalytics;
    }

    /**
     * Usually already set by initFirebaseAnalytics; the null branch covers a call made before that
     * step ran.
     */
    public synchronized FirebaseAnalytics getFirebaseInstance() {
        if(firebaseAnalytics == null)
        {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        }
        return firebaseAnalytics;
    }

    public void trackFBScreen(Activity activity, String screenName, String screenClass){
        getFirebaseInstance().setCurrentScreen(activity, screenName, screenClass);
    }

    public void trackFBScreen(Activity activity, String screenName){
       // Formats the screen name with AnalyticsBuilder before sending and passes no screen class.
       trackFBScreen(activity, AnalyticsBuilder.getAnalyticsFormattedString(screenName), null);
    }

    public void trackFBEvent(String newEvent){
        trackFBEvent(newEvent, null, null);
    }

    /**
     * Empty or null event names are dropped. When a custom dimension is given, its formatted name
     * becomes the bundle key and the value is stored unformatted; otherwise an empty bundle is
     * logged with the event.
     */
    public void trackFBEvent(String newEvent, String customDimension, String value){
        if(TextUtils.isEmpty(newEvent))return;

        Bundle bundle = new Bundle();

        if(!TextUtils.isEmpty(customDimension)){
            bundle.putString(AnalyticsBuilder.getAnalyticsFormattedString(customDimension), value);
        }
        getInstance().getFirebaseInstance().logEvent(AnalyticsBuilder.getAnalyticsFormattedString(newEvent), bundle);
    }



    /**
     * Record a screen view interaction with the app.
     */
    public synchronized void trackScreen(String screenName, String dimension) {
        // Set screen name.
        getDefaultTracker().setScreenName(screenName);

        // Send a screen view.
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        if(!TextUtils.isEmpty(dimension)) {
            builder.setCustomDimension(13, dimension);
        }
        getDefaultTracker().send(builder.build());

    }

    public synchronized void trackScreen(String screenName) {
        trackScreen(screenName, null);
    }

    /**
     * Sends a GA event under the fixed category "User Interaction"; label and the index-13
     * dimension are added only when non-empty.
     */
    public synchronized void trackEvent(String action,
                                        String label, String customDimDegeberOptionDetails) {

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory("User Interaction");
        builder.setAction(action);
        if(!TextUtils.isEmpty(label))builder.setLabel(label);
        if(!TextUtils.isEmpty(customDimDegeberOptionDetails))builder.setCustomDimension(13, customDimDegeberOptionDetails);
        getDefaultTracker().send(builder.build());
    }

    /**
     * Here the int argument is the custom dimension index, not a value: the label fills that slot,
     * or "None" when empty, and is not set as the event label.
     */
    public synchronized void trackEvent(String action,
                                        String label, int customDimDegeberOptionDetails) {

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory("User Interaction");
        builder.setAction(action);
        builder.setCustomDimension(customDimDegeberOptionDetails, TextUtils.isEmpty(label) ? "None" : label);
        getDefaultTracker().send(builder.build());
    }


    /**
     * Fans one event out to four services: Firebase (formatted name), Google Analytics, AppsFlyer
     * and Facebook (raw name).
     */
    public synchronized void trackEvent(String newEvent) {
        trackFBEvent(AnalyticsBuilder.getAnalyticsFormattedString(newEvent));
        getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory("User Interaction")
                .setAction(newEvent)
                .build());
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), newEvent, null);
        trackFacebookEvent(newEvent);
    }

    public synchronized void trackFBUserProperty(String name, String value){
        getInstance().getFirebaseInstance().setUserProperty(name, value);
        trackFacebookUserProperty(name, value);
    }

    /**
     * Facebook user properties need a user id, so a random UUID is set the first time none exists
     * and reused afterwards.
     */
    public synchronized void trackFacebookUserProperty(String name, String value){

        if(TextUtils.isEmpty(AppEventsLogger.getUserID()))
        AppEventsLogger.setUserID(UUID.randomUUID().toString());

        final Bundle bundle = new Bundle();
        bundle.putString(name, value);
        AppEventsLogger.updateUserProperties(bundle, null);

    }

    public synchronized void trackFacebookEvent(String newEvent){
        // A new logger is created on each call.
        final AppEventsLogger logger = AppEventsLogger.newLogger(getApplicationContext());
        logger.logEvent(newEvent);

    }

    /**
     * Casts the context's application to this class, so any context from this app works.
     */
    public static RefWatcher getRefWatcher(Context context) {
        SMApplicationCore application = (SMApplicationCore) context.getApplicationContext();
        return application.refWatcher;
    }

    private void initDispersion() {
        // Math.random() is in [0,1), so the value lands in 1..100 inclusive; for example 0.999 *
        // 100 + 1 = 100.9, truncated to 100.
        dispersion = (int) (Math.random() * 100 + 1);
    }

    private void startLocationService() {
        TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        // Uses the SIM's ISO country code, which can be empty when no SIM is present; getLocale
        // retries in that case.
        locale = telephonyManager.getSimCountryIso();
        isAustralia = "au".equalsIgnoreCase(locale);
    }

    public static boolean isAustralia() {
        // Compares case-insensitively against "au", reading through getLocale so an empty code is
        // looked up again first.
        return "au".equalsIgnoreCase(getInstance().getLocale());
    }

    /**
     * Subclass hook called from onCreate to start its background sync services.
     */
    public abstract void startSyncServices();

    public abstract void startDictionaryLoadTask(Context context);

    /**
     * Invoked by UpdateQuickScoresTimerTask on each unpaused run to start the quick-scores sync.
     */
    public abstract void startQuickScoresSyncService(Context context);

    public abstract boolean hasLoadedDictionary();

    /**
     * Factory used once by getAppModule; the result is cached.
     */
    public abstract ApplicationModule createApplicationModule();

    public abstract FeedItemModule createFeedItemModule();


    public String getLocale() {
        // Re-queries the SIM country whenever the cached code is empty or null, so a SIM inserted
        // later is picked up.
        if (TextUtils.isEmpty(locale)) {
            startLocationService();
        }
        return locale;
    }

    public boolean isFlipHomeAwayTeams() {
        return isFlipHomeAwayTeams;
    }

    public static String getMyTeamId() {
        return myTeamId;
    }

    /**
     * Persists the team id, updates the cached copy, then restarts the team news and player sync
     * services so their data follows the new team.
     */
    public static void setMyTeamId(Context context, String myTeamId) {
        SettingsManager.setMyTeamId(context, myTeamId);
        SMApplicationCore.myTeamId = myTeamId;
        // restart our news sync service to update received teams
        context.startService(new Intent(context, getInstance().getAppModule().getNewsTeamSyncServiceClass()));
        context.startService(new Intent(context, NewsPlayerSyncService.class));
    }

    public static boolean isUseOfficialLogos() {
        return useOfficialLogos;
    }

    public static void setUseOfficialLogos(Context context, boolean useOfficialLogos) {
        SettingsManager.setUseOfficialLogos(context, useOfficialLogos);
        SMApplicationCore.useOfficialLogos = useOfficialLogos;
    }

    /**
     * Saves both region id and display name to preferences and to the static copies so the pair
     * stays consistent.
     */
    public static void setTVRegion(Context context, String tvRegion, String tvRegionName) {
        SettingsManager.setTVRegion(context, tvRegion);
        SettingsManager.setTVRegionName(context, tvRegionName);
        SMApplicationCore.tvRegion = tvRegion;
        SMApplicationCore.tvRegionName = tvRegionName;
    }

    public static String getTVRegion() {
        return tvRegion;
    }

    public static String getTVRegionName() {
        return tvRegionName;
    }







    public int getDispersion() {
        return dispersion;
    }



    public List<SettingsResponse.Prompt> getPrompts() {
        return prompts;
    }

    public void setPrompts(List<SettingsResponse.Prompt> prompts) {
        this.prompts = prompts;
    }


    public static void setupImageCache() {
        // maxMemory is in bytes, so dividing by 1024 gives kilobytes; with 256 MB available that
        // is 262144 KB, and a quarter caps the cache at 65536 KB.
        int memClass = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // Use a quarter of the available memory for this memory cache.
        final int cacheSize = memClass / 4;
        imageCache = new LruCache<String, BitmapDrawable>(cacheSize) {
            @Override
            protected int sizeOf(String key, BitmapDrawable bitmap) {
                // The cache size will be measured in kilobytes rather than
                // number of items.
                int bitmapSize = 0;
                // A missing drawable or bitmap counts as zero size. API 12 and above use
                // getByteCount; older versions multiply row bytes by height. A 1000 x 1000
                // ARGB_8888 bitmap is 4000000 bytes, counted as 3906 KB.
                if (bitmap != null && bitmap.getBitmap() != null) {
                    if (Integer.valueOf(android.os.Build.VERSION.SDK_INT) >= 12) {
                        bitmapSize = bitmap.getBitmap().getByteCount() / 1024;
                    } else {
                        bitmapSize = (bitmap.getBitmap().getRowBytes() * bitmap.getBitmap().getHeight()) / 1024;
                    }
                }

                return bitmapSize;
            }
        };
    }

    private void initStetho() {
    }

    private void initLogger() {
        // Routes Timber logs to Crashlytics through CrashReportingTree, with Fabric hosting the
        // Crashlytics kit.
        Timber.plant(new CrashReportingTree());

        Fabric.with(this, new Crashlytics());
    }

    private void initMetrics() {
        displayMetrics = getResources().getDisplayMetrics();
        density = displayMetrics.density;
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }


    /**
     * Created on first access through the subclass factory and cached for the life of the process.
     */
    public ApplicationModule getAppModule() {

        if (appModule == null) {
            appModule = createApplicationModule();
        }
        return appModule;
    }

    public FeedItemModule getFeedItemModule() {

        if (feedItemModule == null) {
            feedItemModule = createFeedItemModule();
        }
        return feedItemModule;
    }

    public void startSettingsLoadTask(Context context) {
        // Runs the settings load asynchronously; the banners, prompts and other settings-driven
        // fields stay null until it stores results.
        new SettingsLoadTask().execute(context);
    }

    public void setTeams(ArrayMap<String, Team> teams) {
        this.teams = teams;
    }

    public ArrayMap<String, Team> getTeams() {
        return teams;
    }

    /**
     * Returns null when teams have not been loaded yet. Otherwise it keeps only primary teams and
     * sorts them by name with String.compareTo, which is case-sensitive, so upper-case names sort
     * before lower-case ones.
     */
    public ArrayList<Team> getPrimaryTeams() {
        if(teams == null)return null;
        ArrayList<Team> primaryTeams = new ArrayList<>();
        for(Team t : teams.values()){
            if(t.isPrimaryTeam())primaryTeams.add(t);
        }
        Collections.sort(primaryTeams, new Comparator<Team>() {
            @Override
            public int compare(Team o1, Team o2) {
                return o1.getName().compareTo(o2.getName());
            }
        });
        return primaryTeams;
    }

    public Team getTeamById(String teamId) {

        // Trims the id before lookup, so " 12 " finds the team stored under "12"; player lookups
        // do not trim.
        if (teams == null || teamId == null) return null;
        return teams.get(teamId.trim());
    }

    public static String getMyTeamName() {

        // Returns "" when no team is chosen or the team is not in the loaded map.
        Team teamById = getInstance().getTeamById(myTeamId);
        return teamById != null ? teamById.getName() : "";
    }

    public void setPlayers(ArrayMap<String, Player> players) {
        this.players = players;
    }

    public ArrayMap<String, Player> getPlayers() {
        return players;
    }

    public Player getPlayerById(String playerId) {

        if (players == null || playerId == null) return null;
        return players.get(playerId);
    }

    public TVGuideOld getTvGuide() {
        return tvGuide;
    }

    public void setTvGuide(TVGuideOld tvGuide) {
        this.tvGuide = tvGuide;
    }

    public static LruCache<String, BitmapDrawable> getImageCache() {
        return imageCache;
    }

    public static float getScreenDensity() {
        return density;
    }

    public static int getScreenWidth() {
        // Returns the shorter side from startup metrics, so the result is the same in either
        // orientation: 1080x1920 and 1920x1080 both give 1080.
        return screenWidth >= screenHeight ? screenHeight : screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    /**
     * Reads the current display metrics, so unlike getScreenHeight the result follows rotation and
     * window changes.
     */
    public static int getCurrentScreenHeight(Context context) {

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        int orientation = context.getResources().getConfiguration().orientation;

        return displayMetrics.heightPixels;
    }

    public static void setHomeActivityId(Context context, String homeActivityId) {
        // Updates the cached copy first, then persists it.
        SMApplicationCore.homeActivityId = homeActivityId;
        SettingsManager.setHomeActivityId(context, homeActivityId);
    }
    public static String getHomeActivityId() {
        return homeActivityId;
    }


    public void setInterstitialBanners(HashMap<String, SettingsResponse.Banner> interstitialBanners) {
        this.interstitialBanners = interstitialBanners;
    }


    public SettingsResponse.Banner getInterstitialBanners(String page) {

        // A map that has not been loaded and a missing page both give null, so callers cannot tell
        // the two apart; hasLoadedBanners covers this for the regular banners.
        if (interstitialBanners != null) {
            return interstitialBanners.get(page);
        } else return null;

    }

    public void setBanners(HashMap<String, SettingsResponse.Banner> banners) {
        this.banners = banners;
    }

    public SettingsResponse.Banner getBanner(String position) {

        if (banners != null) {
            return banners.get(position);
        } else return null;

    }

    public boolean hasLoadedBanners(){

        // True once setBanners has received a non-null map.
        return banners != null;
    }

    public void setMixedBanners(HashMap<String, SettingsResponse.Banner> mixedBanners) {
        this.mixedBanners = mixedBanners;
    }

    public SettingsResponse.Banner getMixedBanners(String position) {

        if (mixedBanners != null) {
            return mixedBanners.get(position);
        } else return null;

    }



    public SettingsResponse.VisualStats getVisualStatsBanner() {
        return visualStatsBanner;
    }

    public void setVisualStatsBanner(SettingsResponse.VisualStats visualStatsBanner) {
        this.visualStatsBanner = visualStatsBanner;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public String getTeamName(String teamId) {

        Team team = getTeamById(teamId);

        // Returns the team's nickname, or null for an unknown id, unlike getMyTeamName which falls
        // back to "".
        return team != null ? team.getNickName() : null;
    }

    public void setFavouritingNationalTeams(List<Integer> teams) {
        this.favouritingTeams = teams;
    }

    public List<Integer> getFavouritingTeams() {
        return favouritingTeams;
    }

    public void setFavouriting(List<SettingsResponse.Favouriting> favouriting) {
        this.favouriting = favouriting;
    }

    public void enableQuickScoresTimer() {
        // A live task is simply resumed. If there is none, or it cancelled itself after being
        // paused twice, a new Timer runs a fresh task immediately and then every refresh period; a
        // period of 30 seconds gives 30000 ms.
        if (updateTask != null && !updateTask.isCanceled()) {
            updateTask.setPaused(false);
        } else {
            autoFetchTimer = new Timer();
            updateTask = new UpdateQuickScoresTimerTask();
            autoFetchTimer.schedule(updateTask,
                    0,
                    SettingsManager.getQuickScoreRefreshPeriod(getApplicationContext()) * 1000);
        }
        callNewsFeedTimer();
    }

    private void callNewsFeedTimer() {
        // Reads the countdown time saved by disableQuickScoresTimer; 0 means nothing is saved.
        long timeIntervalRemaining = SettingsManager.getNewsSyncInterval(this);
        Timber.d("@@ time interval from prefs returned = " + timeIntervalRemaining);
        Timber.d("@@ timer value = " + newsCountdownTimer);
        if (newsCountdownTimer != null) {
            cancelTimer();
        }
        // Nothing saved, so a full refresh interval is started.
        if(timeIntervalRemaining == 0){
            // no saved remaining time: start a full refresh interval
            newsCountdownTimer = new NewsCountdownTimer(NEWS_REFRESH_INTERVAL, 1000);
        } else {
            newsCountdownTimer = new NewsCountdownTimer(timeIntervalRemaining, 1000);
        }

        newsCountdownTimer.start();
        // Clears the saved value once it has been used, so the next start without an intervening
        // disable runs a full ten minutes.
        SettingsManager.setNewsSyncInterval(this, 0);
    }

    private void cancelTimer() {
        newsCountdownTimer.cancel();
        newsCountdownTimer = null;
    }

    public AppDatabase getDatabase() {
        if (database == null) {
            // Built once on first use; the registered migrations let an installed database on an
            // older schema version upgrade in sequence instead of failing to open.
            database = Room.databaseBuilder(getApplicationContext(),
                    AppDatabase.class, "telrozo-database")
                    .addMigrations(Migrations.MIGRATIONS_12, Migrations.MIGRATIONS_23,
                            Migrations.MIGRATIONS_34, Migrations.MIGRATIONS_45,
                            Migrations.MIGRATIONS_56, Migrations.MIGRATIONS_67,
                            Migrations.MIGRATIONS_78, Migrations.MIGRATIONS_89,
                            Migrations.MIGRATIONS_910)
                    .build();
        }
        return database;
    }

    /**
     * Requires enableQuickScoresTimer to have run first, since updateTask is used without a null
     * check. Saving remainingTime lets the next enable resume the news countdown: with 4 minutes
     * left it stores 240000, and callNewsFeedTimer later starts a 240000 ms countdown.
     */
    public void disableQuickScoresTimer() {

        updateTask.setPaused(true);
        SettingsManager.setNewsSyncInterval(this, remainingTime);
        if (newsCountdownTimer != null) {
            cancelTimer();
        }
    }

    /**
     * Countdown that ticks every second; shortly before the end it starts the news sync, and when
     * it finishes it begins a new full interval.
     */
    private class NewsCountdownTimer extends CountDownTimer {

        public NewsCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Clears the saved time before restarting, so callNewsFeedTimer chooses the full
            // ten-minute interval.
            SettingsManager.setNewsSyncInterval(getApplicationContext(), 0);
            if (newsCountdownTimer != null) {
                cancelTimer();
            }
            callNewsFeedTimer();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            remainingTime = millisUntilFinished;
            // Starts the sync once fewer than 1000 ms remain. On Android O and later,
            // startForegroundService is used because the platform restricts starting plain
            // services while the app is in the background.
            if (remainingTime < 1000) {
                Timber.d("@@  START NewsSyncService!!! -- " + remainingTime);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    startForegroundService(new Intent(getApplicationContext(), getInstance().getAppModule().getNewsSyncServiceClass()));
                } else {
                    startService(new Intent(getApplicationContext(), getInstance().getAppModule().getNewsSyncServiceClass()));
                }
            }
        }
    }

    /**
     * Periodic task that starts the quick-scores sync. Pausing leaves it scheduled, and a task
     * kept paused for two runs cancels itself so the timer stops firing.
     */
    public class UpdateQuickScoresTimerTask extends TimerTask {

        private boolean paused = false;
        private boolean canceled = false;
        /**
         * Consecutive runs skipped while paused; an unpaused run resets it to zero.
         */
        private int pauseCount = 0;

        public boolean isPaused() {
            return paused;
        }

        public boolean isCanceled() {
            return canceled;
        }

        public void setPaused(boolean paused) {
            this.paused = paused;
        }

        public void setCanceled() {
            this.canceled = true;
            cancel();
        }

        @Override
        public void run() {

            Timber.d("@@ --- run task");
            if (isPaused()) {
                Timber.d("@@ [quickscore] timer task is paused " + pauseCount);
                pauseCount++;
                // On the second consecutive paused run the task marks itself cancelled, so
                // enableQuickScoresTimer will schedule a replacement instead of just unpausing
                // this one.
                if (pauseCount == 2) {
                    Timber.d("@@ [quickscore] timer task killed");
                    setCanceled();
                }
                return;
            }

            pauseCount = 0;

            Timber.d("@@ START QuickScoresSyncService!!!");
            startQuickScoresSyncService(SMApplicationCore.getInstance().getApplicationContext());
        }
    }

    private void subscribeDevelopmentChannel() {
    }

    private static class CrashReportingTree extends Timber.Tree {
        /**
         * Forwards every log message to Crashlytics regardless of priority; the tag and throwable
         * are ignored on this path.
         */
        @Override protected void log(int priority, String tag, String message, Throwable t) {
            Crashlytics.log(message);
        }

        @Override
        public void i(String message, Object... args) {
            // Formats only when arguments are present, so a message containing a literal "%" and
            // no arguments is logged unchanged.
            Crashlytics.log(args.length > 0 ? String.format(message, args) : message);
        }

        @Override
        public void e(String message, Object... args) {
            i("ERROR: " + message, args);
        }

        @Override
        public void e(Throwable t, String message, Object... args) {
            // Logs the message with an "ERROR: " prefix, stores a non-empty message as a
            // Crashlytics key, and then records the throwable itself.
            e(message, args);

            if(!TextUtils.isEmpty(message))
            Crashlytics.setString("message", message);

            Crashlytics.logException(t);

        }
    }

}
