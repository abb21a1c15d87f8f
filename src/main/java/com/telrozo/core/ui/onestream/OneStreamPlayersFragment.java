/*
 * Lets the user choose sources for the OneStream selection. The list comes from an activity-scoped
 * OneStreamPlayerViewModel, and a toolbar search filters it through the adapter. Done writes the
 * adapter's selected ids to settings, posts OneStreamPlayersSelectedEvent and closes the activity.
 * The last query is kept in searchText so a list that arrives after typing is filtered at once.
 */
package com.telrozo.core.ui.onestream;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.data.OneStreamSource;
import com.telrozo.core.event.OneStreamPlayersSelectedEvent;
import com.telrozo.core.ui.BaseLifecycleFragment;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.Utils;

import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import telrozo.cricket.live.R;

public class OneStreamPlayersFragment extends BaseLifecycleFragment
{
    @BindView(R.id.recycler_view)
    RecyclerView rv;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.btn_done)
    Button btnDone;

    private OneStreamPlayerViewModel vModel;

    /**
     * Last search text; stays null until the user types, so the list is unfiltered by default.
     */
    private String searchText;

    public static Fragment newInstance()
    {
        return new OneStreamPlayersFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_one_stream_players, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Without this call onCreateOptionsMenu is never invoked and the search box does not
        // appear.
        setHasOptionsMenu(true);
        loadSources();
        setupActionBarToolbar();
        setupViews();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.one_stream_players_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        final androidx.appcompat.widget.SearchView searchView = (androidx.appcompat.widget.SearchView) searchItem.getActionView();

        SearchView.OnQueryTextListener queryTextListener = new androidx.appcompat.widget.SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String s)
            {
                // Returning false leaves the submit to SearchView's default handling; filtering
                // happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s)
            {
                // Saved before filtering so setupRecyclerView can reapply it to a newly built
                // adapter.
                searchText = s;
                PlayerListRecyclerAdapter adapter = (PlayerListRecyclerAdapter) rv.getAdapter();
                if (adapter != null)
                {
                    adapter.notifyDataSetChanged(searchText);
                }

                return false;
            }
        };

        // getActionView returns null when the menu item has no action view, so the listener is
        // only attached when one exists.
        if (searchView != null)
        {
            searchView.setOnQueryTextListener(queryTextListener);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    protected void setupActionBarToolbar()
    {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getActivity().setTitle(R.string.select_players);
    }

    private void loadSources()
    {
        // Scoped to the activity, so the view model and its loaded list survive a configuration
        // change.
        vModel = ViewModelProviders.of(getActivity()).get(OneStreamPlayerViewModel.class);
        vModel.loadSources().observe(this, sourceList -> setupRecyclerView(sourceList));
    }

    private void setupViews()
    {
        btnDone.setOnClickListener(view -> onDoneClick());
    }

    private void onDoneClick()
    {
        PlayerListRecyclerAdapter adapter = (PlayerListRecyclerAdapter) rv.getAdapter();

        // No adapter means that no list has loaded or that it was empty; Done then does nothing
        // and the screen stays open.
        if (adapter == null)
        {
            return;
        }

        Set<String> selectedList = adapter.getSelectedList();
        // Overwrites the whole stored set, so any id not selected in the adapter is dropped.
        SettingsManager.setOneStreamSourceSet(getActivity(), selectedList);
        // The post is not sticky, so only subscribers registered at this moment receive it.
        EventBus.getDefault().post(new OneStreamPlayersSelectedEvent());
        getActivity().finish();
    }

    private void setupRecyclerView(List<OneStreamSource> sourceList)
    {
        // An empty or null list leaves any existing adapter in place.
        if (Utils.isEmpty(sourceList))
        {
            return;
        }

        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        PlayerListRecyclerAdapter adapter = new PlayerListRecyclerAdapter(getActivity(), sourceList);
        rv.setAdapter(adapter);
        // A query typed before the data arrived is applied to the fresh adapter.
        if (searchText != null)
        {
            adapter.notifyDataSetChanged(searchText);
        }
    }
}
