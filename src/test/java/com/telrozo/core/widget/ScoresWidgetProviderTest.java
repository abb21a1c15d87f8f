/*
 * Covers the scores widget. place creates it through WidgetManagerShadow and sends it the update
 * broadcast. The first test reads the first match, steps past a skipped one to the last, checks
 * that next stops there and that the loaded broadcast names the package. It then follows a tap
 * through MatchStartActivityV to the match preview. The second test checks that an empty feed
 * draws no team name and that prev leaves it that way.
 */
package com.telrozo.core.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cricket.live.data.MatchV;
import cricket.live.ui.match.MatchPreviewActivityV;
import cricket.live.ui.match.MatchStartActivityV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetManagerShadow.class)
public class ScoresWidgetProviderTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(context);

    /** Places a scores widget and sends the update the launcher sends a newly placed widget. */
    private int place(AppRunner app) throws Exception {
        int id = shadowOf(manager).createWidget(ScoresWidgetProvider.class, R.layout.widget_scores);
        // The broadcast names the provider explicitly and carries the new id in
        // EXTRA_APPWIDGET_IDS.
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(context, ScoresWidgetProvider.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        app.settle();
        return id;
    }

    /**
     * Reads the text of any view in the widget, by view id, from the view held for widgetId.
     */
    private String text(int widgetId, int viewId) {
        return ((TextView) shadowOf(manager).getViewFor(widgetId).findViewById(viewId)).getText().toString();
    }

    @Test
    public void placedWidgetShowsServedMatchesStepsAndOpensTheMatch() throws Exception {
        try (AppRunner app = new AppRunner("widget-scores")) {
            int id = place(app);
            assertEquals("Australia", text(id, R.id.homeName));
            // "Day 2" is the status of the first match, while the later England match shows the
            // match_preview string instead.
            assertEquals("Day 2", text(id, R.id.matchStatus));

            // The match whose away team is -1 is skipped.
            shadowOf(manager).getViewFor(id).findViewById(R.id.btn_widget_next).performClick();
            app.settle();
            assertEquals("England", text(id, R.id.homeName));
            // This status comes from the match_preview resource, so it is compared with the string
            // resource rather than a literal.
            assertEquals(context.getString(R.string.match_preview), text(id, R.id.matchStatus));

            // Next at the last match stays on it.
            shadowOf(manager).getViewFor(id).findViewById(R.id.btn_widget_next).performClick();
            app.settle();
            assertEquals("England", text(id, R.id.homeName));

            // The sync's "loaded" broadcast names the app: an implicit one reaches no manifest receiver.
            Intent loaded = null;
            for (Intent sent : shadowOf(context).getBroadcastIntents()) {
                if ("telrozo.cricket.live.WIDGET_SCORES_LOADED".equals(sent.getAction())) loaded = sent;
            }
            assertEquals(context.getPackageName(), loaded.getPackage());

            // The tap on the top of the fixture row starts an activity; its intent is then
            // replayed into MatchStartActivityV, which in turn starts the preview screen.
            shadowOf(manager).getViewFor(id).findViewById(R.id.fixture_item_top).performClick();
            Intent open = shadowOf(context).getNextStartedActivity();
            MatchStartActivityV start = Robolectric.buildActivity(MatchStartActivityV.class, open).setup().get();
            app.settle();
            Intent match = shadowOf(start).getNextStartedActivity();
            assertEquals(MatchPreviewActivityV.class.getName(), match.getComponent().getClassName());
            // The preview receives the match as a Serializable extra under "match", and its id is
            // expected to be "102".
            assertEquals("102", ((MatchV) match.getSerializableExtra("match")).getId());
        }
    }

    @Test
    public void widgetWithNoMatchesDrawsNone() throws Exception {
        try (AppRunner app = new AppRunner("widget-empty")) {
            int id = place(app);
            // With no matches the home name is empty, and prev at the start leaves it empty
            // instead of failing.
            assertEquals("", text(id, R.id.homeName));
            shadowOf(manager).getViewFor(id).findViewById(R.id.btn_widget_prev).performClick();
            app.settle();
            assertEquals("", text(id, R.id.homeName));
        }
    }
}
