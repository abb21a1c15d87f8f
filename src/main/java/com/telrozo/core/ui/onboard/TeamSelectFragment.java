/*
 * Runs the onboarding screen where the user picks teams. It first loads the stored settings JSON.
 * If that JSON has favouriting groups, it shows one group's teams in a two-column grid; otherwise
 * it loads every team flagged canBeMyTeam. Taps on either grid go through onItemClick, which
 * routes by RecyclerView id to nationalTeamSelectionUpdate or myTeamSelectionUpdate. Both update
 * the favourite-team set in SettingsManager and collect Team objects in selectTeams. A tap either
 * opens the second page or calls callTeamNotification, which hands the picks to
 * TeamNotificationActivity and finishes the host activity. teamListWithNames, favouritingSize and
 * pageTwoTeamLabel carry state from the settings setup to the click handlers.
 */
package com.telrozo.core.ui.onboard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ButtonBarLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getbase.android.db.loaders.CursorLoaderBuilder;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.OnBoardingFavoritingItem;
import com.telrozo.core.data.SettingsJson;
import com.telrozo.core.data.Team;
import com.telrozo.core.data.response.SettingsResponse;
import com.telrozo.core.ui.BaseLifecycleFragment;
import com.telrozo.core.ui.BaseRecyclerAdapter;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.ui.TeamSelectItemAdapter;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import telrozo.cricket.live.R;

