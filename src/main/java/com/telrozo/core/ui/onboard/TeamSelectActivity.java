package com.telrozo.core.ui.onboard;

import android.os.Bundle;

import com.telrozo.core.ui.BaseActivity;

import telrozo.cricket.live.R;

/**
 * Onboarding team picker (the core module's team select screen): hosts TeamSelectFragment, which
 * installs its own toolbar and moves on to TeamNotificationActivity.
 */
public class TeamSelectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_select);

        // After recreation the fragment manager restores the fragment, so it is added only once.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new TeamSelectFragment(), "content_fragment")
                    .commit();
        }
    }
}
