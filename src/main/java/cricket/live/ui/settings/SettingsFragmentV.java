/*
 * Builds the settings screen by binding its rows through ButterKnife, filling their titles and
 * subtitles, and routing each row's tap to an action. The actions are a store page, a share or
 * feedback chooser, an about or push-notification screen, or a bottom-sheet picker. Two loaders
 * read stored settings JSON and TV guide data into settingsJsonData and tvGuideData, and the
 * push-notification and TV-region actions wait for those fields. Picker choices arrive as EventBus
 * events, so the fragment stays registered on the bus while resumed. Each choice is saved in
 * SMApplicationCore, and the matching row's subtitle is then redrawn from the saved value.
 */
package cricket.live.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.getbase.android.db.loaders.CursorLoaderBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.SettingsJson;
import com.telrozo.core.data.TVGuide;
import com.telrozo.core.data.response.SettingsResponse;
import com.telrozo.core.data.types.TVGuideOld;
import com.telrozo.core.data.types.TVGuideRegion;
import com.telrozo.core.event.HomeScreenTypeSelectedEvent;
import com.telrozo.core.event.TVRegionSelectedEvent;
import com.telrozo.core.event.TeamSelectedEvent;
import com.telrozo.core.event.TeamsLoadedEvent;
import com.telrozo.core.ui.BaseFragmentV4;
import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.ui.SideMenuFragment;
import com.telrozo.core.ui.settings.HomeScreenDialogFragment;
import com.telrozo.core.ui.settings.HomeScreenType;
import com.telrozo.core.ui.settings.PushNotificationsActivity;
import com.telrozo.core.ui.settings.SettingsAboutUsActivity;
import com.telrozo.core.ui.settings.SettingsAppsRecyclerAdapter;
import com.telrozo.core.ui.settings.TVRegionDialogFragment;
import com.telrozo.core.util.UIUtils;

import cricket.live.service.HubSyncService;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

