/*
 * Shows a live match's trend table as a vertical list whose rows are views built by
 * FeedItemDisplayFragment, tinted with two colours chosen once per fragment. The match comes from
 * the hosting activity, which must be a MatchContainer. The list is filled in onActivityCreated if
 * live data is already there, and otherwise when a MatchLiveLoadedEvent arrives while the fragment
 * is resumed. Ad rows record their ids in adsKeys as their views are created, and the lifecycle
 * methods resume, pause and destroy those ads along with the fragment.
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
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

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

public class MatchTrendFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Replaced from the activity on every refresh. The adapter reads this field directly, so the
     * row count follows whatever match is held here.
     */
    private Match match;
    private Context context;
    /**
     * Ids of the ad views created by the current adapter. updateView destroys those ads and clears
     * this list whenever it replaces the adapter.
     */
    private final List<String> adsKeys = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for the resource and night-mode lookups in updateView.
        context = container.getContext();

        View view = inflater.inflate(R.layout.fragment_match_stats, container, false);
        ButterKnife.bind(this, view);

        super.onCreateView(inflater, container, savedInstanceState);
        // On tablets the view may be wrapped in a card titled with the trends string; updateView
        // later makes any card_view visible.
        return UIUtils.inflateCardViewWrapperIfTablet(container, view, R.string.match_title_trends, 2);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host activity to implement MatchContainer. If live data has not
        // arrived yet, the list stays empty until onMatchLiveLoadedEvent runs.
        match = ((MatchContainer) getActivity()).getMatch();
        if (match.isLiveMatchLoaded()) {
            updateView();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible) {
        super.setUserVisibleHint(isFragmentVisible);
        // Tracking fires only when the page becomes visible, and both analytics calls use the same
        // screen name.
        if (isFragmentVisible) {
            SMApplicationCore.getInstance().trackScreen("Live Match/Trends");
            SMApplicationCore.getInstance().trackFBScreen(getActivity(), "Live Match/Trends");
        }
    }

    @Override
    public void onResume() {
        // Because the fragment registers in onResume and unregisters in onPause, live-load events
        // are only handled while it is in the foreground.
        EventBus.getDefault().register(this);
        super.onResume();
        // adsKeys stays empty until a view holder for an ad row has been created.
        for (String key : adsKeys) {
            FeedItemDisplayFragment.getInstance().resumeAdView(key);
        }
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        for (String key : adsKeys) {
            FeedItemDisplayFragment.getInstance().pauseAdView(key);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        for (String key : adsKeys) {
            FeedItemDisplayFragment.getInstance().destroyAdView(key);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchLiveLoadedEvent(MatchLiveLoadedEvent event) {
        // The match is fetched from the activity again rather than reused, so the list reflects
        // the activity's current copy.
        match = ((MatchContainer) getActivity()).getMatch();
        updateView();
    }

    /**
     * The first call builds the adapter. Later calls replace it with one using the same colours,
     * so the colours chosen here stay fixed for the fragment's lifetime.
     */
    protected void updateView() {
        // Refresh path: the old ads are destroyed and their ids dropped before the new adapter's
        // view holders add fresh ids, so each ad is tracked once.
        if (recyclerView.getAdapter() != null) {
            StatsAdapter adapter = (StatsAdapter) recyclerView.getAdapter();
            for (String key : adsKeys) {
                FeedItemDisplayFragment.getInstance().destroyAdView(key);
            }
            adsKeys.clear();
            recyclerView.setAdapter(new StatsAdapter(adapter.leftColor, adapter.rightColor));
        }
        else {
            View v = getView().findViewById(R.id.card_view);
            if (v != null) {
                v.setVisibility(View.VISIBLE);
            }

            // Team ids come from the match's h and a values, converted to strings.
            Team team1 = SMApplicationCore.getInstance().getTeamById(String.valueOf(match.getH()));
            Team team2 = SMApplicationCore.getInstance().getTeamById(String.valueOf(match.getA()));

            String color1 = null;
            String color2 = null;
            // In night mode the teams' own colours are not used. With flip_home_away_teams false,
            // color1 is "#5E97FF" and color2 is the app-specific colour; with it true, the two are
            // swapped. Both stay null when team1 is not found.
            if (UIUtils.isNightModeOn(context)) {
                String appSpecificColor = UIUtils.getAppSpecificColor(context);
                color1  = null;
                if (team1 != null) {
                    color1 = context.getResources().getBoolean(R.bool.flip_home_away_teams) ? appSpecificColor : "#5E97FF";
                }
                color2 = null;
                if (team1 != null) {
                    color2 = ! context.getResources().getBoolean(R.bool.flip_home_away_teams) ? appSpecificColor : "#5E97FF";
                }
            }
            else {
                // In day mode each side uses its team's secondary colour. color2 also needs team1
                // to be found.
                color1 = team1 != null ? team1.getTeamSecondaryColor() : null;
                color2 = team1 != null && team2 != null ? team2.getTeamSecondaryColor() : null;
            }

            // The layout manager is set only on the first build, and later refreshes reuse it.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(new StatsAdapter(color1, color2));
        }
    }

    /**
     * Rows are built entirely in onCreateViewHolder and never rebound, which works because every
     * position has its own view type.
     */
    public class StatsAdapter extends RecyclerView.Adapter {

        private String leftColor;
        private String rightColor;

        public class ItemViewHolder extends RecyclerView.ViewHolder {

            public ItemViewHolder(View view) {
                super(view);
            }
        }

        public StatsAdapter(String color1, String color2) {
            leftColor = color1;
            rightColor = color2;
        }

        @Override
        public int getItemCount() {
            // Until a match is set, the list reports no rows.
            if (match == null) {
                return 0;
            }
            return match.getLiveMatch().getTrendTable().size();
        }

        public Object getItem(int position) {
            return match.getLiveMatch().getTrendTable().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position makes each row a distinct view type. RecyclerView therefore
            // never reuses one row's holder for another, which is why onBindViewHolder can stay
            // empty.
            return position;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = null;
            // Because the view type equals the position, this fetches the row the holder is being
            // created for.
            VisualStatStyles.BaseFeedItem item = (VisualStatStyles.BaseFeedItem)getItem(viewType);

            if (item.getType() == FeedItemDisplayFragment.FeedItemType.AD) {
                // The ad id is kept so the fragment's lifecycle can resume, pause and destroy the
                // ad. Every ad row's id is kept.
                adsKeys.add(((VisualStatStyles.AdItem) item).getAdItemId());
            }

            // The last arguments mark whether this is the first row (view type 0) and pass the
            // adapter's two colours for tinting.
            view = FeedItemDisplayFragment.getInstance().getViewForFeedItem(getActivity(), parent, item, null, false, SMApplicationCore.getScreenWidth(), true, viewType == 0, leftColor, rightColor);

            if (view == null) {
                // A blank TextView stands in when no view is produced for the item, so a holder is
                // still returned.
                view = new TextView(parent.getContext());
            }

            view.setDrawingCacheEnabled(true);

            ItemViewHolder vw = new ItemViewHolder(view);
            return vw;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {}
    }
}
