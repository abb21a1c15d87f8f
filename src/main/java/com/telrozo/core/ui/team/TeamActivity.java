/*
 * Hosts a team screen. It picks the tablet or phone layout from a resource flag and resolves the
 * Team either from a parcelable team extra or by looking up the MyTeam id in the application
 * cache. It then places the matching fragment in fragment_container. On tablets it also sets up
 * its own toolbar, and the status bar is tinted from the team's base color.
 */
package com.telrozo.core.ui.team;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Team;
import com.telrozo.core.ui.BaseActivity;
import com.telrozo.core.util.UIUtils;

import telrozo.cricket.live.R;

/**
 * Team container Activity
 */
public class TeamActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean isTablet = getResources().getBoolean(R.bool.tablet);
        setContentView(isTablet ? R.layout.activity_team_tablet : R.layout.activity_team);
        ButterKnife.bind(this);

        // On phones, a recreated activity already has its fragment restored, so it is only added
        // on first launch; tablets replace it every time.
        if (isTablet || savedInstanceState == null) {
            Team mTeam = initTeam();
            Fragment fragment = isTablet ? TeamFragmentTablet.newInstance(mTeam) : TeamFragment.newInstance(mTeam);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, fragment, "content_fragment");
            transaction.commit();
        }

        // The tablet layout provides its own toolbar, which becomes the action bar with an up
        // arrow and an empty title.
        if (isTablet) {
            Toolbar myToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(myToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle("");
        }
    }

    @Override
    protected void setupStatusBarColor() {
        // Reads only the parcelable extra, so a launch carrying just a team id gets no tint.
        Team team = getIntent().getParcelableExtra("team");
        if (team != null) {
            UIUtils.setStatusBarColor(this, team.getTeamBaseColor(), .3f);
        }
    }

    private Team initTeam() {
        if (getIntent().hasExtra("team")) {
            return getIntent().getParcelableExtra("team");
        }

        String teamId = getIntent().getStringExtra("MyTeam");
        Team team = SMApplicationCore.getInstance().getTeamById(teamId);
        // finish() does not end onCreate, so a null team is still returned and passed to the
        // fragment factory.
        if (team == null) {
            finish();
        }
        return team;
    }
}
