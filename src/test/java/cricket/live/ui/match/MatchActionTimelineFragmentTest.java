/*
 * Checks the commentary tab of the live match screen against the "match_live" feed folder.
 * openTimeline opens match 100 through OpenMatch and selects tab index 3. The tests then page
 * older overs by dragging the list, filter with the two spinners, and leave the screen right after
 * a drag. choose, drag and texts drive and read the views with synthetic touch events and the text
 * helper from MatchLiveActivityVTest.
 */
package cricket.live.ui.match;

import static cricket.live.ui.match.MatchLiveActivityVTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class MatchActionTimelineFragmentTest {

    @Test
    public void commentaryPagedByOverAndFiltered() throws Exception {
        try (AppRunner app = new AppRunner("match_live"); OpenMatch screens = new OpenMatch()) {
            MatchLiveActivityV activity = openTimeline(app, screens);
            // The timeline is reached as the parent of its empty-filter message, and the list is
            // looked up inside it.
            View timeline = (View) activity.findViewById(R.id.empty_filter_list).getParent();
            RecyclerView list = timeline.findViewById(R.id.recycler_view);
            assertEquals(14, list.getAdapter().getItemCount());
            assertEquals(View.VISIBLE, list.getVisibility());
            // Row 0 is an over header read from txt_detail and row 1 a ball read from txt_comment,
            // the same split that texts uses.
            assertEquals("Over 80: Bumrah", text(list.getChildAt(0), R.id.txt_detail));
            assertEquals("Smith drives for FOUR", text(list.getChildAt(1), R.id.txt_comment));

            // A drag down the list asks for the overs before the last one shown.
            drag(list);
            // 300 ms of looper time pass after the drag before settle, and the count then grows
            // from 14 to 16, two rows more.
            shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
            app.settle();
            assertEquals(16, list.getAdapter().getItemCount());
            // There are no overs before those: the list stays.
            drag(list);
            shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
            app.settle();
            assertEquals(View.VISIBLE, list.getVisibility());
            assertEquals(16, list.getAdapter().getItemCount());

            // Event type "Sixes", then the other innings.
            choose(activity.findViewById(R.id.spn_innings2), 3);
            app.settle();
            // Four rows: two over headers, each followed by its six, joined in list order by
            // texts.
            assertEquals("Over 77: Jadeja|Smith goes over long-on for SIX|Over 64: Ashwin|Warner slog-sweeps for SIX", texts(list));
            choose(activity.findViewById(R.id.spn_innings1), 0);
            app.settle();
            assertEquals("Over 30: Lyon|Kohli lofts Lyon for SIX", texts(list));
            // No wickets feed for that innings: the empty message instead of the list.
            choose(activity.findViewById(R.id.spn_innings2), 1);
            app.settle();
            assertEquals(View.VISIBLE, timeline.findViewById(R.id.empty_filter_list).getVisibility());
            assertEquals(View.GONE, list.getVisibility());
        }
    }

    /**
     * Has no assertions: it passes as long as closing the screen 100 ms after the drag, then
     * running the looper 300 ms more, raises nothing.
     */
    @Test
    public void leavingRightAfterADragFetchesNothing() throws Exception {
        try (AppRunner app = new AppRunner("match_live"); OpenMatch screens = new OpenMatch()) {
            MatchLiveActivityV activity = openTimeline(app, screens);
            drag(((View) activity.findViewById(R.id.empty_filter_list).getParent()).findViewById(R.id.recycler_view));
            // The list comes to rest, then the user leaves before the next overs are fetched.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            screens.close();
            shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
        }
    }

    private static MatchLiveActivityV openTimeline(AppRunner app, OpenMatch screens) throws Exception {
        // The livematch feed for id 100 opens MatchLiveActivityV; tab index 3 is the commentary
        // timeline.
        MatchLiveActivityV activity = screens.open(app, "livematch", "100", MatchLiveActivityV.class);
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(3).select();
        // Showing the tab reloads the commentary of the innings chosen in its spinner.
        app.settle();
        return activity;
    }

    /**
     * An ACTION_DOWN at (1, 1) is sent before setSelection, then the looper is idled so the
     * selection callback the spinner posts reaches the listener.
     */
    private static void choose(Spinner spinner, int position) {
        long now = SystemClock.uptimeMillis();
        spinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The finger starts 10 px above the bottom and moves up in ten 40 px steps, 10 ms apart,
     * lifting at 410 px above the bottom after 120 ms, so the list scrolls down by up to 400 px.
     */
    private static void drag(RecyclerView list) {
        long now = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, list.getHeight() - 10, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE, x, list.getHeight() - 10 - 40 * i, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x, list.getHeight() - 410, 0));
    }

    /**
     * Reads only the rows currently attached to the list, taking txt_detail from over headers and
     * txt_comment from other rows, joined with "|".
     */
    private static String texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            texts.add(text(row, row.findViewById(R.id.txt_detail) != null ? R.id.txt_detail : R.id.txt_comment));
        }
        return String.join("|", texts);
    }
}
