/*
 * Hosts the team stats screen. On first creation it records a screen view and places a
 * TeamStatsFragment, built from the intent's team JSON, color and Parcelable team, in the fragment
 * container. On every creation it styles the action bar and status bar from the same intent
 * extras.
 */
package com.telrozo.core.ui.team;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Team;
import com.telrozo.core.ui.BaseActivity;
import com.telrozo.core.util.UIUtils;

import telrozo.cricket.live.R;

public class TeamStatsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_stats);
        ButterKnife.bind(this);

        // The saved state is null only on first creation. Skipping this block after recreation
        // avoids tracking the screen twice and replacing the fragment the fragment manager has
        // already restored.
        if (savedInstanceState == null) {
            SMApplicationCore.getInstance().trackScreen("Team Profile/Stats");
            SMApplicationCore.getInstance().trackFBScreen(this, "Team Profile/Stats");
            Fragment fragment = TeamStatsFragment.newInstance(
                    getIntent().getStringExtra("my_team_json"),
                    getIntent().getStringExtra("team_color"),
                    (Team) getIntent().getExtras().getParcelable("team"));
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_container, fragment, "content_fragment");
            ft.commit();
        }

        // The toolbar setup runs before setupActionBar, which uses getSupportActionBar() with no
        // null check.
        setupActionBarToolbar();
        setupActionBar();
    }

    private void setupActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(
                getString(R.string.team_stats, getIntent().getStringExtra("team_nick_name")));
        // The "team_color" string becomes an int through getTeamBaseColor for the action bar,
        // while the status bar override passes the raw string to UIUtils.
        int color = getTeamBaseColor(getIntent().getStringExtra("team_color"));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(color));
    }

    @Override
    protected void setupStatusBarColor() {
        UIUtils.setStatusBarColor(this, getIntent().getStringExtra("team_color"));
    }
}
