package com.telrozo.core.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

/** The app's way to a drawer section: the launcher, the splash, home, then the drawer entry. */
public class DrawerSection {

    public static HomeActivity home(AppRunner app) throws Exception {
        return start(app).get();
    }

    /** Home's controller, for a test that then leaves home and comes back to it. */
    public static ActivityController<HomeActivity> start(AppRunner app) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        app.settle();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        app.settle();
        return home;
    }

    /** From the launcher, taps the entry whose screen is this class and returns that screen. */
    public static Fragment open(AppRunner app, Class<?> screen) throws Exception {
        return open(app, home(app), screen);
    }

    /** Taps the entry whose screen is this class and returns the screen in the content frame. */
    public static Fragment open(AppRunner app, HomeActivity home, Class<?> screen) throws Exception {
        return open(app, home, option -> screen.getName().equals(option.getFragmentName()), screen.getName());
    }

    /** Taps the entry with this title and returns the screen in the content frame. */
    public static Fragment open(AppRunner app, HomeActivity home, String title) throws Exception {
        return open(app, home, option -> title.equals(home.getString(option.getTitle())), title);
    }

    private static Fragment open(AppRunner app, HomeActivity home, Predicate<SideNavigationConfig.Option> entry, String name) throws Exception {
        ListView list = home.findViewById(R.id.drawer_list);
        for (int i = 0; i < list.getCount(); i++) {
            if (entry.test((SideNavigationConfig.Option) list.getItemAtPosition(i))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                app.settle();
                return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            }
        }
        throw new AssertionError("No drawer entry " + name);
    }
}
