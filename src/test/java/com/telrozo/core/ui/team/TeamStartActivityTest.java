/*
 * Checks deep links. link asks the package manager which activity resolves a browsable VIEW intent
 * for a URL, asserts that it is the expected one, and returns the intent aimed at it. A known team
 * link makes TeamStartActivity start TeamActivity with the Team parcelable, and a player link
 * leads to the player profile. A team id that is not found makes the activity start
 * CompetitionSyncService and then the splash.
 */
package com.telrozo.core.ui.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.telrozo.core.data.Team;
import com.telrozo.core.service.CompetitionSyncService;
import com.telrozo.core.ui.SplashActivity;
import com.telrozo.core.ui.player.PlayerStartActivity;

import cricket.live.ui.player.PlayerProfileActivityV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class TeamStartActivityTest {

    /** The activity that Android picks for a link, from the manifest's VIEW filters. */
    private static Intent link(String url, Class<?> expected) {
        // CATEGORY_BROWSABLE is added as a browser would add it, so only intent filters that
        // declare that category can match.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        // If nothing resolves, resolveActivity returns null and reading activityInfo throws, which
        // fails the test.
        String picked = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        assertEquals(expected.getName(), picked);
        // setClassName makes the intent explicit, so buildActivity launches exactly the activity
        // that was resolved.
        return intent.setClassName(RuntimeEnvironment.getApplication(), picked);
    }

    @Test
    public void teamAndPlayerLinksOpenTheTeamPageAndThePlayerProfile() throws Exception {
        try (AppRunner app = new AppRunner("deep-link")) {
            // The splash is set up and settled before the links are followed, unlike in the
            // unknown-id test, which opens its link without it.
            Robolectric.buildActivity(SplashActivity.class).setup();
            app.settle();

            TeamStartActivity team = Robolectric.buildActivity(TeamStartActivity.class, link("http://team/1", TeamStartActivity.class)).setup().get();
            app.settle();
            // TeamStartActivity passes control on to another screen, so its result is read from
            // the next started intent.
            Intent page = shadowOf(team).getNextStartedActivity();
            assertEquals(TeamActivity.class.getName(), page.getComponent().getClassName());
            assertEquals("Australia", ((Team) page.getParcelableExtra("team")).getName());

            PlayerStartActivity player = Robolectric.buildActivity(PlayerStartActivity.class, link("http://player/11", PlayerStartActivity.class)).setup().get();
            app.settle();
            PlayerProfileActivityV profile = app.next(player, PlayerProfileActivityV.class);
            assertEquals("Pat Cummins", ((TextView) profile.findViewById(R.id.txt_player_name)).getText().toString());
        }
    }

    @Test
    public void linkWithAnUnknownIdRefreshesTheTeamsAndFallsBackToTheSplash() throws Exception {
        try (AppRunner app = new AppRunner("deep-link")) {
            TeamStartActivity team = Robolectric.buildActivity(TeamStartActivity.class, link("http://team/99", TeamStartActivity.class)).setup().get();
            // The team is looked up by a loader in the background: wait for its answer.
            boolean synced = false;
            // Polls up to 100 times with 50 ms sleeps, about five seconds in all, and drains the
            // main looper each time so the background result is delivered; the loop stops as soon
            // as the sync service has been started.
            for (int wait = 0; wait < 100 && !synced; wait++) {
                Thread.sleep(50);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                synced = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                        .anyMatch(s -> CompetitionSyncService.class.getName().equals(s.getComponent().getClassName()));
            }
            assertTrue(synced);
            // The fallback after the sync is started is the splash screen.
            assertEquals(SplashActivity.class.getName(), shadowOf(team).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
