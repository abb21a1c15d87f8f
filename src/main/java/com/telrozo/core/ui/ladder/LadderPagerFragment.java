/*
 * Shows one ladder at a time in a tabbed pager, with a competition list in the host activity to
 * switch ladders and an options submenu to pick the sort. On first creation the selected ladder
 * and sort are read from SettingsManager and LadderSyncService is started; after a rotation they
 * come from the saved bundle instead. Data arrives through an activity-scoped LadderViewModel, and
 * once loaded it flows updateLadder → setupActionBar → changeLadder → setupViewPager and
 * setupTitle. The shared state is ladderList, selectedIndex and sortIndex, and each change to them
 * is persisted and followed by a pager rebuild and a menu invalidation.
 */
package com.telrozo.core.ui.ladder;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Competition;
import com.telrozo.core.data.Ladder;
import com.telrozo.core.data.types.LadderSort;
import com.telrozo.core.service.LadderSyncService;
import com.telrozo.core.ui.BaseFragmentV4;
import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.ui.LockableViewPager;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.ui.SideMenuFragment;
import com.telrozo.core.ui.ads.BannerViewFactory;
import com.telrozo.core.ui.ads.BaseBannerView;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import telrozo.cricket.live.R;

/**
 * Registered with HomeActivity as the click listener for the competition list, so list positions
 * arrive in onItemClick as ladder indexes.
 */
