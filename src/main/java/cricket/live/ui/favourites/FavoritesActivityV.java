/*
 * Shows two vertical lists, the user's favourites and a primary teams list, each backed by its own
 * adapter, with a toolbar whose menu depends on whether the screen was opened from onboarding.
 * Both lists reload on every resume and are refreshed while visible through two EventBus
 * subscriptions, registered in onResume and unregistered in onPause. The Next action hands the
 * teams chosen in the favourites adapter to TeamNotificationActivityV. Back and the toolbar up
 * arrow both return RESULT_OK and close the screen.
 */
package cricket.live.ui.favourites;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.data.Team;
import com.telrozo.core.event.FavoritesUpdatedEvent;
import com.telrozo.core.event.SelectedTeamsUpdatedEvent;
import com.telrozo.core.ui.BaseActivity;
import com.telrozo.core.ui.DividerItemDecoration;

import cricket.live.onboard.notification.TeamNotificationActivityV;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

public class FavoritesActivityV extends BaseActivity {
    @BindView(R.id.text_title)
    TextView txtPrimaryTitle;
    @BindView(R.id.recycler_view_favorites)
    RecyclerView rvFavorites;
    @BindView(R.id.recycler_view_primary_teams)
    RecyclerView rvPrimary;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private FavoritesRecyclerAdapterV adapter;
    /**
     * Replaced in callNext with the favourites adapter's list; nothing else in this class reads
     * it.
     */
    private List<Team> teamSet = new ArrayList<>();
    /**
     * Read once from the "from_on_boarding" extra; it stays false when there are no extras or the
     * key is absent, and that picks the normal menu.
     */
    private boolean fromOnBoarding = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        // Must come after setContentView so the bound views exist; setupViews and the recycler
        // setup below use them.
        ButterKnife.bind(this);
        if (getIntent().getExtras() != null) {
            fromOnBoarding = getIntent().getExtras().getBoolean("from_on_boarding");
        }
        setupViews();

        // Only the layout manager and dividers are set here; the adapters are attached in
        // onResume.
        setupRecyclerView(rvFavorites);
        setupRecyclerView(rvPrimary);
        setupActionBarToolbar();
        setupActionBar();
    }

    private void setupActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.set_favourites));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackNavigation();
            }
        });
    }

    /**
     * The up arrow and the system back button both come here, so leaving this screen always
     * reports RESULT_OK with an empty Intent.
     */
    private void handleBackNavigation() {
        setResult();
    }

    @Override
    public void onBackPressed() {
        handleBackNavigation();
    }

    public void setResult() {
        setResult(RESULT_OK, new Intent());
        finish();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means the handlers fire only while the
        // screen is in front, and the reloads below pick up changes made while it was paused.
        EventBus.getDefault().register(this);
        loadFavorites();
        loadPrimary();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    private void loadFavorites() {
        // The favourites adapter is created once and kept in a field because callNext reads its
        // teams; on later resumes the adapter already attached reloads its data instead.
        if (adapter == null)
            adapter = new FavoritesRecyclerAdapterV(this, false);
        if (rvFavorites.getAdapter() == null)
            rvFavorites.setAdapter(adapter);
        else
            ((FavoritesRecyclerAdapterV) rvFavorites.getAdapter()).loadData(this);
    }

    private void loadPrimary() {
        if (rvPrimary.getAdapter() == null) {
            rvPrimary.setAdapter(new PrimaryRecyclerAdapterV(this));
        } else {
            ((PrimaryRecyclerAdapterV) rvPrimary.getAdapter()).loadData(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Onboarding and normal entry inflate different menu resources; onOptionsItemSelected
        // checks action_next, action_search and action_edit whichever menu is shown.
        if(fromOnBoarding){
            inflater.inflate(R.menu.menu_cricket_favorites, menu);
        }
        else{
            inflater.inflate(R.menu.fragment_favorites, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(R.id.action_next == item.getItemId()) {
            callNext();
        }
        if (R.id.action_search == item.getItemId()) {
            startSearchActivity();

        }
        if (R.id.action_edit == item.getItemId()) {
            startEditMode();
        }
        // Returns true for every item, including ones not matched above.
        return true;

    }
    private void setupViews() {
        txtPrimaryTitle.setText(R.string.browse_teams);
    }

    /**
     * Called for both lists; the parameter is whichever RecyclerView is passed in, despite its
     * name.
     */
    private void setupRecyclerView(RecyclerView rvFavorites) {
        rvFavorites.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        rvFavorites.addItemDecoration(itemDecoration);
    }

    private void startSearchActivity() {
        startActivity(new Intent(this, FavoritesSearchActivityV.class));
    }

    private void startEditMode() {
        ((FavoritesRecyclerAdapterV) rvFavorites.getAdapter()).startActionMode(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedTeamsUpdatedEvent(SelectedTeamsUpdatedEvent event) {
        // Runs on the main thread; the favourites adapter re-reads its teams and then redraws all
        // rows.
        FavoritesRecyclerAdapterV adapter = (FavoritesRecyclerAdapterV) rvFavorites.getAdapter();
        adapter.updateTeams(this);
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoritesUpdatedEvent(FavoritesUpdatedEvent event) {
        ((PrimaryRecyclerAdapterV) rvPrimary.getAdapter()).loadData(this);
    }

    /**
     * Example: with two teams selected, the list is sent as a parcelable extra under "teams_data";
     * with none, a toast asks for a team and the screen stays open.
     */
    public void callNext() {
        teamSet = adapter.getTeams();
        if (teamSet.size() > 0) {
            Intent intent = new Intent(this, TeamNotificationActivityV.class);
            intent.putParcelableArrayListExtra("teams_data", (ArrayList<? extends Parcelable>) teamSet);
            startActivity(intent);
        } else {
            Toast.makeText(this, "Kindly select one team", Toast.LENGTH_LONG).show();
        }
    }

}
