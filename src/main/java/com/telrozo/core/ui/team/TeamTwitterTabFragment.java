/*
 * Shows a team's tweets in a vertical list, taking the data from the MyTeam that
 * TeamFragmentTablet provides for the hosting activity. Tapping a row opens that news item. The
 * click listener passed to the card wrapper opens the team news activity for the activity's team.
 * The adapter is created only when tweets exist.
 */
package com.telrozo.core.ui.team;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.data.MyTeam;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.ui.BaseFragment;
import com.telrozo.core.ui.DividerItemDecoration;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.ui.news.NewsFragment;
import com.telrozo.core.util.UIUtils;

import java.util.List;

import telrozo.cricket.live.R;

public class TeamTwitterTabFragment extends BaseFragment implements View.OnClickListener, RecyclerItemClickListener.OnItemClickListener {
    private TeamTwitterRecyclerViewAdapter adapter;

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        ButterKnife.bind(this, view);
        // The superclass result is ignored. The view returned is built by UIUtils from this list,
        // the Twitter title, the all-tweets label, this fragment as click listener, 2 and true.
        super.onCreateView(inflater, container, savedInstanceState);

        return UIUtils.inflateCardViewWrapperIfTablet(container, view,
                getString(R.string.title_twitter),
                getString(R.string.all_tweets),
                this, 2, true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        MyTeam myTeamData = TeamFragmentTablet.getMyTeamData(getActivity());
        // With no MyTeam or no tweet list, the list gets no adapter and stays empty.
        if (myTeamData != null && myTeamData.getTweets() != null) {
            setupRecyclerView(myTeamData.getTweets());
        }
    }

    private void setupRecyclerView(List<NewsItem> tweets) {
        adapter = new TeamTwitterRecyclerViewAdapter(tweets);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // The touch listener passes row taps to onItemClick with the adapter position.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView, this));
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Rows exist only after setupRecyclerView has created the adapter, so the adapter is set
        // whenever a row can be tapped.
        NewsFragment.startNewsActivity(getActivity(), adapter.getItem(position), view);
    }

    @Override
    public void onClick(View v) {
        // Passes 2, the same value TeamTwitterFragment stores as news_type, together with the team
        // read from TeamFragmentTablet.
        TeamFragment.startNewsActivity(getActivity(), 2, TeamFragmentTablet.getTeam(getActivity()));
    }
}
