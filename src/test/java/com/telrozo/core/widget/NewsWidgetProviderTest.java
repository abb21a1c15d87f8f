/*
 * Places a news widget through WidgetManagerShadow, presses update, then next and previous, and
 * reads the headline from the widget's view after each press. It also checks that the loaded
 * broadcast is limited to the app's package and that tapping the widget body starts the splash.
 */
package com.telrozo.core.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.TextView;

import com.telrozo.core.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetManagerShadow.class)
public class NewsWidgetProviderTest {

    /**
     * Both fields come from the Robolectric application, and the manager is the AppWidgetManager
     * that the configured shadow stands behind.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(context);

    /**
     * Reads the headline from the view that shadowOf(manager) holds for this widget id; click
     * below acts on the same view.
     */
    private String headline(int widgetId) {
        return ((TextView) shadowOf(manager).getViewFor(widgetId).findViewById(R.id.headline_text)).getText().toString();
    }

    private void click(int widgetId, int viewId) {
        shadowOf(manager).getViewFor(widgetId).findViewById(viewId).performClick();
    }

    @Test
    public void refreshedWidgetShowsServedNewsStepsAndOpensTheApp() throws Exception {
        try (AppRunner app = new AppRunner("widget-news")) {
            int id = shadowOf(manager).createWidget(NewsWidgetProvider.class, R.layout.widget_news);
            // No update broadcast is sent when the widget is created here, so the update button is
            // what fills it first.
            click(id, R.id.btn_widget_update);
            app.settle();
            assertEquals("Openers dig in at the Gabba", headline(id));

            // The story without a picture is skipped.
            click(id, R.id.btn_widget_next);
            app.settle();
            assertEquals("Spinner recalled for the Test", headline(id));
            click(id, R.id.btn_widget_prev);
            app.settle();
            // Previous from the second story returns to the first one, skipping the pictureless
            // story again.
            assertEquals("Openers dig in at the Gabba", headline(id));

            Intent loaded = null;
            for (Intent sent : shadowOf(context).getBroadcastIntents()) {
                // If several matching broadcasts were sent, the last one is kept; if none was
                // sent, loaded stays null and the package check throws.
                if ("telrozo.cricket.live.WIDGET_NEWS_LOADED".equals(sent.getAction())) loaded = sent;
            }
            assertEquals(context.getPackageName(), loaded.getPackage());

            click(id, R.id.widget_news_main);
            // A tap on the widget body starts SplashActivity.
            assertEquals(SplashActivity.class.getName(), shadowOf(context).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
