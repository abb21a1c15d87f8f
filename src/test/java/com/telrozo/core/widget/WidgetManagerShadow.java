package com.telrozo.core.widget;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Android ignores an update for an id that no placed widget has, such as the 0 that the widget
 * providers pass on when a broadcast names no single widget; Robolectric's manager throws instead.
 */
@Implements(AppWidgetManager.class)
public class WidgetManagerShadow extends ShadowAppWidgetManager {

    @Implementation
    @Override
    protected void updateAppWidget(int appWidgetId, RemoteViews views) {
        Map<Integer, ?> widgets = ReflectionHelpers.getField(this, "widgetInfos");
        if (widgets.containsKey(appWidgetId)) {
            super.updateAppWidget(appWidgetId, views);
        }
    }
}
