/*
 * Robolectric tests that drive the settings screen reached through the home screen's navigation
 * drawer, each against its own folder of feeds served by AppRunner. openSettings is the shared
 * path in: the home screen first, then the drawer's settings entry. After that the tests click
 * rows by id and check three kinds of result: the intents recorded on the activity's shadow, the
 * dialog fragments shown under their tags, and the values stored in SMApplicationCore. Where a
 * click starts a service or commits a dialog, app.settle runs that pending work before the
 * assertions read the results.
 */
package cricket.live.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.ui.DrawerSection;
import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.ui.settings.SettingsAboutUsActivity;
import com.telrozo.core.ui.tvguide.TVGuidePagerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentVTest {

    /** Launcher, home, then the drawer's settings option. */
    public static HomeActivity openSettings(AppRunner app) throws Exception {
        HomeActivity home = DrawerSection.home(app);
        DrawerSection.open(app, home, SettingsFragmentV.class);
        return home;
    }

    @Test
    public void drawerSettingsListsOtherAppsAndSwitchesHomeScreen() throws Exception {
        try (AppRunner app = new AppRunner("settings")) {
            HomeActivity home = openSettings(app);
            RecyclerView apps = home.findViewById(R.id.apps_recycler_view);
            // The list must hold two other apps from the "settings" feeds, or the tap on position
            // 1 below has no row to hit.
            assertEquals(2, apps.getAdapter().getItemCount());
            // Without a measure and layout the rows are never bound, and findViewByPosition(1)
            // would return null.
            AppRunner.laidOut(apps);
            // The second row is tapped with touch events, so the list's touch listeners see the
            // tap; the intent it starts must open that app's store page.
            AppRunner.tap(apps, apps.getLayoutManager().findViewByPosition(1));
            // Each call pops one recorded intent, so later checks in a test see only the intents
            // started after it.
            Intent store = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=telrozo.rugby.live", store.getDataString());

            View homeScreen = home.findViewById(R.id.settings_home_screen);
            homeScreen.performClick();
            // Showing a DialogFragment commits asynchronously; without settling, findFragmentByTag
            // would still return null.
            app.settle();
            DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("dialog1");
            sheet.getDialog().findViewById(R.id.txt_home_screen_fixture).performClick();
            app.settle();
            // Picking fixture must both store the home id and update the row's second line, which
            // shows the choice as "Fixture".
            assertEquals("fixture", SMApplicationCore.getHomeActivityId());
            assertEquals("Fixture", ((TextView) homeScreen.findViewById(R.id.text2)).getText().toString());
        }
    }

    @Test
    public void tvRegionRowPicksFromTheRegionsTheDrawerTvGuideStored() throws Exception {
        try (AppRunner app = new AppRunner("tvguide")) {
            // The TV guide is opened first so that its sync stores the regions the settings row
            // later offers; with no stored guide the row opens no picker, as the no-feeds test
            // checks.
            HomeActivity home = (HomeActivity) DrawerSection.open(app, TVGuidePagerFragment.class).getActivity();
            DrawerSection.open(app, home, SettingsFragmentV.class);
            View region = home.findViewById(R.id.settings_tv_region);
            assertEquals(View.VISIBLE, region.getVisibility());
            TextView name = region.findViewById(R.id.text2);
            // No region has been chosen yet, so the row shows its empty label.
            assertEquals("Not selected", name.getText().toString());
            region.performClick();
            app.settle();
            // The picker is an AlertDialog held by the DialogFragment tagged "dialog2"; its
            // ListView lists the stored region names.
            ListView regions = ((AlertDialog) ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("dialog2")).getDialog()).getListView();
            assertEquals(2, regions.getCount());
            for (int i = 0; i < regions.getCount(); i++) {
                // The row is found by its label rather than a fixed position, so the order of the
                // regions does not matter; it is clicked with a null view and i as both position
                // and id.
                if ("Victoria".equals(regions.getItemAtPosition(i))) regions.performItemClick(null, i, i);
            }
            app.settle();
            // Choosing a region stores its code, here "vic" for Victoria, and updates the row's
            // label.
            assertEquals("vic", SMApplicationCore.getTVRegion());
            assertEquals("Victoria", name.getText().toString());
        }
    }

    @Test
    public void reviewShareFeedbackAndLegalRowsOpenTheirTargets() throws Exception {
        try (AppRunner app = new AppRunner("settings")) {
            HomeActivity home = openSettings(app);
            // The review and share rows both point at this app's own store page.
            String store = "https://play.google.com/store/apps/details?id=telrozo.cricket.live";

            home.findViewById(R.id.settings_review).performClick();
            // Starting an activity is recorded at once, so no settle is needed between the click
            // and the check.
            assertEquals(store, shadowOf(home).getNextStartedActivity().getDataString());

            home.findViewById(R.id.settings_share).performClick();
            // Share wraps its intent in a chooser, so the text is read from the inner intent under
            // EXTRA_INTENT; feedback below does the same.
            Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT));

            home.findViewById(R.id.settings_feedback).performClick();
            Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("support@example.invalid", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

            home.findViewById(R.id.settings_legal_terms).performClick();
            // next pops the started intent and builds the activity from it. The same activity
            // class serves terms and about, so only the action bar title tells them apart.
            SettingsAboutUsActivity terms = app.next(home, SettingsAboutUsActivity.class);
            assertEquals(home.getString(R.string.terms), terms.getSupportActionBar().getTitle().toString());

            home.findViewById(R.id.settings_about).performClick();
            SettingsAboutUsActivity about = app.next(home, SettingsAboutUsActivity.class);
            assertEquals(home.getString(R.string.settings_about), about.getSupportActionBar().getTitle().toString());
        }
    }

    @Test
    public void withoutSettingsFeedPushRowDoesNothingAndNoAppsShow() throws Exception {
        // The "no-feeds" folder serves no settings feed.
        try (AppRunner app = new AppRunner("no-feeds")) {
            HomeActivity home = openSettings(app);
            // The loading spinner must be hidden even though no feed arrived.
            assertEquals(View.GONE, home.findViewById(R.id.settings_loading).getVisibility());
            // No adapter is ever set, so the apps list stays empty.
            assertNull(((RecyclerView) home.findViewById(R.id.apps_recycler_view)).getAdapter());
            home.findViewById(R.id.settings_push_notifications).performClick();
            // With no settings feed the push row starts nothing.
            assertNull(shadowOf(home).getNextStartedActivity());
            // No TV guide stored either: the region row opens no picker.
            home.findViewById(R.id.settings_tv_region).performClick();
            app.settle();
            assertNull(home.getSupportFragmentManager().findFragmentByTag("dialog2"));
        }
    }
}
