/*
 * Runs the match screens from start to finish over the "core-match" fixture set. open repeats the
 * app's start: the splash, a quick-scores sync, and then a match push handed to
 * MatchStartActivity, whose started intent is used to build the screen class the caller names.
 * That screen's controller is kept in opened so the after step can pause it and release the
 * FayeClient socket. The tests read the live overview and its score box, go through each pager tab
 * collecting text, open the shot replay and the stat settings, and check the preview and empty
 * states. They also drive a live refresh through a local Bayeux WebSocket server that pushes a
 * match-update message.
 */
package com.telrozo.core.ui.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telrozo.core.service.MatchUpdateSyncService;
import com.telrozo.core.service.QuickScoresSyncService;
import com.telrozo.core.ui.SplashActivity;
import com.telrozo.fayeclient.FayeClient;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class MatchStartActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set by each open call; every test has to call open, because pauseTheScreen pauses whatever
     * this holds.
     */
    private ActivityController<?> opened;

    /**
     * The app's start and the core quick-scores sync (with the fixture it asks for), then a match
     * push as the splash screen builds it for MatchStartActivity.
     */
    <T extends Activity> T open(AppRunner app, String matchId, String action, Class<T> screen) throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        app.settle();
        // Starting the quick-scores sync by hand loads the feed it asks for, which in the socket
        // test is what turns the sockets on for live matches.
        RuntimeEnvironment.getApplication().startService(new Intent(RuntimeEnvironment.getApplication(), QuickScoresSyncService.class));
        app.settle();
        // The home screen that the splash screen opened is left aside.
        while (shadowOf(splash).getNextStartedActivity() != null) ;
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MatchStartActivity.class)
                .setData(new Uri.Builder().path("/match/" + matchId).build()).putExtra("action", action);
        MatchStartActivity start = Robolectric.buildActivity(MatchStartActivity.class, push).setup().get();
        app.settle();
        // The screen is built from the intent MatchStartActivity started, so it receives that
        // intent's data and extras, while its class comes from the caller.
        ActivityController<T> match = Robolectric.buildActivity(screen, shadowOf(start).getNextStartedActivity()).setup();
        opened = match;
        app.settle();
        return match.get();
    }

    @Test
    public void liveMatchShowsItsTabs() throws Exception {
        try (AppRunner app = new AppRunner("core-match")) {
            MatchLiveActivity live = open(app, "300", "livematch", MatchLiveActivity.class);
            assertEquals("3", ((TextView) live.findViewById(R.id.txt_home_team_score)).getText().toString());
            assertEquals("2 1", boxRow(live, R.id.row_scores_box_home));
            assertEquals("0 1", boxRow(live, R.id.row_scores_box_away));
            assertEquals("Eden Park", ((TextView) live.findViewById(R.id.txt_match_venue)).getText().toString());
            // The core tabs, each page shown in turn: stats, trend, the worm's events (latest
            // first) and the player stats of the home side.
            ViewPager pager = live.findViewById(R.id.pager);
            // Seven pages; the loop starts at 1 because page 0 is already shown.
            assertEquals(7, pager.getAdapter().getCount());
            StringBuilder seen = new StringBuilder();
            for (int i = 1; i < pager.getAdapter().getCount(); i++) {
                pager.setCurrentItem(i);
                app.settle();
                // Idling the main looper over one second of clock time lets each page's delayed
                // posts run before its texts are collected.
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                seen.append(allText(pager));
            }
            String texts = seen.toString();
            // allText puts a bar after each TextView and before each group, so "|Possession 55%|"
            // matches one whole view and not part of a longer text.
            assertTrue(texts, texts.contains("|Possession 55%|") && texts.contains("|Home on top|") && texts.contains("|9. Reed|"));
            assertTrue(texts, texts.contains("|Goal to Mehta|25'|") && texts.indexOf("Goal to Mehta") < texts.indexOf("Goal to Reed"));
            // The line-ups of the home side (field and bench under its header), the shots' keys and dots.
            assertTrue(texts, texts.contains("|9|Reed|") && texts.contains("|Bench|") && texts.contains("|4|Cole|") && !texts.contains("|7|Mehta|"));
            assertTrue(texts, texts.contains("|Goal|") && texts.contains("|Miss|"));
            assertEquals(2, ((ViewGroup) pager.findViewById(R.id.shots_layout)).getChildCount());
            // A shot opens its replay as the shots tab does on tablets.
            Intent shot = new Intent(live, MatchActionFieldActivity.class).putExtra("match_event_id", 1).putExtra("match", live.getMatch());
            MatchActionFieldActivity replay = Robolectric.buildActivity(MatchActionFieldActivity.class, shot).setup().get();
            String replayed = allText(replay.getWindow().getDecorView());
            assertTrue(replayed, replayed.contains("|Shot by Reed|10' - Goal|") && replayed.contains("|Reed|"));
            // The player stats' last row opens their column settings with the live table.
            RecyclerView stats = null;
            // Searches the attached pages for the list whose adapter is
            // MatchPlayerStatItemAdapter; if several match, the last one found is used.
            for (int i = 0; i < pager.getChildCount(); i++) {
                RecyclerView list = pager.getChildAt(i).findViewById(R.id.recycler_view);
                if (list != null && list.getAdapter() instanceof MatchPlayerStatItemAdapter) stats = list;
            }
            // Scrolling to the last position and idling binds the final row, which the tap then
            // reaches as the last attached child.
            stats.scrollToPosition(stats.getAdapter().getItemCount() - 1);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            AppRunner.tap(stats, stats.getChildAt(stats.getChildCount() - 1));
            MatchPlayerStatsSettingsActivity settings = app.next(live, MatchPlayerStatsSettingsActivity.class);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            String columns = allText(settings.getWindow().getDecorView());
            assertTrue(columns, columns.contains("|Goals scored|") && columns.contains("|Shots on target|"));
        }
    }

    @Test
    public void upcomingMatchShowsItsPreview() throws Exception {
        try (AppRunner app = new AppRunner("core-match")) {
            MatchPreviewActivity preview = open(app, "302", "prematch", MatchPreviewActivity.class);
            String texts = allText(preview.findViewById(R.id.pager));
            assertTrue(texts, texts.contains("|Form guide|"));
            assertTrue(texts, texts.contains("|Three wins in a row.|"));
        }
    }

    @Test
    public void emptyLiveFeedShowsTheEmptyMessage() throws Exception {
        try (AppRunner app = new AppRunner("core-match")) {
            MatchLiveActivity live = open(app, "301", "livematch", MatchLiveActivity.class);
            assertEquals(live.getString(R.string.empty_live_message), ((TextView) live.findViewById(R.id.message)).getText().toString());
            assertEquals(View.GONE, live.findViewById(R.id.pager).getVisibility());
        }
    }

    /** The quick-scores feed turns the sockets on for live matches; a match-update message refreshes the open match. */
    @Test
    public void matchUpdateMessageRefreshesTheLiveMatch() throws Exception {
        // Copies the fixture set into a temporary folder so the test can rewrite one feed without
        // changing the shared resources.
        File feeds = folder.newFolder();
        for (File feed : new File("src/test/resources/feeds/core-match").listFiles()) {
            Files.copy(feed.toPath(), new File(feeds, feed.getName()).toPath());
        }
        // The Bayeux endpoint answers the handshake and hands over the socket once /general is subscribed.
        CompletableFuture<WebSocket> subscribed = new CompletableFuture<>();
        WebSocketListener endpoint = new WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, String text) {
                try {
                    // Bayeux frames are JSON arrays of messages, and only the first message of
                    // each frame is read.
                    JSONObject message = new JSONArray(text).getJSONObject(0);
                    String channel = message.getString("channel");
                    if (channel.equals("/meta/handshake")) {
                        // The handshake reply carries successful true and a clientId, which a
                        // Bayeux client needs before it subscribes.
                        socket.send("[{\"channel\":\"/meta/handshake\",\"successful\":true,\"clientId\":\"c1\"}]");
                    } else if (channel.equals("/meta/subscribe") && message.getString("subscription").equals("/general")) {
                        subscribed.complete(socket);
                    }
                } catch (JSONException e) {
                    throw new AssertionError(e);
                }
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                // Answers the client's close with the normal code 1000 so the socket shuts down
                // cleanly during cleanup.
                socket.close(1000, null);
            }
        };
        MockWebServer bayeux = new MockWebServer();
        bayeux.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request, whatever its path, is upgraded to a WebSocket served by the
                // endpoint above.
                return new MockResponse().withWebSocketUpgrade(endpoint);
            }
        });
        // Bound to the fixed port 8090 rather than a random one, because the test passes no
        // address to the app.
        bayeux.start(8090);
        // AppRunner is given the copied folder instead of a fixture name, so the app reads the
        // feed rewritten below.
        try (AppRunner app = new AppRunner(feeds)) {
            MatchLiveActivity live = open(app, "300", "livematch", MatchLiveActivity.class);
            assertEquals("2 1", boxRow(live, R.id.row_scores_box_home));
            File feed = new File(feeds, "livematch_4_300.json");
            // Rewrites the live feed in place: the v field goes from 1 to 2, and the pair
            // ["2","1"] becomes ["2","2"], which is the change the refreshed home row must show.
            Files.write(feed.toPath(), new String(Files.readAllBytes(feed.toPath()), "UTF-8")
                    .replace("\"v\":1", "\"v\":2").replace("[\"2\",\"1\"]", "[\"2\",\"2\"]").getBytes("UTF-8"));

            // Waits up to 10 seconds for the subscription, then pushes a match-update for match
            // 300 on /general.
            subscribed.get(10, TimeUnit.SECONDS).send("[{\"channel\":\"/general\",\"data\":{\"type\":\"match-update\",\"matchID\":\"300\"}}]");
            Intent update = null;
            // Polls up to 100 times at 50 ms, about five seconds, for a started
            // MatchUpdateSyncService intent; if none appears, update stays null and the check
            // below cannot pass.
            for (int i = 0; i < 100 && update == null; i++) {
                Thread.sleep(50);
                for (Intent started : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
                    if (started.getComponent().getClassName().equals(MatchUpdateSyncService.class.getName())) update = started;
                }
            }
            // The socket message reaches the service as a json extra that carries the matchID.
            assertEquals("300", new JSONObject(update.getStringExtra("json")).getString("matchID"));
            app.settle();
            assertEquals("2 2", boxRow(live, R.id.row_scores_box_home));
        } finally {
            // Shutting down in finally frees the fixed port even when an assertion fails.
            bayeux.shutdown();
        }
    }

    /** The live screen's refresh timer and sockets run until it pauses. */
    @After
    public void pauseTheScreen() {
        opened.pause();
        // The FayeClient singleton is not owned by the activity, so it is released separately when
        // one exists.
        if (FayeClient.getInstance() != null) FayeClient.getInstance().release();
    }

    /**
     * Flattens a view tree into text: each TextView gives its text followed by a bar, each
     * ViewGroup adds one leading bar before its children, and other views add nothing. For
     * example, a group with the TextViews "9" and "Reed" gives "|9|Reed|".
     */
    private static String allText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder(view instanceof ViewGroup ? "|" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(allText(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The score cells of one row of the overview's score box, after the row's team cell. */
    private static String boxRow(MatchLiveActivity live, int row) {
        ViewGroup cells = live.findViewById(row);
        StringBuilder text = new StringBuilder();
        // Starts at 1 to skip the team cell and joins the rest with spaces, so the cells 2 and 1
        // read "2 1".
        for (int i = 1; i < cells.getChildCount(); i++) {
            text.append(i > 1 ? " " : "").append(((TextView) cells.getChildAt(i).findViewById(R.id.txt_score_box_item)).getText());
        }
        return text.toString();
    }
}
