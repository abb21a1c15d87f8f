/*
 * Pages through a player's profile tabs: tabs from the live data come first, then tabs from the
 * profile, and either source may be null. getItem builds a fragment whose first argument is 2 for
 * pages in the live group and 1 for pages in the profile group, together with the page position
 * and an index counted within that group. Page titles come from the combined tab list.
 */
package com.telrozo.core.ui.player;

import android.app.Fragment;
import android.app.FragmentManager;
import android.text.TextUtils;

import androidx.legacy.app.FragmentStatePagerAdapter;

import com.telrozo.core.data.PlayerProfile;
import com.telrozo.core.data.PlayerProfileLive;
import com.telrozo.core.data.types.PlayerProfileTabData;

import java.util.ArrayList;
import java.util.List;

public class PlayerFragmentAdapter extends FragmentStatePagerAdapter {

    private List<PlayerProfileTabData> tabs = new ArrayList<>();
    private int liveSize;

    public PlayerFragmentAdapter(FragmentManager fm, PlayerProfile profile, PlayerProfileLive live) {
        super(fm);

        if (live != null)
            tabs.addAll(live.getPlayerProfileData().getTabs());

        // Records where the live group ends. For example, 3 live tabs and 4 profile tabs give
        // pages 0–2 from live data, and page 5 becomes profile index 5 − 3 = 2.
        liveSize = tabs.size();

        if (profile != null)
            tabs.addAll(profile.getPlayerProfileData().getTabs());
    }

    @Override
    public Fragment getItem(int position) {
        // Live tabs come first, followed by the full profile tabs
        return position < liveSize ?
                PlayerProfileFragment.newInstance(2, position, position)
                :
                PlayerProfileFragment.newInstance(1, position, position - liveSize);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = tabs.get(position).getTitle();
        // A null or empty title shows as an empty string.
        return TextUtils.isEmpty(title) ? "" : title;
    }
}
