package com.telrozo.core.ui.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.ui.SideNavigationConfig;
import com.telrozo.core.ui.SplashActivity;
import com.telrozo.core.ui.TeamSelectBottomSheetDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class NewsPagerFragmentTest {

    /** The home screen is left as Android leaves it, so its quick-scores timer stops starting services. */
    @After
    public void leaveHome() {
        leaveHomeScreen();
    }

    /** Pauses the app as Android does when its screens go, so its quick-scores timer starts no service in later tests. */
    public static void leaveHomeScreen() {
        SMApplicationCore.getInstance().disableQuickScoresTimer();
    }

    /** Starts the app from its launcher and opens the drawer entry whose screen is the given class. */
    public static Fragment openDrawerEntry(AppRunner app, Class<?> screen) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        app.settle();
        HomeActivity home = app.next(splash, HomeActivity.class);
        app.settle();
        ListView drawer = home.findViewById(R.id.drawer_list);
        for (int i = 0; i < drawer.getCount(); i++) {
            if (screen.getName().equals(((SideNavigationConfig.Option) drawer.getItemAtPosition(i)).getFragmentName())) {
                drawer.performItemClick(null, i, i);
            }
        }
        app.settle();
        return home.getSupportFragmentManager().findFragmentByTag("content_fragment");
    }

    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    @Test
    public void newsTabsPickMyTeamAndShowItsNews() throws Exception {
        try (AppRunner app = new AppRunner("news-tabs")) {
            NewsPagerFragment news = (NewsPagerFragment) openDrawerEntry(app, NewsPagerFragment.class);
            ViewPager pager = news.getView().findViewById(R.id.pager);
            assertEquals(4, pager.getAdapter().getCount());
            assertEquals("Team", pager.getAdapter().getPageTitle(1).toString());
            pager.setCurrentItem(1);
            app.settle();
            NewsFragment team = null;
            for (Fragment f : news.getChildFragmentManager().getFragments()) {
                if (f instanceof NewsFragment && f.getArguments().getInt("news_type") == 1) team = (NewsFragment) f;
            }
            // No team yet: the placeholder's button opens the team picker.
            assertEquals(View.VISIBLE, team.getView().findViewById(R.id.empty_team).getVisibility());
            team.getView().findViewById(R.id.btnSelectTeam).performClick();
            app.settle();
            TeamSelectBottomSheetDialog picker = null;
            for (Fragment f : news.getChildFragmentManager().getFragments()) {
                if (f instanceof TeamSelectBottomSheetDialog) picker = (TeamSelectBottomSheetDialog) f;
            }
            RecyclerView teams = laidOut(picker.getDialog().findViewById(R.id.recyclerView));
            assertEquals(2, teams.getAdapter().getItemCount());
            AppRunner.tap(teams, teams.getChildAt(1));
            assertEquals("12", SMApplicationCore.getMyTeamId());
            app.settle();
            RecyclerView list = laidOut(team.getView().findViewById(R.id.recyclerView));
            // The section's header, then its two stories.
            assertEquals(3, list.getAdapter().getItemCount());
            assertEquals("India name the squad", NewsListActivityTest.text(list, 1, R.id.headline_text));
            assertEquals(View.GONE, team.getView().findViewById(R.id.empty_team).getVisibility());
        }
    }

    @Test
    public void searchShowsFoundArticlesAndNoneForAnEmptyFeed() throws Exception {
        try (AppRunner app = new AppRunner("news-tabs")) {
            NewsPagerFragment news = (NewsPagerFragment) openDrawerEntry(app, NewsPagerFragment.class);
            shadowOf(news.getActivity()).clickMenuItem(R.id.action_search);
            NewsSearchActivity search = app.next(news.getActivity(), NewsSearchActivity.class);
            View page = search.getSupportFragmentManager().findFragmentByTag("content_fragment").getView();
            SearchView box = (SearchView) ((Toolbar) page.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
            RecyclerView results = page.findViewById(R.id.recycler_view_search);
            box.setQuery("test", false);
            for (int i = 0; i < 100 && results.getAdapter() == null; i++) {
                app.settle();
            }
            assertEquals(2, laidOut(results).getAdapter().getItemCount());
            assertEquals("Test squad named", NewsListActivityTest.text(results, 0, R.id.headline_text));
            assertEquals("2 items", ((TextView) page.findViewById(R.id.txt_items_count)).getText().toString());

            // The feed finds nothing: the list empties and the count is hidden.
            box.setQuery("zz", false);
            for (int i = 0; i < 100 && results.getAdapter().getItemCount() > 0; i++) {
                app.settle();
            }
            assertEquals(0, results.getAdapter().getItemCount());
            assertEquals(View.GONE, page.findViewById(R.id.txt_items_count).getVisibility());
        }
    }
}
