/*
 * Pages one LadderFragment per unrestricted tab of a Ladder, all using the same sort index. The
 * constructor removes restricted tabs from the list returned by getTabList before storing the
 * ladder, so page positions index the filtered list. Returning POSITION_NONE rebuilds every page
 * on notifyDataSetChanged. Returning null from saveState keeps no fragment state for the pager.
 */
package com.telrozo.core.ui.ladder;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telrozo.core.data.Ladder;
import com.telrozo.core.data.types.LadderTab;

import java.util.Iterator;

/**
 * Ladder pager adapter
 */
public class LadderFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private Ladder ladder;
    private int sortIndex;

    /**
     * Constructor
     *
     * @param fm
     * @param ladder
     * @param sortIndex
     */
    public LadderFragmentPagerAdapter(FragmentManager fm, Ladder ladder, int sortIndex) {
        super(fm);

        if (ladder == null) {
            throw new IllegalArgumentException("Ladder is null");
        }

        // Remove restricted ladder tabs
        Iterator<LadderTab> iterator = ladder.getTabList().iterator();
        while (iterator.hasNext()) {
            LadderTab tab = iterator.next();
            if (tab.isRestricted()) {
                // Removing through the iterator avoids ConcurrentModificationException while
                // walking the list.
                iterator.remove();
            }
        }

        this.ladder = ladder;
        this.sortIndex = sortIndex;
    }

    @Override
    public Fragment getItem(int position) {
        return LadderFragment.newInstance(ladder, position, sortIndex);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With a null tab list, titles are empty and getCount reports zero pages.
        return ladder.getTabList() != null ? ((LadderTab) ladder.getTabList().get(position)).getTitle() : "";
    }

    @Override
    public int getCount() {
        return ladder.getTabList() != null ? ladder.getTabList().size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every existing page is treated as gone, so all pages are re-created on each data change.
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
