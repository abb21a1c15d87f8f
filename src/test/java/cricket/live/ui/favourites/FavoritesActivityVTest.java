/*
 * Exercises the favourites screen against the "favourites" feed folder, after the same splash and
 * quick-scores sync setup the team page tests use. The first test adds a primary team from the
 * list, opens the search screen and types two queries into its toolbar search box, then adds a
 * player from the results. The second test opens the screen from onboarding, pauses and resumes
 * it, adds a team and checks that the next screen receives it. The list helper lays a RecyclerView
 * out before returning it, so rows can be reached by position.
 */
package cricket.live.ui.favourites;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.ui.SplashActivity;
import com.telrozo.core.util.SettingsManager;

import cricket.live.onboard.notification.TeamNotificationActivityV;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityVTest {

    static RecyclerView list(View root, int id) {
        return AppRunner.laidOut(root.findViewById(id));
    }

    @Test
    public void addAPrimaryTeamThenSearchAndAddAPlayer() throws Exception {
        try (AppRunner app = new AppRunner("favourites")) {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            app.settle();
            SMApplicationCore.getInstance().startQuickScoresSyncService(splash);
            app.settle();
            // The hub's "add team" menu item.
            splash.startActivity(new Intent(splash, FavoritesActivityV.class));
            FavoritesActivityV favourites = app.next(splash, FavoritesActivityV.class);
            View root = favourites.getWindow().getDecorView();
            RecyclerView primary = list(root, R.id.recycler_view_primary_teams);
            assertEquals(2, primary.getAdapter().getItemCount());
            // India, after Australia.
            primary.getChildAt(1).findViewById(R.id.btn_add).performClick();
            // The looper is idled before reading the settings so the work posted by the click has
            // run.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Collections.singleton("2"), SettingsManager.getFavoriteTeams(favourites));
            // The saved list now holds its header and India.
            assertEquals(2, list(root, R.id.recycler_view_favorites).getAdapter().getItemCount());

            shadowOf(favourites).clickMenuItem(R.id.action_search);
            // Robolectric only records the intent from the search menu item, so the search
            // activity is built by hand from that recorded intent.
            ActivityController<FavoritesSearchActivityV> search = Robolectric.buildActivity(FavoritesSearchActivityV.class,
                    shadowOf(favourites).getNextStartedActivity()).setup();
            // The search screen's fragment puts its own toolbar up, with the search box.
            View page = search.get().getSupportFragmentManager().findFragmentByTag("content_fragment").getView();
            Toolbar toolbar = page.findViewById(R.id.toolbar);
            SearchView box = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
            // setQuery with submit false still changes the query text and so drives the filtering;
            // "zzz" matches nothing, giving zero rows.
            box.setQuery("zzz", false);
            // The list is fetched and laid out again after each query so its count and children
            // reflect the new results.
            RecyclerView results = list(page, R.id.recycler_view_search);
            assertEquals(0, results.getAdapter().getItemCount());
            box.setQuery("u", false);
            // Australia; Summer T20 and Eden Cup; Pat Cummins, each under its header.
            results = list(page, R.id.recycler_view_search);
            // Seven rows are four items plus three section headers (1 + 1 team, 1 + 2 series, 1 +
            // 1 player), so index 6 is the last row, the player.
            assertEquals(7, results.getAdapter().getItemCount());
            results.getChildAt(6).findViewById(R.id.btn_add).performClick();
            // The check follows pause(), so it covers a save made at any point up to the search
            // screen pausing.
            search.pause();
            assertEquals(Collections.singleton("11"), SettingsManager.getFavoritePlayers(favourites));
        }
    }

    @Test
    public void onboardingNextAfterComingBackTakesTheTeamAddedSince() throws Exception {
        try (AppRunner app = new AppRunner("favourites")) {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            app.settle();
            SMApplicationCore.getInstance().startQuickScoresSyncService(splash);
            app.settle();
            // The onboarding sheet's "all teams" button; the user leaves the screen and comes back.
            ActivityController<FavoritesActivityV> screen = Robolectric.buildActivity(FavoritesActivityV.class,
                    new Intent(splash, FavoritesActivityV.class).putExtra("from_on_boarding", true)).setup();
            // The pause and resume are the point of this test: the Next action must still take the
            // team added after the screen came back.
            screen.pause().resume();
            FavoritesActivityV favourites = screen.get();
            list(favourites.getWindow().getDecorView(), R.id.recycler_view_primary_teams)
                    .getChildAt(1).findViewById(R.id.btn_add).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            shadowOf(favourites).clickMenuItem(R.id.action_next);
            Intent next = shadowOf(favourites).getNextStartedActivity();
            assertEquals(TeamNotificationActivityV.class.getName(), next.getComponent().getClassName());
            // The single entry in teams_data is the team added after resuming, the second primary
            // row.
            assertEquals(1, next.getParcelableArrayListExtra("teams_data").size());
        }
    }
}
