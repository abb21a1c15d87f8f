/*
 * Builds the settings screen. After inflation it fills each row view with a title and, where one
 * exists, the current value, and routes every row to one click handler. It then starts two cursor
 * loaders whose results enable dependent actions: the settings JSON feeds the horizontal apps
 * list, the FAQ row and the push-notification screen, and the TV guide feeds the region picker.
 * Until their data arrives, the actions that depend on them do nothing. Choices made in dialogs
 * return as EventBus events or an activity result; these store the choice through
 * SMApplicationCore and redraw the matching row. The bus is registered in onActivityCreated,
 * registered again in onResume after a pause, and unregistered in each onPause.
 */
package com.telrozo.core.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.telrozo.core.data.Team;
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
import com.telrozo.core.ui.TeamSelectBottomSheetDialog;
import com.telrozo.core.util.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

/**
 * Acts as the click listener for every settings row and as the item-click listener for the apps
 * list. As a SideMenuFragment it supplies setupActionBarMode.
 */
public class SettingsFragment extends BaseFragmentV4 implements View.OnClickListener, RecyclerItemClickListener.OnItemClickListener, SideMenuFragment {

    @BindView(R.id.settings_push_notifications)
    View settingsPushNotifications;

    @BindView(R.id.settings_my_team)
    View settingsMyTeam;

    @BindView(R.id.settings_home_screen)
    View settingsHomeScreen;

    @BindView(R.id.settings_tv_region)
    View settingsTVRegion;

    @BindView(R.id.settings_review)
    View settingsReview;

    @BindView(R.id.settings_faq)
    View settingsFaq;

    @BindView(R.id.settings_legal_policy)
    View settingsPolicy;

    @BindView(R.id.settings_legal_terms)
    View settingsTerms;

    @BindView(R.id.settings_share)
    View settingsShare;

    @BindView(R.id.settings_feedback)
    View settingsFeedback;

    @BindView(R.id.settings_about)
    View settingsAbout;

    @BindView(R.id.apps_recycler_view)
    RecyclerView recyclerViewApps;

    @BindView(R.id.txt_settings_version)
    TextView txtVersion;

    @BindView(R.id.services_header)
    View headerServices;

    @BindView(R.id.preferences_header)
    View headerPreferences;

    @BindView(R.id.legal_header)
    View headerLegal;

    @BindView(R.id.settings_loading)
    View progressView;

    @BindView(R.id.test_push)
    ViewGroup testPush;

