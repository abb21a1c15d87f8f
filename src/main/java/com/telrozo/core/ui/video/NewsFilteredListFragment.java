/*
 * Shows a fixed list of news display items, passed in through the arguments, in a vertical
 * RecyclerView and opens the right screen when an item is tapped. newInstance stores the list,
 * onActivityCreated builds the list view from it, and onItemClick reads the tapped entry back from
 * the adapter and sends it on according to its type string.
 */
package com.telrozo.core.ui.video;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.data.NewsDisplayItem;
import com.telrozo.core.ui.BaseFragment;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.ui.news.DisplayItemRecyclerViewAdapter;
import com.telrozo.core.ui.news.NewsFragment;

import java.io.Serializable;
import java.util.List;

import telrozo.cricket.live.R;

public class NewsFilteredListFragment extends BaseFragment implements RecyclerItemClickListener.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView rv;

    /**
     * The list is stored as a Serializable, so the runtime list type must be serializable or the
     * cast fails.
     */
    public static Fragment newInstance(List<NewsDisplayItem> items) {
        NewsFilteredListFragment fragment = new NewsFilteredListFragment();
        Bundle b = new Bundle();
        b.putSerializable("items", (Serializable) items);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_filtered_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();
    }

    private List<NewsDisplayItem> getDisplayItems() {
        // Unchecked cast back to the list stored by newInstance; the bundle key must match.
        return (List<NewsDisplayItem>) getArguments().getSerializable("items");
    }

    private void setupViews() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Item taps come from a touch listener on the list and are reported to onItemClick with
        // the adapter position.
        rv.addOnItemTouchListener(new RecyclerItemClickListener(rv, this));
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(false);
        rv.setAdapter(new DisplayItemRecyclerViewAdapter(getActivity(), getDisplayItems()));
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        DisplayItemRecyclerViewAdapter mAdapter = (DisplayItemRecyclerViewAdapter) recyclerView.getAdapter();
        NewsDisplayItem item = mAdapter.getItem(position);

        // Videos open the video screen with the tapped position and the adapter's news item list;
        // news items open the article screen with the tapped view. Any other type string is
        // ignored.
        switch (item.getType()) {
            case "video":
                NewsFragment.startBrighcoveVideoActivity(getActivity(), position, mAdapter.getNewsItemList());
                break;
            case "news":
                NewsFragment.startNewsActivity(getActivity(), item.getNewsItem(), view);
                break;
        }
    }
}
