/*
 * Robolectric tests of the router screen that a match push reaches through the launcher. openPush
 * starts SplashActivity with the push extras, waits for it to start MatchStartActivityV and lets
 * the background work settle. The tests then read which screen the router started. A live match
 * not yet stored opens after the fixtures sync, a stored upcoming match opens its preview, and an
 * unknown id starts nothing and leaves the router open.
 */
package cricket.live.ui.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telrozo.core.ui.SplashActivity;

import cricket.live.data.MatchV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import telrozo.cricket.live.AppRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchStartActivityVTest {

    /** Opens a match push as the app does: the launcher with the push's action and matchID, then its router. */
    static MatchStartActivityV openPush(AppRunner app, String action, String matchId) throws Exception {
        // The "action" and "matchID" extras carry what a push would, and the action chooses
        // between the live and preview screens.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("action", action).putExtra("matchID", matchId);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        // The first settle lets the launcher's work start the router, and the second lets the
        // router finish its own sync.
        app.settle();
        MatchStartActivityV router = app.next(splash, MatchStartActivityV.class);
        app.settle();
        return router;
    }

    @Test
    public void aMatchPushLoadsTheFixturesThenOpensTheLiveOrPreviewScreen() throws Exception {
        try (AppRunner app = new AppRunner("fixtures")) {
            // The match is not stored yet: the router syncs the fixtures, then opens the live match.
            MatchStartActivityV router = openPush(app, "livematch", "2001");
            // getNextStartedActivity takes the intent off the queue, so each started intent is
            // read once.
            Intent live = shadowOf(router).getNextStartedActivity();
            assertEquals(MatchLiveActivityV.class.getName(), live.getComponent().getClassName());
            assertEquals("2001", ((MatchV) live.getSerializableExtra("match")).getId());
            assertTrue(router.isFinishing());

            // A stored upcoming match opens its preview at once.
            router = openPush(app, "prematch", "2005");
            // This second push reuses the same AppRunner and so runs against the data the first
            // push already synced.
            assertEquals(MatchPreviewActivityV.class.getName(), shadowOf(router).getNextStartedActivity().getComponent().getClassName());
            assertTrue(router.isFinishing());
        }
    }

    @Test
    public void anUnknownMatchIdOpensNothingAndKeepsWaiting() throws Exception {
        try (AppRunner app = new AppRunner("fixtures")) {
            MatchStartActivityV router = openPush(app, "livematch", "9999");
            // No started intent, together with a router that is not finishing, shows the router is
            // still waiting for the id.
            assertNull(shadowOf(router).getNextStartedActivity());
            assertFalse(router.isFinishing());
        }
    }
}
