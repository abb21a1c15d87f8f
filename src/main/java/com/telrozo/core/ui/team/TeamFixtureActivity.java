/*
 * Shows one team's fixture list under an action bar in the team's color. The Team parcel and a
 * competition list come from the intent. onCreate titles the bar with the team name, colors it,
 * and places a FixtureListFragment for the team id and that list into the fixture container.
 * Screen tracking runs only on a fresh launch.
 */
package com.telrozo.core.ui.team;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Team;
import com.telrozo.core.ui.BaseActivity;
import com.telrozo.core.ui.fixture.FixtureListFragment;
import com.telrozo.core.util.UIUtils;

import java.util.List;

import telrozo.cricket.live.R;

public class TeamFixtureActivity extends BaseActivity
{	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

        //Stop over-draw
        getWindow().setBackgroundDrawable(null);

        setContentView(R.layout.activity_myteam_fixture);
		setupActionBarToolbar();

		if (savedInstanceState == null)
		{
			SMApplicationCore.getInstance().trackScreen("Team Profile/Fixture");
			SMApplicationCore.getInstance().trackFBScreen(this, "Team Profile/Fixture");
		}

		// The title and color calls below dereference this team, so the intent must carry a "team"
		// extra.
		Team myTeam = (Team) getIntent().getParcelableExtra("team");
		
		//Show the label in action bar
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(myTeam.getName() + " Fixture");		

		setupActionBarColor(myTeam.getTeamBaseColor());

		FixtureListFragment fixtureListFragment = FixtureListFragment.newInstance(myTeam.getId(), (List) getIntent().getSerializableExtra("competition_list"));
		
		//Show the fixtures
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// replace runs on every onCreate, including recreation, so any restored fragment in the
		// container is swapped for a new one.
		fragmentTransaction.replace(R.id.fixture_container, fixtureListFragment);
		fragmentTransaction.commit();
    }
	
	
	/**
	 * A null color leaves the action bar background unchanged. If applying the color throws, black
	 * is used instead.
	 */
	private void setupActionBarColor(String color)
	{
		//Fall back to black if the team color can't be applied
		if (color != null)
		{
			try
			{
	        	getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getTeamBaseColor(color)));
			}
			catch (Exception ex)
			{
	        	getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getTeamBaseColor("#000000")));
			}
		}
	}


    @Override
    protected void setupStatusBarColor()
    {
        Team myTeam = (Team) getIntent().getParcelableExtra("team");
        // A missing team leaves the status bar color unchanged.
        if (myTeam != null)
        {
            UIUtils.setStatusBarColor(this, myTeam.getTeamBaseColor());
        }
    }
}
