/*
 * Builds the side navigation menu entries. getOptions reads drawer_config_array once, maps each
 * configured string to its string resource id through a lookup table, and turns each id into an
 * Option. For each id the app module is asked for its own option first, and the code otherwise
 * falls back to a built-in fragment, icon and title; the result is cached in a static field.
 * getRemoteOptions builds browser-backed entries from the remote tab items in settings, freshly on
 * every call.
 */
package com.telrozo.core.ui;

import android.content.Context;

import com.telrozo.core.ApplicationModule;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.response.SettingsResponse;
import com.telrozo.core.ui.collections.CollectionsFragment;
import com.telrozo.core.ui.favorites.FavoritesFragment;
import com.telrozo.core.ui.fixture.FixturePagerFragment;
import com.telrozo.core.ui.headtohead.HeadToHeadPagerFragment;
import com.telrozo.core.ui.ladder.LadderPagerFragment;
import com.telrozo.core.ui.news.NewsPagerFragment;
import com.telrozo.core.ui.news.NewsVideoFragment;
import com.telrozo.core.ui.settings.SettingsFragment;
import com.telrozo.core.ui.stats.StatsCentralFragment;
import com.telrozo.core.ui.team.TeamsListFragment;
import com.telrozo.core.ui.tvguide.TVGuidePagerFragment;
import com.telrozo.core.util.SettingsManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import telrozo.cricket.live.R;

public class SideNavigationConfig {
    /**
     * Maps each drawer type's resolved string to its string resource id. It is filled by
     * setupTypes, which only getOptions calls.
     */
    private static Map<String, Integer> types;
    /**
     * Cache of the first getOptions result. Later calls return it even when given a different
     * context.
     */
    private static Option[] options;

    public static Option[] getOptions(Context context) {
        if (options != null) {
            return options;
        }

        // The type table must exist before createOption runs, because each config item is resolved
        // through it.
        setupTypes(context);

        String[] configItems = context.getResources().getStringArray(R.array.drawer_config_array);
        SideNavigationConfig.options = new Option[configItems.length];
        int i = 0;
        for (String item : configItems) {
            // An entry is null when the type's id is in the table but neither the app module nor
            // the built-in cases produce an option.
            SideNavigationConfig.options[i++] = createOption(context, item);
        }

        return SideNavigationConfig.options;
    }


    /**
     * Returns null when settings hold no remote items. Otherwise it returns an array the size of
     * the list, with one remote Option per non-null item in order, so each null item leaves a null
     * slot at the end.
     */
    public static Option[] getRemoteOptions(Context context) {
        List<SettingsResponse.RemoteTabNavigationItem> remoteTabNavigationItems = SettingsManager.getRemoteTabNavigationItems(context);
        if (remoteTabNavigationItems != null) {
            Option options[] = new Option[remoteTabNavigationItems.size()];
            int i = 0;
            for (SettingsResponse.RemoteTabNavigationItem item : remoteTabNavigationItems) {
                if (item != null) {
                    options[i++] = new Option(item.getTitle(), item.getUrl(), item.getImageNormal(), item.isInsideWebView());
                }
            }

            return options;
        }

        return null;
    }


    /**
     * Keys are the strings as resolved through the given context's resources, so config items
     * match only when they equal those resolved drawer_* strings.
     */
    private static void setupTypes(Context context) {
        types = new HashMap<>();
        types.put(context.getString(R.string.drawer_news), R.string.drawer_news);
        types.put(context.getString(R.string.drawer_video), R.string.drawer_video);
        types.put(context.getString(R.string.drawer_fixture), R.string.drawer_fixture);
        types.put(context.getString(R.string.drawer_ladder), R.string.drawer_ladder);
        types.put(context.getString(R.string.drawer_stats), R.string.drawer_stats);
        types.put(context.getString(R.string.drawer_headtohead), R.string.drawer_headtohead);
        types.put(context.getString(R.string.drawer_bets), R.string.drawer_bets);
        types.put(context.getString(R.string.drawer_competition), R.string.drawer_competition);
        types.put(context.getString(R.string.drawer_teams), R.string.drawer_teams);
        types.put(context.getString(R.string.drawer_tvguide), R.string.drawer_tvguide);
        types.put(context.getString(R.string.drawer_settings), R.string.drawer_settings);
        types.put(context.getString(R.string.drawer_collections), R.string.drawer_collections);
        types.put(context.getString(R.string.drawer_favorites), R.string.drawer_favorites);

        // putAll runs last, so an app-specific entry replaces a built-in one with the same key,
        // and any new keys add types.
        Map<String, Integer> appSpecificSideNavigationTypes = getAppModule().injectSideNavigationTypes(context);
        if (appSpecificSideNavigationTypes != null) {
            types.putAll(appSpecificSideNavigationTypes);
        }

    }