public class SettingsFragmentV extends BaseFragmentV4 implements View.OnClickListener,
        RecyclerItemClickListener.OnItemClickListener, SideMenuFragment {

    /**
     * True only between a register call in onActivityCreated and the next onPause. It lets the
     * first onResume skip a second registration of the same subscriber.
     */
    private boolean busRegistered = false;
    @BindView(R.id.services_header)
    View headerServices;
    @BindView(R.id.preferences_header)
    View headerPreferences;
    @BindView(R.id.legal_header)
    View headerLegal;

    @BindView(R.id.settings_push_notifications ) View settingsPushNotifications;
    @BindView(R.id.settings_tv_region  )View settingsTVRegion;

    @BindView(R.id.settings_home_screen)
    View settingsHomeScreen;


    @BindView(R.id.settings_review) View settingsReview;
    /**
     * The binding looks up settingsPolicy, settingsTerms and headerLegal without requiring them,
     * so these three fields may be null and every use of them is null-checked.
     */
    @BindView(R.id.settings_legal_policy)
    View settingsPolicy;
    @BindView(R.id.settings_legal_terms)
    View settingsTerms;
    @BindView(R.id.settings_share )View settingsShare;
    @BindView(R.id.settings_feedback )View settingsFeedback;
    @BindView(R.id.settings_about )View settingsAbout;
    @BindView(R.id.txt_settings_version)
    TextView txtVersion;
    @BindView(R.id.settings_loading)
    View progressView;
    @BindView(R.id.apps_recycler_view)
    RecyclerView recyclerViewApps;

    @BindView(R.id.test_push)
    ViewGroup testPush;

    /**
     * Set only by TVGuideCursorLoaderCallback when the stored JSON is non-empty.
     * startTVRegionSelection does nothing while it is null, which includes every case where the TV
     * guide feature is switched off.
     */
    private TVGuideOld tvGuideData;
    /**
     * Set only by SettingsCursorLoaderCallback when the stored JSON is non-empty.
     * startPushNotifications returns early while it is null.
     */
    private SettingsJson settingsJsonData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_phone_v, container, false);
        ButterKnife.bind(this, view);
        // The spinner stays visible until the settings loader delivers a result to a live view.
        progressView.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated( savedInstanceState);
        // Screen tracking runs only on a fresh start. When the fragment is recreated with saved
        // state, the same visit is not counted twice.
        if(savedInstanceState== null){
            SMApplicationCore.getInstance().trackScreen("Settings");
            SMApplicationCore.getInstance().trackFBScreen(getActivity(),"Settings");
        }
        // Registration lets the picker dialogs' selection events reach the @Subscribe methods
        // below; onPause undoes it.
        EventBus.getDefault().register(this);
        busRegistered = true;

        setupActionBarMode();
        setupViews();

        // Loaders deliver asynchronously, so settingsJsonData and tvGuideData are still null when
        // this method returns. The two ids differ so that LoaderManager keeps the two loaders
        // apart.
        getLoaderManager().initLoader(15, null, new SettingsCursorLoaderCallback());

        // The feature flag is a string resource compared case-insensitively with "true". Any other
        // value hides the region row and never starts the TV guide loader, so tvGuideData stays
        // null.
        String enableTVGuide = getResources().getString(R.string.tv_guide_enabled);
        if(enableTVGuide.equalsIgnoreCase("true")) {
            getLoaderManager().initLoader(13, null, new TVGuideCursorLoaderCallback());
        } else {
            settingsTVRegion.setVisibility(View.GONE);
        }

        ((HomeActivity)getActivity()).setupTabLayout(null, false, false);
    }

    @Override
    public void onResume() {
        // busRegistered is cleared in onPause, so this registers again only when resuming after a
        // pause. On the first resume, onActivityCreated has already registered.
        if(!busRegistered) EventBus.getDefault().register(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        busRegistered = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setupActionBarMode() {
        // The host must be an AppCompatActivity with a support action bar, because the result is
        // used without a null check.
        ActionBar actionbar =  ((AppCompatActivity)getActivity()).getSupportActionBar();
        actionbar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        UIUtils.centerToolbarTitle(getActivity(), actionbar, R.string.settings, false);
    }

    /**
     * Fills every row and prepares a horizontal list for other apps. That list gets its adapter
     * only later, in setupOtherApps, after the settings JSON loads.
     */
    private void setupViews() {
        setupSectionHeaders();

        setupSettingsNavigationItems();
        setupAppVersion();

        recyclerViewApps.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewApps.setItemAnimator(new DefaultItemAnimator());
        // Taps on list entries reach onItemClick through this fragment as the listener.
        recyclerViewApps.addOnItemTouchListener(new RecyclerItemClickListener(recyclerViewApps, this));
    }

    /**
     * Writes the title into the row's child with id text. A color id of 0 keeps the layout's own
     * color, and a null parent (an optional row absent from the layout) is skipped.
     */
    private void setupTextView(View parent, String title, int textColorResApp) {
        if(parent == null)
            return;

        TextView text = parent.findViewById(R.id.text);
        text.setText(title);
        if(textColorResApp != 0)
            text.setTextColor(getResources().getColor(textColorResApp));

    }

    /**
     * Adds a subtitle in the child with id text2 when the row has one; rows without that child
     * show only the title.
     */
    private void setupTextView(View parent, String title, String subTitle, int textColorResApp) {
        if(parent == null)
            return;

        setupTextView(parent, title, textColorResApp);

        TextView text2 = parent.findViewById(R.id.text2);

        if(text2 != null) {
            text2.setText(subTitle);
        }
    }

    /**
     * These two overloads pass color 0, so the text keeps the layout's color.
     */
    private void setupTextView(View parent, String title) {
        setupTextView(parent, title, 0);
    }

    private void setupTextView(View parent, String title, String subTitle) {
        setupTextView(parent, title, subTitle, 0);
    }

    /**
     * The review, share and feedback rows get the blue text color, and the others keep the layout
     * color. The share title takes the app name as its format argument.
     */
    private void setupSettingsNavigationItems() {

        setupTextView(settingsPushNotifications, getString(R.string.settings_push_notifications), getString(R.string.settings_push_notifications2));

        // These two subtitles come from values stored in SMApplicationCore. The same two methods
        // are called again after a picker selection to redraw them.
        setupTVGuideRegion();

        setupHomeScreenType();

        setupTextView(settingsReview, getString(R.string.settings_review), R.color.text_blue);

        setupTextView(settingsShare, getString(R.string.settings_share, getString(R.string.app_name)), R.color.text_blue);

        setupTextView(settingsFeedback, getString(R.string.settings_feedback),
                getString(R.string.settings_feedback2), R.color.text_blue);

        setupTextView(settingsAbout, getString(R.string.settings_about));

        setupTextView(settingsPolicy, getString(R.string.privacy_policy));

        setupTextView(settingsTerms, getString(R.string.terms));

        settingsPushNotifications.setOnClickListener(this);
        settingsHomeScreen.setOnClickListener(this);
        settingsTVRegion.setOnClickListener(this);
        settingsReview.setOnClickListener(this);
        settingsShare.setOnClickListener(this);
        settingsFeedback.setOnClickListener(this);
        settingsAbout.setOnClickListener(this);
        // The policy and terms rows are optional in the layout, so a listener is attached only
        // when they were found.
        if(settingsPolicy != null) settingsPolicy.setOnClickListener(this);
        if(settingsTerms != null) settingsTerms.setOnClickListener(this);

    }

    /**
     * A stored home activity id equal to "news" in any letter case shows the hub label; every
     * other id shows the fixture label.
     */
    private void setupHomeScreenType(){
        int idStringRes  = R.string.screen_type_fixture;
        if( SMApplicationCore.getHomeActivityId().equalsIgnoreCase("news")){
            idStringRes  = R.string.hub;
        }
        String mHomeScreenTitle = getString(idStringRes);
        setupTextView(settingsHomeScreen, getString(R.string.settings_home_screen), mHomeScreenTitle);
    }

    private void setupTVGuideRegion() {
        // If no region name is stored, the row shows the "not selected" text.
        String region =  SMApplicationCore.getTVRegionName()!=null ? SMApplicationCore.getTVRegionName():getString(R.string.settings_not_selected);
        setupTextView(settingsTVRegion, getString(R.string.settings_tv_region), region);
    }
    /**
     * From Android O (API 26) on, a service started while the app may be in the background has to
     * be started as a foreground service. On older versions a plain startService is used.
     */
    public static void startHubSyncService(Context context){
        Intent intent = new Intent(context, HubSyncService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
    private void setupSectionHeaders() {
        setupTextView(headerServices, getString(R.string.settings_serivces));
        setupTextView(headerPreferences, getString(R.string.settings_preferences));
        setupTextView(headerLegal, getString(R.string.settings_legal));
    }

    private void setupAppVersion() {
        // The version line is the settings_version format resource filled with the app name and a
        // fixed version string.
        txtVersion.setText(getString(R.string.settings_version, getString(R.string.app_name), "8.0.3"));
    }

    /**
     * Called only after settingsJsonData has been set. When the settings carry no app data
     * wrapper, the list keeps no adapter and shows nothing.
     */
    private void setupOtherApps() {
        if (settingsJsonData.getSettings().getAppDataWrapper() != null) {
            recyclerViewApps.setAdapter(new SettingsAppsRecyclerAdapter(getActivity(), settingsJsonData.getSettings().getAppDataWrapper().getAppDataList()));
        }
    }

    /**
     * The position indexes the adapter's app list. The tapped entry's URL is opened with
     * ACTION_VIEW, so the system picks a handler such as a browser or store app.
     */
    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        SettingsAppsRecyclerAdapter adapter = (SettingsAppsRecyclerAdapter) parent.getAdapter();
        SettingsResponse.AppData appData = adapter.getItem(position);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(appData.getUrl());
        intent.setData(uri);
        startActivity(intent);

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the ids of the rows wired in setupSettingsNavigationItems. A click from
        // any other view falls through and does nothing.
        switch (v.getId()) {
            case R.id.settings_review:
                startPlayStoreReview();
                break;
            case R.id.settings_share:
                startShare();
                break;
            case R.id.settings_feedback:
                startFeedback();
                break;
            case R.id.settings_about:
                startAbout();
                break;
            case R.id.settings_push_notifications:
                startPushNotifications();
                break;
            case R.id.settings_tv_region:
                startTVRegionSelection();
                break;
            case R.id.settings_home_screen:
                startHomeScreenSelection();
                break;
            case R.id.settings_legal_policy:
                SettingsAboutUsActivity.startPolicy(getActivity());
                break;
            case R.id.settings_legal_terms:
                SettingsAboutUsActivity.startTerms(getActivity());
                break;
        }
    }
    private void startHomeScreenSelection(){
        // Once a type is picked, onHomeScreenTypeSelectedEvent saves it and redraws the home
        // screen row.
        final Bundle dArgs  = new Bundle();
        dArgs.putBoolean("from_cricket_settings",true);
        BottomSheetDialogFragment dialogFragment = HomeScreenDialogFragment.createInstance(dArgs);
        dialogFragment.setTargetFragment(this, 0);
        dialogFragment.show(getActivity().getSupportFragmentManager(), "dialog1");
    }
    private void startTVRegionSelection() {
        // A tap does nothing until the TV guide loader has delivered data. After that, the dialog
        // gets a new list of the region map's values, in the map's iteration order.
        if (tvGuideData == null) {
            return;
        }

        // iniciate dialog
        TVRegionDialogFragment dialogFragment = TVRegionDialogFragment.newInstance(
                new ArrayList<TVGuideRegion>(tvGuideData.getRegions().values()));
        // The dialog is shown from the activity's fragment manager, with this fragment as its
        // target. The chosen region comes back through onTVRegionSelectedEvent.
        dialogFragment.setTargetFragment(this, 0);
        dialogFragment.show(getActivity().getSupportFragmentManager(), "dialog2");
    }

    private void startPushNotifications() {
        // A tap does nothing before the settings load. After that, the whole SettingsJson is
        // handed to the activity under the "settings" key.
        if (settingsJsonData == null) {
            return;
        }

        // iniciate activity
        Intent intent = new Intent(getActivity().getApplicationContext(), PushNotificationsActivity.class);
        intent.putExtra("settings", settingsJsonData);
        startActivity(intent);
    }

    private void startAbout() {
        Intent intent = new Intent(getActivity().getApplicationContext(), SettingsAboutUsActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * Opens a chooser for an email addressed to the support_email resource, with the subject "<app
     * name> Feedback" and an empty body.
     */
    private void startFeedback() {
        String appName = getResources().getString(R.string.app_name);
        String email = getResources().getString(R.string.support_email);

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/html");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ email });
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,  appName + " Feedback");
        startActivity(Intent.createChooser(emailIntent, "Send Feedback Email"));
    }

    /**
     * The shared text is the play_store_url resource formatted with the fixed package name, and
     * the app name is the subject.
     */
    private void startShare() {
        String appName = getResources().getString(R.string.app_name);
        String url  = getResources().getString(R.string.play_store_url, "telrozo.cricket.live");
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, appName);
        shareIntent.putExtra(Intent.EXTRA_TEXT, url);
        startActivity(Intent.createChooser(shareIntent, "Share " + appName));
    }

    /**
     * Opens the same store URL that startShare builds, in whatever app handles it.
     */
    private void startPlayStoreReview() {
        String url  = getResources().getString(R.string.play_store_url, "telrozo.cricket.live");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    /** Settings events **/
    public void onTVGuideRegionSelected(TVGuideRegion region) {
        // The region id and name are stored first, because setupTVGuideRegion reads the name back
        // to redraw the subtitle.
        SMApplicationCore.setTVRegion(getActivity(),region.getId(), region.getName());
        setupTVGuideRegion();
    }

    /**
     * EventBus calls this on the main thread, so the row is updated directly. Events are received
     * only while the fragment is registered, which is until onPause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTVRegionSelectedEvent(TVRegionSelectedEvent event) {
        this.onTVGuideRegionSelected(event.getItem());
    }

    public void onHomeScreenTypeSelected(HomeScreenType screenType) {
        // The saved id is what setupHomeScreenType then reads to choose the subtitle.
        SMApplicationCore.setHomeActivityId(getActivity(), screenType.getId());
        setupHomeScreenType();
    }



    /**
     * Delivered on the main thread, and only while the fragment is registered on the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeScreenTypeSelectedEvent(HomeScreenTypeSelectedEvent event) {
        this.onHomeScreenTypeSelected(event.getScreenType());
    }
    /** Team events **/


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamSelectedEvent(TeamSelectedEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamsLoadedEvent(TeamsLoadedEvent event) {
    }

    /** Loaders **/
    class TVGuideCursorLoaderCallback implements LoaderManager.LoaderCallbacks<TVGuide> {

        @Override
        public Loader<TVGuide> onCreateLoader(int id, Bundle args) {

            // Queries the TV guide content URI, and WRAP_CURSOR turns the cursor into a TVGuide.
            return CursorLoaderBuilder
                    .forUri(TVGuide.Db.CONTENT_URI).transform(TVGuide.WRAP_CURSOR)
                    .build(getActivity());
        }

        @Override
        public void onLoadFinished(Loader<TVGuide> loader, TVGuide tvGuide) {
            // Null or empty JSON leaves tvGuideData as it was, so the region picker stays
            // unavailable.
            if (!TextUtils.isEmpty(tvGuide.getJson())) {
                tvGuideData = tvGuide.getTVGuideOld();
            }
        }

        @Override
        public void onLoaderReset(Loader<TVGuide> loader) {
        }
    }

    class SettingsCursorLoaderCallback implements LoaderManager.LoaderCallbacks<SettingsJson> {
        @Override
        public Loader<SettingsJson> onCreateLoader(int id, Bundle args) {

            // Only the id and json columns are read.
            String[] projection = new String[] {"id", "json"};

            return CursorLoaderBuilder
                    .forUri(SettingsJson.Db.CONTENT_URI).projection(projection)
                    .transform(SettingsJson.WRAP_CURSOR)
                    .build(getActivity());
        }

        @Override
        public void onLoadFinished(Loader<SettingsJson> loader, SettingsJson data) {
            // Results can arrive after the activity is finishing or the view is gone. In those
            // cases the method returns before touching anything, including the spinner.
            if (getActivity() == null || getActivity().isFinishing())
                return;

            if (getView() == null)
                return;

            // Empty or null JSON keeps the previous settings and apps list, but the spinner is
            // still hidden below.
            if (!TextUtils.isEmpty(data.getJson())) {
                settingsJsonData = data;
                setupOtherApps();
            }

            progressView.setVisibility(View.GONE);
        }

        @Override
        public void onLoaderReset(Loader<SettingsJson> loader) {
        }
    }
}
