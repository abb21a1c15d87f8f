/*
 * Supplies this app's ApplicationModule: fixed flags that report neither the cricket nor the
 * college variant, the activity and service classes the core launches, and an onboarding sync that
 * starts the team and player news services. The side navigation hooks return null, so callers of
 * those two methods must handle null.
 */
package com.telrozo.core;

import android.content.Context;
import android.content.Intent;

import com.telrozo.core.service.NewsPlayerSyncService;
import com.telrozo.core.service.NewsSyncService;
import com.telrozo.core.service.NewsTeamSyncService;
import com.telrozo.core.service.VideoSyncService;
import com.telrozo.core.ui.SideNavigationConfig;
import com.telrozo.core.ui.match.MatchStartActivity;
import com.telrozo.core.ui.onboard.TeamSelectActivity;
import com.telrozo.core.ui.player.PlayerProfileActivity;
import com.telrozo.core.ui.team.TeamActivity;

import java.util.Map;

public class ApplicationModuleImpl implements ApplicationModule {

    /**
     * Constant answer; code that branches on this flag always takes its non-cricket path for this
     * module.
     */
    @Override
    public boolean isCricket() {
        return false;
    }

    @Override
    public boolean isCollege() {
        return false;
    }

    @Override
    public Class getPlayerProfileActivityClass() {
        return PlayerProfileActivity.class;
    }

    @Override
    public Class getTeamProfileActivityClass() {
        return TeamActivity.class;
    }

    @Override
    public Class getMatchStartActivityClass() {
        return MatchStartActivity.class;
    }

    @Override
    public Class getNewsSyncServiceClass() {
        return NewsSyncService.class;
    }

    @Override
    public Class getNewsTeamSyncServiceClass() {
        return NewsTeamSyncService.class;
    }

    @Override
    public Class getVideoSyncServiceClass() {
        return VideoSyncService.class;
    }

    @Override
    public Class getTeamSelectActivityClass() { return TeamSelectActivity.class; }

    /**
     * Starts both services back to back with no foreground check, unlike the application's
     * startSyncServices.
     */
    @Override
    public void startOnboardingSync(Context context) {
        // Team news is requested before player news; each startService call only queues its own
        // start.
        context.startService(new Intent(context, NewsTeamSyncService.class));
        context.startService(new Intent(context, NewsPlayerSyncService.class));
    }

    @Override
    public SideNavigationConfig.Option createSideNavigationOption(Integer optionType) {
        // No custom side navigation options
        return null;
    }

    /**
     * Returns null rather than an empty map, so any caller that iterates the result must check for
     * null first.
     */
    @Override
    public Map<String, Integer> injectSideNavigationTypes(Context context) {
        return null;
    }
}
