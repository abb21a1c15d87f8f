/*
 * Walks the first-run flow against the "onboarding" feed folder. The home screen's onboarding
 * sheet leads to the team picker, the picked teams lead to the alert picker, and confirming the
 * alerts returns to home. Along the way it checks the stored favourite teams, the channel
 * subscriptions, the first-run flag and the hub row stored for the picked teams. Finally it checks
 * that the sheet is gone from the second home screen.
 */
package cricket.live.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.ui.DrawerSection;
import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.util.SettingsManager;

import cricket.live.onboard.notification.TeamNotificationActivityV;
import cricket.live.onboard.team.TeamSelectActivityV;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingTest {

    @Test
    public void firstRunPicksTeamsThenAlertsAndPostsThemToTheHub() throws Exception {
        try (AppRunner app = new AppRunner("onboarding")) {
            HomeActivity home = DrawerSection.home(app);
            // The Go button sits in the bottom sheet's dialog, not in the activity's view tree, so
            // it is looked up through getDialog().
            sheet(home).getDialog().findViewById(R.id.btn_go).performClick();

            TeamSelectActivityV select = app.next(home, TeamSelectActivityV.class);
            app.settle();
            RecyclerView grid = select.findViewById(R.id.recycler_view_national);
            assertEquals(2, grid.getAdapter().getItemCount());
            // The grid is laid out first so that getChildAt(0) and getChildAt(1) return the two
            // team cells rather than null.
            AppRunner.laidOut(grid);
            AppRunner.tap(grid, grid.getChildAt(0));
            AppRunner.tap(grid, grid.getChildAt(1));
            select.findViewById(R.id.btn_ok).performClick();
            assertEquals(new HashSet<>(Arrays.asList("1", "2")), SettingsManager.getFavoriteTeams(select));

            TeamNotificationActivityV alerts = app.next(select, TeamNotificationActivityV.class);
            app.settle();
            RecyclerView rows = alerts.findViewById(R.id.recycler_view);
            // "team-news" once per picked team, "breaking" once; "quiet" is not suggested.
            assertEquals(3, rows.getAdapter().getItemCount());
            alerts.findViewById(R.id.btn_ok).performClick();
            assertTrue(SettingsManager.isFirstRunDone(alerts));
            assertEquals(new HashSet<>(Arrays.asList("team-news-1", "team-news-2", "breaking")),
                    new HashSet<>(SettingsManager.getChannelSubscriptions(alerts)));

            HomeActivity back = app.next(alerts, HomeActivity.class);
            app.settle();
            // The hub rows now come from the teams posted to hub/2.
            Cursor hub = SMApplicationCore.getInstance().getDatabase().getOpenHelper().getReadableDatabase()
                    .query("SELECT feedIdentifier FROM hub_table_row");
            assertTrue(hub.moveToFirst());
            // The single row's feedIdentifier joins the picked ids in order, giving teams-1-2 for
            // the picks 1 and 2.
            assertEquals("teams-1-2", hub.getString(0));
            assertEquals(null, sheet(back));
        }
    }

    /**
     * Returns the first OnBoardingBottomSheetV among home's fragments, or null when there is none;
     * the last assertion relies on that null to show the sheet is not shown again.
     */
    static OnBoardingBottomSheetV sheet(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof OnBoardingBottomSheetV) return (OnBoardingBottomSheetV) f;
        }
        return null;
    }
}
