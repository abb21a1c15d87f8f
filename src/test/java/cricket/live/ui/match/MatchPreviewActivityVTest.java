/*
 * Robolectric tests of the match preview screen, which OpenMatch opens the way a "prematch" push
 * opens it. Match 200 has a preview and match 201 has none. The first test flattens the preview
 * container's text with allText and looks for whole pipe-separated runs, then checks that tapping
 * more_recap grows the recap list from one row to two. The second checks that the empty message
 * shows and the loading view is gone.
 */
package cricket.live.ui.match;

import static cricket.live.ui.match.MatchLiveActivityVTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class MatchPreviewActivityVTest {

    @Test
    public void previewShowsItsItemsRecapAndMatchInfo() throws Exception {
        // Try-with-resources closes in reverse order, so OpenMatch tears down the screens it
        // started before AppRunner closes.
        try (AppRunner app = new AppRunner("match_preview"); OpenMatch screens = new OpenMatch()) {
            MatchPreviewActivityV activity = screens.open(app, "prematch", "200", MatchPreviewActivityV.class);
            ViewGroup preview = activity.findViewById(R.id.match_overview_container);
            String texts = allText(preview);
            // Each expected run is wrapped in pipes, so it must match whole TextViews that are
            // adjacent in traversal order. For example, "|5th Test|3-7 Jan|" needs those two views
            // side by side. The whole text is the failure message.
            assertTrue(texts, texts.contains("|A dry pitch that should turn from day three.|"));
            assertTrue(texts, texts.contains("|Australia have won three of the four Tests.|"));
            assertTrue(texts, texts.contains("|5th Test|3-7 Jan|"));
            assertTrue(texts, texts.contains("|SCG|Sydney|Border-Gavaskar Trophy|"));
            RecyclerView recap = preview.findViewById(R.id.recycler_view);
            assertEquals(1, recap.getAdapter().getItemCount());
            preview.findViewById(R.id.more_recap).performClick();
            assertEquals(2, recap.getAdapter().getItemCount());
            assertEquals("Australia", text(activity, R.id.txt_home_team_name));
        }
    }

    @Test
    public void previewNotPublishedShowsTheEmptyMessage() throws Exception {
        try (AppRunner app = new AppRunner("match_preview"); OpenMatch screens = new OpenMatch()) {
            MatchPreviewActivityV activity = screens.open(app, "prematch", "201", MatchPreviewActivityV.class);
            assertEquals(activity.getString(R.string.empty_preview_message), text(activity, R.id.message));
            assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        }
    }

    /**
     * Builds the depth-first text of every TextView under view, with a '|' after each and one '|'
     * in front. Two views "a" and "b" give "|a|b|", and a tree with no TextView gives just "|".
     */
    static String allText(View view) {
        StringBuilder out = new StringBuilder("|");
        collect(view, out);
        return out.toString();
    }

    /**
     * Views that are neither a TextView nor a ViewGroup, such as images, add nothing.
     */
    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
