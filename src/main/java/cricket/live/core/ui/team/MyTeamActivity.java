package cricket.live.core.ui.team;

import android.os.Bundle;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Team;
import com.telrozo.core.ui.BaseActivity;
import com.telrozo.core.util.UIUtils;

import telrozo.cricket.live.R;

/**
 * Team page (the module's team profile screen): hosts MyTeamFragment for the team id passed under
 * "MyTeam". The fragment installs its own collapsing toolbar and finishes this activity when the
 * id is unknown.
 */
public class MyTeamActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);

        // After recreation the fragment manager restores the fragment, so it is added only once.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container,
                            MyTeamFragment.newInstance(getIntent().getStringExtra("MyTeam")), "content_fragment")
                    .commit();
        }
    }

    @Override
    protected void setupStatusBarColor() {
        Team team = SMApplicationCore.getInstance().getTeamById(getIntent().getStringExtra("MyTeam"));
        if (team != null) {
            UIUtils.setStatusBarColor(this, team.getTeamBaseColor());
        }
    }
}
