package com.telrozo.core;

import android.content.Context;

import com.telrozo.core.ui.SideNavigationConfig;

import java.util.Map;

/**
 * App-specific bindings for the shared core: activity and service classes, side navigation
 * entries and onboarding sync.
 */
public interface ApplicationModule {

    boolean isCricket();

    boolean isCollege();

    Class getPlayerProfileActivityClass();

    Class getTeamProfileActivityClass();

    Class getMatchStartActivityClass();

    Class getNewsSyncServiceClass();

    Class getNewsTeamSyncServiceClass();

    Class getVideoSyncServiceClass();

    Class getTeamSelectActivityClass();

    void startOnboardingSync(Context context);

    SideNavigationConfig.Option createSideNavigationOption(Integer optionType);

    Map<String, Integer> injectSideNavigationTypes(Context context);
}
