/*
 * Shows the primary teams as a grid and opens a team screen when a cell is tapped. The teams come
 * from the application-wide team map. If that map is still empty, the loading view stays visible
 * and the grid is filled once a TeamsLoadedEvent arrives on the main thread. EventBus registration
 * is tracked in busRegistered: it starts in onActivityCreated, ends in every onPause and starts
 * again in onResume. The host must be a HomeActivity with a support action bar.
 */
package com.telrozo.core.ui.team;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Team;
import com.telrozo.core.event.TeamsLoadedEvent;
import com.telrozo.core.ui.BaseFragmentV4;
import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.ui.SideMenuFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

public class TeamsListFragment extends BaseFragmentV4 implements RecyclerItemClickListener.OnItemClickListener, SideMenuFragment
{
    @BindView(R.id.teams_recycler_view)
    RecyclerView recyclerView;
    /**
     * Stays null until the team map has entries; onItemClick reads it, which works because no
     * cells exist before it is set.
     */
    private TeamsRecyclerViewAdapter adapter;
    /**
     * True while registered with EventBus; it stops onResume from registering again right after
     * onActivityCreated, a second registration that EventBus rejects.
     */
    private boolean busRegistered;
    @BindView(R.id.loading)
    View waitingView;
	 
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{  
	    View view = inflater.inflate(R.layout.fragment_teams_grid, container, false);
        setupActionBarMode();
        ButterKnife.bind(this, view);

		return view;
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Screen views are tracked only on first creation, not when the fragment is restored from
        // saved state.
        if (savedInstanceState == null)
        {
            SMApplicationCore.getInstance().trackScreen("Teams");
            SMApplicationCore.getInstance().trackFBScreen(getActivity(), "Teams");
        }
        EventBus.getDefault().register(this);
        busRegistered = true;
        if (getResources().getBoolean(R.bool.tablet))
        {
            setupRecyclerViewTablet();
        }
        else
        {
            setupRecyclerViewPhone();
        }
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView, this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Must follow the layout manager setup above; if teams are not loaded yet, this only shows
        // the loading view.
        setupRecyclerAdapter();
        final HomeActivity activity = (HomeActivity) getActivity();
        activity.setupTabLayout(null, false, false);
    }

    private void setupRecyclerViewPhone()
    {
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    private void setupRecyclerViewTablet()
    {
        GridLayoutManager layoutManager = (GridLayoutManager)recyclerView.getLayoutManager();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if ( !busRegistered )
        {
            EventBus.getDefault().register(this);
            busRegistered = true;
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        EventBus.getDefault().unregister(this);
        busRegistered = false;
    }
	
	@Override
    public void setupActionBarMode()
    {
        ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setTitle(R.string.teams);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Clear the child fragment manager through reflection once detached
        try
        {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        }
        catch (NoSuchFieldException e)
        {
            // A missing field or blocked access is not swallowed: either one surfaces as an
            // unchecked exception from onDetach.
            throw new RuntimeException(e);
        }
        catch (IllegalAccessException e)
        {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, final int position)
    {
        Intent intent = new Intent(getActivity(), TeamActivity.class);
        // The cast requires Team to implement Parcelable, otherwise the click throws
        // ClassCastException.
        intent.putExtra("team", (Parcelable) adapter.getItem(position));

        if ( getResources().getBoolean(R.bool.tablet))
        {
            startActivity(intent);
        }
        else
        {
            // On phones the tapped cell's image is the shared element, matched to the next screen
            // by the transition name from resources.
            View imgTeam = view.findViewById(R.id.img_team);
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), imgTeam, getString(R.string.team_image_transition));
            ActivityCompat.startActivity(getActivity(), intent, options.toBundle());
        }
    }

    private void setupRecyclerAdapter()
    {
        // Can be reached from an event after the activity is gone, so it returns without touching
        // any views.
        if ( getActivity() == null || getActivity().isFinishing())
        {
            return;
        }
        ArrayMap<String, Team> teams = SMApplicationCore.getInstance().getTeams();
        if ( teams == null || teams.size() == 0 )
        {
            // Missing or empty data leaves the grid without an adapter; onTeamsLoadedEvent calls
            // this method again later.
            waitingView.setVisibility(View.VISIBLE);
            return;
        }
        // getTeams keeps only primary teams, so a map with no primary team gives an empty grid
        // with the loading view hidden.
        adapter = new TeamsRecyclerViewAdapter(getTeams());
        recyclerView.setAdapter(adapter);
        waitingView.setVisibility(View.GONE);
    }

	// Primary teams only, sorted by name
	private ArrayList<Team> getTeams()
	{
		ArrayList<Team> teams = new ArrayList<>();
		Collection<Team> allTeams = SMApplicationCore.getInstance().getTeams().values();
		for ( Team team : allTeams )
		{
			if ( team.isPrimaryTeam() )
			{
				teams.add(team);
			}
		}
        // String.compareTo is case-sensitive: "Zimbabwe" sorts before "australia" because 'Z' is
        // 90 and 'a' is 97.
        Collections.sort(teams, (lhs, rhs) -> lhs.getName().compareTo(rhs.getName()));

		return teams;
	}

    /**
     * Runs on the main thread, so views can be changed directly; each event builds a fresh
     * adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamsLoadedEvent(TeamsLoadedEvent event)
    {
        // Our teams have been loaded. Populate the screen...
        setupRecyclerAdapter();
    }
}
