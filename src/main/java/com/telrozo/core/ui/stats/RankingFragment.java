/*
 * Builds the rankings tabs from the one stored row of `ranking_feed_content`. On first creation
 * the fragment starts RankingSyncService, and on every creation it attaches RankingLoader. The
 * loader queries the row on a background thread and reloads whenever Room reports the table
 * changed. Each result goes through RankingLoaderCallback to setupViewPager, which turns the team
 * stats and then the player stats into one ranked page per stat key via createPages. The adapter
 * is set at most once, so the progress view stays up until a load yields at least one page.
 */
package com.telrozo.core.ui.stats;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.viewpager.widget.ViewPager;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.StatData;
import com.telrozo.core.data.StatItem;
import com.telrozo.core.data.response.RankingResponse;
import com.telrozo.core.db.RankingSectionConverter;
import com.telrozo.core.db.StatItemConverter;
import com.telrozo.core.service.RankingSyncService;
import com.telrozo.core.ui.BaseLifecycleFragment;
import com.telrozo.core.ui.SideMenuFragment;
import com.telrozo.core.ui.team.PlayerStatsPagerAdapter;
import com.telrozo.core.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import telrozo.cricket.live.R;

/**
 * Rankings (drawer entry). Starts RankingSyncService (stats-cricket feed) and shows the stored
 * ranking content of `ranking_feed_content`, as soon as the sync has stored some. Each stat
 * key of the team stats and of the player stats becomes one ranked table (a tab), highest value
 * first.
 */
public class RankingFragment extends BaseLifecycleFragment implements SideMenuFragment {

