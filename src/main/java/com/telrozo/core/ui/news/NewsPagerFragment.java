/*
 * Hosts the news pages in a ViewPager and links that pager to the tab layout of the host
 * HomeActivity. The activity is cast to HomeActivity in several places, so it must always be one.
 * Views are bound in onCreateView, and the adapter is built in onActivityCreated, which runs after
 * that. The fragment listens on the EventBus only between onResume and onPause. When it gets a
 * team-selected event, it renews the team push subscription and starts the team and player sync
 * services.
 */
package com.telrozo.core.ui.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.event.TeamSelectedEvent;
import com.telrozo.core.service.NewsPlayerSyncService;
import com.telrozo.core.service.NewsTeamSyncService;
import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.ui.SideMenuFragment;
import com.telrozo.core.ui.settings.PushNotificationsActivity;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

/**
 * Displays news pages in a view pager
 */
public class NewsPagerFragment extends Fragment implements SideMenuFragment {
    /**
     * Filled by ButterKnife.bind in onCreateView, so it is only usable after the view exists.
     */
    @BindView(R.id.pager)
    ViewPager pager;
    /**
     * Index of the most recently selected page, starting at the first page (0).
     */
    private int pageSelected = 0;
    private String myTeamId;
    private NewsFragmentAdapter adapter;

    public NewsPagerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_view_pager, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        myTeamId = SMApplicationCore.getMyTeamId();
        // The child fragment manager makes each page a nested fragment of this one rather than of
        // the activity.
        adapter = new NewsFragmentAdapter(getChildFragmentManager(), getActivity());
        setupViewPager(adapter);
        ((HomeActivity) getActivity()).setupTabLayout(pager, true, !adapter.hasVideos());
    }

    private void setupViewPager(NewsFragmentAdapter adapter) {
        // An adapter is only attached when the pager has none, so a pager that already has an
        // adapter keeps it.
        if (pager.getAdapter() == null) {
            pager.setAdapter(adapter);
        }

        pager.setOffscreenPageLimit(0);

        // A new listener is added on every call, so each call adds one more listener.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                pageSelected = position;
                // Makes the activity rebuild its options menu after each page change.
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onResume() {
        setupActionBarMode();
        super.onResume();
        // This pairs with unregister in onPause, so the fragment is registered at most once, and
        // only while resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setupActionBarMode() {
        AppCompatActivity activity = ((AppCompatActivity) getActivity());
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        // setting action bar title
        if (!getResources().getBoolean(R.bool.has_news_sponsor)) {
            // When the sponsor flag is true, the title is left as it is.
            actionBar.setTitle(R.string.news);
        }
        ((HomeActivity) getActivity()).enableNewsListMenu();
    }

    @Override
    public void onPause() {
        ((HomeActivity) getActivity()).disableNewsListMenu();
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_news, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the search item starts an action.
        if (R.id.action_search == id) {
            startSearchActivity();
        }

        // Every item is reported as handled, whatever its id.
        return true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Uses reflection to null the private child-manager field of the support Fragment
            // class after detaching. If the field cannot be found or set, a RuntimeException wraps
            // the error.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private void startSearchActivity() {
        startActivity(new Intent(getActivity(), NewsSearchActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamSelectedEvent(TeamSelectedEvent event) {
        // Reads the team id again so that the topic and the services use the newly selected team.
        myTeamId = SMApplicationCore.getMyTeamId();

        //re-subscribe to team news topic
        PushNotificationsActivity.subscribe(getActivity(), "news-" + myTeamId);

        // Both sync services are started on each team change, team first and then player.
        getActivity().startService(new Intent(getActivity(), NewsTeamSyncService.class));
        getActivity().startService(new Intent(getActivity(), NewsPlayerSyncService.class));

    }
}
