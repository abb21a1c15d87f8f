/*
 * Shows a team's almanac as a set of swipeable pages, one tab per year. onCreate binds the views
 * and starts a cursor loader on the almanac content provider for this team. On a fresh launch
 * only, it also starts AlmanacSyncService and shows the spinner. When the loader delivers a row,
 * its "json" column is parsed into an Almanac, and each year becomes a page built by
 * TeamAlmanacFragment. With no row, the empty message replaces the spinner. The team id and color
 * come from the intent and are shared by the query, the bar styling and every page.
 */
package com.telrozo.core.ui.team;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.legacy.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Almanac;
import com.telrozo.core.feed.parser.Parser;
import com.telrozo.core.service.AlmanacSyncService;
import com.telrozo.core.ui.BaseActivity;
import com.telrozo.core.util.UIUtils;

import java.util.List;

import telrozo.cricket.live.R;

public class TeamAlmanacActivity extends BaseActivity
{
    String                                teamId;
    String                                teamColor;
    @BindView(R.id.tabs)                  TabLayout     tabs;
    @BindView(R.id.pager)                 ViewPager     pager;
    @BindView(R.id.loading)               LinearLayout  progressView;
    @BindView(R.id.empty_message)         TextView      emptyMessage;

        
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_almanac);
        // Binding has to follow setContentView, because the views it looks up exist only after the
        // layout is inflated. setupActionBar and startSyncService below both use the bound fields.
        ButterKnife.bind(this);

        teamId    = getIntent().getStringExtra("team_id");
    	teamColor = getIntent().getStringExtra("team_color");

        String teamName = getIntent().getStringExtra("team_nick_name");
        // Loader id 20 is this activity's only loader. After recreation, initLoader reuses the
        // existing loader and its cursor instead of querying again.
        getLoaderManager().initLoader(20, null, new AlmanacCursorLoaderCallback());

        // After recreation, the screen is not tracked again and no new sync is started.
        if (savedInstanceState == null)
        {
            SMApplicationCore.getInstance().trackScreen("Team Profile/Almanac");
            SMApplicationCore.getInstance().trackFBScreen(this, "Team Profile/Almanac");

            startSyncService(teamId);
        }

        setupActionBar(teamName);    
    }


    private void setupActionBar(String teamName)
    {
        setupActionBarToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.team_almanac, teamName));

        tabs.setVisibility(View.VISIBLE);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);

        //style the tabs
    	int backGroundColor = getTeamBaseColor(teamColor);

        tabs.setBackgroundColor(backGroundColor);
    	getSupportActionBar().setBackgroundDrawable(new ColorDrawable(backGroundColor));
    }
    

    private void setupViewPager(Almanac almanac)
    {
        progressView.setVisibility(View.GONE);

        // A new adapter is installed on every load result, so the tabs are rebuilt from the latest
        // year list. setupWithViewPager then makes one tab per page.
        pager.setAdapter(new AlmanacPagerAdapter(getFragmentManager(), almanac.getYearsList() ));
        tabs.setupWithViewPager(pager);
    }


    /**
     * The spinner shown here is hidden only by onLoadFinished, on either the data path or the
     * empty path.
     */
    public void startSyncService(String teamId)
    {
        progressView.setVisibility(View.VISIBLE);
        Intent almanackSyncService = new Intent(this, AlmanacSyncService.class);
        almanackSyncService.putExtra("team_id", teamId);
        startService(almanackSyncService);
    }


    @Override
    protected void setupStatusBarColor()
    {
        String teamColor = getIntent().getStringExtra("team_color");
        UIUtils.setStatusBarColor(this, teamColor);
    }

    
    class AlmanacCursorLoaderCallback implements LoaderManager.LoaderCallbacks<Cursor>
    {
        @Override
        public Loader<Cursor> onCreateLoader(int i, Bundle bundle)
        {
            CursorLoader cursorLoader = new CursorLoader(
                    TeamAlmanacActivity.this,
                    Almanac.Db.CONTENT_URI,
                    null,
                    "teamId=?",
                    new String[] { String.valueOf(teamId) },
                    null);
            return cursorLoader;
        }


        @Override
        public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor)
        {
            // No row for this team yet, for example before any sync has stored one. The spinner is
            // hidden, the empty message shown, and the pager left as it is.
            if (!cursor.moveToFirst())
            {
                progressView.setVisibility(View.GONE);
                emptyMessage.setVisibility(View.VISIBLE);
                return;
            }

            // Only the first row is read, and its "json" text holds the whole almanac for the
            // team.
            String almanacJson = cursor.getString(cursor.getColumnIndex("json"));
            emptyMessage.setVisibility(View.GONE);
            setupViewPager(Parser.parseAlmanac(almanacJson));
        }


        @Override
        public void onLoaderReset(Loader<Cursor> cursorLoader)
        {

        }
    }


    /**
     * Holds one page per Almanac.Year, in list order. FragmentStatePagerAdapter may drop
     * off-screen pages and call getItem again later, so any page must be rebuildable from
     * yearsList alone.
     */
    class AlmanacPagerAdapter extends FragmentStatePagerAdapter
    {
        private List<Almanac.Year> yearsList;

        public AlmanacPagerAdapter(FragmentManager fm, List<Almanac.Year> yearsList)
        {
            super(fm);
            this.yearsList = yearsList;
        }


        @Override
        public Fragment getItem(int i)
        {
            return TeamAlmanacFragment.newInstance(yearsList.get(i).getTableItems(), teamColor);
        }


        @Override
        public int getCount()
        {
            return yearsList.size();
        }


        @Override
        public CharSequence getPageTitle(int position)
        {
            return yearsList.get(position).getTitle();
        }
    }
    
}