    /**
     * Receives its adapter in setupViewPager; once it has one, later loads leave it untouched.
     */
    private ViewPager pager;
    /**
     * Visible from onCreateView until setupViewPager builds at least one page; null or empty loads
     * leave it showing.
     */
    private View progressView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_pager_with_loading, container, false);
        pager = view.findViewById(R.id.pager);
        progressView = view.findViewById(R.id.loading);
        progressView.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only true on first creation, so a recreated fragment does not track the screen or start
        // the sync again, but it still reattaches the loader below.
        if (savedInstanceState == null) {
            SMApplicationCore.getInstance().trackScreen("Rankings");
            SMApplicationCore.getInstance().trackFBScreen(getActivity(), "Rankings");
            getActivity().startService(new Intent(getActivity(), RankingSyncService.class));
        }

        setupActionBarMode();
        // After recreation initLoader reuses the existing loader with this id and hands back its
        // last result, so no new query is needed to show content.
        getLoaderManager().initLoader(31, null, new RankingLoaderCallback());
    }

    @Override
    public void setupActionBarMode() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.rankings);
    }

    /**
     * Runs for every load result, including null while the sync has stored nothing yet.
     */
    private void setupViewPager(RankingResponse.RankingFeedContent content) {
        // The adapter is built once, like the full stats pager's; later loads keep its pages.
        if (getActivity() == null || getActivity().isFinishing() || getView() == null || content == null
                || pager.getAdapter() != null) {
            return;
        }

        // Team tables are added before player tables, so the tabs list every team key
        // alphabetically and then every player key alphabetically.
        List<StatData> pages = new ArrayList<>();
        pages.addAll(createPages(content.getTeamStats(), true));
        pages.addAll(createPages(content.getPlayerStats(), false));
        // No keys in either list leaves the pager without an adapter, so a later load can still
        // build it.
        if (pages.isEmpty()) {
            return;
        }

        progressView.setVisibility(View.GONE);
        // Keeps three pages on each side of the current one alive while swiping.
        pager.setOffscreenPageLimit(3);
        // The adapter receives ArrayList copies of both item lists, with an empty list for each
        // one that is null.
        pager.setAdapter(new PlayerStatsPagerAdapter(getChildFragmentManager(), pages,
                toArrayList(content.getPlayerStats()), toArrayList(content.getTeamStats()),
                getResources().getBoolean(R.bool.tablet)));
        setupTabLayout(pager, false, false);
    }

    /**
     * One table per stat key found in the items, keys in alphabetical order. A table ranks the
     * items holding that key by its value, highest first; values that are not numbers keep the
     * feed order.
     */
    private List<StatData> createPages(List<StatItem> items, boolean teams) {
        // Null or empty input yields an empty list, so the caller's addAll needs no check.
        List<StatData> pages = new ArrayList<>();
        if (Utils.isEmpty(items)) {
            return pages;
        }

        // The TreeSet sorts and de-duplicates the keys; items with keys {Runs, Avg} and {Runs}
        // give two tables, Avg then Runs.
        Set<String> keys = new TreeSet<>();
        for (StatItem item : items) {
            if (item != null && item.getText() != null) {
                keys.addAll(item.getText().keySet());
            }
        }

        String suffix = getString(teams ? R.string.teams : R.string.players);
        for (final String key : keys) {
            List<StatItem> ranked = new ArrayList<>();
            for (StatItem item : items) {
                // Items without an id are left out because a table stores only ids; items lacking
                // this key are left out of this table only.
                if (item != null && item.getId() != null && item.getText() != null && item.getText().containsKey(key)) {
                    ranked.add(item);
                }
            }
            // Comparing rhs to lhs sorts in descending order, so "12" and "30.5" rank 30.5 first;
            // Collections.sort is stable, so equal values keep feed order.
            Collections.sort(ranked, (lhs, rhs) -> Double.compare(parseValue(rhs, key), parseValue(lhs, key)));

            // A page holds only the ranked ids; the full items reach the adapter separately
            // through setupViewPager.
            List<Integer> ids = new ArrayList<>();
            for (StatItem item : ranked) {
                ids.add(item.getId());
            }

            // The title is the key followed by the teams or players string, separated by a space.
            String title = key + " " + suffix;
            // Team pages use the four-argument constructor and get their ids through setTeams;
            // player pages take the ids in the constructor.
            if (teams) {
                StatData data = new StatData(key, title, null, true);
                data.setTeams(ids);
                pages.add(data);
            } else {
                pages.add(new StatData(key, title, ids));
            }
        }
        return pages;
    }

    /**
     * Non-numeric values count as equal, so the stable sort keeps them in feed order.
     */
    private static double parseValue(StatItem item, String key) {
        // The value is trimmed first, so " 42 " parses as 42.0. A missing value or a non-number
        // lands in the catch and scores 0, so it ranks after positive values and before negative
        // ones.
        try {
            return Double.parseDouble(item.getText().get(key).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Copies into an ArrayList, turning null into an empty list.
     */
    private static ArrayList<StatItem> toArrayList(List<StatItem> items) {
        return items == null ? new ArrayList<StatItem>() : new ArrayList<>(items);
    }

    /**
     * Inner (non-static) class, so the callbacks can reach the fragment's setupViewPager.
     */
    class RankingLoaderCallback implements LoaderManager.LoaderCallbacks<RankingResponse.RankingFeedContent> {
        @Override
        public Loader<RankingResponse.RankingFeedContent> onCreateLoader(int id, Bundle args) {
            return new RankingLoader(getActivity());
        }

        @Override
        public void onLoadFinished(Loader<RankingResponse.RankingFeedContent> loader, RankingResponse.RankingFeedContent data) {
            // data is null while no row is stored; setupViewPager then returns early.
            setupViewPager(data);
        }

        @Override
        public void onLoaderReset(Loader<RankingResponse.RankingFeedContent> loader) {
        }
    }

    /**
     * Reads the single row of `ranking_feed_content` (id 0, written by RankingSyncService) and
     * loads again whenever Room reports the table changed. Delivers null while nothing is stored.
     */
    static class RankingLoader extends AsyncTaskLoader<RankingResponse.RankingFeedContent> {
        /**
         * The observer uses this main-looper handler to move onContentChanged onto the main
         * thread.
         */
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        /**
         * The last result is cached here so onStartLoading can hand it back without querying
         * again.
         */
        private RankingResponse.RankingFeedContent content;
        /**
         * Registered once in onStartLoading and removed in onReset.
         */
        private InvalidationTracker.Observer observer;

        RankingLoader(Context context) {
            super(context);
        }

        @Override
        public RankingResponse.RankingFeedContent loadInBackground() {
            RoomDatabase database = SMApplicationCore.getInstance().getDatabase();
            // The columns are selected in the order that getString(0), (1) and (2) read them
            // below.
            Cursor cursor = database.query("SELECT playerStats, teamStats, sections FROM ranking_feed_content WHERE id = 0", null);
            try {
                // With no row yet, null is delivered, and the next start reloads.
                if (!cursor.moveToFirst()) {
                    return null;
                }
                RankingResponse.RankingFeedContent result = new RankingResponse.RankingFeedContent();
                result.setPlayerStats(StatItemConverter.fromString(cursor.getString(0)));
                result.setTeamStats(StatItemConverter.fromString(cursor.getString(1)));
                result.setSections(RankingSectionConverter.fromString(cursor.getString(2)));
                return result;
            } finally {
                // The finally block closes the cursor on both returns and when a converter throws.
                cursor.close();
            }
        }

        @Override
        public void deliverResult(RankingResponse.RankingFeedContent data) {
            // The result is cached even while stopped, so the next start can deliver it.
            content = data;
            if (isStarted()) {
                super.deliverResult(data);
            }
        }

        @Override
        protected void onStartLoading() {
            // The null check keeps a restarted loader from registering a second observer.
            if (observer == null) {
                // Room calls observers on a background thread; loaders expect the main thread.
                observer = new InvalidationTracker.Observer("ranking_feed_content") {
                    @Override
                    public void onInvalidated(Set<String> tables) {
                        // While the loader is started, onContentChanged forces a reload; while it
                        // is stopped, it marks a change that takeContentChanged picks up on the
                        // next start.
                        mainHandler.post(RankingLoader.this::onContentChanged);
                    }
                };
                SMApplicationCore.getInstance().getDatabase().getInvalidationTracker().addObserver(observer);
            }
            // A cached result is shown at once, before any reload finishes.
            if (content != null) {
                deliverResult(content);
            }
            // Reloads when the table changed while stopped or when nothing is cached, so every
            // start retries until a row exists.
            if (takeContentChanged() || content == null) {
                forceLoad();
            }
        }

        @Override
        protected void onStopLoading() {
            // Cancels a running load; the cached content stays for the next start.
            cancelLoad();
        }

        @Override
        protected void onReset() {
            // Stops first, then unregisters from Room so invalidations no longer trigger loads for
            // a reset loader.
            onStopLoading();
            if (observer != null) {
                SMApplicationCore.getInstance().getDatabase().getInvalidationTracker().removeObserver(observer);
                observer = null;
            }
            content = null;
        }
    }
}
