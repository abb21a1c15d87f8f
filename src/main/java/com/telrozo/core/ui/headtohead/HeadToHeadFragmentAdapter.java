/*
 * A pager adapter for the head-to-head screen. It always holds two tab titles, teams then players,
 * but reports a single page when hasPlayers is false. On tablets with players each page is half
 * the pager wide, so both show side by side.
 */
package com.telrozo.core.ui.headtohead;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import telrozo.cricket.live.R;

public class HeadToHeadFragmentAdapter extends FragmentStatePagerAdapter {

    public static class FragmentTab {
        public String heading;

        public FragmentTab(String heading) {
            this.heading = heading;
        }
    }

    private ArrayList<FragmentTab> tabs;
    private boolean isTablet = false;
    private boolean hasPlayers = true;

    public HeadToHeadFragmentAdapter(Context ctx, FragmentManager fm, boolean isTablet, boolean hasPlayers) {
        super(fm);

        tabs = new ArrayList<>();

        // Tab order must match getItem: index 0 is teams and index 1 is players.
        tabs.add(new FragmentTab(ctx.getString(R.string.teams).toUpperCase()));
        tabs.add(new FragmentTab(ctx.getString(R.string.players).toUpperCase()));

        this.isTablet = isTablet;
        this.hasPlayers = hasPlayers;
    }

    @Override
    public float getPageWidth(int position) {
        float tabWidth = 1f;
        // For example, a tablet with players gets 0.5 for both pages, and any other case gets a
        // full-width page.
        if (isTablet && hasPlayers) tabWidth = 0.5f;
        return tabWidth;
    }

    @Override
    public Fragment getItem(int position) {
        HeadToHeadFragment nestedFragment;
        // Every call builds a new fragment. Position 1 is players and every other position falls
        // back to teams.
        if (position == 1)
            nestedFragment = new HeadToHeadPlayerFragment();
        else
            nestedFragment = new HeadToHeadTeamFragment();

        return nestedFragment;
    }

    @Override
    public int getCount() {
        // With hasPlayers false the count is 1, so only the teams page and title are reachable.
        return hasPlayers ? tabs.size() : 1;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return tabs.get(position).heading;
    }

}
