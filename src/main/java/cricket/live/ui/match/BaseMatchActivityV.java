/*
 * Hosts a single match screen and forwards its lifecycle to a MatchPhonePresenterImplV, which does
 * the header, title, toolbar, pager and match data work. onCreate reads the teams from the intent.
 * It takes the match from the intent on first launch and from the saved state afterwards. It
 * creates the presenter before any setup step, because every setup method delegates to it. The
 * match and the empty flag are saved under the same keys that onCreate reads back, and subclasses
 * supply the pager adapter and an ads parameter.
 */
package cricket.live.ui.match;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.viewpager.widget.PagerAdapter;

import com.telrozo.core.data.Team;
import com.telrozo.core.ui.BaseActivity;
import com.telrozo.core.ui.match.MatchPresenter;
import com.telrozo.core.ui.match.TeamContainer;

import cricket.live.data.MatchV;

import org.greenrobot.eventbus.EventBus;

import telrozo.cricket.live.R;

public abstract class BaseMatchActivityV extends BaseActivity implements TeamContainer, MatchContainerV {
    private MatchV match;
    private Team teamHome;
    private Team teamAway;
    /**
     * Saved as "no_data". When it is true, onResume calls setupEmptyView, so a subclass override
     * can redraw the empty state after a restore.
     */
    protected boolean isEmpty = false;
    private PagerAdapter adapter;
    /**
     * Tracks the EventBus registration so that onResume registers again only after onPause removed
     * it. The first onResume after onCreate is skipped because registering the same subscriber
     * twice throws.
     */
    protected boolean busRegistered = false;
    private MatchPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        busRegistered = true;

        teamHome = getIntent().getParcelableExtra("team_home");
        teamAway = getIntent().getParcelableExtra("team_away");
        if (savedInstanceState == null) {
            match = (MatchV) getIntent().getSerializableExtra("match");

        } else {
            match = (MatchV) savedInstanceState.getSerializable("match");
            isEmpty = savedInstanceState.getBoolean("no_data");
        }
        presenter = new MatchPhonePresenterImplV(this);
        // Needs a non-null match from the intent or the saved state. The header type is set from
        // the match state before the presenter's own onCreate runs.
        presenter.setMatchHeaderType(match.getQs().getMatchState());

        presenter.onCreate(savedInstanceState);

        setupActionBarToolbar();
        setupHeader();
        setupTitle();
    }

    public MatchPresenter getPresenter() {
        return presenter;
    }
    @Override
    public void onResume() {
        super.onResume();
        if (!busRegistered) {
            EventBus.getDefault().register(this);
            busRegistered = true;
        }

        if (isEmpty) {
            setupEmptyView();
        }

        presenter.onResume();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
        EventBus.getDefault().unregister(this);
        busRegistered = false;
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: // Press the Up button
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onBackPressed() {
        finish();
        // Replaces the default closing animation with the left-in, right-out pair, so Up and Back
        // leave the screen the same way.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    protected void setupActionBarToolbar() {
        super.setupActionBarToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //up button
        getSupportActionBar().setTitle(null); //this removes text from back button
        presenter.setupActionBarToolbar();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("match", match);
        outState.putBoolean("no_data", isEmpty);
        presenter.onSaveInstanceState(outState);
    }

    @Override
    public MatchV getMatch() {
        return match;
    }

    @Override
    public Team getTeamHome() {
        return teamHome;
    }

    @Override
    public Team getTeamAway() {
        return teamAway;
    }

    public void setMatch(MatchV match) {
        this.match = match;
    }

    protected void setupEmptyView() {
        isEmpty = true;
    }

    protected void setupViewPager() {
        adapter = createViewPagerAdapter();
        // When a subclass returns null, the presenter does no pager setup.
        if (adapter == null) {
            return;
        }
        presenter.setupViewPager(adapter);
    }

    /**
     * Stores the new match first so that setupMatchData and the presenter both see it, then passes
     * it to the presenter.
     */
    protected void updateMatch(MatchV match) {
        setMatch(match);
        setupMatchData();
        presenter.updateMatch(match);

    }

    protected void setupHeader() {
        setupMatchData();
        presenter.setupHeader();
    }

    protected void setupTitle() {
        presenter.setupTitle();
    }

    protected void setTitle(String title) {
        presenter.setTitle(title);
    }

    protected void setupMatchData() {
        presenter.setupMatchData();
    }


    /**
     * Creates view pager adapter. Must be overriden in subclasses.
     */
    public abstract PagerAdapter createViewPagerAdapter();

    public abstract String getOverviewAdsParam();
}
