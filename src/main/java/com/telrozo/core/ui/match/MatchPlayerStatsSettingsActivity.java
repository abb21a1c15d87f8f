/*
 * Hosts MatchPlayerStatsSettingsFragment below a toolbar titled for editing columns, with a close
 * icon in place of the up arrow. The fragment is added only on a fresh start, because on
 * recreation the fragment manager restores the one tagged content_fragment, and adding another
 * would stack a second copy.
 */
package com.telrozo.core.ui.match;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.telrozo.core.ui.BaseActivity;

import telrozo.cricket.live.R;

public class MatchPlayerStatsSettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_match_player_stats_settings);
        setupActionBarToolbar();

        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();

            FragmentTransaction ft = fm.beginTransaction();
            Fragment f = new MatchPlayerStatsSettingsFragment();

            ft.replace(R.id.fragment_container, f, "content_fragment");
            ft.commit();
        }
    }

    @Override
    protected void setupActionBarToolbar() {
        super.setupActionBarToolbar();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable cross = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_close_white_24dp, null);
        getSupportActionBar().setHomeAsUpIndicator(cross);
        getSupportActionBar().setTitle(R.string.edit_columns);

        // The cast requires the toolbar to sit directly inside an AppBarLayout; otherwise it
        // throws ClassCastException. ENTER_ALWAYS_COLLAPSED sets how the toolbar enters when the
        // content scrolls.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) ((Toolbar) findViewById(R.id.toolbar)).getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED);
    }
}
