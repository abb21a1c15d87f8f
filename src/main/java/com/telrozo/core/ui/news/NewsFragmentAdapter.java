/*
 * Pager adapter for the news screen's tabs. The constructor reads the news_tabs string array and
 * adds one tab for each recognised name, in the array's order, with its title, ad unit id and
 * numeric type. getItem builds a fresh NewsFragment from the type and ad unit id of the tab at
 * that position.
 */
package com.telrozo.core.ui.news;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import telrozo.cricket.live.R;

class NewsFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * The order of this list is the page order. The numeric types match the mapping in
     * NewsAdUnitIdBuilder.
     */
    private ArrayList<NewsTab> tabs = new ArrayList<>();
    private boolean hasVideos;
    private boolean hasOneStream;
    private boolean hasTweets;

    public boolean hasVideos() {
        return hasVideos;
    }

    public static class NewsTab {
        public String title;
        public String adUnitId;
        public int type;

        public NewsTab(String title, String adUnitId, int type) {
            this.title = title;
            this.adUnitId = adUnitId;
            this.type = type;
        }
    }

    public NewsFragmentAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);

        Resources resources = context.getResources();

        String[] tabTypes = resources.getStringArray(R.array.news_tabs);
        // Names are matched ignoring case. An unrecognised name adds nothing, and a repeated name
        // adds a second tab. For example, the array LATEST, VIDEOS gives two pages with types 0
        // and 4.
        for (String tabType : tabTypes) {
            if (tabType.equalsIgnoreCase("LATEST")) {
                tabs.add(new NewsTab(context.getString(R.string.news_latest), resources.getString(R.string.ads_news_list_latest), 0));
            }

            if (tabType.equalsIgnoreCase("TEAM")) {
                tabs.add(new NewsTab(context.getString(R.string.news_team), resources.getString(R.string.ads_news_list_team), 1));
            }

            if (tabType.equalsIgnoreCase("PLAYERS")) {
                tabs.add(new NewsTab(context.getString(R.string.news_players), resources.getString(R.string.ads_news_list_player), 2));
            }

            if (tabType.equalsIgnoreCase("ONE_STREAM")) {
                // These flags record which optional tabs the resource array contains; only
                // hasVideos can be read from outside.
                hasOneStream = true;
                tabs.add(new NewsTab(context.getString(R.string.news_one_stream), resources.getString(R.string.ads_news_list_one_stream), 6));
            }

            if (tabType.equalsIgnoreCase("VIDEOS")) {
                hasVideos = true;
                tabs.add(new NewsTab(context.getString(R.string.news_videos), resources.getString(R.string.ads_news_list_video), 4));
            }

            if (tabType.equalsIgnoreCase("TWEETS")) {
                hasTweets = true;
                tabs.add(new NewsTab(context.getString(R.string.news_tweets), resources.getString(R.string.ads_news_list_tweets), 5));
            }
        }
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {

        // Each call creates a new fragment and passes everything through its arguments, so the
        // framework can recreate the page from its saved state.
        Fragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putInt("news_type", tabs.get(position).type);
        args.putString("ad_unit_id", tabs.get(position).adUnitId);
        // The posted one stream is a list of stories with no sections.
        args.putBoolean("ignore_sections", tabs.get(position).type == 6);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }
}
