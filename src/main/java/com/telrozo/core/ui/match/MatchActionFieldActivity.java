/*
 * Hosts the live match action screen as a container activity. It reads a match and an event id
 * from its launch intent, adds a MatchActionFieldFragment2 for that event on first creation, and
 * hands the match to anything that calls getMatch through MatchContainer.
 */
package com.telrozo.core.ui.match;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Match;

import telrozo.cricket.live.R;

public class MatchActionFieldActivity extends Activity implements MatchContainer
{
    private Match match;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // A transparent window background lets whatever sits behind this activity show through the
        // parts its layout leaves uncovered.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // The tablet boolean resource chooses between two layouts.
        setContentView(getResources().getBoolean(R.bool.tablet)?R.layout.activity_match_action_field_tablet:R.layout.activity_match_action_field);
        ButterKnife.bind(this);

        // Screen views are tracked only on first creation, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null)
		{
            SMApplicationCore.getInstance().trackScreen("Live Match/Action");
            SMApplicationCore.getInstance().trackFBScreen(this, "Live Match/Action");
		}

        int match_event_id = getIntent().getIntExtra("match_event_id", -1);
        match = (Match)getIntent().getSerializableExtra("match");

        if (match_event_id == -1 || match == null)
        {
            // finish() only asks for the activity to close; onCreate still runs the remaining
            // lines.
            finish();
        }

        // After recreation the fragment manager restores the earlier fragment, so adding another
        // here would create a duplicate.
        if (savedInstanceState == null)
        {
            Fragment fragment = MatchActionFieldFragment2.newInstance(match_event_id, false);
            FragmentTransaction tx = getFragmentManager().beginTransaction();
            tx.add(R.id.fragment_container, fragment);
            tx.commit();
        }
    }

    @Override
    public Match getMatch()
    {
        return match;
    }
}
