/*
 * Lists a live match's stats table, one row per item, with each row view built by
 * FeedItemDisplayFragment and tinted with the two teams' colours. The match is taken from the host
 * activity, which must implement MatchContainer, once the activity is created and again on each
 * MatchLiveLoadedEvent received while the fragment is resumed. Ad rows record their keys in
 * adsKeys so their ad views can follow the fragment's resume, pause and destroy. The adapter reads
 * the fragment's match field directly, so updating that field and then resetting the adapter is
 * how new data reaches the list.
 */
package com.telrozo.core.ui.match;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Match;
import com.telrozo.core.data.Team;
import com.telrozo.core.data.types.VisualStatStyles;
import com.telrozo.core.event.MatchLiveLoadedEvent;
import com.telrozo.core.ui.BaseFragment;
import com.telrozo.core.ui.FeedItemDisplayFragment;
import com.telrozo.core.util.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

/**
 * Live match Stats fragment.
 */
public class MatchStatsFragment extends BaseFragment
{
    /**
     * Shared with StatsAdapter, which takes its row count and items from it.
     */
    private Match match;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private final List<String> adsKeys = new ArrayList<>();
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Needs a non-null container, because the context used for colours comes from it.
        context = container.getContext();
        View v = inflater.inflate(R.layout.fragment_match_stats, container, false);
        ButterKnife.bind(this, v);
        super.onCreateView(inflater, container, savedInstanceState);
        // Wraps the view in a titled card on tablets.
        return UIUtils.inflateCardViewWrapperIfTablet(container, v, R.string.match_title_stats, 2);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The host activity must implement MatchContainer. If live data is not loaded yet, the
        // list stays empty until the load event arrives.
        match = ((MatchContainer)getActivity()).getMatch();
        if (match.isLiveMatchLoaded())
            updateView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
            SMApplicationCore.getInstance().trackScreen("Live Match/Stats");
            SMApplicationCore.getInstance().trackFBScreen(getActivity(), "Live Match/Stats");
        }
    }

    @Override
    public void onResume()
    {
        // Registered only between onResume and onPause, so events posted while the fragment is
        // paused never reach it.
        EventBus.getDefault().register(this);
        super.onResume();
        for (String key : adsKeys)
            FeedItemDisplayFragment.getInstance().resumeAdView(key);
    }

    @Override
    public void onPause()
    {
        EventBus.getDefault().unregister(this);
        // adsKeys is filled only when ad rows are created, so it stays empty if the stats hold no ad.
        for (String key : adsKeys)
            FeedItemDisplayFragment.getInstance().pauseAdView(key);
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        for (String key : adsKeys)
            FeedItemDisplayFragment.getInstance().destroyAdView(key);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchLiveLoadedEvent(MatchLiveLoadedEvent event)
    {
        // The match is read again because the activity may now hold a different Match instance.
        match = ((MatchContainer)getActivity()).getMatch();
        updateView();
    }

    protected void updateView()
    {
        // Rows are built only when their holders are created, so after the first set-up a new
        // adapter with the same colours replaces the old one.
        if (recyclerView.getAdapter() != null)
        {
            StatsAdapter adapter = (StatsAdapter) recyclerView.getAdapter();
            // Old ad views are destroyed and their keys cleared before the new adapter creates
            // holders that add keys again.
            for (String key : adsKeys)
                FeedItemDisplayFragment.getInstance().destroyAdView(key);
            adsKeys.clear();
            recyclerView.setAdapter(new StatsAdapter(adapter.leftColor, adapter.rightColor));
            return;
        }

        // The card view exists only in some layouts, hence the null check.
        View cardView = getView().findViewById(R.id.card_view);
        if (cardView != null)
            cardView.setVisibility(View.VISIBLE);

        Team home = SMApplicationCore.getInstance().getTeamById(String.valueOf(match.getH()));
        Team away = SMApplicationCore.getInstance().getTeamById(String.valueOf(match.getA()));

        String homeColor;
        String awayColor;
        // In night mode the colours are a fixed blue and the app's primary colour, swapped when
        // flip_home_away_teams is set; e.g. with the flag off, home gets "#5E97FF" and away gets
        // the primary colour. Both are null if the home team is unknown. In day mode each side
        // uses its team's secondary colour, and the away colour also needs the home team.
        if (UIUtils.isNightModeOn(context))
        {
            String primaryColor = UIUtils.getAppSpecificColor(context);
            homeColor = home != null ? context.getResources().getBoolean(R.bool.flip_home_away_teams) ? primaryColor : "#5E97FF" : null;
            awayColor = home != null ? context.getResources().getBoolean(R.bool.flip_home_away_teams) ? "#5E97FF" : primaryColor : null;
        } else
        {
            homeColor = home != null ? home.getTeamSecondaryColor() : null;
            awayColor = home != null && away != null ? away.getTeamSecondaryColor() : null;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new StatsAdapter(homeColor, awayColor));

    }

    /**
     * Each row's view is built complete when its holder is created, so nothing is done at bind
     * time.
     */
    public class StatsAdapter extends RecyclerView.Adapter
    {
        private String leftColor;
        private String rightColor;

        public StatsAdapter(String leftColor, String rightColor)
        {
            this.leftColor = leftColor;
            this.rightColor = rightColor;
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder
        {
            public ItemViewHolder(View itemView)
            {
                super(itemView);
            }
        }

        @Override
        public int getItemCount()
        {
            // No match gives zero rows. Otherwise the live match and its stats table must both be
            // present.
            if (match == null) return 0;
            return match.getLiveMatch().getStatsTable().size();
        }

        public Object getItem(int i)
        {
            return (Object) match.getLiveMatch().getStatsTable().get(i);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public int getItemViewType(int position)
        {
            // Using the position as the view type gives each row its own holder type, so no row
            // view is ever recycled for another row. onCreateViewHolder uses this type as the
            // index into the table.
            return position;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
        {
            VisualStatStyles.BaseFeedItem item = (VisualStatStyles.BaseFeedItem) getItem(viewType);
            // Every ad row's key is kept to pause, resume and destroy its ad view.
            if (item.getType() == FeedItemDisplayFragment.FeedItemType.AD)
                adsKeys.add(((VisualStatStyles.AdItem)item).getAdItemId());

            boolean showTimestamps = true;
            // viewType == 0 marks the first row, and the team colours are passed through for
            // drawing.
            View v = FeedItemDisplayFragment.getInstance().getViewForFeedItem(getActivity(), parent, item, null, false, SMApplicationCore.getScreenWidth(), showTimestamps, viewType == 0, leftColor, rightColor);
            // An empty TextView stands in when no view is produced for the item.
            if (v == null) v = new TextView(parent.getContext());
            v.setDrawingCacheEnabled(true);

            ItemViewHolder holder = new ItemViewHolder(v);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) { }

    }

}
