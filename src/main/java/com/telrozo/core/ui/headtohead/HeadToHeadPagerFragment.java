/*
 * Hosts the head-to-head pages in a ViewPager inside HomeActivity. Once the view exists, it reads
 * the tablet and players flags from resources, sets the action bar title, and gives the pager a
 * HeadToHeadFragmentAdapter built on the child fragment manager. On phones the activity's tab
 * layout is linked to the pager. On tablets the tabs get no pager, and the pager gets padding and
 * a tablet background. On detach, Fragment's private child manager field is cleared through
 * reflection.
 */
package com.telrozo.core.ui.headtohead;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.ui.BaseFragmentV4;
import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.ui.SideMenuFragment;
import com.telrozo.core.util.UIUtils;

import java.lang.reflect.Field;

import telrozo.cricket.live.R;

public class HeadToHeadPagerFragment extends BaseFragmentV4 implements SideMenuFragment {
    @BindView(R.id.pager)
    ViewPager pager;

    private boolean isTablet = false;
    private boolean hasPlayers = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_pager, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both flags must be read before the adapter is built, since it decides page count and
        // width from them. This needs an attached activity.
        isTablet = getActivity().getResources().getBoolean(R.bool.tablet);
        hasPlayers = getActivity().getResources().getBoolean(R.bool.has_head_to_head_players);
        setupActionBarMode();

        // The child fragment manager makes the team and player pages children of this fragment.
        HeadToHeadFragmentAdapter pagerAdapter = new HeadToHeadFragmentAdapter(getActivity(), getChildFragmentManager(), isTablet, hasPlayers);
        pager.setAdapter(pagerAdapter);

        // A limit of 2 covers both pages, so neither is destroyed when the other is shown.
        pager.setOffscreenPageLimit(2);

        // The host must be a HomeActivity, or this cast throws.
        if (isTablet) {
            ((HomeActivity) getActivity()).setupTabLayout(null, false, false);
            view.setBackgroundColor(getResources().getColor(R.color.main_tablet_background));

            // 8 dp is turned into pixels for the top and bottom padding. The side padding comes
            // from a dimension resource.
            int topPadding = UIUtils.getPixelsForDip(view.getContext(), 8);
            int sidePadding = getResources().getDimensionPixelSize(R.dimen.head_to_head_side_padding);
            pager.setPadding(sidePadding, topPadding, sidePadding, topPadding);

        } else {
            ((HomeActivity) getActivity()).setupTabLayout(pager, true, true);
        }
    }

    @Override
    public void setupActionBarMode() {
        // This needs an AppCompatActivity with a support action bar set up.
        AppCompatActivity ownerActivity = (AppCompatActivity) getActivity();
        ActionBar actionBar = ownerActivity.getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setTitle(R.string.head_to_head);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Drop the child fragment manager so a detached fragment doesn't reuse a stale one
        try {
            // Any failure to find or write the field is rethrown unchecked, so this crashes rather
            // than silently skipping.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
