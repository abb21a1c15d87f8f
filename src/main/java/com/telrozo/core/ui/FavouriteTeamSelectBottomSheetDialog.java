/*
 * Shows a bottom sheet that lists the user's favourite teams sorted by name. Tapping a team posts
 * a TeamSelectedEvent on the default EventBus and then dismisses the sheet. onCreateDialog
 * inflates and binds the content and keeps its BottomSheetBehavior, which onStart expands and
 * onItemClick hides, so the dialog must be created before either of them runs. onActivityCreated
 * reads the stored favourite ids, resolves them to teams, drops the first fav_team_count of them
 * and hands the rest to the list.
 */
package com.telrozo.core.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Team;
import com.telrozo.core.event.TeamSelectedEvent;
import com.telrozo.core.util.SettingsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import telrozo.cricket.live.R;

public class FavouriteTeamSelectBottomSheetDialog extends BottomSheetDialogFragment
		implements RecyclerItemClickListener.OnItemClickListener {
	@BindView(R.id.select_team_view)
	TextView selectTeam;
	List<Team> teamsList = new ArrayList<Team>();
	private RecyclerView recyclerView;
	private BottomSheetBehavior mBehavior;
	private Set<String> favTeamsList;

	/**
	 * A null bundle leaves the fragment without arguments, so fav_team_count falls back to 0 and
	 * the event is built from null arguments.
	 */
	public static FavouriteTeamSelectBottomSheetDialog createInstance(Bundle bundle) {
		FavouriteTeamSelectBottomSheetDialog customDialog = new FavouriteTeamSelectBottomSheetDialog();
		if (bundle != null)
			customDialog.setArguments(bundle);
		return customDialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
		View contentView = View.inflate(getContext(), R.layout.bottom_sheet_teams, null);
		ButterKnife.bind(this, contentView);
		recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		selectTeam.setText(getString(R.string.select_team));
		dialog.setContentView(contentView);
		// The behaviour comes from the content view's parent, which exists only after the
		// setContentView call just above.
		mBehavior = BottomSheetBehavior.from((View) contentView.getParent());
		return dialog;
	}
	@Override
	public void onStart() {
		super.onStart();
		mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		favTeamsList = SettingsManager.getFavoriteTeams(getActivity());
		int fav_team_count = getArguments() != null ? getArguments().getInt("fav_team_count") : 0;

		for(String id : favTeamsList){
			teamsList.add(SMApplicationCore.getInstance().getTeamById(id));

		}
		// With five resolved teams and fav_team_count 2, the teams at indexes 2 to 4 are kept, and
		// a count of 5 or more leaves the list empty. Which teams count as first depends on the
		// set's iteration order.
		List<Team> limitedTeamList = new ArrayList<>();
		// Skip the first fav_team_count teams
		for (int i=fav_team_count; i<teamsList.size(); i++)
		{
			limitedTeamList.add(teamsList.get(i));
		}
		setupTeamListView(limitedTeamList);
	}

	private void setupTeamListView(List<Team> teamList) {

		Collections.sort(teamList, new Comparator<Team>() {
			@Override
			public int compare(Team o1, Team o2) {
				// Names are compared with String.compareTo, so the sort is case-sensitive and
				// uppercase letters come before lowercase.
				return o1.getName().compareTo(o2.getName());
			}
		});

		TeamSelectItemAdapter itemsListAdapter = new TeamSelectItemAdapter(teamList);
		recyclerView.setAdapter(itemsListAdapter);
		recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView, this));
	}

	@Override
	public void onItemClick(RecyclerView parent, View view, int position) {
		mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
		// The team id is read from the tapped row view's tag and cast to String.
		String selectedId = (String) view.getTag();
		TeamSelectedEvent selectedEvent = new TeamSelectedEvent(getArguments());
		selectedEvent.setTeamId(selectedId);
		EventBus.getDefault().post(selectedEvent);
		dismiss();
	}
}
