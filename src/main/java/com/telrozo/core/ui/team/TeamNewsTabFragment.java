/*
 * Shows a team's latest articles as a vertical list inside a tab, wrapped in a card on tablets
 * with a link to all news. The articles come from the team data TeamFragmentTablet keeps for the
 * host activity; they are converted to large display items and given to a
 * DisplayItemRecyclerViewAdapter. Tapping a row opens that article through NewsFragment, and the
 * card's "all" action opens the full team news screen with news type 1.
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
import com.telrozo.core.data.NewsDisplayItem;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.ui.BaseFragment;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.ui.news.DisplayItemRecyclerViewAdapter;
import com.telrozo.core.ui.news.NewsFragment;
import com.telrozo.core.util.UIUtils;

import java.util.List;

import telrozo.cricket.live.R;

/**
 * Acts as the click listener for the card's "all" action and as the row-tap handler for the list.
 */
public class TeamNewsTabFragment extends BaseFragment implements View.OnClickListener, RecyclerItemClickListener.OnItemClickListener {
	@BindView(R.id.recycler_view) protected RecyclerView recyclerView;

	/**
	 * Set only once articles exist. onItemClick reads rows from it, and row taps are only wired up
	 * in the same method, so the two stay in step.
	 */
	private DisplayItemRecyclerViewAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_recyclerview, parent, false);
	    ButterKnife.bind(this, v);

		// A layout manager is set here so the empty list can lay out before any data arrives;
		// setupRecyclerView replaces it with an equivalent one.
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		super.onCreateView(inflater, parent, savedInstanceState);

		// Passes this fragment as the listener for the "all" action shown next to the "latest
		// news" title.
		return UIUtils.inflateCardViewWrapperIfTablet(parent, v, getString(R.string.title_latest_news), getString(R.string.news_all), this, 2, true);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		MyTeam myTeamData = TeamFragmentTablet.getMyTeamData(getActivity());
		// With no team data or no article list, the recycler view stays empty and rows are not
		// clickable.
		if (myTeamData != null && myTeamData.getArticles() != null) {
			setupRecyclerView(myTeamData.getArticles());
		}
	}

	private void setupRecyclerView(List<NewsItem> articles) {
        // Each article becomes a display item in the "large" style before the adapter shows it.
        adapter = new DisplayItemRecyclerViewAdapter(getActivity(), NewsDisplayItem.asDisplayItemsList(articles, "large"), 0);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Row taps are detected by a touch listener on the recycler view and sent to onItemClick
        // with the tapped position.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView, this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

	@Override
	public void onItemClick(RecyclerView parent, View view, int position) {
		// The position indexes the adapter's display items, so it must come from the same adapter
		// that is currently set.
		NewsFragment.startNewsActivity(getActivity(), adapter.getItem(position).getNewsItem(), view);
	}

	@Override
	public void onClick(View v) {
		// 1 = news
		TeamFragment.startNewsActivity(getActivity(), 1, TeamFragmentTablet.getTeam(getActivity()));
	}
}
