/*
 * Drives SettingsFragment inside HomeActivity with the "core-settings" runner. It checks the
 * other-apps list, the action bar title, the hidden FAQ row and a TV region row whose tap opens no
 * dialog. It then picks a team from the bottom sheet and checks that both the stored team id and
 * the row's label change.
 */
package com.telrozo.core.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.ui.DrawerSection;
import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.ui.TeamSelectBottomSheetDialog;

import cricket.live.ui.news.HubFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Test
    public void settingsListOtherAppsAndPickMyTeam() throws Exception {
        try (AppRunner app = new AppRunner("core-settings")) {
            HomeActivity home = DrawerSection.home(app);
            // AppRunner.show places SettingsFragment on the home screen by class name, and its
            // view serves every lookup below.
            View settings = AppRunner.show(home, SettingsFragment.class.getName()).getView();
            app.settle();

            assertEquals(2, ((RecyclerView) settings.findViewById(R.id.apps_recycler_view)).getAdapter().getItemCount());
            assertEquals("Settings", home.getSupportActionBar().getTitle().toString());
            // The feed names no FAQ page; the TV region row shows, but with no guide stored a tap opens nothing.
            assertEquals(View.GONE, settings.findViewById(R.id.settings_faq).getVisibility());
            View region = settings.findViewById(R.id.settings_tv_region);
            assertEquals("Not selected", ((TextView) region.findViewById(R.id.text2)).getText().toString());
            region.performClick();
            app.settle();
            // "dialog2" is the tag checked after the region tap; finding no fragment under it
            // means the tap opened no dialog.
            assertNull(home.getSupportFragmentManager().findFragmentByTag("dialog2"));
            View myTeam = settings.findViewById(R.id.settings_my_team);
            // This label view is kept and read again after the pick, so the last assertion checks
            // that the same view was updated in place.
            TextView team = myTeam.findViewById(R.id.text2);
            assertEquals("Not selected", team.getText().toString());

            myTeam.performClick();
            app.settle();
            // The sheet is found by type among the fragment manager's fragments, not by tag; get()
            // throws if no sheet was shown.
            DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof TeamSelectBottomSheetDialog).findFirst().get();
            RecyclerView teams = sheet.getDialog().findViewById(R.id.recyclerView);
            assertEquals(2, teams.getAdapter().getItemCount());
            // Position 1 is the second of the two listed teams; picking it is expected to store id
            // "12" and show "India".
            HubFragmentTest.tap(teams, 1);
            app.settle();
            assertEquals("12", SMApplicationCore.getMyTeamId());
            assertEquals("India", team.getText().toString());
        }
    }
}
