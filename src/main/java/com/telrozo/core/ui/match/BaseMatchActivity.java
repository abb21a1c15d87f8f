/*
 * Hosts a single match screen. onCreate takes the two teams from the launching intent, and the
 * match either from the intent or, after recreation, from the state saved by onSaveInstanceState.
 * It then builds a tablet or phone presenter from a boolean resource and runs action bar, header
 * and title setup through it. Later lifecycle calls, match updates and pager setup go to the same
 * presenter, and fragments read the match and teams through the container getters. Subclasses
 * supply the pager adapter and an ads parameter.
 */
package com.telrozo.core.ui.match;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.viewpager.widget.PagerAdapter;

import com.telrozo.core.data.Match;
import com.telrozo.core.data.Team;
import com.telrozo.core.data.types.LiveMatchOld;
import com.telrozo.core.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import telrozo.cricket.live.R;

public abstract class BaseMatchActivity extends BaseActivity implements MatchContainer, TeamContainer
{
    /**
     * Set by setupEmptyView and saved as "no_data", so onResume can call setupEmptyView again
     * after the activity is recreated.
     */
    protected boolean isEmpty = false;
    /**
     * Tracks EventBus registration so onResume registers only after onPause has unregistered, not
     * a second time right after onCreate.
     */
    protected boolean busRegistered = false;
    private PagerAdapter adapter;
    private Team teamAway;
    private Team teamHome;
    private Match match;

    private MatchPresenter presenter;

    public MatchPresenter getPresenter() {
        return presenter;
    }
    
    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        EventBus.getDefault().register(this);
        busRegistered = true;

        // Set data
        teamHome = getIntent().getParcelableExtra("team_home");
        teamAway = getIntent().getParcelableExtra("team_away");

        if (bundle == null)
        {
            // Load initial match object
            match = (Match) getIntent().getSerializableExtra("match");
        }
        else
        {
            // Saved state wins over the intent, so a match replaced through setMatch survives
            // recreation; the teams are always re-read from the intent.
            match = (Match) bundle.getSerializable("match");
            isEmpty = bundle.getBoolean("no_data");
        }

        // The presenter must exist before the three setup calls below, since each of them forwards
        // to it.
        presenter = getResources().getBoolean(R.bool.tablet) ?
                new MatchTabletPresenterImpl(this) : new MatchPhonePresenterImpl(this);
        presenter.onCreate(bundle);
        setupActionBarToolbar();
        setupHeader();
        setupTitle();
    }

    public void animateShotHeader(LiveMatchOld.Event event) {
        // Only the phone presenter animates the header; with the tablet presenter the event is
        // dropped.
        if(presenter instanceof MatchPhonePresenterImpl) {
            ((MatchPhonePresenterImpl) presenter).animateShotHeader(event);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if (!busRegistered)
        {
            EventBus.getDefault().register(this);
            busRegistered = true;
        }

        if (isEmpty)
        {
            setupEmptyView();
        }
        presenter.onResume();
    }

    @Override
    public void onPause()
    {
        // The presenter pauses before the base class does, the reverse of onResume, where it
        // resumes last.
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
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == android.R.id.home)
        {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        // The transition override comes after finish so that it applies to this closing animation.
        finish();

        // Animate
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    protected void setupActionBarToolbar()
    {
        super.setupActionBarToolbar();

        // Set home icon (when not coming from the history page)
        if (!getIntent().getBooleanExtra("from_history", false))
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Remove title
        getSupportActionBar().setTitle(null);

        // Runs after the base toolbar is set up and the title cleared, so the presenter's own
        // settings are applied on top.
        presenter.setupActionBarToolbar();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);

        // These are the two keys onCreate reads back when its bundle is not null.
        savedInstanceState.putSerializable("match", match);
        savedInstanceState.putBoolean("no_data", isEmpty);
    }

    @Override
    public Match getMatch()
    {
        return match;
    }

    @Override
    public Team getTeamHome()
    {
        return teamHome;
    }

    @Override
    public Team getTeamAway()
    {
        return teamAway;
    }

    public void setMatch(Match match)
    {
        this.match = match;
    }

    /* ********************************************************************
     *  Methods
     ******************************************************************* */

    public abstract PagerAdapter createViewPagerAdapter();

    protected void setupEmptyView()
    {
        isEmpty = true;
    }

    protected void setupViewPager()
    {
        // A subclass may return null, in which case no pager is set up and the presenter is not
        // called.
        adapter = createViewPagerAdapter();

        if (adapter == null)
            return;

        presenter.setupViewPager(adapter);
    }

    protected void updateMatch(Match match) {
        // The new match is stored first, so presenter calls that read it through getMatch see the
        // new value.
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

    protected void setupMatchData()
    {
        presenter.setupMatchData();
    }

    public abstract String getOverviewAdsParam();
}
