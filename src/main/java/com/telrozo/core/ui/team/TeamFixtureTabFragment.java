/*
 * Shows up to four matches for the current team in a sticky-header list, choosing those whose
 * start time is nearest to now, whether past or future. The team id comes from the
 * TeamFragmentTablet registered under the tag "content_fragment", so this fragment only works
 * inside that host. After the activity is created, a CursorLoader queries the match table.
 * onLoadFinished turns the rows into Match objects, sorts them by date and installs a
 * FixtureListAdapter. Row clicks open a match, and clicks from the card wrapper open the team's
 * full fixture screen.
 */
package com.telrozo.core.ui.team;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Match;
import com.telrozo.core.ui.BaseFragment;
import com.telrozo.core.ui.fixture.FixtureListAdapter;
import com.telrozo.core.ui.fixture.FixtureListFragment;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import telrozo.cricket.live.R;

public class TeamFixtureTabFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.list)
    StickyListHeadersListView stickyList;

    private String teamId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fixture_list_view, container, false);
        ButterKnife.bind(this, view);
        // The fragment itself handles item clicks; onItemClick reads the clicked Match from the
        // list's adapter.
        stickyList.setOnItemClickListener(this);

        super.onCreateView(inflater, container, savedInstanceState);

        // On tablets the helper may wrap the list in a card with a title and a see-all label. This
        // fragment is passed as the click listener for that wrapper, which routes its clicks to
        // onClick.
        return UIUtils.inflateCardViewWrapperIfTablet(container,
                view,
                getString(R.string.title_features_matches),
                getString(R.string.see_all),
                this,
                2
                , true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // teamId must be set before initLoader, because onCreateLoader reads it for the selection
        // arguments.
        teamId = TeamFragmentTablet.getTeamId(getActivity());
        getLoaderManager().initLoader(0, null, new MatchCursorLoaderCallback());
    }

    public class MatchCursorLoaderCallback implements LoaderManager.LoaderCallbacks<Cursor> {
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            List<String> proj = new ArrayList<>(Arrays.asList(Match.PROJECTION_FIXTURE));
            // TIME_SHIFT is the absolute gap in seconds between now and the match's s column. For
            // example, a match one day ago scores 86400 and one two days ahead scores 172800, so
            // the earlier one ranks first.
            proj.add("abs(strftime('%s','now') - strftime('%s',s)) as TIME_SHIFT");
            return new CursorLoader(getActivity(),
                    Match.Db.CONTENT_URI,
                    proj.toArray(new String[proj.size()]),
                    "h=? OR a=?",
                    new String[]{teamId, teamId},
                    "TIME_SHIFT ASC limit 0,4");
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
            final ArrayList<Match> data = new ArrayList<>();

            // Rewinding to before the first row lets a cursor that was already read be walked
            // again from the start when it is delivered a second time.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                Match match = Match.parseCursor(cursor);
                data.add(match);
            }

            // An empty result returns without touching the list, so whatever adapter was set
            // earlier stays in place.
            if (Utils.isEmpty(data)) {
                return;
            }

            // The query chose the four nearest matches by time gap; this sort puts them back in
            // calendar order, earliest first.
            Collections.sort(data, new Comparator<Match>() {
                @Override
                public int compare(Match lhs, Match rhs) {
                    return lhs.getDateTime().getTime() < rhs.getDateTime().getTime() ? -1 : 1;
                }
            });
            setupViewsFixture(data);
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }
    }

    private void setupViewsFixture(ArrayList<Match> data) {
        FixtureListAdapter adapter = new FixtureListAdapter(getActivity(), data, SMApplicationCore.getInstance().getTeams(), true);
        stickyList.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is passed straight to getItem of the list's adapter, so it must index the
        // same data that was set in setupViewsFixture.
        FixtureListFragment.startMatchActivity(getActivity(), (Match) stickyList.getAdapter().getItem(position), false);
    }

    @Override
    public void onClick(View v) {
        // Reads the team from the host TeamFragmentTablet and opens the fixture activity for it,
        // passing null for the last argument.
        TeamFragment.startFixtureActivity(getActivity(), TeamFragmentTablet.getTeam(getActivity()), null);
    }
}
