/*
 * Shows a team's players as a grid of tiles over the team's base color, and opens a player's
 * profile when a tile is tapped. The team comes in as a parcelable intent extra. If it already
 * holds players they are shown straight away; otherwise a loader reads the team row and its
 * players from the content provider and hands the result to the same list setup. The team field
 * assigned in onCreate is read by every later setup step, so it must be set first. An empty player
 * list swaps the grid and gradient for an empty-state message.
 */
package com.telrozo.core.ui.team;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.telrozo.core.ui.BaseActivity;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.Utils;

import java.util.ArrayList;

import telrozo.cricket.live.R;

public class TeamPlayersListActivity extends BaseActivity implements RecyclerItemClickListener.OnItemClickListener {

    @BindView(R.id.players_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.img_gradient)
    ImageView imgGradient;

    @BindView(R.id.empty_players_list)
    TextView emptyState;

    private Team team;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window background is dropped, and setupBackground then provides the backdrop through
        // either the gradient image or the list's own color.
        getWindow().setBackgroundDrawable(null);

        // Screen views are tracked only on a fresh start, so recreating the activity from saved
        // state, for example after rotation, does not count the view twice.
        if (savedInstanceState == null) {
            SMApplicationCore.getInstance().trackScreen("Team Profile/Players");
            SMApplicationCore.getInstance().trackFBScreen(this, "Team Profile/Players");
        }

        setContentView(R.layout.activity_team_players_list);
        // Binding must come after setContentView so the annotated views exist in the inflated
        // layout.
        ButterKnife.bind(this);

        setupActionBarToolbar();
        // Requires intent extras carrying a team under "team"; without them this throws before any
        // setup runs.
        team = getIntent().getExtras().getParcelable("team");

        // Both branches end in setupPlayersList: directly here, or from the loader's
        // onLoadFinished when it delivers a team with an id.
        if (!Utils.isEmpty(team.getPlayers())) {
            setupPlayersList(team);
        } else {
            getSupportLoaderManager().initLoader(8, null, new TeamCursorLoaderCallback());
        }

        setupBackground();
        setupActionBar();
        setupRecyclerView();
    }

    private void setupBackground() {
        if (UIUtils.isNewDevice(this)) {
            Bitmap bitmap;
            // The pattern covers the screen minus the status bar, e.g. 1920 - 72 = 1848 pixels
            // tall.
            int bitmapHeight = getResources().getDisplayMetrics().heightPixels - UIUtils.getStatusBarHeight(getResources());
            // If building the pattern from the team color throws, it is rebuilt with black
            // instead.
            try {
                bitmap = UIUtils.createHeaderPatternBitmap(getResources(), new ColorDrawable(getTeamBaseColor(team.getTeamBaseColor())), bitmapHeight);
            } catch (Exception e) {
                bitmap = UIUtils.createHeaderPatternBitmap(getResources(), new ColorDrawable(getTeamBaseColor("#000000")), bitmapHeight);
            }
            imgGradient.setImageBitmap(bitmap);
        } else {
            // These devices get no pattern bitmap; the list itself is tinted with the team color.
            recyclerView.setBackgroundColor(getTeamBaseColor(team.getTeamBaseColor()));
        }
    }

    private void setupRecyclerView() {
        // Tablets keep the layout manager the inflated layout already declares, which must be a
        // GridLayoutManager for this cast. Phones get a two-column grid.
        if (getResources().getBoolean(R.bool.tablet)) {
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        }

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView, this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void setupActionBar() {
        setupActionBarColor(team.getTeamBaseColor());
        setTitle(R.string.players);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setupActionBarColor(String teamBaseColor) {
        // A null color leaves the toolbar's existing background, and a color that throws falls
        // back to black.
        if (teamBaseColor != null) {
            try {
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getTeamBaseColor(teamBaseColor)));
            } catch (Exception e) {
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getTeamBaseColor("#000000")));
            }
        }
    }

    private void setupPlayersList(Team team) {
        // From onCreate this runs only with players present, so the empty branch is reached
        // through the loader when the database holds no players for the team.
        if(Utils.isEmpty(team.getPlayers())){
            recyclerView.setBackground(null);
            recyclerView.setVisibility(View.GONE);
            imgGradient.setVisibility(View.GONE);
            emptyState.setVisibility(View.VISIBLE);
        }else{
            recyclerView.setAdapter(new TeamPlayersRecyclerViewAdapter(team.getPlayers()));
        }
    }

    @Override
    protected void setupStatusBarColor() {
        // Reads the team from the intent rather than the field and skips tinting when none is
        // present, so it does not depend on onCreate having set the field.
        Team someTeam = getIntent().getParcelableExtra("team");

        if (someTeam != null) {
            UIUtils.setStatusBarColor(this, someTeam.getTeamBaseColor());
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(this, SMApplicationCore.getInstance().getAppModule().getPlayerProfileActivityClass());
        intent.putExtra("player", ((TeamPlayersRecyclerViewAdapter) recyclerView.getAdapter()).getItem(position));
        startActivity(intent);
    }

    /**
     * Builds a Team from the database: the team row matched by id, plus its players queried by
     * teamId and sorted by last name. It reads the team field for the id, so that field must be
     * set before initLoader.
     */
    class TeamCursorLoaderCallback implements LoaderManager.LoaderCallbacks<Team> {
        @Override
        public Loader<Team> onCreateLoader(int i, Bundle bundle) {
            Function<Cursor, Team> transformer = new Function<Cursor, Team>() {
                @Override
                public Team apply(Cursor cursor) {
                    // With no matching team row a blank Team is returned, and onLoadFinished skips
                    // it because it only acts on a team with an id.
                    if (cursor.moveToFirst()) {
                        final Team team = Team.parseCursorFull(cursor);
                        ArrayList<Player> players = new ArrayList<>();

                        FluentCursor cursorPlayers = ProviderAction.query(Player.Db.CONTENT_URI)
                                    .where("teamId=?", new String[]{team.getId()})
                                    .orderBy("lastName")
                                    .perform(getContentResolver());

                        while (cursorPlayers.moveToNext()) {
                            players.add(Player.parseCursor(cursorPlayers));
                        }
                        cursorPlayers.close();
                        cursor.close();
                        team.setPlayers(players);
                        return team;
                    }
                    cursor.close();
                    return new Team();
                }
            };

            return CursorLoaderBuilder
                    .forUri(Team.Db.CONTENT_URI)
                    .where("id=?", new String[]{team.getId()})
                    .transform(transformer)
                    .build(TeamPlayersListActivity.this);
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
