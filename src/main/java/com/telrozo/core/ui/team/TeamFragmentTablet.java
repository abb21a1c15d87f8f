/*
 * A tablet screen for one team. It shows a header with the team's badge, name, competition and
 * colour, and a ViewPager of team sections. The Team arrives as a fragment argument. A
 * CursorLoader reads the team's stored JSON row, and on first creation a sync is started for the
 * team id. Once the JSON parses, the loading view is hidden and the pager is given an adapter
 * whose page set depends on which data lists are non-empty. Static helpers let child fragments
 * reach this fragment, and its parsed MyTeam data, through the tag "content_fragment".
 */
package com.telrozo.core.ui.team;

import android.app.Activity;
import android.app.Fragment;
import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.data.MyTeam;
import com.telrozo.core.data.Team;
import com.telrozo.core.feed.parser.Parser;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.ui.BaseFragment;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.Utils;

import telrozo.cricket.live.R;

public class TeamFragmentTablet extends BaseFragment implements MyTeamContainer {

    /**
     * Taken from the container in onCreateView and later used by setupHeader to check night mode.
     */
    private Context context;
    private Team team;
    private MyTeam data;

    @BindView(R.id.main_container)
    View mainContainer;

    @BindView(R.id.loading)
    View progressView;

    @BindView(R.id.img_header_team)
    ImageView imgHeaderTeam;
    @BindView(R.id.txt_header_team)
    TextView txtHeaderTeam;
    @BindView(R.id.txt_header_competition)
    TextView txtHeaderCompetition;

    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * The Team is stored as a Parcelable under "team". onActivityCreated reads it back under that
     * same key, so both places must use matching keys.
     */
    public static Fragment newInstance(Team team) {
        Fragment fragment = new TeamFragmentTablet();
        Bundle bundle = new Bundle();
        bundle.putParcelable("team", team);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // container must be non-null here, because its Context is read directly.
        context = container.getContext();

        View view = inflater.inflate(R.layout.fragment_team_tablet, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        team = getArguments().getParcelable("team");

        // Loader id 16 identifies this query in the fragment's LoaderManager. Calling initLoader
        // again on recreation reconnects to the existing loader instead of starting a new one.
        getLoaderManager().initLoader(16, null, new MyTeamCursorLoaderCallback());

        // A null savedInstanceState means first creation, so the sync runs once and not again
        // after the fragment is recreated.
        if (savedInstanceState == null) {
            TeamFragment.startTeamSyncService(progressView, team.getId());
        }

        setupHeader();
    }

    public Team getTeam() {
        return team;
    }

    public static MyTeam getMyTeamData(Activity activity) {
        // Goes through the MyTeamContainer interface, so any fragment under that tag that
        // implements it will do. getTeamId and getTeam, in contrast, cast to TeamFragmentTablet.
        MyTeamContainer myTeamContainer = (MyTeamContainer) activity.getFragmentManager().findFragmentByTag("content_fragment");
        return myTeamContainer.getMyTeam();
    }

    public static String getTeamId(Activity activity) {
        TeamFragmentTablet fragment = (TeamFragmentTablet) activity.getFragmentManager().findFragmentByTag("content_fragment");
        return fragment.getTeam().getId();
    }

    public static Team getTeam(Activity activity) {
        TeamFragmentTablet fragment = (TeamFragmentTablet) activity.getFragmentManager().findFragmentByTag("content_fragment");
        return fragment.getTeam();
    }

    private void setupHeader() {
        // The badge loader takes an int id, so a team id that is not numeric throws
        // NumberFormatException here.
        TeamImageManager2.getInstance().loadXLarge(imgHeaderTeam, Integer.parseInt(team.getId()));
        txtHeaderTeam.setText(team.getTwoLineNameInOneLine());
        txtHeaderCompetition.setText(team.getPrimaryCompetitionName());

        // Night mode uses a fixed dark colour in place of the team colour. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        String mainContainerColor = UIUtils.isNightModeOn(context) ? "#232425" : team.getTeamBaseColor();
        mainContainer.setBackgroundColor(Color.parseColor(mainContainerColor));
    }

    private void setupViewsMyTeam(MyTeam result) {
        // When parsing yields no data, the loading view stays visible and no pager is set up.
        if (result == null) {
            return;
        }

        data = result;
        progressView.setVisibility(View.GONE);

        setupViewPager();
    }

    private void setupViewPager() {
        // Once an adapter exists, later loads update data but leave the existing pages as they
        // are.
        if (pager != null && pager.getAdapter() != null) {
            return;
        }
        // The three flags tell the pager adapter whether team info, articles and tweets have any
        // entries. For example, an empty tweet list passes false as the last flag.
        pager.setAdapter(new TeamPagerAdapter(getActivity().getFragmentManager(),
                team,
                !Utils.isEmpty(data.getTeamInfoItems()),
                !Utils.isEmpty(data.getArticles()),
                !Utils.isEmpty(data.getTweets())));
    }

    class MyTeamCursorLoaderCallback implements LoaderManager.LoaderCallbacks<Cursor> {
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            return new CursorLoader(getActivity(),
                    MyTeam.Db.CONTENT_URI,
                    null,
                    "teamId=?",
                    new String[]{team.getId()},
                    null);
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
            MyTeam result;

            // With no stored row for this team yet, nothing changes and the loading view stays up
            // until a later load brings a row.
            if (!cursor.moveToFirst()) {
                return;
            }

            // The whole team payload is read from the json column and parsed by
            // Parser.parseMyTeam.
            String json = cursor.getString(cursor.getColumnIndex("json"));
            result = Parser.parseMyTeam(json);
            setupViewsMyTeam(result);
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }
    }

    /**
     * Returns null until the first successful parse in setupViewsMyTeam.
     */
    @Override
    public MyTeam getMyTeam() {
        return data;
    }
}
