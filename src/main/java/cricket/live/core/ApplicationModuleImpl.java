/*
 * Supplies the cricket app's choices to the shared core framework. It reports the app as cricket
 * and not college, maps side-drawer labels to string resource ids and turns those ids into drawer
 * options, and names the concrete activity and service classes the core should launch.
 * injectSideNavigationTypes and createSideNavigationOption work as a pair, because the integer
 * values put in the map are the same resource ids the switch matches on.
 */
package cricket.live.core;

import android.content.Context;

import com.telrozo.core.ApplicationModule;
import com.telrozo.core.ui.SideNavigationConfig;
import com.telrozo.core.ui.stats.RankingFragment;

import cricket.live.core.ui.team.MyTeamActivity;
import cricket.live.core.ui.team.MyTeamFragment;
import cricket.live.onboard.team.TeamSelectActivityV;
import cricket.live.service.NewsSyncServiceV;
import cricket.live.service.NewsTeamSyncServiceV;
import cricket.live.service.VideoSyncServiceV;
import cricket.live.ui.fixture.FixturePagerFragmentV;
import cricket.live.ui.match.MatchStartActivityV;
import cricket.live.ui.news.HubFragment;
import cricket.live.ui.player.PlayerProfileActivityV;
import cricket.live.ui.series.SeriesCentralFragment;
import cricket.live.ui.settings.SettingsFragmentV;
import cricket.live.ui.tour.TourPagerFragment;

import java.util.HashMap;
import java.util.Map;

import telrozo.cricket.live.R;

public class ApplicationModuleImpl implements ApplicationModule {
    @Override
    public boolean isCricket() {
        return true;
    }

    @Override
    public boolean isCollege() {
        return false;
    }

    @Override
    public Map<String, Integer> injectSideNavigationTypes(Context context) {
        HashMap<String, Integer> mappedTypes = new HashMap<>();

        mappedTypes.put(context.getString(R.string.drawer_tour), R.string.drawer_tour);
        mappedTypes.put(context.getString(R.string.drawer_series), R.string.drawer_series);
        mappedTypes.put(context.getString(R.string.drawer_dashboard), R.string.drawer_dashboard);
        mappedTypes.put(context.getString(R.string.drawer_rankings), R.string.drawer_rankings);
        mappedTypes.put(context.getString(R.string.drawer_myteam), R.string.drawer_myteam);

        return mappedTypes;
    }

    @Override
    public SideNavigationConfig.Option createSideNavigationOption(Integer id) {
        // The id is unboxed for the switch, so a null id throws NullPointerException. Each case
        // pairs a fragment class name with a drawer icon and a title. Fixture and settings have
        // cases here although the map above never adds them, and any id without a case returns
        // null.
        switch (id) {
            case R.string.drawer_tour:
                return new SideNavigationConfig.Option(TourPagerFragment.class.getName(), R.drawable.nav_icon_tour, R.string.tour);
            case R.string.drawer_dashboard:
                return new SideNavigationConfig.Option(HubFragment.class.getName(), R.drawable.nav_icon_hub, R.string.hub);
            case R.string.drawer_fixture:
                return new SideNavigationConfig.Option(FixturePagerFragmentV.class.getName(), R.drawable.nav_icon_match, R.string.fixture);
            case R.string.drawer_myteam:
                return new SideNavigationConfig.Option(MyTeamFragment.class.getName(), R.drawable.nav_icon_teams_shirt, R.string.myteam);
            case R.string.drawer_rankings:
                return new SideNavigationConfig.Option(RankingFragment.class.getName(), R.drawable.nav_icon_stats, R.string.rankings);
            case R.string.drawer_series:
                return new SideNavigationConfig.Option(SeriesCentralFragment.class.getName(), R.drawable.nav_icon_series, R.string.series);
            case R.string.drawer_settings:
                return new SideNavigationConfig.Option(SettingsFragmentV.class.getName(), R.drawable.nav_icon_settings, R.string.settings);
        }

        return null;
    }

    /**
     * The getters below give the core this app's V-suffixed subclasses, while the team profile
     * screen is MyTeamActivity.
     */
    @Override
    public Class getPlayerProfileActivityClass() {
        return PlayerProfileActivityV.class;
    }

    @Override
    public Class getTeamProfileActivityClass() {
        return MyTeamActivity.class;
    }

    @Override
    public Class getMatchStartActivityClass() {
        return MatchStartActivityV.class;
    }

    @Override
    public Class getNewsSyncServiceClass() {
        return NewsSyncServiceV.class;
    }

    @Override
    public Class getNewsTeamSyncServiceClass() {
        return NewsTeamSyncServiceV.class;
    }

    @Override
    public Class getVideoSyncServiceClass() {
        return VideoSyncServiceV.class;
    }

    @Override
    public Class getTeamSelectActivityClass() {
        return TeamSelectActivityV.class;
    }

    /**
     * Onboarding reuses the static hub-sync starter on SettingsFragmentV instead of starting
     * services here.
     */
    @Override
    public void startOnboardingSync(Context context) {
        SettingsFragmentV.startHubSyncService(context);
    }
}