    /**
     * Relies on types already being filled by an earlier getOptions call. The id is turned back
     * into its string and then resolved through the table.
     */
    public static Option createOption(Context context, int typeId) {
        return createOption(context, context.getString(typeId));
    }


    private static Option createOption(Context context, String type) {
        Integer typeId = types.get(type);
        // The app module has first say for every type and can replace any built-in entry by
        // returning a non-null option.
        Option option = getAppModule().createSideNavigationOption(typeId);
        if (option != null) {
            return option;
        }
        switch (typeId) {
            case R.string.drawer_news:
                return new Option(NewsPagerFragment.class.getName(), R.drawable.nav_icon_news, R.string.news);
            case R.string.drawer_video:
                return new Option(NewsVideoFragment.class.getName(), R.drawable.nav_icon_video, R.string.video);
            case R.string.drawer_fixture:
                return new Option(FixturePagerFragment.class.getName(), R.drawable.nav_icon_fixture, R.string.fixture);
            case R.string.drawer_ladder:
                return new Option(LadderPagerFragment.class.getName(), R.drawable.nav_icon_ladder, R.string.ladder);
            case R.string.drawer_stats:
                return new Option(StatsCentralFragment.class.getName(), R.drawable.nav_icon_stats, R.string.stats);
            case R.string.drawer_headtohead:
                return new Option(HeadToHeadPagerFragment.class.getName(), R.drawable.nav_icon_head_to_head, R.string.head_to_head);
            // The bets and competition entries carry no fragment name. The teams icon below is
            // chosen by a boolean resource.
            case R.string.drawer_bets:
                return new Option(null, R.drawable.smnavdrawericonsportsbet_icon, R.string.bet);
            case R.string.drawer_competition:
                return new Option(null, R.drawable.smnavdrawericoncompetition_icon, R.string.competition);
            case R.string.drawer_teams:
                boolean isShirtSinglet = context.getResources().getBoolean(R.bool.shirt_singlet);
                return new Option(TeamsListFragment.class.getName(), isShirtSinglet ? R.drawable.nav_icon_teams_singlet : R.drawable.nav_icon_teams_shirt,
                        R.string.teams);
            case R.string.drawer_tvguide:
                return new Option(TVGuidePagerFragment.class.getName(), R.drawable.nav_icon_tv_guide, R.string.tv_guide);
            case R.string.drawer_settings:
                return new Option(SettingsFragment.class.getName(), R.drawable.nav_icon_settings, R.string.settings);
            case R.string.drawer_collections:
                return new Option(CollectionsFragment.class.getName(), R.drawable.nav_icon_collection, R.string.collections);
            case R.string.drawer_favorites:
                return new Option(FavoritesFragment.class.getName(), R.drawable.nav_icon_favorites, R.string.favorites);
            default:
                return null;
        }
    }


    /**
     * A menu entry in one of two shapes. A local entry has a fragment class name and resource ids
     * for icon and title. A remote entry uses BrowserFragment as its fragment and carries a title
     * string, URL and image URL in place of resource ids.
     */
    public static class Option {
        private int icon;
        private int title;
        private String titleString;
        private String fragmentName;
        private String imageUrl;
        private String url;
        /**
         * Only the remote constructor sets this to true.
         */
        private boolean isRemote = false;
        /**
         * Stays true for resource-based options. Remote options take the value from their settings
         * item.
         */
        private boolean isInsideWebView = true;


        public Option(String fragmentName, int icon, int title) {
            this.icon = icon;
            this.title = title;
            this.fragmentName = fragmentName;
        }

        public Option(String titleString, String url, String imageUrl, boolean isInsideWebView) {
            this.fragmentName = BrowserFragment.class.getName();
            this.isRemote = true;
            this.titleString = titleString;
            this.imageUrl = imageUrl;
            this.url = url;
            this.isInsideWebView = isInsideWebView;
        }

        public int getIcon() {
            return icon;
        }

        public int getTitle() {
            return title;
        }

        public String getTitleString() {
            return titleString;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getUrl() {
            return url;
        }

        public String getFragmentName() {
            return fragmentName;
        }

        public boolean isRemote() {
            return isRemote;
        }

        public boolean isInsideWebView() {
            return  isInsideWebView;
        }

        /**
         * Returns the title resource id as text, so remote options, whose title is 0, give "0".
         */
        @Override
        public String toString() {
            return "" + String.valueOf(this.title);
        }
    }

    /**
     * The application-wide module that can add drawer types and supply its own options.
     */
    private static ApplicationModule getAppModule() {
        return SMApplicationCore.getInstance().getAppModule();
    }

}
