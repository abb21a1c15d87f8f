/*
 * Lets the user choose and order the columns of the player stats table, shown as a draggable list
 * of chosen columns above a list of the remaining available ones. Every column comes from the
 * stats table passed in the intent; the chosen ones come from SettingsManager, which is seeded
 * with the table's default columns when it holds none. Add and remove requests arrive as
 * MatchStatsEditEvent while the fragment is resumed. Each request changes the chosen list and
 * rebuilds the available list as all columns minus the chosen ones. Edits reach SettingsManager
 * only through the save menu item, which also returns result 201 to the caller.
 */
package com.telrozo.core.ui.match;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.data.types.LiveMatchOld;
import com.telrozo.core.event.MatchStatsEditEvent;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

public class MatchPlayerStatsSettingsFragment extends Fragment {

    @BindView(R.id.recycler_view_my_columns)
    RecyclerView rvMyColumns;

    @BindView(R.id.recycler_view_all_columns)
    RecyclerView rvAllColumns;

    @BindView(R.id.btn_default)
    View btnDefault;

    /**
     * Holds the table read from the intent; its full column list is the source for both lists and
     * for the defaults.
     */
    private LiveMatchOld.LiveMatchLineUpsStatsTable stats;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setHasOptionsMenu(true);
        // loadData must run before setupViews, which reads the stats and the stored columns that
        // loadData may have just seeded.
        loadData();
        setupViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_match_player_stats_settings, container, false);

        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_match_player_stats_settings, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save stores the columns before setting 201, which the player stats screen answers with a
        // saved toast. Any other item also returns true and is treated as handled.
        if (item.getItemId() == R.id.save) {
            doSave();
            getActivity().setResult(201);
            getActivity().finish();
        }

        return true;
    }

    private void loadData() {
        stats = (LiveMatchOld.LiveMatchLineUpsStatsTable)getActivity().getIntent().getSerializableExtra("match_players_stats");

        // Seeding example: full columns A (default), B, C (default) store [A, C].
        if (Utils.isEmpty(getMyColumns())) {
            SettingsManager.setMatchPlayerStatColumns(getActivity(), getDefaultColumns(stats.getColumnsFull()));
        }
    }

    private void setupViews() {
        btnDefault.setOnClickListener(view -> doSetDefault());

        setupRecyclerView(rvMyColumns);
        setupRecyclerView(rvAllColumns);

        // Only the chosen list gets the drag helper, so the available list cannot be reordered.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(createItemTouchCallback());
        itemTouchHelper.attachToRecyclerView(rvMyColumns);

        List myColumns = getMyColumns();

        rvMyColumns.setAdapter(new MatchPlayerStatsSettingsRecyclerAdapter(myColumns, true));
        rvAllColumns.setAdapter(new MatchPlayerStatsSettingsRecyclerAdapter(getFullColumns(myColumns), false));
    }

    private ItemTouchHelper.Callback createItemTouchCallback() {
        return new ItemTouchHelper.Callback() {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Each onMove swaps two rows in the adapter's own column list, the same list
                // doSave stores, so the dragged order is what gets saved.
                Collections.swap(getMyColumnsAdapter().getColumns(), viewHolder.getAdapterPosition(), target.getAdapterPosition());
                getMyColumnsAdapter().notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());

                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                // Do nothing
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Rebind the rows once the drag ends so each row shows its current position.
                getMyColumnsAdapter().notifyDataSetChanged();
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Drag is allowed in all four directions. No swipe flags are set, so onSwiped is
                // never triggered.
                return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END);
            }
        };
    }

    private MatchPlayerStatsSettingsRecyclerAdapter getAllColumnsAdapter() {
        return ((MatchPlayerStatsSettingsRecyclerAdapter)rvAllColumns.getAdapter());
    }

    private MatchPlayerStatsSettingsRecyclerAdapter getMyColumnsAdapter() {
        return ((MatchPlayerStatsSettingsRecyclerAdapter)rvMyColumns.getAdapter());
    }

    private void doAddColumn(int position) {
        // Add positions index the available list. Rebuilding that list afterwards removes the
        // added column from it.
        getMyColumnsAdapter().addItem(getActivity(), getAllColumnsAdapter().getItem(position));
        getAllColumnsAdapter().reload(getFullColumns(getMyColumnsAdapter().getColumns()));
    }

    private void doRemoveColumn(int position) {
        // Remove positions index the chosen list. The rebuild puts the removed column back among
        // the available ones.
        getMyColumnsAdapter().removeItem(getActivity(), position);
        getAllColumnsAdapter().reload(getFullColumns(getMyColumnsAdapter().getColumns()));
    }

    private List getMyColumns() {
        return SettingsManager.getMatchPlayerStatColumns(getActivity());
    }

    /**
     * Copies all columns and removes each chosen one by equals. Example: all [A, B, C, D] with
     * chosen [C, A] gives [B, D]. Returns null when the table has no columns.
     */
    private List getFullColumns(List<LiveMatchOld.LiveMatchLineUpsStatsTableColumn> list) {
        ArrayList<LiveMatchOld.LiveMatchLineUpsStatsTableColumn> fullList = new ArrayList<>(stats.getColumnsFull());

        if (Utils.isEmpty(fullList)) return null;

        for (LiveMatchOld.LiveMatchLineUpsStatsTableColumn column : list) {
            fullList.remove(column);
        }

        return fullList;
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // The item count changes as columns move between the lists, so fixed size stays off.
        recyclerView.setHasFixedSize(false);
    }

    /**
     * Resetting changes only the on-screen lists; nothing is stored until save.
     */
    private void doSetDefault() {
        ArrayList<LiveMatchOld.LiveMatchLineUpsStatsTableColumn> all = stats.getColumnsFull();
        if (Utils.isEmpty(all)) return;

        List defaults = getDefaultColumns(all);

        getMyColumnsAdapter().reload(defaults);
        getAllColumnsAdapter().reload(getFullColumns(defaults));
    }

    /**
     * Keeps the default-flagged columns in table order.
     */
    public List getDefaultColumns(ArrayList<LiveMatchOld.LiveMatchLineUpsStatsTableColumn> list) {
        List<LiveMatchOld.LiveMatchLineUpsStatsTableColumn> l = new ArrayList<>();

        for (LiveMatchOld.LiveMatchLineUpsStatsTableColumn c : list) {
            if (c.isDefault()) {
                l.add(c);
            }
        }

        return l;
    }

    private void doSave() {
        SettingsManager.setMatchPlayerStatColumns(getActivity(), getMyColumnsAdapter().getColumns());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchStatsEditEvent(MatchStatsEditEvent event) {
        // 401 adds a column, 402 removes one
        switch(event.getAction()) {
            // Any other action code is ignored.
            case 402:
                doRemoveColumn(event.getPosition());
                break;

            case 401:
                doAddColumn(event.getPosition());
                break;
        }
    }
}
