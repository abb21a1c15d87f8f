package cricket.live.onboard.team;

import android.os.Bundle;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.ui.BaseActivity;

import telrozo.cricket.live.R;

/**
 * Cricket onboarding team picker (the module's team select screen): hosts TeamSelectFragmentV,
 * which installs its own toolbar and moves on to TeamNotificationActivityV.
 */
public class TeamSelectActivityV extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_select);

        // After recreation the fragment manager restores the fragment, so it is added only once.
        if (savedInstanceState == null) {
            SMApplicationCore.getInstance().trackScreen("Introduction/Team");
            SMApplicationCore.getInstance().trackFBScreen(this, "Introduction/Team");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new TeamSelectFragmentV(), "content_fragment")
                    .commit();
        }
    }
}
