/*
 * Shows the drawer's video list inside a frame this fragment builds for itself. Once the host
 * activity exists, it sets the action bar and, on the home screen, calls setupTabLayout with null
 * and two false flags. On first creation only, it places a NewsFragment in that frame.
 */
package com.telrozo.core.ui.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.telrozo.core.ui.BaseFragmentV4;
import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.ui.SideMenuFragment;

import telrozo.cricket.live.R;

/**
 * The drawer's video section: the videos list (news type 4) without sections, in a child
 * NewsFragment.
 */
public class NewsVideoFragment extends BaseFragmentV4 implements SideMenuFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code, not inflated. The id lets the child transaction below find it
        // as R.id.fragment_container.
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(R.id.fragment_container);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // setupActionBarMode is the override below. It needs an AppCompatActivity host that has a
        // support action bar.
        setupActionBarMode();
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).setupTabLayout(null, false, false);
        }

        // After recreation the child fragment manager restores the list itself.
        if (savedInstanceState == null) {
            // newInstance must return a fragment that already has an arguments bundle, or the
            // putString on the next line fails. Both calls use news type 4.
            NewsFragment fragment = NewsFragment.newInstance(getActivity(), true, 4);
            fragment.getArguments().putString("ad_unit_id", NewsAdUnitIdBuilder.create(getActivity(), 4));
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit();
        }
    }

    @Override
    public void setupActionBarMode() {
        // A host that is not an AppCompatActivity throws ClassCastException here.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setTitle(R.string.video);
    }
}
