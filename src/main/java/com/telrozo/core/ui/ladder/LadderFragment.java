/*
 * Shows one tab of a Ladder as a list in a RecyclerView. newInstance packs the chosen tab, the
 * full row and legend lists, the chosen sort and the tab index into the arguments.
 * onActivityCreated unpacks them into a LadderRecyclerViewAdapter on a superslim LayoutManager and
 * hides the activity's loading view. When the tab allows row clicks, a tap is mapped to a
 * LadderRow and opens TeamActivity for that row's team.
 */
package com.telrozo.core.ui.ladder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Ladder;
import com.telrozo.core.data.Team;
import com.telrozo.core.data.types.LadderRow;
import com.telrozo.core.data.types.LadderSort;
import com.telrozo.core.data.types.LadderTab;
import com.telrozo.core.ui.BaseFragmentV4;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.ui.team.TeamActivity;
import com.tonicartos.superslim.LayoutManager;

import java.util.ArrayList;

import telrozo.cricket.live.R;

public class LadderFragment extends BaseFragmentV4 implements RecyclerItemClickListener.OnItemClickListener {

    /**
     * Argument keys written by newInstance and read back by setupListAdapter and
     * setUserVisibleHint.
     */
    private static final String PARAM_LADDER_TAB = "ladder_tab";
    private static final String PARAM_LADDER_ROWS = "ladder_rows";
    private static final String PARAM_LADDER_LEGEND = "ladder_legend";
    private static final String PARAM_LADDER_SORT = "ladder_sort";
    private static final String PARAM_TAB_INDEX = "tab_index";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Creates a new instance for the given tab and sort
     *
     * @param ladder
     * @param tabIndex
     * @param sortIndex
     * @return
     */
    public static Fragment newInstance(Ladder ladder, int tabIndex, int sortIndex) {
        Bundle bundle = new Bundle();
        // tabIndex must be a valid index into getTabList. The casts assume Parcelable elements and
        // ArrayList lists, or they throw ClassCastException.
        bundle.putParcelable(PARAM_LADDER_TAB, (Parcelable) ladder.getTabList().get(tabIndex));
        // Every page gets the same full row and legend lists; only the tab, sort and index differ
        // between pages.
        bundle.putParcelableArrayList(PARAM_LADDER_ROWS, (ArrayList) ladder.getRowList());
        bundle.putParcelableArrayList(PARAM_LADDER_LEGEND, (ArrayList) ladder.getLegendList());
        // A null sort here makes setupListAdapter return early, leaving the list empty.
        bundle.putParcelable(PARAM_LADDER_SORT, ladder.getLadderSortByIndex(sortIndex));
        bundle.putInt(PARAM_TAB_INDEX, tabIndex);

        Fragment ladderFragment = new LadderFragment();
        ladderFragment.setArguments(bundle);

        return ladderFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ladder2, container, false);
        // The binding must happen here, before onActivityCreated, because setupViews uses
        // recyclerView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupViews();
    }

    private void setupViews() {
        setupListAdapter();

        // The loading view is looked up in the hosting activity, and a layout without one is
        // tolerated.
        View progress = getActivity().findViewById(R.id.loading);
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            return;
        }

        LadderTab ladderTab = (LadderTab) getArguments().getParcelable(PARAM_LADDER_TAB);
        if (ladderTab != null) {
            SMApplicationCore.getInstance().trackScreen("Ladder/" + ladderTab.getTitle());
            // trackScreen needs no activity but trackFBScreen does; the hint can arrive while the
            // fragment is detached.
            if (getActivity() != null)
                SMApplicationCore.getInstance().trackFBScreen(getActivity(), "Ladder/" + ladderTab.getTitle());
        }
    }

    private void setupListAdapter() {
        LadderTab ladderTab = getArguments().getParcelable(PARAM_LADDER_TAB);
        ArrayList rowList = getArguments().getParcelableArrayList(PARAM_LADDER_ROWS);
        LadderSort ladderSort = getArguments().getParcelable(PARAM_LADDER_SORT);
        ArrayList legendList = getArguments().getParcelableArrayList(PARAM_LADDER_LEGEND);
        int tabIndex = getArguments().getInt(PARAM_TAB_INDEX);

        boolean isRowClickable = ladderTab.isRowClickable();

        // Without a sort, no adapter or click listener is attached.
        if (ladderSort == null) {
            return;
        }

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);

        LayoutManager layoutManager = new LayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.Adapter adapter = new LadderRecyclerViewAdapter(getActivity(), ladderTab, ladderSort, rowList, legendList, tabIndex, isRowClickable);
        recyclerView.setAdapter(adapter);

        if (isRowClickable) {
            // The touch listener is added only for clickable tabs, so onItemClick fires only on
            // those.
            recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView, this));
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        LadderRecyclerViewAdapter adapter = (LadderRecyclerViewAdapter) recyclerView.getAdapter();
        // The list position is mapped through getItemPosition first, and getItem is indexed by
        // that mapped value.
        int itemPos = adapter.getItemPosition(position);
        LadderRow ladderRow = adapter.getItem(itemPos);

        startTeamActivity(getActivity(), ladderRow);
    }

    /**
     * Opens the {@link TeamActivity} for the given {@link LadderRow}
     *
     * @param context
     * @param ladderRow
     */
    public static void startTeamActivity(Context context, LadderRow ladderRow)
    {
        // Sanity check
        if (ladderRow == null) {
            // A null row does nothing.
            return;
        }

        Intent intent = new Intent(context, TeamActivity.class);
        // The row's numeric team id is looked up as a string; an unknown team opens nothing, and
        // the Intent built above is discarded.
        Team team = SMApplicationCore.getInstance().getTeamById(String.valueOf(ladderRow.getTeamId()));
        if (team == null) {
            return;
        }

        intent.putExtra("team", (Parcelable) team);
        context.startActivity(intent);
    }
}