public class LadderPagerFragment extends BaseFragmentV4
                                 implements RecyclerItemClickListener.OnItemClickListener,
                                            SideMenuFragment {

    @BindView(R.id.pager)
    LockableViewPager pager;

    @BindView(R.id.banner)
    ViewGroup bannerPanel;
    /**
     * Stays null when the factory returns no banner, which is why every lifecycle call on it is
     * null-checked.
     */
    private BaseBannerView adView;

    @BindView(R.id.loading)
    View progressView;

    @BindDrawable(R.drawable.filter_menu)
    Drawable openIcon;

    @BindDrawable(R.drawable.ic_close_white_24dp)
    Drawable closeIcon;

    LadderViewModel viewModel;

    /**
     * Index into ladderList; it is kept in range by validatedIndex and by the reset in
     * updateLadder.
     */
    private int selectedIndex = 0;
    /**
     * Position in the selected ladder's sort list, which is also the id of the matching submenu
     * item.
     */
    private int sortIndex = 0;

    /**
     * True while resumed and false after onPause, so competition clicks are ignored while paused
     * and setupActionBar can tell whether to reselect by competition id.
     */
    private boolean isClickedFromLadder;

    /**
     * Null until the view model reports the ladders as loaded.
     */
    private List<Ladder> ladderList;


    public LadderPagerFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the sort submenu never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_pager_with_loading, container, false);
        // The loading view shows from the start and is hidden only when the view model reports
        // loaded.
        view.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The sync service is started only on a fresh creation, so a configuration change does not
        // start it again.
        if (savedInstanceState == null) {
            selectedIndex = SettingsManager.getLadderIndex(getActivity());
            sortIndex     = SettingsManager.getLadderSortIndex(getActivity());

            startSyncService();
        } else {
            selectedIndex = savedInstanceState.getInt("selectedIndex");
            sortIndex = savedInstanceState.getInt("sortIndex");
        }

        isClickedFromLadder = true;

        // Gives the pager an adapter before any data exists; it is replaced in setupViewPager once
        // the ladders load.
        setupViewPagerEmptyAdapter();

        setupAdView();

        loadData();
    }

    protected void updateProgressView(boolean show) {
        progressView.setVisibility(show?View.VISIBLE:View.GONE);
    }

    private void startSyncService() {
        Intent intent = new Intent(getActivity(), LadderSyncService.class);

        // From Android O on, a service started from here must use startForegroundService and then
        // call startForeground itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getContext().startForegroundService(intent);
        } else {
            // Pre-O behavior.
            getContext().startService(intent);
        }
    }

    private void loadData() {
        updateProgressView(true);

        // Scoped to the activity, so the same instance is shared with anything else in that
        // activity that asks for it.
        viewModel = ViewModelProviders.of(getActivity()).get(LadderViewModel.class);

        // The list observer only raises the loaded flag, passing false for an empty list; the
        // second observer acts only on true and then reads the items back from the view model, so
        // an empty result leaves the spinner showing.
        viewModel.loadLadderItems().observe(this, (List<Ladder> list) -> {
            viewModel.setLadderLoaded(!Utils.isEmpty(list));
        });
        viewModel.isLoaded().observe(this, (loaded) -> {
            if (loaded) {
                updateProgressView(false);
                updateLadder(viewModel.getLadderItems());
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // These keys must match the ones read back in onActivityCreated.
        bundle.putInt("selectedIndex", selectedIndex);
        bundle.putInt("sortIndex", sortIndex);
    }

    private void setupViewPagerEmptyAdapter() {
        try {
            // A placeholder Ladder with sort 0; any exception here leaves the pager without an
            // adapter.
            LadderFragmentPagerAdapter adapter = new LadderFragmentPagerAdapter(getFragmentManager(), new Ladder(), 0);
            pager.setAdapter(adapter);
        } catch (Exception e) {
        }
    }

    private void setupAdView() {
        // Ads are optional: with no banner for this placement the panel is left as it is.
        adView = BannerViewFactory.create(getActivity(), "ladder");
        if (adView == null)
            return;

        ViewGroup root = bannerPanel.findViewById(R.id.banner_parent);
        View bottom_separator = bannerPanel.findViewById(R.id.bottom_separator);
        if (root == null)
            return;

        // Cleared first so a repeated setup never stacks two banners in the container.
        root.removeAllViews();
        root.addView(adView.getView());
        bannerPanel.setVisibility(View.VISIBLE);
        bottom_separator.setVisibility(View.VISIBLE);
        adView.loadAd();
    }

    private void setupActionBar() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        setupActionBarMode();

        // This reduces to "not resumed, or opened from a fixture"; then selectedIndex becomes the
        // last ladder whose competition id matches the stored one, ignoring case. For example, ids
        // A, B, A with stored "a" give index 2, and with no match the index is unchanged.
        if (!isClickedFromLadder || (isClickedFromLadder && ((HomeActivity)getActivity()).isClickedFromFixture())) {
            for (int i = 0; i < ladderList.size(); i++) {
                if (ladderList.get(i).getCompetitionId().equalsIgnoreCase(SettingsManager.getCompetitionId(getActivity()))) {
                    selectedIndex = i;
                }
            }
        }

        changeLadder(selectedIndex);
        setupCompetitionRecyclerView();
    }

    private void setupCompetitionRecyclerView() {
        if (Utils.isEmpty(ladderList))
            return;

        HomeActivity homeActivity = (HomeActivity)getActivity();

        // getLadderCompetitions keeps ladderList order, so a clicked position is also a ladder
        // index.
        homeActivity.setupCompetitionRecyclerView(getLadderCompetitions(), this);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (isClickedFromLadder) {
            ((HomeActivity) getActivity()).setFromFixture(false);
            // The clicked position is clamped before use in case it is -1 or past the end.
            changeLadder(validatedIndex(position));

            SMApplicationCore.getInstance().trackEvent("Ladder Competition Changed");

            // Passing null means there is no menu item for the filter icon update.
            playBackdropAnimation(null);
            getActivity().invalidateOptionsMenu();
        }
    }


    @Override
    public void setupActionBarMode() {
        ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();

        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setTitle("");
    }


    /**
     * Clamps -1 to 0 and anything past the end to the last index; with 3 ladders, 5 becomes 2.
     */
    private int validatedIndex(int position) {
        if (position == -1) {
            position = 0;
        } else if (position >= ladderList.size()) {
            position = ladderList.size() - 1;
        }
        return position;
    }

    private void setupViewPager() {
        if (pager == null)
            return;

        selectedIndex = validatedIndex(selectedIndex);


        pager.setOffscreenPageLimit(0);
        // A fresh adapter is built for each ladder or sort change, using the child fragment
        // manager so its pages belong to this fragment.
        LadderFragmentPagerAdapter adapter = new LadderFragmentPagerAdapter(getChildFragmentManager(), ladderList.get(selectedIndex), sortIndex);
        pager.setAdapter(adapter);
        ((HomeActivity) getActivity()).setupTabLayout(pager, false, false);

        try {
            // With a single tab the tab strip is hidden; any failure reading the tab list is
            // ignored and the strip stays visible.
            if (ladderList.get(selectedIndex).getTabList().size() == 1) {
                ((HomeActivity) getActivity()).hideTabLayout();
            }
        }  catch (Exception e) {
        }
    }

    /**
     * Returns null when there are no ladders; otherwise one Competition per ladder, in the same
     * order.
     */
    private List<Competition> getLadderCompetitions() {
        if (Utils.isEmpty(ladderList)) {
            return null;
        }

        List<Competition> competitionList = new ArrayList<>();

        for (Ladder ladder : ladderList) {
            Competition competition = Competition.create(ladder.getCompetitionId(), ladder.getTitle());
            competitionList.add(competition);
        }

        return competitionList;
    }

    private void changeLadder(int position) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        selectedIndex = position;

        ((HomeActivity) getActivity()).setFromLadder(true);

        // Both the index and the competition id are stored, so the next fresh start reopens this
        // ladder and setupActionBar can match it by id.
        SettingsManager.setLadderIndex(getActivity(), position);
        SettingsManager.setLadderIndexCompetitionId(getActivity(), ladderList.get(position).getCompetitionId());

        setupViewPager();
        setupTitle(position);
        // The sort submenu depends on the selected ladder, so the menu is rebuilt after every
        // change.
        getActivity().invalidateOptionsMenu();
    }

    private void setupTitle(int index) {
        getActivity().setTitle(ladderList.get(index).getTitle());
    }


    private void updateLadder(List<Ladder> ladderList) {
        this.ladderList = ladderList;
        // An index saved against a longer list is reset, e.g. a stored 4 with 3 ladders becomes 0.
        if (this.ladderList != null && selectedIndex >= this.ladderList.size()) {
            selectedIndex = 0;
        }
        setupActionBar();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_ladder, menu);

        MenuItem filterMenu = menu.findItem(R.id.action_filter);
        filterMenu.setIcon(openIcon);

        // Before the data loads, only the filter action is shown, with no sort entries.
        if (Utils.isEmpty(ladderList))
            return;

        MenuItem item = menu.findItem(R.id.ladder_filter);

        SubMenu subMenu = item.getSubMenu();
        if (item != null) {
            subMenu.clearHeader();
        }

        List<LadderSort> sorts_list = ladderList.get(selectedIndex).getSortList();

        if (Utils.isEmpty(sorts_list))
            return;

        // A single sort option offers no choice, so the whole submenu is removed.
        if (sorts_list.size() == 1) {
            menu.removeItem(R.id.ladder_filter);
            return;
        }

        for (int i = 0; i < sorts_list.size(); i++) {
            // Item id and order both equal i, which lets onOptionsItemSelected use the id directly
            // as the new sortIndex.
            MenuItem menuItem = subMenu.add(0, i, i, sorts_list.get(i).getTitle());
            if (sortIndex == i) {
                menuItem.setChecked(true);
            }
        }

        subMenu.setGroupEnabled(0, true);
        // An exclusive checkable group gives the sort entries radio-button behaviour.
        subMenu.setGroupCheckable(0, true, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_filter) {
            playBackdropAnimation(item);
            return true;
        }

        // Any id other than the filter action or the submenu's parent item is taken as a sort
        // index; choosing the current sort again does nothing.
        if (id != R.id.ladder_filter) {
            if (sortIndex != id) {
                sortIndex = id;
                item.setChecked(true);
                SettingsManager.setLadderSortIndex(getActivity(), sortIndex);
                // The pager is rebuilt so its pages use the new sort.
                setupViewPager();
            }
        }
        return true;
    }

    private void playBackdropAnimation(MenuItem item) {
        HomeActivity homeActivity = (HomeActivity)getActivity();
        homeActivity.playBackdropAnimation();
        // The item is passed on for the filter icon update; it is null when the call comes from a
        // competition click.
        homeActivity.updateFilterMenuIcon(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        this.isClickedFromLadder = true;
        if (adView != null)
            adView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isClickedFromLadder = false;
        if (adView != null)
            adView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null)
            adView.destroy();
    }


    @Override
    public void onDetach() {
        super.onDetach();

        try {
            // On every detach, reflection sets Fragment's private child fragment manager field to
            // null; if the field is missing or cannot be written, a RuntimeException is thrown.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

    }

}