    /**
     * Stays null until the TV guide loader delivers non-empty JSON. startTVRegionSelection returns
     * early while it is null, so tapping the region row before then does nothing.
     */
    private TVGuideOld tvGuideData;
    /**
     * Stays null until the settings loader delivers non-empty JSON. The push-notification row
     * checks for null, and setupOtherApps and setUpFaq run only after it has been assigned.
     */
    private SettingsJson settingsJsonData;
    /**
     * Prevents a second registration in the first onResume, since onActivityCreated has already
     * registered. EventBus throws if the same subscriber is registered twice.
     */
    private boolean busRegistered = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, rootView);

        // The progress view stays up until the settings loader finishes;
        // SettingsCursorLoaderCallback.onLoadFinished hides it.
        progressView.setVisibility(View.VISIBLE);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A non-null state means the fragment is being re-created, for example after rotation, so
        // the screen was already tracked when it was first shown.
        if (savedInstanceState == null) // prevent double tracking
        {
            SMApplicationCore.getInstance().trackScreen("Settings");
            SMApplicationCore.getInstance().trackFBScreen(getActivity(), "Settings");
        }

        // Registration happens here, before the first onResume, so that events can arrive as soon
        // as the views are set up; the flag then stops onResume from registering a second time.
        EventBus.getDefault().register(this);
        busRegistered = true;

        setupActionBarMode();
        // The bound views from onCreateView must exist before this call, because setupViews writes
        // into them.
        setupViews();

        // load content (apps)
        getLoaderManager().initLoader(15, null, new SettingsCursorLoaderCallback());

        //load tv regions
        if (getResources().getString(R.string.tv_guide_enabled).equalsIgnoreCase("true")) {
            // The TV guide loader starts only when the string resource equals "true" in any letter
            // case. Otherwise the region row is hidden and tvGuideData stays null.
            getLoaderManager().initLoader(13, null, new TVGuideCursorLoaderCallback());
        } else {
            settingsTVRegion.setVisibility(View.GONE);
        }

        //Hide Tabbar in settings screen
        ((HomeActivity) getActivity()).setupTabLayout(null, false, false);
    }

    @Override
    public void onResume() {
        // onPause always unregisters and clears the flag, so every resume after a pause registers
        // again.
        if (!busRegistered) {
            EventBus.getDefault().register(this);
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here stops event handlers from touching views while the fragment is not in
        // the foreground.
        EventBus.getDefault().unregister(this);
        busRegistered = false;
    }

    @Override
    public void setupActionBarMode() {
        // The cast assumes the host is an AppCompatActivity with a support action bar. The bar
        // gets standard navigation and the settings title.
        ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        ab.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        ab.setTitle(R.string.settings);
    }


    //********************************************************************************************/
    //******************************             SETUP VIEWS             *************************/
    //********************************************************************************************/


    private void setupViews() {

        // The rows are filled first, then the apps list is given a horizontal layout. Its adapter
        // is attached only later, in setupOtherApps, once the settings JSON loads. The touch
        // listener sends taps to onItemClick.
        setupSectionHeaders();
        setupSettingsNavigationItems();
        setupAppVersion();

        recyclerViewApps.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewApps.setItemAnimator(new DefaultItemAnimator());
        recyclerViewApps.addOnItemTouchListener(new RecyclerItemClickListener(recyclerViewApps, this));
    }

    /**
     * Does nothing for a null view, which covers the optional legal header, policy row and terms
     * row. A non-zero color is a color resource id: it recolors the title and hides the right
     * arrow, marking the row as an action rather than a navigation row. For example,
     * R.color.text_blue gives a blue title with no arrow, while 0 keeps the default color and the
     * arrow.
     */
    private void setupTextView(View view, String title, int color) {
        if (view == null) return;
        TextView text = view.findViewById(butterknife.R.id.text);
        text.setText(title);
        if (color != 0) {
            text.setTextColor(getResources().getColor(color));
            ((ImageView) view.findViewById(R.id.right_arrow)).setVisibility(View.GONE);
        }
    }

    /**
     * Sets the title and color through the three-argument overload, then sets the second line only
     * if the row's layout has a text2 view. Rows without one silently ignore text2.
     */
    private void setupTextView(View view, String title, String text2, int color) {
        if (view == null) return;

        setupTextView(view, title, color);
        TextView text = view.findViewById(butterknife.R.id.text2);
        if (text != null) text.setText(text2);
    }

    /**
     * Passing 0 keeps the default title color and leaves the arrow visible.
     */
    private void setupTextView(View view, String title) {
        setupTextView(view, title, 0);
    }

    /**
     * Same as the four-argument form, with color 0, so the row keeps its arrow.
     */
    private void setupTextView(View view, String title, String text2) {
        setupTextView(view, title, text2, 0);
    }

    private void setupSettingsNavigationItems() {
        setupTextView(settingsPushNotifications, getString(R.string.settings_push_notifications), getString(R.string.settings_push_notifications2));
        // The region row is filled even when the TV guide is disabled and the row is hidden, so
        // its text is always defined.
        setupTVGuideRegion();

        // The my-team row is shown only when the boolean resource is set. If it is hidden, it
        // still gets the click listener below.
        if (getContext().getResources().getBoolean(R.bool.my_team_settings_enable))
            setupCurrentTeam();
        else
            settingsMyTeam.setVisibility(View.GONE);
        setupHomeScreenType();
        setupTextView(settingsReview, getString(R.string.settings_review), R.color.text_blue);
        setupTextView(settingsShare, getString(R.string.settings_share, getString(R.string.app_name)), R.color.text_blue);
        setupTextView(settingsFeedback, getString(R.string.settings_feedback), getString(R.string.settings_feedback2), R.color.text_blue);
        setupTextView(settingsAbout, getString(R.string.settings_about));

        // The policy and terms rows are optional bindings and may be null in some layouts. These
        // checks also guard the listener calls further down, which would otherwise fail.
        if (settingsPolicy != null) {
            setupTextView(settingsPolicy, getString(R.string.privacy_policy));
        }

        if (settingsTerms != null) {
            setupTextView(settingsTerms, getString(R.string.terms));
        }

        // Every row shares this fragment as its listener; onClick tells them apart by view id.
        settingsPushNotifications.setOnClickListener(this);
        settingsMyTeam.setOnClickListener(this);
        settingsHomeScreen.setOnClickListener(this);
        settingsTVRegion.setOnClickListener(this);
        settingsReview.setOnClickListener(this);
        settingsFaq.setOnClickListener(this);
        settingsShare.setOnClickListener(this);
        settingsFeedback.setOnClickListener(this);
        settingsAbout.setOnClickListener(this);

        if (settingsPolicy != null) {
            settingsPolicy.setOnClickListener(this);
        }

        if (settingsTerms != null) {
            settingsTerms.setOnClickListener(this);
        }
    }

    /**
     * Only the id "news", compared ignoring case, shows the news label. Any other stored id shows
     * the fixture label.
     */
    private void setupHomeScreenType() {
        String name;
        if (SMApplicationCore.getHomeActivityId().equalsIgnoreCase("news")) {
            name = getString(R.string.news);
        } else {
            name = getString(R.string.screen_type_fixture);
        }

        setupTextView(settingsHomeScreen, getString(R.string.settings_home_screen), name);
    }

    private void setupTVGuideRegion() {
        // Falls back to the "not selected" text while no region name is stored.
        String name = (SMApplicationCore.getTVRegionName() != null) ? SMApplicationCore.getTVRegionName() : getString(R.string.settings_not_selected);
        setupTextView(settingsTVRegion, getString(R.string.settings_tv_region), name);
    }

    /**
     * Handles three cases. With no stored team id, the row shows "not selected". With an id that
     * getTeamById cannot resolve, the row keeps its previous text. With a resolved team, the row
     * shows the team's two-line name. onTeamsLoadedEvent calls this again, so an unresolved id can
     * be filled in later.
     */
    private void setupCurrentTeam() {
        String teamId = SMApplicationCore.getMyTeamId();
        if (teamId != null) {
            Team team = SMApplicationCore.getInstance().getTeamById(teamId);
            if (team != null)
                setupTextView(settingsMyTeam, getString(R.string.settings_my_team), team.getTwoLineName());
        } else {
            setupTextView(settingsMyTeam, getString(R.string.settings_my_team), getString(R.string.settings_not_selected));
        }
    }

    private void setupSectionHeaders() {
        setupTextView(headerServices, getString(R.string.settings_serivces));
        setupTextView(headerPreferences, getString(R.string.settings_preferences));
        setupTextView(headerLegal, getString(R.string.settings_legal));
    }

    private void setupAppVersion() {
        // The version shown is the app name plus a fixed string literal, not a value read from the
        // installed package.
        txtVersion.setText(getString(R.string.settings_version, getString(R.string.app_name), "8.0.3"));
    }

    /**
     * Relies on settingsJsonData being set, which holds because only onLoadFinished calls this,
     * right after the assignment. Without an app-data wrapper no adapter is attached, so the list
     * stays empty and onItemClick cannot fire.
     */
    private void setupOtherApps() {
        if (settingsJsonData.getSettings().getAppDataWrapper() != null) {
            SettingsAppsRecyclerAdapter adapter = new SettingsAppsRecyclerAdapter(getActivity(), settingsJsonData.getSettings().getAppDataWrapper().getAppDataList());
            recyclerViewApps.setAdapter(adapter);
        }
    }

    /**
     * The FAQ row is made visible and styled as a blue action row only for a non-empty URL. It is
     * never hidden here.
     */
    private void setUpFaq() {
        if (!TextUtils.isEmpty(settingsJsonData.getSettings().getFaqUrl())) {
            settingsFaq.setVisibility(View.VISIBLE);
            setupTextView(settingsFaq, getString(R.string.settings_faq), R.color.text_blue);
        }
    }

    //********************************************************************************************/
    //******************************             END SETUP VIEWS             *********************/
    //********************************************************************************************/



    //********************************************************************************************/
    //******************************             ITEM CLICK LISTENER              ****************/
    //********************************************************************************************/

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // The adapter cast assumes the list only ever holds the SettingsAppsRecyclerAdapter set in
        // setupOtherApps.
        SettingsAppsRecyclerAdapter adapter = (SettingsAppsRecyclerAdapter) parent.getAdapter();
        SettingsResponse.AppData appData = adapter.getItem(position);
        // Open the app if installed, otherwise its store page.
        if (Utils.appInstalledOrNot(getActivity(), appData.getIdentifier())) {
            // The identifier serves as the package name both for the install check and for the
            // launch intent. In the other branch, the item's url is opened with ACTION_VIEW.
            startActivity(getActivity().getPackageManager().getLaunchIntentForPackage(appData.getIdentifier()));
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appData.getUrl())));
        }

    }

    /**
     * Delivered on the main thread because setupCurrentTeam writes to views. It retries a team id
     * that could not be resolved earlier.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamsLoadedEvent(TeamsLoadedEvent event) {
        setupCurrentTeam();
    }

    //********************************************************************************************/
    //******************************             END ITEM CLICK LISTENER              ************/
    //********************************************************************************************/


    //********************************************************************************************/
    //******************************             START OPTION CLICK HANDLERS              ********/
    //********************************************************************************************/

    @Override
    public void onClick(View view) {
        // A view id with no matching case is ignored.
        switch (view.getId()) {
            case R.id.settings_push_notifications:
                startPushNotifications();
                break;
            case R.id.settings_my_team:
                startMyTeamSelection();
                break;
            case R.id.settings_home_screen:
                startHomeScreenSelection();
                break;
            case R.id.settings_tv_region:
                startTVRegionSelection();
                break;
            case R.id.settings_review:
                startPlayStoreReview();
                break;
            case R.id.settings_faq:
                startFAQ();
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

            case R.id.settings_legal_policy:
                // The policy and terms pages open through static helpers on
                // SettingsAboutUsActivity, not through startAbout.
                SettingsAboutUsActivity.startPolicy(getActivity());
                break;

            case R.id.settings_legal_terms:
                SettingsAboutUsActivity.startTerms(getActivity());
                break;

        }
    }

    private void startFAQ() {
        // An empty URL makes the tap do nothing.
        String faqUrl = settingsJsonData.getSettings().getFaqUrl();
        if (TextUtils.isEmpty(faqUrl)) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(faqUrl));
        startActivity(intent);
    }

    private void startHomeScreenSelection() {
        // This fragment updates the home-screen row when a HomeScreenTypeSelectedEvent arrives.
        HomeScreenDialogFragment fragment = new HomeScreenDialogFragment();
        fragment.show(getFragmentManager(), fragment.getTag());
    }

    private void startTVRegionSelection() {
        // The picker needs the loaded TV guide. The values of its region map are copied into a new
        // list for the dialog.
        if (tvGuideData == null) {
            return;
        }

        TVRegionDialogFragment fragment = TVRegionDialogFragment.newInstance(new ArrayList<>(tvGuideData.getRegions().values()));
        // Making this fragment the target gives the dialog a reference back to it. The dialog is
        // shown on the activity's fragment manager under the tag "dialog2".
        fragment.setTargetFragment(this, 0);
        fragment.show(getActivity().getSupportFragmentManager(), "dialog2");
    }

    private void startMyTeamSelection() {
        // This fragment redraws the team row on a TeamSelectedEvent or on request code 314 with
        // RESULT_OK.
        BottomSheetDialogFragment fragment = new TeamSelectBottomSheetDialog();
        fragment.show(getFragmentManager(), fragment.getTag());
    }

    private void startPushNotifications() {
        // The push screen receives the whole settings object under the extra key "settings", so a
        // tap before the settings loader has delivered data is ignored.
        if (settingsJsonData == null) {
            return;
        }

        // Built with the application context, pointing at PushNotificationsActivity in this
        // package.
        Intent pushNotificationSettingsIntent = new Intent(getActivity().getApplicationContext(), PushNotificationsActivity.class);
        pushNotificationSettingsIntent.putExtra("settings", settingsJsonData);
        startActivity(pushNotificationSettingsIntent);
    }

    private void startAbout() {
        Intent aboutIntent = new Intent(getActivity().getApplicationContext(), SettingsAboutUsActivity.class);
        getActivity().startActivity(aboutIntent);
    }

    private void startFeedback() {
        String appName = getResources().getString(R.string.app_name);
        String feedbackAddress = getResources().getString(R.string.support_email);

        // EXTRA_EMAIL takes an array, so the single support address from resources is wrapped in
        // one. The subject is the app name followed by " Feedback".
        Intent sendMail = new Intent(Intent.ACTION_SEND);
        sendMail.setType("text/html");
        sendMail.putExtra(Intent.EXTRA_EMAIL, new String[]{feedbackAddress});
        sendMail.putExtra(Intent.EXTRA_SUBJECT, appName + " Feedback");

        // Wrapping the intent in a chooser lets the user pick the mail app every time.
        startActivity(Intent.createChooser(sendMail, "Send Feedback Email"));
    }

    private void startShare() {
        String appName = getResources().getString(R.string.app_name);
        // The play_store_url format is filled with a fixed package name, so the shared link does
        // not depend on the running package. startPlayStoreReview builds the same URL.
        String playStoreUrl = getResources().getString(R.string.play_store_url, "telrozo.cricket.live");

        // Share application.
        Intent shareUrl = new Intent(Intent.ACTION_SEND);
        shareUrl.setType("text/plain");
        shareUrl.putExtra(Intent.EXTRA_SUBJECT, appName);
        shareUrl.putExtra(Intent.EXTRA_TEXT, playStoreUrl);

        startActivity(Intent.createChooser(shareUrl, "Share " + appName));
    }

    private void startPlayStoreReview() {
        // Redirect to app page in play-store.
        String playStoreUrl = getResources().getString(R.string.play_store_url, "telrozo.cricket.live");

        // Opened with ACTION_VIEW, so whichever app handles that URL shows the page.
        Intent myAppPage = new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl));
        startActivity(myAppPage);
    }

    //********************************************************************************************/
    //******************************             END OPTION CLICK HANDLERS              **********/
    //********************************************************************************************/


    /**
     * Handle dialog results (ie. selecting team).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 314 with RESULT_OK redraws the team row. Every other request code or
        // result is ignored.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 314:
                // Returning from team selection dialog, if we have a result update the settings panel.
                if (resultCode == Activity.RESULT_OK) {
                    setupCurrentTeam();
                }
                break;
        }
    }

    //********************************************************************************************/
    //******************************             EVENT BUS EVENTS              *******************/
    //********************************************************************************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamSelectedEvent(TeamSelectedEvent event) {
        // Another path to the same refresh as request code 314, used when a team is chosen and
        // announced on the bus.
        setupCurrentTeam();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeScreenTypeSelectedEvent(HomeScreenTypeSelectedEvent event) {
        // Hands the event's screen type to onHomeScreenTypeSelected, which stores it and redraws
        // the row.
        onHomeScreenTypeSelected(event.getScreenType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTVRegionSelectedEvent(TVRegionSelectedEvent event) {
        // Hands the event's region to onTVGuideRegionSelected.
        onTVGuideRegionSelected(event.getItem());
    }

    //********************************************************************************************/
    //******************************             END EVENT BUS EVENTS              ***************/
    //********************************************************************************************/

    public void onTVGuideRegionSelected(TVGuideRegion item) {
        // Stores the region id and name first, then redraws the row from SMApplicationCore, so the
        // row shows what was stored rather than the dialog's item.
        SMApplicationCore.setTVRegion(getActivity(), item.getId(), item.getName());
        setupTVGuideRegion();
    }

    public void onHomeScreenTypeSelected(HomeScreenType item) {
        // Only the type's id is stored; setupHomeScreenType then maps it back to a label.
        SMApplicationCore.setHomeActivityId(getActivity(), item.getId());
        setupHomeScreenType();
    }


    //********************************************************************************************/
    //******************************             LOADER CALLBACKS              *******************/
    //********************************************************************************************/

    class TVGuideCursorLoaderCallback implements LoaderManager.LoaderCallbacks<TVGuide> {

        /**
         * Queries the TV guide content URI, and TVGuide.WRAP_CURSOR turns the cursor into a single
         * TVGuide result.
         */
        @Override
        public Loader<TVGuide> onCreateLoader(int id, Bundle args) {

            return CursorLoaderBuilder
                    .forUri(TVGuide.Db.CONTENT_URI)
                    .transform(TVGuide.WRAP_CURSOR)
                    .build(getActivity());
        }

        @Override
        public void onLoadFinished(Loader<TVGuide> loader, TVGuide tvGuide) {
            // A result with empty JSON leaves tvGuideData as it was, null on the first load. This
            // callback only sets a field, so it needs no view check.
            if (!TextUtils.isEmpty(tvGuide.getJson())) {
                tvGuideData = tvGuide.getTVGuideOld();
            }
        }

        /**
         * Nothing is cleared on reset, so the last loaded guide stays usable.
         */
        @Override
        public void onLoaderReset(Loader<TVGuide> loader) {
        }
    }

    class SettingsCursorLoaderCallback implements LoaderManager.LoaderCallbacks<SettingsJson> {
        @Override
        public Loader<SettingsJson> onCreateLoader(int id, Bundle args) {

            // Only the id and json columns are read before SettingsJson.WRAP_CURSOR wraps the
            // cursor.
            return CursorLoaderBuilder
                    .forUri(SettingsJson.Db.CONTENT_URI)
                    .projection("id", "json")
                    .transform(SettingsJson.WRAP_CURSOR)
                    .build(getActivity());
        }

        @Override
        public void onLoadFinished(Loader<SettingsJson> loader, SettingsJson settingsJson) {
            // A load can finish after the activity is finishing or the view has been destroyed.
            // Returning early avoids writing to views that no longer exist.
            if (getActivity() == null || getActivity().isFinishing() || getView() == null) {
                return;
            }

            // Empty JSON leaves the apps list and FAQ row untouched and settingsJsonData
            // unchanged.
            if (!TextUtils.isEmpty(settingsJson.getJson())) {
                settingsJsonData = settingsJson;
                setupOtherApps();
                setUpFaq();
            }

            // The spinner is hidden whether or not the JSON was empty, so the screen never stays
            // in its loading state once the loader delivers.
            progressView.setVisibility(View.GONE);
        }


        /**
         * Nothing is released on reset, so settingsJsonData keeps its last value.
         */
        @Override
        public void onLoaderReset(Loader<SettingsJson> loader) {
        }
    }

    //********************************************************************************************/
    //******************************             END LOADER CALLBACKS              ***************/
    //********************************************************************************************/

}
