/*
 * Hosts the favorites screen as a standalone activity, with one RecyclerView of the user's
 * favorite teams and one of teams to browse. Views are bound in onCreate, and adapters are
 * attached or refreshed in onResume. The activity listens on the default EventBus only between
 * onResume and onPause: team-selection updates refresh the favorites list, and favorite changes
 * reload the browse list. Both ways out, toolbar navigation and back, go through setResult(),
 * which reports RESULT_OK before finishing.
 */
package com.telrozo.core.ui.favorites;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.event.FavoritesUpdatedEvent;
import com.telrozo.core.event.SelectedTeamsUpdatedEvent;
import com.telrozo.core.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

/**
 * Displays the Favorites screen
 */
public class FavoritesActivity extends BaseActivity {

    @BindView(R.id.text_title)
    TextView txtPrimaryTitle;
    @BindView(R.id.recycler_view_favorites)
    RecyclerView rvFavorites;
    @BindView(R.id.recycler_view_primary_teams)
    RecyclerView rvPrimary;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_favorites);
        // Binding must follow setContentView because the annotated fields are looked up in the
        // inflated layout, and every later setup step reads them.
        ButterKnife.bind(this);

        setupViews();
        setupRecyclerView(rvFavorites);
        setupRecyclerView(rvPrimary);
        setupActionBarToolbar();
        setupActionBar();
    }

    private void setupActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.favorites);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back always leaves through setResult() with
        // RESULT_OK instead of the default cancelled result.
        setResult();
    }

    public void setResult() {
            setResult(RESULT_OK, new Intent());
            finish();
    }


    @Override
    public void onResume() {
        super.onResume();
        // This registration is paired with the unregister in onPause, so the subscriber methods
        // below run only while the screen is in the foreground.
        EventBus.getDefault().register(this);
        loadFavorites();
        loadPrimary();

    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        // Leaving edit mode on pause means the screen comes back in normal mode.
        stopEditMode();
    }

    private void loadFavorites() {
        // The first resume creates the adapter; later resumes keep that instance and only ask it
        // to reload its data.
        if (rvFavorites.getAdapter() == null) {
            rvFavorites.setAdapter(new FavoritesRecyclerAdapter(this, false));
        } else {
            //刷新收藏列表
            ((FavoritesRecyclerAdapter) rvFavorites.getAdapter()).loadData(this);
        }
    }

    private void loadPrimary() {
        // The browse list is attached once; after that it reloads only through
        // onFavoritesUpdatedEvent.
        if (rvPrimary.getAdapter() == null) {
            rvPrimary.setAdapter(new PrimaryRecyclerAdapter(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.fragment_favorites, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (R.id.action_search == item.getItemId()) {
            startSearchActivity();
        }
        if (R.id.action_edit == item.getItemId()) {
            startEditMode();
        }
        // Returns true for every item, including unmatched ones, so no click is passed on to
        // super.
        return true;
    }

    private void setupViews() {
        txtPrimaryTitle.setText(R.string.browse_teams);
    }

    private void setupRecyclerView(RecyclerView rv) {
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    private void startSearchActivity() {
        Intent intent = new Intent(this, FavoritesSearchActivity.class);
        startActivity(intent);
    }

    private void startEditMode() {
        ((FavoritesRecyclerAdapter) rvFavorites.getAdapter()).startActionMode(this);
    }

    private void stopEditMode() {
        ((FavoritesRecyclerAdapter) rvFavorites.getAdapter()).stopActionMode();
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onSelectedTeamsUpdatedEvent(SelectedTeamsUpdatedEvent event){
        FavoritesRecyclerAdapter adapter = (FavoritesRecyclerAdapter) rvFavorites.getAdapter();
        adapter.updateTeams(this);
        // The team data is refreshed in place, and then every row is redrawn because
        // notifyDataSetChanged does not say which rows changed.
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onFavoritesUpdatedEvent(FavoritesUpdatedEvent event){
        PrimaryRecyclerAdapter adapter = (PrimaryRecyclerAdapter) rvPrimary.getAdapter();
        adapter.loadData(this);
    }
}
