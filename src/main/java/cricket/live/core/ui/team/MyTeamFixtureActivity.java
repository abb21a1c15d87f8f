package cricket.live.core.ui.team;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Team;
import com.telrozo.core.ui.BaseActivity;
import com.telrozo.core.util.UIUtils;

import cricket.live.ui.fixture.FixtureListFragmentV;

import telrozo.cricket.live.R;

/**
 * All matches of the team passed under "team", as the cricket fixture list filtered to the team.
 */
public class MyTeamFixtureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clears the window background so it is not drawn underneath the layout.
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_myteam_fixture);
        setupActionBarToolbar();

        if (savedInstanceState == null) {
            SMApplicationCore.getInstance().trackScreen("Team Profile/Fixture");
            SMApplicationCore.getInstance().trackFBScreen(this, "Team Profile/Fixture");
        }

        Team team = getIntent().getParcelableExtra("team");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(team.getName() + " Fixture");
        setupActionBarColor(team.getTeamBaseColor());

        // replace keeps a single fixture list even when onCreate runs again with saved state.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fixture_container, FixtureListFragmentV.newInstance(team.getId(), true))
                .commit();
    }

    private void setupActionBarColor(String color) {
        if (color == null) return;
        // A colour that fails to parse falls back to black.
        try {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getTeamBaseColor(color)));
        } catch (Exception e) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getTeamBaseColor("#000000")));
        }
    }

    @Override
    protected void setupStatusBarColor() {
        Team team = getIntent().getParcelableExtra("team");
        if (team != null) {
            UIUtils.setStatusBarColor(this, team.getTeamBaseColor());
        }
    }
}
