/*
 * Covers the onboarding team picker under three feed setups. With two favouriting groups, a
 * national pick is saved as a favourite, then a club pick becomes my team, which leads to the
 * alert channels and home. With no groups, a single pick becomes my team and the screen finishes.
 * With one group, a national pick goes straight to the alerts screen. Every test starts the screen
 * through a splash first, so the teams it lists are loaded.
 */
package com.telrozo.core.ui.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.ui.SplashActivity;
import com.telrozo.core.util.SettingsManager;

import cricket.live.ui.news.HubFragmentTest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class TeamSelectActivityTest {

    /** The core module's team select screen, started after the splash has loaded the teams. */
    private static TeamSelectActivity open(AppRunner app) throws Exception {
        // The splash has to run and settle before the select screen starts, because the team lists
        // are loaded while the splash settles.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        app.settle();
        // The intent is built from the splash only so the activity is launched with an explicit
        // component, as the splash would do.
        TeamSelectActivity select = Robolectric.buildActivity(TeamSelectActivity.class, new Intent(splash, TeamSelectActivity.class)).setup().get();
        app.settle();
        return select;
    }

    @Test
    public void pickANationalTeamThenMyTeamThenItsAlerts() throws Exception {
        try (AppRunner app = new AppRunner("core-onboarding")) {
            TeamSelectActivity select = open(app);
            TextView label = select.findViewById(R.id.team_select_label);
            assertEquals("National Teams", label.getText().toString());
            RecyclerView national = select.findViewById(R.id.recycler_view_national);
            assertEquals(2, national.getAdapter().getItemCount());
            HubFragmentTest.tap(national, 1);
            // Tapping row 1 saves team "12" as the only favourite, and the screen then moves on to
            // its next group without starting anything.
            assertEquals(Collections.singleton("12"), SettingsManager.getFavoriteTeams(select));

            // The second group: my team.
            assertEquals("Club", label.getText().toString());
            RecyclerView clubs = select.findViewById(R.id.recycler_view_team_page_2);
            assertEquals(2, clubs.getAdapter().getItemCount());
            HubFragmentTest.tap(clubs, 1);
            // The club pick sets my team to "21", separate from the favourite "12" saved in the
            // first step.
            assertEquals("21", SMApplicationCore.getMyTeamId());

            // India's team news and the general channel, both on.
            TeamNotificationActivity alerts = app.next(select, TeamNotificationActivity.class);
            app.settle();
            RecyclerView channels = alerts.findViewById(R.id.recycler_view);
            assertEquals(2, channels.getAdapter().getItemCount());
            alerts.findViewById(R.id.btn_ok).performClick();
            // Both sides become sets, so the order in which subscriptions are stored does not
            // matter. The team channel is built from the favourite "12", not from my team "21".
            assertEquals(new HashSet<>(Arrays.asList("team-news-12", "breaking")), new HashSet<>(SettingsManager.getChannelSubscriptions(alerts)));
            // Confirming the alerts ends onboarding by starting the home screen.
            assertEquals(HomeActivity.class.getName(), shadowOf(alerts).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void withoutFavouritingGroupsEveryPossibleTeamIsOffered() throws Exception {
        // The "core-settings" feeds give no favouriting groups, so the first list offers the teams
        // directly and a pick is taken as my team.
        try (AppRunner app = new AppRunner("core-settings")) {
            TeamSelectActivity select = open(app);
            RecyclerView teams = select.findViewById(R.id.recycler_view_national);
            assertEquals(2, teams.getAdapter().getItemCount());
            HubFragmentTest.tap(teams, 0);
            assertEquals("11", SMApplicationCore.getMyTeamId());
            // With no group left to show, the screen finishes right after saving the pick instead
            // of moving to a second list.
            assertTrue(select.isFinishing());
        }
    }

    @Test
    public void withOneFavouritingGroupANationalPickGoesStraightToItsAlerts() throws Exception {
        // A temporary feeds folder is built for this case: the competition file is copied from the
        // onboarding feeds and a settings file with exactly one favouriting group, of teams 11 and
        // 12, is written next to it.
        File feeds = Files.createTempDirectory("one-group").toFile();
        Files.copy(new File("src/test/resources/feeds/core-onboarding/competition_3_default.json").toPath(), new File(feeds, "competition_3_default.json").toPath());
        Files.write(new File(feeds, "settings_2_default.json").toPath(),
                "{\"v\": 1, \"c\": {\"favouriting\": [{\"title\": \"National Team\", \"teams\": [11, 12]}]}}".getBytes(StandardCharsets.UTF_8));
        try (AppRunner app = new AppRunner(feeds)) {
            TeamSelectActivity select = open(app);
            RecyclerView national = select.findViewById(R.id.recycler_view_national);
            HubFragmentTest.tap(national, 1);
            assertEquals(Collections.singleton("12"), SettingsManager.getFavoriteTeams(select));
            // With one group there is no club step, so the national pick itself starts the alerts
            // screen from the select activity.
            assertEquals(TeamNotificationActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
