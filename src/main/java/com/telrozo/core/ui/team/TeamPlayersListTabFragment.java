/*
 * Shows a team's players as a vertical list, fills it from the database through a loader, and
 * opens a player profile on tap. The team comes from the fragment arguments written by
 * newInstance. onActivityCreated reads it, prepares the list and starts the loader, whose result
 * setupPlayersList turns into an adapter. The list view is passed to UIUtils with this fragment as
 * click listener, and onClick opens the full players screen.
 */
package com.telrozo.core.ui.team;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.getbase.android.db.cursors.FluentCursor;
import com.getbase.android.db.loaders.CursorLoaderBuilder;
import com.getbase.android.db.provider.ProviderAction;
import com.google.common.base.Function;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.Team;
import com.telrozo.core.ui.BaseFragment;
import com.telrozo.core.ui.DividerItemDecoration;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.Utils;

import java.util.ArrayList;

import telrozo.cricket.live.R;

public class TeamPlayersListTabFragment extends BaseFragment implements View.OnClickListener, RecyclerItemClickListener.OnItemClickListener {

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    private Team team;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        // Views are bound to the freshly inflated layout before the base class's onCreateView
        // runs.
        ButterKnife.bind(this, view);

        super.onCreateView(inflater, container, savedInstanceState);

        // The bare list view is handed to UIUtils.inflateCardViewWrapperIfTablet together with the
        // section titles and this fragment as click listener. Whatever it returns becomes the
        // fragment's view.
        return UIUtils.inflateCardViewWrapperIfTablet(container, view, getString(R.string.players), getString(R.string.all_players), this, 1, true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Requires arguments from newInstance; the team id drives the loader query below.
        team = getArguments().getParcelable("team");

        // The list gets its layout manager before the loader starts, so a result arriving later
        // can set an adapter at once. The loader belongs to the activity's LoaderManager, and a
        // repeat initLoader with the same id reuses the existing loader instead of building a new
        // one.
        setupRecyclerView();
        ((AppCompatActivity) getActivity()).getSupportLoaderManager().initLoader(8, null, new TeamCursorLoaderCallback());
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView, this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        // The cast assumes every holder comes from TeamPlayersRecyclerViewAdapter.
        recyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) { // Clear the player image of a recycled view.
                ((TeamPlayersRecyclerViewAdapter.PlayerViewHolder) holder).imgPlayer.setImageBitmap(null);
            }
        });
    }

    private void setupPlayersList(Team team) {
        // An empty player list leaves the list with no adapter, and no empty-state view is shown
        // here.
        if(Utils.isEmpty(team.getPlayers())){
            return;
        } else {
            // Passing false selects the compact row layout with thumbnail and position.
            TeamPlayersRecyclerViewAdapter adapter = new TeamPlayersRecyclerViewAdapter(team.getPlayers(), false);
            recyclerView.setAdapter(adapter);
        }
    }

    public static TeamPlayersListTabFragment newInstance(Team team) {
        TeamPlayersListTabFragment fragment = new TeamPlayersListTabFragment();
        Bundle args = new Bundle();
        args.putParcelable("team", team);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        TeamFragment.startPlayersListActivity(getActivity(), team, null);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(getActivity(), SMApplicationCore.getInstance().getAppModule().getPlayerProfileActivityClass());
        intent.putExtra("player", ((TeamPlayersRecyclerViewAdapter) recyclerView.getAdapter()).getItem(position));
        startActivity(intent);
    }

    class TeamCursorLoaderCallback implements LoaderManager.LoaderCallbacks<Team> {
        @Override
        public Loader<Team> onCreateLoader(int i, Bundle bundle) {
            // Reads the team row by id, then its players sorted by last name. A missing row yields
            // a blank Team that onLoadFinished ignores.
            Function<Cursor, Team> transformer = new Function<Cursor, Team>() {
                @Override
                public Team apply(Cursor cursor) {
                    if (cursor.moveToFirst()) {
                        final Team team = Team.parseCursorFull(cursor);
                        ArrayList<Player> players = new ArrayList<>();

                        FluentCursor cursorPlayers = ProviderAction.query(Player.Db.CONTENT_URI)
                                .where("teamId=?", new String[]{team.getId()})
                                .orderBy("lastName")
                                .perform(getActivity().getContentResolver());

                        while (cursorPlayers.moveToNext()) {
                            players.add(Player.parseCursor(cursorPlayers));
                        }
                        cursorPlayers.close();
                        team.setPlayers(players);
                        return team;
                    }
                    return new Team();
                }
            };
            return CursorLoaderBuilder
                    .forUri(Team.Db.CONTENT_URI)
                    .where("id=?", new String[]{team.getId()})
                    .transform(transformer)
                    .build(getActivity());
        }

        @Override
        public void onLoadFinished(Loader<Team> loader, Team newTeam) {
            if (newTeam.getId() != null) {
                setupPlayersList(newTeam);
            }
        }

        @Override
        public void onLoaderReset(Loader<Team> loader) {
        }
    }
}
