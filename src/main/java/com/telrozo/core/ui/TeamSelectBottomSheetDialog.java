/*
 * Presents a bottom sheet listing every team flagged as eligible to be the user's own team, and
 * records the one tapped. onCreateDialog inflates the list and captures the sheet's behavior,
 * which onStart then expands. onActivityCreated starts a loader whose rows are sorted by name and
 * handed to TeamSelectItemAdapter. A tap stores the new team, drops it from the favorites set,
 * posts a TeamSelectedEvent carrying this fragment's arguments, logs analytics and dismisses the
 * sheet.
 */
package com.telrozo.core.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.android.db.loaders.CursorLoaderBuilder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Team;
import com.telrozo.core.event.TeamSelectedEvent;
import com.telrozo.core.util.SettingsManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import telrozo.cricket.live.R;

public class TeamSelectBottomSheetDialog extends BottomSheetDialogFragment implements RecyclerItemClickListener.OnItemClickListener {

    /**
     * Assigned in onCreateDialog from the content view's parent. onStart and onItemClick
     * dereference it, so it must be set before the dialog starts.
     */
    private BottomSheetBehavior mBehavior;
    private RecyclerView recyclerView;

    /**
     * Whatever bundle is passed travels back to event subscribers inside TeamSelectedEvent; null
     * leaves the fragment without arguments.
     */
    public static TeamSelectBottomSheetDialog createInstance(Bundle args)
    {
        TeamSelectBottomSheetDialog dialog = new TeamSelectBottomSheetDialog();
        if (args != null) {
            dialog.setArguments(args);
        }
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.bottom_sheet_teams, null);

        // Setup team list in bottom sheet
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));

        dialog.setContentView(view);
        // The inflated view only gains the sheet container as its parent through the
        // setContentView call above, so this lookup must come after it.
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens fully expanded rather than at the peek height.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The callbacks feed each loaded team list into setupTeamListView, so a reload rebuilds
        // the adapter.
        getLoaderManager().initLoader(8, null, new TeamCursorLoaderCallback());
    }

     /**
     * Sorts the teams by name and shows them in the list.
     */
    private void setupTeamListView(List<Team> teams)
    {
        // The sort works in place on the loader's list and is case-sensitive through
        // String.compareTo, so Zimbabwe sorts before india.
        Collections.sort(teams, new Comparator<Team>() {
            @Override
            public int compare(Team o1, Team o2) {
                return o1.getName().compareTo(o2.getName());
            }
        });

        // A missing adapter means this is the first load, so the click listener is attached once
        // and later reloads do not stack extra listeners.
        if (recyclerView.getAdapter() == null) {
            recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView, this));
        }
        TeamSelectItemAdapter adapter = new TeamSelectItemAdapter(teams);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {

        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        // The tag is the team id string set in TeamSelectItemAdapter.onBindViewHolder.
        String teamId = (String) view.getTag();
        SMApplicationCore.setMyTeamId(view.getContext(), teamId);

        // Removes the chosen team from favorites, ignoring case: favorites {5, 7} with id 5 become
        // {7}. A null favorites set leaves the stored favorites untouched.
        Set<String> curTeams = SettingsManager.getFavoriteTeams(view.getContext());
        Set<String> newTeams = new HashSet<String>();
        if (curTeams != null) {
            for (String curTeam : curTeams) {
                if(!curTeam.equalsIgnoreCase(teamId) ) {
                    newTeams.add(curTeam);
                }
            }

            SettingsManager.setFavoriteTeams(view.getContext(), newTeams);
        }

        TeamSelectedEvent event = new TeamSelectedEvent(getArguments());
        event.setTeamId(teamId);
        EventBus.getDefault().post(event);

        // Analytics run only when the id resolves to a known team.
        Team team = SMApplicationCore.getInstance().getTeamById(teamId);
        if(team != null) {
            SMApplicationCore.getInstance().trackEvent("My Team Selected", "Team Name: " + team.getName(), null);
            SMApplicationCore.getInstance().trackFBEvent("My Team Selected", "Team Name", team.getName());
            SMApplicationCore.getInstance().trackFacebookEvent("My Team Selection - " + teamId);
        }

        dismiss();
    }


    private class TeamCursorLoaderCallback implements LoaderManager.LoaderCallbacks<List<Team>>
    {
        @Override
        public Loader<List<Team>> onCreateLoader(int id, Bundle args)
        {
            // Only rows whose canBeMyTeam column equals 1 are loaded, each converted into a full
            // Team.
            return CursorLoaderBuilder
                    .forUri(Team.Db.CONTENT_URI)
                    .where("canBeMyTeam=?", new String[] {"1"})
                    .transformRow(Team.TRANSFORM_CURSOR_FULL)
                    .build(getContext());
        }

        @Override
        public void onLoadFinished(Loader<List<Team>> loader, List<Team> data)
        {
            setupTeamListView(data);
        }

        @Override
        public void onLoaderReset(Loader<List<Team>> loader)
        {
        }
    }
}
