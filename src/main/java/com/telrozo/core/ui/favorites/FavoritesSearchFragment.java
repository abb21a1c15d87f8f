/*
 * Lets the user search teams and players and mark favourites. The view is inflated and bound
 * first; once the activity exists, the screen is tracked, the toolbar becomes the action bar and
 * rvSearch gets a FavoritesRecyclerAdapter. The search field in the options menu passes every
 * query change to that adapter through TextChangeListener, and dragging the list hides the
 * keyboard. The adapter holds the selections, which onPause writes to SettingsManager, so rvSearch
 * must be bound and carry that adapter before the listener or onPause runs.
 */
package com.telrozo.core.ui.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SearchView.OnQueryTextListener;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.ui.BaseLifecycleFragment;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.Utils;

import telrozo.cricket.live.R;

public class FavoritesSearchFragment extends BaseLifecycleFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view_search)
    RecyclerView rvSearch;
    private OnQueryTextListener searchTextListener;

    public FavoritesSearchFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // Binding fills toolbar and rvSearch, which onActivityCreated and the later callbacks
        // read.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        SMApplicationCore.getInstance().trackScreen("Favorites");
        SMApplicationCore.getInstance().trackFBScreen(getActivity(), "Favorites");
        // Without this, onCreateOptionsMenu is never called for the fragment, so no search field
        // would appear.
        setHasOptionsMenu(true);
        setupActionBarMode();
        setupRecyclerView(rvSearch);
    }

    /**
     * Casts the host to AppCompatActivity, so the fragment only works inside one; the toolbar must
     * be set first so that getSupportActionBar returns it for the up button and title.
     */
    public void setupActionBarMode() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.search_team_player);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_favorites_search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getString(R.string.search_team_player));
        searchView.requestFocus();
        // Expanding the view straight away opens the text field instead of showing only the search
        // icon.
        searchView.setIconified(false);
        searchTextListener = new TextChangeListener();
        if (searchView != null)
        searchView.setOnQueryTextListener(searchTextListener);
    }

    /**
     * Setup favorite list and search with RecyclerView
     */
    private void setupRecyclerView(final RecyclerView rv) {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        FavoritesRecyclerAdapter adapter = new FavoritesRecyclerAdapter(getActivity());
        rv.setAdapter(adapter);


        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the start of a user drag hides the keyboard; settling or programmatic
                // scrolls leave it open.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Utils.hideKeyboard(getActivity(), rv.getWindowToken());
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Store preference when user pause the app
        FavoritesRecyclerAdapter adapter = (FavoritesRecyclerAdapter) rvSearch.getAdapter();
        // Saving here stores the adapter's current team and player selections each time the
        // fragment leaves the foreground.
        SettingsManager.setFavoriteTeams(getActivity(), adapter.getSelectedTeams());
        SettingsManager.setFavoritePlayers(getActivity(), adapter.getSelectedPlayers());
    }

    /**
     * Updates the search results when the query text changes.
     */
    private class TextChangeListener implements OnQueryTextListener {

        @Override
        public boolean onQueryTextChange(String newText) {
            FavoritesRecyclerAdapter adapter = (FavoritesRecyclerAdapter)rvSearch.getAdapter();
            // Each keystroke reruns the adapter's update with the full current text; returning
            // false keeps the SearchView's default handling.
            adapter.updateData(getActivity(), newText);
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Submitting adds nothing, since the results already follow every text change.
            return false;
        }
    }
}
