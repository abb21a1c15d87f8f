/*
 * A search screen where the user picks favourite teams, players and series from a list.
 * onCreateView inflates the layout and binds the toolbar and list. onActivityCreated then records
 * the screen with analytics, makes the toolbar the action bar and attaches a
 * FavoritesRecyclerAdapterV. Each change to the search text is passed to that adapter's
 * updateData. On pause, the adapter's selected teams, players and series are written to
 * SettingsManager. The bound fields must be filled before onActivityCreated runs, because every
 * later step reads them.
 */
package cricket.live.ui.favourites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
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

public class FavoritesSearchFragmentV extends BaseLifecycleFragment {

    /**
     * toolbar and rvSearch are assigned by the generated view binding inside ButterKnife.bind and
     * stay null until then.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view_search)
    RecyclerView rvSearch;

    private SearchView.OnQueryTextListener searchTextListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // Binding has to happen here, before onActivityCreated calls setupActionBarMode and
        // setupRecyclerView, which both read the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Analytics
        SMApplicationCore.getInstance().trackScreen("Favorites");
        SMApplicationCore.getInstance().trackFBScreen(getActivity(),"Favorites");

        // Without this the fragment's onCreateOptionsMenu is not called, so the search action and
        // its listener would never be set up.
        setHasOptionsMenu(true);

        setupActionBarMode();

        // The query listener and onPause both cast rvSearch's adapter to
        // FavoritesRecyclerAdapterV, so they rely on the adapter installed by this call.
        setupRecyclerView(rvSearch);
    }

    /**
     * The casts require the host activity to be an AppCompatActivity; any other host throws
     * ClassCastException here.
     */
    public void setupActionBarMode() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.search_team_player);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_favorites_search, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setQueryHint(getString(R.string.search_team_player));
        searchView.requestFocus();
        searchView.setIconified(false);  // Keep the search field expanded

        // A fresh listener is created each time the menu is built and stored in the field,
        // replacing any earlier one.
        searchTextListener = new TextChangeListener();

        if(null != searchView) {
            searchView.setOnQueryTextListener(searchTextListener);
        }
    }

    private void setupRecyclerView(RecyclerView rv) {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(new FavoritesRecyclerAdapterV(getActivity()));
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The keyboard is hidden only when a drag starts, not while the list flings or
                // settles, so scrolling frees screen space for results.
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Utils.hideKeyboard(getActivity(), rv.getWindowToken());
                }
            }
        });
    }

    private class TextChangeListener implements SearchView.OnQueryTextListener {

        @Override
        public boolean onQueryTextSubmit(String s) {
            // Returning false leaves submit to the SearchView's default handling; results already
            // follow every keystroke through onQueryTextChange.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            // Update the search results
            FavoritesRecyclerAdapterV adapter = (FavoritesRecyclerAdapterV)rvSearch.getAdapter();
            // Every change, including clearing the field to an empty string, is forwarded as is,
            // so the adapter re-filters on each keystroke.
            adapter.updateData(getActivity(), s);
            return false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        FavoritesRecyclerAdapterV adapter = (FavoritesRecyclerAdapterV)rvSearch.getAdapter();
        // The full selection is saved on every pause, so favourites chosen in the list persist
        // even if the fragment is never resumed.
        SettingsManager.setFavoriteTeams(getActivity(), adapter.getSelectedTeams());
        SettingsManager.setFavoritePlayers(getActivity(), adapter.getSelectedPlayers());
        SettingsManager.setFavoriteSeries(getActivity(), adapter.getSelectedSeries());
    }
}
