/*
 * Searches news from a SearchView placed in the fragment's own toolbar and lists the results in a
 * RecyclerView. Every text change of two or more characters asks NewsFindViewModel for matches.
 * The LiveData result is passed to updateRecyclerView, which hides the progress view, updates the
 * count label and swaps in a new adapter. Shorter text clears the list. The current query is saved
 * in onSaveInstanceState, read back in onActivityCreated and put into the SearchView when the menu
 * is created. Tapping a row opens that article through NewsFragment.startNewsActivity.
 */
package com.telrozo.core.ui.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.NewsDisplayItem;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.ui.BaseLifecycleFragment;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.util.Utils;
import com.telrozo.core.viewmodel.NewsFindViewModel;

import java.util.ArrayList;
import java.util.List;

import telrozo.cricket.live.R;

/**
 * News search fragment with search view into the action bar
 */
public class NewsSearchFragment extends BaseLifecycleFragment implements RecyclerItemClickListener.OnItemClickListener {

    /**
     * Label showing how many results were found; it is hidden when there are none.
     */
    @BindView(R.id.txt_items_count)
    TextView txtCount;
    @BindView(R.id.loading)
    View progressView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Null until onCreateOptionsMenu has run.
     */
    private SearchView searchView;

    @BindView(R.id.recycler_view_search)
    RecyclerView rvSearch;

    /**
     * Query restored from saved state. It is pushed into the SearchView once the menu exists.
     */
    private String query;

    public NewsSearchFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SMApplicationCore.getInstance().trackScreen("News Search");

        // The saved key search_param matches the one written in onSaveInstanceState.
        if(savedInstanceState != null) {
            query = savedInstanceState.getString("search_param");
        }
        setHasOptionsMenu(true);
        // Makes the fragment's toolbar the activity's action bar with an up arrow. The menu below
        // is inflated into this toolbar.
        setupActionBarMode();
        setupRecyclerView(rvSearch);
    }

    public void setupActionBarMode() {
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_favorites_search, menu); // add menu items to action bar
        // setup searchview
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView)searchMenuItem.getActionView();
        searchView.requestFocus();
        // Opens the SearchView expanded, with focus, so typing can start at once.
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(new TextChangeListener());
        if(!TextUtils.isEmpty(query)) {
            // Setting the text fires onQueryTextChange, so a restored query of two or more
            // characters runs the search again.
            searchView.setQuery(query, false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // If the menu was never created, nothing is saved, and the next creation starts with an
        // empty query.
        if(searchView != null ) {
            outState.putString("search_param", searchView.getQuery().toString());
        }
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        // Row taps go through RecyclerItemClickListener to onItemClick below.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView, this));
    }

    @Override
    public void onItemClick(RecyclerView rv, View view, int position) {
        // The cast relies on the adapter installed by updateRecyclerView.
        DisplayItemRecyclerViewAdapter adapter =(DisplayItemRecyclerViewAdapter) rv.getAdapter();
        NewsDisplayItem displayItem = adapter.getItem(position);
        NewsFragment.startNewsActivity(getActivity(), displayItem.getNewsItem(), view);
    }

    private void doSearchRequest(String filterQuery) {
        showProgressView(true);
        // The ViewModel is scoped to this fragment, so every call reuses the same instance. Each
        // call also adds another observer tied to this fragment's lifecycle, which feeds
        // updateRecyclerView.
        ViewModelProviders.of(this).get(NewsFindViewModel.class).findNewsItems(filterQuery).observe(this, itemsList -> updateRecyclerView(itemsList));
    }

    private void showProgressView(boolean visibility) {
        progressView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    private void updateRecyclerView( List<NewsItem> newsItems) {
        showProgressView(false);
        // A null or empty list hides the label. For example, three results show the label with the
        // text 3.
        txtCount.setVisibility((Utils.isEmpty(newsItems)) ? View.GONE : View.VISIBLE);
        // A null list is counted as 0.
        txtCount.setText(getString(R.string.items_count, "" + (newsItems != null ? newsItems.size() : 0)));
        if(newsItems == null) {
            // A null result keeps the adapter already on screen.
            return;
        }

        // A fresh adapter replaces the old one on every result, instead of updating it in place.
        DisplayItemRecyclerViewAdapter  adapter = new DisplayItemRecyclerViewAdapter(getActivity(), NewsDisplayItem.asDisplayItemsList(newsItems));
        rvSearch.setAdapter(adapter);
    }

    private class TextChangeListener implements SearchView.OnQueryTextListener {

        @Override
        public boolean onQueryTextSubmit(String newText) {
            // Returning false leaves submit handling to the SearchView, because searching already
            // happens on each text change.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Fewer than two characters clears the results without a query. For example, typing
            // "a" clears the list, and "ab" starts a search.
            if(newText.length()<2) {
                updateRecyclerView(new ArrayList<NewsItem>(0));
            } else {
                doSearchRequest(newText);
            }
            return false;
        }
    }
}
