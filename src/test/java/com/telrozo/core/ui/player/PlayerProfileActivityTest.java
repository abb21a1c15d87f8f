/*
 * Opens a player's profile the way a match line-up does, passing the player, a match id and a live
 * flag. The tests check how many tabs the pager builds. A match with live figures adds a leading
 * "This match" tab; one without them leaves only the profile tabs. Text shown in the pager is
 * counted to confirm each case shows its figures exactly once.
 */
package com.telrozo.core.ui.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.ui.SplashActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class PlayerProfileActivityTest {

    /** The profile as a match's line-up opens it under the core module: the player and the match. */
    private static ViewPager open(AppRunner app, String matchId) throws Exception {
        // Running the splash first loads the players, so getPlayerById can find the one passed to
        // the profile.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        app.settle();
        Intent intent = new Intent(splash, PlayerProfileActivity.class)
                .putExtra("player", SMApplicationCore.getInstance().getPlayerById("11"))
                .putExtra("match_id", matchId).putExtra("is_live", true);
        PlayerProfileActivity profile = Robolectric.buildActivity(PlayerProfileActivity.class, intent).setup().get();
        app.settle();
        // Half a second of idling runs delayed main-looper work, after which the header and pages
        // are filled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The header name is checked here, so both tests already fail in setup if the wrong player
        // was passed.
        assertEquals("Pat Cummins", ((TextView) profile.findViewById(R.id.txt_player_name)).getText().toString());
        return profile.findViewById(R.id.pager);
    }

    /** How many views of the pager's tabs show text. */
    private static int shown(ViewPager pager, String text) {
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText matches views whose text contains the string, ignoring case, and only
        // among views attached under the pager, so pages not yet created are not counted.
        pager.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views.size();
    }

    @Test
    public void profileShowsTheMatchTabThenTheProfileTabs() throws Exception {
        try (AppRunner app = new AppRunner("core-player")) {
            ViewPager pager = open(app, "5001");
            // Three pages: the match tab first, then the profile tabs, with "Bowling" last.
            assertEquals(3, pager.getAdapter().getCount());
            assertEquals("This match", pager.getAdapter().getPageTitle(0).toString());
            assertEquals("Bowling", pager.getAdapter().getPageTitle(2).toString());
            // The match figures appear once, so they are not repeated on another page the pager
            // holds.
            assertEquals(1, shown(pager, "3/41"));
        }
    }

    @Test
    public void aMatchWithoutLiveFiguresStillShowsTheProfile() throws Exception {
        try (AppRunner app = new AppRunner("core-player")) {
            ViewPager pager = open(app, "5002");
            // Without figures for this match there is no match tab, so the profile starts at
            // "Batting" with two pages.
            assertEquals(2, pager.getAdapter().getCount());
            assertEquals("Batting", pager.getAdapter().getPageTitle(0).toString());
            assertEquals(1, shown(pager, "4,210 runs at 45.2"));
        }
    }
}