public class TeamSelectFragment extends BaseLifecycleFragment implements RecyclerItemClickListener.OnItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.team_select_label)
    TextView teamSelectLabel;
    @BindView(R.id.recycler_view_national)
    RecyclerView rv;
    @BindView(R.id.recycler_view_team_page_2)
    RecyclerView rvTeamPage;
    @BindView(R.id.button_bar)
    ButtonBarLayout buttonContainer;
    @BindView(R.id.button_divider)
    View buttonDivider;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.btn_ok)
    Button btnOk;
    private TeamSelectItemAdapter teamAdapter;
    private NationalTeamSelectItemAdapter nationalTeamAdapter;
    /**
     * Stays 0 until the settings setup runs. It becomes 1 when the first group is shown and 2 when
     * the second group is shown directly; nationalTeamSelectionUpdate raises it from 1 to 2 when
     * it opens page two.
     */
    private int favouritingSize = 0;
    /**
     * Title of the second favouriting group, put on teamSelectLabel when page two opens; stays
     * null when only one group exists.
     */
    private String pageTwoTeamLabel;

    /**
     * One list of resolved teams per favouriting group, in settings order; index 0 feeds the first
     * grid and index 1 feeds page two.
     */
    private List<List<Team>> teamListWithNames = new ArrayList<>();
    /**
     * Teams picked so far, in tap order, later sent to TeamNotificationActivity; may also hold
     * stored favourites looked up by id.
     */
    private List<Team> selectTeams = new ArrayList<>();
    /**
     * Set to the first group's list by setupNationalTeamView; callTeamNotification keeps only
     * selections found in it.
     */
    private List<Team> nationalTeams = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_team_select_grid, container, false);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Screen tracking fires only on first creation, not when the fragment is restored from
        // saved state.
        if (savedInstanceState == null) {
            SMApplicationCore.getInstance().trackScreen("Introduction/Team");
            SMApplicationCore.getInstance().trackFBScreen(getActivity(), "Introduction/Team");
        }

        setupActionBarToolbar();

        // The settings result decides which grid appears; the team loader starts only as a
        // fallback from that result.
        loadTeamsFromSettings();
    }

    private void loadTeamsFromSettings() {
        // initLoader with an id already in use reuses that loader and redelivers its last result
        // instead of starting a new query.
        getLoaderManager().initLoader(15, null, new SettingsCursorLoaderCallback());
    }

    private void loadData() {
        getLoaderManager().initLoader(8, null, new TeamCursorLoaderCallback());
    }

    protected void setupActionBarToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.pick_team);
        actionBar.setSubtitle(R.string.what_your_team);
    }

    private class TeamCursorLoaderCallback implements LoaderManager.LoaderCallbacks<List<Team>> {
        @Override
        public Loader<List<Team>> onCreateLoader(int id, Bundle args) {
            // Queries only team rows with canBeMyTeam equal to "1" and maps each row to a Team.
            return CursorLoaderBuilder
                    .forUri(Team.Db.CONTENT_URI)
                    .where("canBeMyTeam=?", "1")
                    .transformRow(Team.TRANSFORM_CURSOR_FULL)
                    .build(getContext());
        }

        @Override
        public void onLoadFinished(Loader<List<Team>> loader, List<Team> data) {
            setupTeamListView(data);
        }

        @Override
        public void onLoaderReset(Loader<List<Team>> loader) {
        }
    }

    private void setupTeamListView(final List<Team> teams) {
        // A null or empty result leaves the grid without an adapter.
        if (Utils.isEmpty(teams)) {
            return;
        }

        // Sorts the caller's list in place by name. String.compareTo is case-sensitive, so
        // "Zimbabwe" sorts before "india".
        Collections.sort(teams, new Comparator<Team>() {
            @Override
            public int compare(Team o1, Team o2) {
                return o1.getName().compareTo(o2.getName());
            }
        });

        rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rv.setAdapter(new TeamSelectItemAdapter(teams, true));

        // Taps arrive in onItemClick with the recycler_view_national id, so picks from this
        // fallback grid go to nationalTeamSelectionUpdate.
        rv.addOnItemTouchListener(
                new RecyclerItemClickListener(rv, this));
    }

    private class SettingsCursorLoaderCallback implements LoaderManager.LoaderCallbacks<SettingsJson> {
        @Override
        public Loader<SettingsJson> onCreateLoader(int id, Bundle args) {
            return CursorLoaderBuilder
                    .forUri(SettingsJson.Db.CONTENT_URI)
                    .projection("id", "json")
                    .transform(SettingsJson.WRAP_CURSOR)
                    .build(getActivity());
        }

        @Override
        public void onLoadFinished(Loader<SettingsJson> loader, SettingsJson data) {
            // The load can finish after the view is gone or while the activity is closing;
            // returning here keeps the callback from touching views that no longer exist.
            if ((getActivity() == null) || getActivity().isFinishing() || (getView() == null)) return;
            // A non-empty JSON string takes the favouriting path; an empty one falls back to the
            // full team list.
            if (!TextUtils.isEmpty(data.getJson())) {
                setUpOnBoardingTeamView(data);
            } else {
                loadData();
            }
        }

        @Override
        public void onLoaderReset(Loader<SettingsJson> loader) {
        }
    }

    private void setUpOnBoardingTeamView(SettingsJson settingsJson) {

        if(settingsJson.getSettings().getFavouriting() !=null)
        {
            // Map keyed by team id as a String; the integer ids from settings are converted with
            // String.valueOf when looked up.
            ArrayMap<String, Team> teams = SMApplicationCore.getInstance().getTeams();
            List<OnBoardingFavoritingItem> mOnBoardingFavoritingItems = new ArrayList<>();
            for (SettingsResponse.Favouriting favouriting : settingsJson.getSettings().getFavouriting()) {
                OnBoardingFavoritingItem onBoardingFavoritingItem = new OnBoardingFavoritingItem();
                onBoardingFavoritingItem.setTitle(favouriting.getTitle());
                onBoardingFavoritingItem.setTeamIdList(favouriting.getTeams());
                mOnBoardingFavoritingItems.add(onBoardingFavoritingItem);
            }

            // A favouriting section with no entries is treated like a missing one.
            if (Utils.isEmpty(mOnBoardingFavoritingItems)) {
                loadData();
                return;
            }

            List<ArrayList<Integer>> list = new ArrayList<ArrayList<Integer>>();
            for (OnBoardingFavoritingItem onBoardingFavoritingItem : mOnBoardingFavoritingItems) {
                list.add(onBoardingFavoritingItem.getTeamIdList());
            }

            // Resolve each group's team ids to Team objects
            for (ArrayList<Integer> teamIdList : list) {
                List<Team> namesList = new ArrayList<>();
                for (int teamId : teamIdList) {
                    // Ids absent from the map are dropped, so a group can come out shorter than
                    // its id list. For example, ids [3, 7] with only "3" in the map give one team.
                    Team team = teams.get(String.valueOf(teamId));
                    if (team != null) {
                        namesList.add(team);
                    }
                }
                // Every group adds a list, even an empty one, so indexes match
                // mOnBoardingFavoritingItems.
                teamListWithNames.add(namesList);
            }

            teamSelectLabel.setVisibility(View.VISIBLE);

            // The label is the first group's title plus "s", e.g. "National Team" becomes
            // "National Teams".
            teamSelectLabel.setText(mOnBoardingFavoritingItems.get(0).getTitle() + "s");

            // Jumps straight to page two only when the stored my-team id is non-null but empty and
            // a second group exists. A null id or a set id shows the first group instead.
            if (SettingsManager.getMyTeamId(getActivity()) != null && TextUtils.isEmpty(SettingsManager.getMyTeamId(getActivity())) && teamListWithNames.size() > 1) {
                setupFavouritingTeamPageTwo(teamListWithNames.get(1));
                favouritingSize = 2;
            } else {
                setupNationalTeamView(teamListWithNames.get(0));
                favouritingSize = 1;
            }

            // The second title is kept whenever a second group exists, whichever page is shown
            // now.
            if (!Utils.isEmpty(mOnBoardingFavoritingItems) && mOnBoardingFavoritingItems.size() > 1) {
                pageTwoTeamLabel = mOnBoardingFavoritingItems.get(1).getTitle();
            }


        }
        else
        {
            loadData();
        }
    }


    private void setupNationalTeamView(final List<Team> teams) {
        // Returning here leaves nationalTeams at its previous value and the grid without an
        // adapter.
        if (Utils.isEmpty(teams)) {
            return;
        }
        // nationalTeams refers to the same list that is sorted next and handed to the adapter.
        nationalTeams = teams;
        Collections.sort(teams, (o1, o2) -> o1.getName().compareTo(o2.getName()));

        nationalTeamAdapter = new NationalTeamSelectItemAdapter(teams, true);
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rv.setAdapter(nationalTeamAdapter);
        rv.addOnItemTouchListener(
                new RecyclerItemClickListener(rv, this));
    }


    private void setupFavouritingTeamPageTwo(final List<Team> teams) {
        if (Utils.isEmpty(teams)) {
            return;
        }

        // Hides the first grid and detaches its adapter before filling rvTeamPage; an empty list
        // returns earlier and leaves the first grid in place.
        rv.setVisibility(View.GONE);
        rv.setAdapter(null);

        Collections.sort(teams, (o1, o2) -> o1.getName().compareTo(o2.getName()));

        teamAdapter = new TeamSelectItemAdapter(teams, true);
        rvTeamPage.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvTeamPage.setAdapter(teamAdapter);
        rvTeamPage.addOnItemTouchListener(
                new RecyclerItemClickListener(rvTeamPage, this));
    }

    @Override
    public void onItemClick(RecyclerView rv, View view, int position) {
        // Both grids' adapters are cast to BaseRecyclerAdapter, and their items are treated as
        // Team.
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) rv.getAdapter();
        Object item = adapter.getItem(position);


        switch (rv.getId()) {
            case R.id.recycler_view_national:
                nationalTeamSelectionUpdate((Team) item);
                break;

            case R.id.recycler_view_team_page_2:
                myTeamSelectionUpdate((Team) item);
                break;
        }
    }

    private void nationalTeamSelectionUpdate(Team team) {
        // With no favouriting groups, which is the fallback list case, a tap counts directly as a
        // my-team pick.
        if (Utils.isEmpty(teamListWithNames) || teamListWithNames.size() < 1) {
            myTeamSelectionUpdate(team);
            return;
        }

        // The tapped team goes first, followed by stored favourites with other ids.
        selectTeams.add(team);

        Set<String> selectNationalTeams = new HashSet<>();
        selectNationalTeams.add(team.getId());

        // Stored favourites are merged in so earlier picks survive; ids are compared ignoring
        // case. For example, stored {"4","9"} and a tap on team "4" give the set {"4","9"} and
        // selectTeams [team 4, team 9].
        Set<String> favTeams = SettingsManager.getFavoriteTeams(getActivity());

        if (favTeams != null) {
            for (String id : favTeams) {
                if (!id.equalsIgnoreCase(team.getId())) {
                    selectNationalTeams.add(id);

                    Team favouriteTeam = SMApplicationCore.getInstance()
                            .getTeamById(id);
                    selectTeams.add(favouriteTeam);
                }
            }
        }

        if (selectNationalTeams.size() > 0) {
            SettingsManager.setFavoriteTeams(getActivity(), selectNationalTeams);
        }

        // Opens page two only from the first page, with no my-team id and a second group present;
        // here a null id counts as empty too. Any other case finishes onboarding.
        if (favouritingSize == 1 && TextUtils.isEmpty(SettingsManager.getMyTeamId(getActivity())) && teamListWithNames.size() > 1) {
            nationalTeamAdapter.clearData();
            setupFavouritingTeamPageTwo(teamListWithNames.get(1));
            teamSelectLabel.setText(pageTwoTeamLabel);
            // The button bar, which offers btn_close to skip the rest, is only made visible on
            // page two.
            buttonDivider.setVisibility(View.VISIBLE);
            buttonContainer.setVisibility(View.VISIBLE);
            favouritingSize++;
        } else {
            callTeamNotification();
        }
    }

    private void myTeamSelectionUpdate(Team team) {

        // A team not yet in selectTeams, checked by equals, is added. A team already there has its
        // id removed from the stored favourites instead. Either way it becomes my team.
        if (!selectTeams.contains(team)) {
            selectTeams.add(team);
        }

        else
        {
            Set<String> selectNationalTeams = SettingsManager.getFavoriteTeams(getActivity());
            if (selectNationalTeams != null && selectNationalTeams.size() > 0) {
                selectNationalTeams.remove(team.getId());
            }
            // The set is written back even when it is null or ended up empty.
            SettingsManager.setFavoriteTeams(getActivity(), selectNationalTeams);
        }

        // Stores the my-team id before starting the onboarding sync and tracking, then leaves the
        // screen.
        SMApplicationCore.setMyTeamId(getActivity(), team.getId());

        SMApplicationCore.getInstance().getAppModule().startOnboardingSync(getActivity());

        SMApplicationCore.getInstance().trackEvent("Introduction/My Team Selected", "Team Name: " + team.getName(), null);

        SMApplicationCore.getInstance().trackFBEvent("Introduction My Team Selected", "Team Name", team.getName());
        callTeamNotification();
    }

    private void callTeamNotification() {

        Intent intent = new Intent(getActivity(), TeamNotificationActivity.class);

        Set<String> selectedNationalTeams = SettingsManager.getFavoriteTeams(getActivity());

        List<Team> updatedTeams = new ArrayList<>();

        // When favourites are stored, only selections that belong to the first group are passed
        // on. For example, selectTeams [A from group one, B from page two] sends [A].
        if (selectedNationalTeams != null && selectedNationalTeams.size() > 0) {
            for (Team team : selectTeams) {
                if (nationalTeams.contains(team)) {
                    updatedTeams.add(team);
                }
            }
        }

        // If the filter kept nothing, the whole selectTeams list is sent under "teams_data"
        // instead.
        intent.putParcelableArrayListExtra("teams_data", !Utils.isEmpty(updatedTeams) ? (ArrayList<? extends Parcelable>) updatedTeams : (ArrayList<? extends Parcelable>) selectTeams);
        getActivity().startActivity(intent);
        // Finishes the host activity so going back does not return to team selection.
        getActivity().finish();
    }

    /**
     * Skips the remaining choice and moves on with whatever was picked so far.
     */
    @OnClick(R.id.btn_close)
    public void onMayBeLaterClicked() {
        callTeamNotification();
    }
}
