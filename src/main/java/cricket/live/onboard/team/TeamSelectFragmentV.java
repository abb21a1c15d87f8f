/*
 * Runs an onboarding screen where the user picks favourite teams from a two-column grid and then
 * moves on to team notification settings. Loading starts with the stored settings row. If its JSON
 * holds favouriting groups, each group's team ids are resolved through the app-wide team map and
 * the first group is shown; otherwise a fallback query lists every team flagged as selectable.
 * Taps on either grid toggle a team in two selection lists, which the adapters read to draw check
 * marks and which decide whether the continue button is enabled. Continue can swap in a second
 * group's page before the selection is saved and the next activity starts.
 */
package cricket.live.onboard.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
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
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.Utils;

import cricket.live.onboard.notification.TeamNotificationActivityV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import telrozo.cricket.live.R;

public class TeamSelectFragmentV extends BaseLifecycleFragment implements RecyclerItemClickListener.OnItemClickListener
{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.team_select_label)
    TextView teamSelectLabel;
    @BindView(R.id.recycler_view_national)
    RecyclerView rv;
    @BindView(R.id.recycler_view_team_page_2)
    RecyclerView rvTeamPage;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * Counts the favouriting pages shown: 0 before any group page, 1 once the first group is
     * displayed, 2 after continue swaps in the second group; onContinueClicked reads it to decide
     * what the button does next.
     */
    private int favouritingSize = 0;
    /**
     * multiSelect keeps selectTeams and selectedIds in step, and the selectedIds list object
     * itself is handed to both adapters, so they read this same list.
     */
    private List<Team> selectTeams = new ArrayList<>();
    private List<Integer> selectedIds = new ArrayList<>();
    /**
     * Holds one list of resolved teams per favouriting group, in settings order; it stays empty on
     * the fallback path, which makes continue go straight to saving.
     */
    private List<List<Team>> teamListWithNames = new ArrayList<>();
    private NationalTeamSelectItemAdapterV nationalTeamAdapter;
    private TeamSelectItemAdapterV teamAdapter;
    private String pageTwoTeamLabel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_team_select_grid_v, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        setupActionBarToolbar();
        loadData();
    }

    private void loadData()
    {
        // initLoader reuses an existing loader with the same id rather than creating a new one;
        // the result arrives in SettingsCursorLoaderCallback.onLoadFinished.
        getLoaderManager().initLoader(15, null, new SettingsCursorLoaderCallback());
    }

    private void loadPrimaryTeamData()
    {
        getLoaderManager().initLoader(8, null, new TeamCursorLoaderCallback());
    }

    protected void setupActionBarToolbar()
    {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.choose_your_team);
    }

    /**
     * Sorts the given list in place by name with case-sensitive String.compareTo, so uppercase
     * names come before lowercase ones; a null or empty list returns early and leaves rv without
     * an adapter.
     */
    private void setupNationalTeamView(List<Team> item)
    {
        if (Utils.isEmpty(item))
        {
            return;
        }

        Collections.sort(item, (lhs, rhs) -> lhs.getName().compareTo(rhs.getName()));
        nationalTeamAdapter = new NationalTeamSelectItemAdapterV(item, true);

        rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rv.setAdapter(nationalTeamAdapter);
        rv.addOnItemTouchListener(new RecyclerItemClickListener(rv, this));
    }

    private void setupTeamListView(List<Team> items)
    {
        if (Utils.isEmpty(items))
        {
            return;
        }

        Collections.sort(items, (lhs, rhs) -> lhs.getName().compareTo(rhs.getName()));
        teamAdapter = new TeamSelectItemAdapterV(items, true);

        rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rv.setAdapter(teamAdapter);
        rv.addOnItemTouchListener(new RecyclerItemClickListener(rv, this));
    }

    /**
     * Page two hides the first grid and detaches its adapter so only rvTeamPage shows teams;
     * onItemClick tells the grids apart by view id.
     */
    private void setupFavouritingPageTwoTeamListView(List<Team> items)
    {
        if (Utils.isEmpty(items))
        {
            return;
        }

        rv.setVisibility(View.GONE);
        rv.setAdapter(null);

        Collections.sort(items, (lhs, rhs) -> lhs.getName().compareTo(rhs.getName()));
        teamAdapter = new TeamSelectItemAdapterV(items, true);

        rvTeamPage.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvTeamPage.setAdapter(teamAdapter);
        rvTeamPage.addOnItemTouchListener(new RecyclerItemClickListener(rvTeamPage, this));
    }

    @Override
    public void onItemClick(RecyclerView rv, View view, int position) {
        // Both adapters here implement BaseRecyclerAdapter, so the cast holds for either grid, and
        // a tap in either one leads to the same toggle.
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) rv.getAdapter();
        Object item = adapter.getItem(position);
        int viewId = rv.getId();
        switch (viewId) {

            case R.id.recycler_view_national: {
                multiSelect((Team) item);
                break;
            }
            case R.id.recycler_view_team_page_2: {
                multiSelect((Team) item);
                break;
            }

        }
    }

    private class SettingsCursorLoaderCallback implements LoaderManager.LoaderCallbacks<SettingsJson>
    {
        @NonNull
        @Override
        public Loader<SettingsJson> onCreateLoader(int id, @Nullable Bundle args)
        {
            return CursorLoaderBuilder
                    .forUri(SettingsJson.Db.CONTENT_URI)
                    .projection("id", "json")
                    .transform(SettingsJson.WRAP_CURSOR)
                    .build(getActivity());
        }

        @Override
        public void onLoadFinished(@NonNull Loader<SettingsJson> loader, SettingsJson data)
        {
            // A loader result can arrive after the activity is finishing or the view is destroyed,
            // and touching the bound views then would fail, so such results are dropped.
            if ((getActivity() == null) || getActivity().isFinishing() || (getView() == null))
            {
                return;
            }

            // A non-empty settings JSON leads to the favouriting groups; an empty one falls back
            // to the canBeMyTeam query.
            if (!TextUtils.isEmpty(data.getJson()))
            {
                setUpOnBoardingTeamView(data);
            }
            else
            {
                loadPrimaryTeamData(); //Load default can be my team
            }
        }

        @Override
        public void onLoaderReset(@NonNull Loader<SettingsJson> loader)
        {
        }
    }

    /**
     * Copies each favouriting entry's title and team id list into an OnBoardingFavoritingItem,
     * collects the id lists, then resolves each list to Team objects. Ids missing from the team
     * map are dropped, so a group can come out shorter than configured, or empty.
     */
    private void setUpOnBoardingTeamView(SettingsJson item)
    {
        if(!Utils.isEmpty(item.getSettings().getFavouriting()))
        {
            ArrayMap<String, Team> allTeams = SMApplicationCore.getInstance().getTeams();

            List<OnBoardingFavoritingItem> favoritingTeamList = new ArrayList<>();
            List<ArrayList<Integer>> favoritingIdList = new ArrayList<>();

            for (SettingsResponse.Favouriting items : item.getSettings().getFavouriting())
            {
                OnBoardingFavoritingItem favoritingItem = new OnBoardingFavoritingItem();
                favoritingItem.setTitle(items.getTitle());
                favoritingItem.setTeamIdList(items.getTeams());
                favoritingTeamList.add(favoritingItem);
            }

            if(!Utils.isEmpty(favoritingTeamList))
            {
                for(OnBoardingFavoritingItem items : favoritingTeamList)
                {
                    favoritingIdList.add(items.getTeamIdList());
                }
            }

            for(ArrayList<Integer> items : favoritingIdList)
            {
                List<Team> list = new ArrayList<>();

                // Teams are looked up by the decimal string of their id, so 42 becomes "42". An id
                // with no match is skipped.
                for(Integer idValue : items)
                {
                    Team team = allTeams.get(String.valueOf(idValue.intValue()));
                    if (team != null)
                    {
                        list.add(team);
                    }
                }
                teamListWithNames.add(list);
            }

            teamSelectLabel.setVisibility(View.VISIBLE);
            // The label is the first group's title with "s" appended, so a title of "Team" shows
            // as "Teams".
            teamSelectLabel.setText(favoritingTeamList.get(0).getTitle() + "s");


            setupNationalTeamView(teamListWithNames.get(0));

            favouritingSize = 1;

            // The second group's title is kept for the page-two label; with a single group it
            // stays null, and continue then saves straight away because teamListWithNames has only
            // one entry.
            if(!Utils.isEmpty(favoritingTeamList) && favoritingTeamList.size() > 1)
            {
                pageTwoTeamLabel = favoritingTeamList.get(1).getTitle();
            }
        }
        else // Load default can be my team
        {
            loadPrimaryTeamData();
        }

    }

    private class TeamCursorLoaderCallback implements LoaderManager.LoaderCallbacks<List<Team>> {
        @NonNull
        @Override
        public Loader<List<Team>> onCreateLoader(int id, @Nullable Bundle args) {
            // Fallback query: rows whose canBeMyTeam column equals "1", each turned into a Team by
            // the full-row transform.
            return CursorLoaderBuilder
                    .forUri(Team.Db.CONTENT_URI)
                    .where("canBeMyTeam=?", "1")
                    .transformRow(Team.TRANSFORM_CURSOR_FULL)
                    .build(getContext());
        }

        @Override
        public void onLoadFinished(@NonNull Loader<List<Team>> loader, List<Team> data) {
            // The fallback grid goes on rv through teamAdapter, and nationalTeamAdapter stays
            // null.
            setupTeamListView(data);
        }

        @Override
        public void onLoaderReset(@NonNull Loader<List<Team>> loader) {
        }
    }

    /**
     * Team ids go into a set, so duplicates collapse, and favourites are written only when at
     * least one team is selected. The onboarding sync starts either way. The selected teams travel
     * to TeamNotificationActivityV as a parcelable list under "teams_data", and finish removes
     * this screen from the back stack.
     */
    private void callTeamNotification()
    {
        Set<String> set = new HashSet<>();
        for (Team teamData : selectTeams) {
            set.add(teamData.getId());
        }
        if (set.size() > 0) {
            SettingsManager.setFavoriteTeams(getActivity(), set);

        }
        SMApplicationCore.getInstance().getAppModule().startOnboardingSync(getActivity());
        Intent intent = new Intent(getActivity(), TeamNotificationActivityV.class);
        intent.putParcelableArrayListExtra("teams_data", (ArrayList) selectTeams);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    /**
     * Tapping a selected team removes it from both lists, and tapping an unselected one adds it.
     * For example, tapping the team with id 5 twice leaves selectedIds as [5], then []. Both
     * adapters are then redrawn.
     */
    private void multiSelect(Team item)
    {
        if(item != null)
        {
            if (selectedIds.contains(item.getIntId()))
            {
                selectedIds.remove(Integer.valueOf(item.getIntId()));
            }
            else
            {
                selectedIds.add(item.getIntId());
            }

            if (selectTeams.contains(item))
            {
                selectTeams.remove(item);
            }
            else
            {
                selectTeams.add(item);
            }

            if (nationalTeamAdapter != null)
            {
                nationalTeamAdapter.setSelectedIds(selectedIds);
            }

            if (teamAdapter != null)
            {
                teamAdapter.setSelectedIds(selectedIds);
            }
        }
        // Button state is recomputed on every call, even for a null item: blue, white text and
        // enabled with at least one team selected; divider colour, dark text and disabled with
        // none.
        btnOk.setBackgroundColor(getResources().getColor((selectTeams != null && selectTeams.size() > 0) ? R.color.blue_link : R.color.divider));
        btnOk.setTextColor(getResources().getColor((selectTeams != null && selectTeams.size() > 0) ? com.brightcove.player.R.color.white : R.color.dark_text));
        btnOk.setEnabled((selectTeams != null && selectTeams.size() > 0));
        btnOk.setClickable((selectTeams != null && selectTeams.size() > 0));
    }

    /**
     * With at least two groups and page one showing, the first press swaps in the second group,
     * its label and the close button, and sets favouritingSize to 2. Selections from page one
     * carry over because neither selection list is cleared. With exactly two groups, the next
     * press fails both checks and saves.
     */
    @OnClick(R.id.btn_ok)
    public void onContinueClicked()
    {
        if(teamListWithNames.size() > 1 && favouritingSize == 1)
        {
            nationalTeamAdapter.clearData();
            setupFavouritingPageTwoTeamListView(teamListWithNames.get(1));

            teamSelectLabel.setText(pageTwoTeamLabel);

            btnClose.setVisibility(View.VISIBLE);
            favouritingSize = favouritingSize + 1;
        }
        else
        {
            if(teamListWithNames.size() > 2 && favouritingSize == 2)
            {
                favouritingSize = favouritingSize + 1;
            }
            else
            {
                callTeamNotification();
            }
        }
    }

    /**
     * Closing skips any remaining page but still saves whatever has been selected so far.
     */
    @OnClick(R.id.btn_close)
    public void onMayBeLaterClicked()
    {
        callTeamNotification();
    }
}
