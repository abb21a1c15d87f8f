/*
 * Shows a team's info items as a list inside a tab, wrapped in a card on tablets. When the host
 * activity has finished being created, it reads the team data that TeamFragmentTablet keeps for
 * the activity and passes its info items to an inner adapter. The adapter asks the shared
 * FeedItemDisplayFragment instance for each row's view and view type. If there is no team data or
 * no info items, no adapter is set and the list stays empty.
 */
package com.telrozo.core.ui.team;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.MyTeam;
import com.telrozo.core.data.types.VisualStatStyles.BaseFeedItem;
import com.telrozo.core.ui.BaseFragment;
import com.telrozo.core.ui.FeedItemDisplayFragment;
import com.telrozo.core.util.UIUtils;

import java.util.List;

import telrozo.cricket.live.R;

/**
 * Reads its data from the activity rather than from arguments, so it must be hosted by an activity
 * for which TeamFragmentTablet.getMyTeamData returns the team.
 */
public class TeamInfoTabFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView; it is only valid between that call and the view
     * being destroyed.
     */
    @BindView(R.id.list_view)
    ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Inflated without attaching to parent, because the returned view may be a card wrapper
        // that the fragment manager attaches instead.
        View v = inflater.inflate(R.layout.fragment_team_info_tab, parent, false);
        // Binding happens before the card wrapping below, so listView refers to the inner layout's
        // list even when a wrapper is returned.
        ButterKnife.bind(this, v);

        super.onCreateView(inflater, parent, savedInstanceState);

        // If tablet, then wrap fragment in a cardview
        return UIUtils.inflateCardViewWrapperIfTablet(parent, v, getResources().getString(R.string.team_info_title), 0, true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so listView is already bound when the adapter is attached.
        MyTeam myTeamData = TeamFragmentTablet.getMyTeamData(getActivity());
        List<BaseFeedItem> infoItems = myTeamData != null ? myTeamData.getTeamInfoItems() : null;
        // A null list, from missing team data or missing items, skips the adapter; an empty list
        // still sets one, with zero rows.
        if (infoItems != null) {
            setupListViewAdapter(infoItems);
        }
    }

    private void setupListViewAdapter(List<BaseFeedItem> items) {
        TeamInfoAdapter adapter = new TeamInfoAdapter(items);
        listView.setAdapter(adapter);
    }

    /**
     * Wraps the given list without copying it, so changing that list outside the adapter changes
     * what the rows show.
     */
    private class TeamInfoAdapter extends BaseAdapter {

        private List<BaseFeedItem> items;

        public TeamInfoAdapter(List<BaseFeedItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * ListView requires every value returned by getItemViewType to be below this count, so
         * both methods must come from the same FeedItemDisplayFragment type table.
         */
        @Override
        public int getViewTypeCount() {
            return FeedItemDisplayFragment.getInstance().getNumberOfFeedItemTypes();
        }

        @Override
        public int getItemViewType(int position) {
            // Maps each item to its type index, so ListView only offers a recycled view of the
            // same type.
            return FeedItemDisplayFragment.getInstance().getItemTypeIndex((BaseFeedItem) getItem(position));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
                BaseFeedItem feedItem = (BaseFeedItem) getItem(position);

                // Passes null instead of convertView, so a fresh view is built for every row. The
                // final argument is true only for position 0, letting the first row be drawn
                // differently.
                View v = FeedItemDisplayFragment.getInstance().getViewForFeedItem(getActivity(), parent, feedItem, null, false, SMApplicationCore.getScreenWidth(), true, position == 0);
                if (v != null) {
                    v.setDrawingCacheEnabled(true);
                    return v;
                }
                // getView must not return null, so an item with no display view gets an empty
                // TextView as a blank row.
                return new TextView(parent.getContext());
        }
    }
}
