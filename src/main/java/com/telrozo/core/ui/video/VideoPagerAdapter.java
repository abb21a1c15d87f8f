/*
 * Supplies one Brightcove video fragment for each news item to a fragment pager, and passes play
 * enabled only for the page at the starting position. A null list gives zero pages.
 */
package com.telrozo.core.ui.video;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telrozo.core.data.NewsItem;

import java.util.List;

public class VideoPagerAdapter extends FragmentPagerAdapter {

    private List<NewsItem> items;
    /**
     * getItem compares each requested position with this value. It is set only in the constructor
     * and is never updated here.
     */
    private int currentPosition = 0;

    public VideoPagerAdapter(FragmentManager fragmentManager, List<NewsItem> videoItemList, int currentPosition) {
        super(fragmentManager);
        this.items = videoItemList;
        this.currentPosition = currentPosition;
    }

    @Override
    public Fragment getItem(int position) {

        if(this.items == null) {
            return null;
        }
        boolean isPlay = false;
        if(position == currentPosition){
            isPlay = true;
        }

        return BrightcoveVideoFragment.createInstance(this.items.get(position),position, isPlay);

    }

    @Override
    public int getCount() {
        if(this.items != null) {
            return items.size();
        }
        return 0;
    }
}
