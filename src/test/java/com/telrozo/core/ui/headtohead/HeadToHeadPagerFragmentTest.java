/*
 * Opens the head-to-head section from the drawer and fills both pager tabs by picking each side.
 * Teams are picked in a TeamSelectBottomSheetDialog, which is found among the section's child
 * fragments. Players are picked in a separate picker activity, and afterwards HomeActivity is
 * paused and resumed so the player tab reloads with the choice. Each tab's result list then holds
 * two rows.
 */
package com.telrozo.core.ui.headtohead;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telrozo.core.ui.DrawerSection;
import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.ui.TeamSelectBottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class HeadToHeadPagerFragmentTest {

    @Test
    public void drawerHeadToHeadComparesTwoPickedTeamsAndTwoPickedPlayers() throws Exception {
        try (AppRunner app = new AppRunner("headtohead")) {
            // The controller is kept, not just the activity, because pickPlayer needs it to pause
            // and resume the home screen.
            ActivityController<HomeActivity> controller = DrawerSection.start(app);
            HomeActivity home = controller.get();
            Fragment h2h = DrawerSection.open(app, home, "Head to head");
            ViewPager pager = h2h.getView().findViewById(R.id.pager);
            assertEquals(2, pager.getAdapter().getCount());

            // Teams: each side is picked in the team sheet; then the pair's stats are shown.
            Fragment teams = page(h2h, HeadToHeadTeamFragment.class);
            pickTeam(app, h2h, teams.getView().findViewById(R.id.img_header_home), 0);
            pickTeam(app, h2h, teams.getView().findViewById(R.id.img_header_away), 1);
            assertEquals(2, ((RecyclerView) teams.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());

            // Players: each side is picked in the player list, and the tab reloads when home is back.
            Fragment players = page(h2h, HeadToHeadPlayerFragment.class);
            pickPlayer(app, controller, players.getView().findViewById(R.id.img_header_home), 2);
            pickPlayer(app, controller, players.getView().findViewById(R.id.img_header_away), 1);
            assertEquals(2, ((RecyclerView) players.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        }
    }

    /**
     * Searches the section's child fragments, which hold the pager pages and the team sheet, and
     * fails the test when none is of the given type instead of returning null.
     */
    private static Fragment page(Fragment h2h, Class<?> type) {
        for (Fragment page : h2h.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page;
            }
        }
        throw new AssertionError("No page " + type);
    }

    private static void pickTeam(AppRunner app, Fragment h2h, View side, int row) throws Exception {
        side.performClick();
        app.settle();
        TeamSelectBottomSheetDialog sheet = (TeamSelectBottomSheetDialog) page(h2h, TeamSelectBottomSheetDialog.class);
        RecyclerView list = sheet.getDialog().findViewById(R.id.recyclerView);
        // The home side takes row 0 and the away side takes row 1, so the two teams compared are
        // different.
        AppRunner.tap(list, list.getChildAt(row));
        app.settle();
    }

    private static void pickPlayer(AppRunner app, ActivityController<HomeActivity> home, View side, int count) throws Exception {
        side.performClick();
        HeadToHeadPlayerSelectDialogActivity picker = app.next(home.get(), HeadToHeadPlayerSelectDialogActivity.class);
        ListView list = picker.findViewById(R.id.list_view);
        // In this fixture the picker lists 2 players for the home side and 1 for the away side,
        // and the helper always takes the first one.
        assertEquals(count, list.getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
        // Pausing and resuming the controller is the return from the picker that makes the player
        // tab reload; without it the tab would keep its old state.
        home.pause().resume();
        app.settle();
    }
}
