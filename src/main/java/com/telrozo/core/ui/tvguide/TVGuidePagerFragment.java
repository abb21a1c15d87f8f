/*
 * Shows the TV guide for the saved region as one page per channel-type filter. onActivityCreated
 * starts TVGuideSyncService and the guide loader. The guide loader parses the stored JSON into
 * tvGuide and, when there is a guide, restarts the match loader. The match loader fills the
 * matches map and then calls setupViews, which shows either an empty message or a pager whose
 * pages build TVGuideMatchAdapter lists from tvGuide. A region picked in the dialog arrives as an
 * EventBus event, which saves the region and runs setupViews again.
 */
package com.telrozo.core.ui.tvguide;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.getbase.android.db.loaders.CursorLoaderBuilder;
import com.squareup.picasso.Picasso;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.TVGuide;
import com.telrozo.core.data.types.TVGuideChannel;
import com.telrozo.core.data.types.TVGuideMatch;
import com.telrozo.core.data.types.TVGuideMatchTime;
import com.telrozo.core.data.types.TVGuideOld;
import com.telrozo.core.data.types.TVGuideRegion;
import com.telrozo.core.event.TVRegionSelectedEvent;
import com.telrozo.core.service.TVGuideSyncService;
import com.telrozo.core.ui.BaseFragmentV4;
import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.ui.SideMenuFragment;
import com.telrozo.core.ui.settings.TVRegionDialogFragment;
import com.telrozo.core.util.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import cricket.live.data.MatchV;
import telrozo.cricket.live.R;

/**
 * The drawer's TV guide: the broadcast times of the user's TV region, one tab for all channels
 * and one per channel type. The guide comes from TVGuide.Db and the match names from the app's
 * match rows (MatchV), which the fixture sync fills.
 * With no region chosen, the empty message opens the region dialog.
 */
public class TVGuidePagerFragment extends BaseFragmentV4 implements SideMenuFragment {

    /**
     * Key of the first tab; getPageTitle maps it to a string resource, and it is passed to
     * getMatchesByRegion like any channel type.
     */
    private static final String FILTER_ALL = "all";

    private ViewPager pager;
    private View progressView;
    private TextView emptyMessage;

    /**
     * Set by the guide loader and null when the stored JSON is empty; the pages and rows read it
     * when they are built and bound.
     */
    private TVGuideOld tvGuide;
    /**
     * Match rows keyed by id string and rebuilt on every match load; rows look up titles here with
     * String.valueOf of the guide match id.
     */
    private final ArrayMap<String, MatchV> matches = new ArrayMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tvguide_pager, container, false);
        pager = root.findViewById(R.id.pager);
        progressView = root.findViewById(R.id.loading);
        emptyMessage = root.findViewById(R.id.empty_message);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only the tracking is limited to first creation; the sync service and the loader start on
        // every creation.
        if (savedInstanceState == null) {
            SMApplicationCore.getInstance().trackScreen("TV Guide");
            SMApplicationCore.getInstance().trackFBScreen(getActivity(), "TV Guide");
        }

        setupActionBarMode();
        // The tab strip is cleared until a pager with pages exists.
        setupTabLayout(null);
        progressView.setVisibility(View.VISIBLE);

        // The cricket start never syncs the guide, so the screen asks for it.
        getActivity().startService(new Intent(getActivity(), TVGuideSyncService.class));
        // The guide and match loaders use distinct ids, 13 and 14, within this fragment's
        // LoaderManager.
        getLoaderManager().initLoader(13, null, new TVGuideCursorLoaderCallback());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so region events reach the fragment only while it
        // is resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setupActionBarMode() {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setTitle(R.string.tv_guide);
    }

    private void setupTabLayout(ViewPager viewPager) {
        // Only a HomeActivity host has the tab strip; other hosts skip this.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).setupTabLayout(viewPager, true, false);
        }
    }

    private void setupViews() {
        // The progress view is hidden for every outcome below, message or pager.
        progressView.setVisibility(View.GONE);

        // The checks run in order: no guide data shows the unavailable message, no saved region
        // shows the region prompt, and a region missing from the guide shows unavailable but still
        // opens the dialog on click.
        if (tvGuide == null || tvGuide.getMatches() == null || tvGuide.getMatches().isEmpty()) {
            showEmptyMessage(R.string.tv_guide_unavailable, false);
            return;
        }

        String regionId = SMApplicationCore.getTVRegion();
        if (TextUtils.isEmpty(regionId)) {
            showEmptyMessage(R.string.tv_guide_select_region, true);
            return;
        }
        if (tvGuide.getMatches().get(regionId) == null) {
            showEmptyMessage(R.string.tv_guide_unavailable, true);
            return;
        }

        emptyMessage.setVisibility(View.GONE);
        pager.setVisibility(View.VISIBLE);
        // A new adapter is built each time, so a region change rebuilds every page with the new
        // region id.
        pager.setAdapter(new TVGuidePagerAdapter(createFilters(), regionId));
        setupTabLayout(pager);
    }

    /**
     * "all" first, then each channel type once (ignoring case) in alphabetical order.
     */
    private List<String> createFilters() {
        // Case-insensitive ordering keeps one spelling per type, the first one met; types "sky",
        // "Sky" and "Cable" give Cable and then sky.
        Set<String> types = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        if (tvGuide.getChannels() != null) {
            for (TVGuideChannel channel : tvGuide.getChannels().values()) {
                if (!TextUtils.isEmpty(channel.getChannelType())) {
                    types.add(channel.getChannelType());
                }
            }
        }

        List<String> filters = new ArrayList<>();
        filters.add(FILTER_ALL);
        filters.addAll(types);
        return filters;
    }

    private void showEmptyMessage(int messageId, boolean selectRegion) {
        // The adapter and tab strip are cleared so pages from a previous region do not stay behind
        // the message.
        pager.setVisibility(View.GONE);
        pager.setAdapter(null);
        setupTabLayout(null);

        emptyMessage.setText(messageId);
        emptyMessage.setVisibility(View.VISIBLE);
        // A null listener removes any click handler left from an earlier message.
        emptyMessage.setOnClickListener(selectRegion ? v -> startTVRegionSelection() : null);
    }

    private void startTVRegionSelection() {
        // Without a guide or its regions there is nothing to offer, so the click does nothing.
        if (tvGuide == null || tvGuide.getRegions() == null) {
            return;
        }
        // The dialog gets the regions as a new ArrayList built from the map's values.
        TVRegionDialogFragment dialog = TVRegionDialogFragment.newInstance(new ArrayList<TVGuideRegion>(tvGuide.getRegions().values()));
        dialog.show(getFragmentManager(), null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTVRegionSelectedEvent(TVRegionSelectedEvent event) {
        // Saved before the rebuild, which reads the region back.
        SMApplicationCore.setTVRegion(getActivity(), event.getItem().getId(), event.getItem().getName());
        setupViews();
    }

    private String getPageTitle(String filter) {
        if (FILTER_ALL.equals(filter)) {
            return getString(R.string.tv_guide_all);
        }
        // createFilters skips empty types, so a character always exists to capitalise; "cable"
        // becomes "Cable".
        return filter.substring(0, 1).toUpperCase() + filter.substring(1);
    }

    private String getMatchTitle(MatchV match) {
        // Both names come from the application core by team id; if either is unknown, the title is
        // null and the row hides it.
        String home = SMApplicationCore.getInstance().getTeamName(String.valueOf(match.getHomeTeamId()));
        String away = SMApplicationCore.getInstance().getTeamName(String.valueOf(match.getAwayTeamId()));
        if (home == null || away == null) {
            return null;
        }
        // Home team "A" and away team "B" give "A v B".
        return home + " v " + away;
    }

    /**
     * One page per filter; a page is a list of the region's matches that have a slot on a channel
     * of that type.
     */
    private class TVGuidePagerAdapter extends PagerAdapter {
        private final List<String> filters;
        private final String regionId;

        TVGuidePagerAdapter(List<String> filters, String regionId) {
            this.filters = filters;
            this.regionId = regionId;
        }

        @Override
        public int getCount() {
            return filters.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TVGuidePagerFragment.this.getPageTitle(filters.get(position));
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is the RecyclerView that instantiateItem added, so identity is the
            // check.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RecyclerView recyclerView = new RecyclerView(container.getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));
            // The list is computed when the page is created, from the current tvGuide and this
            // adapter's fixed region id.
            recyclerView.setAdapter(new TVGuideMatchAdapter(tvGuide.getMatchesByRegion(regionId, filters.get(position))));
            container.addView(recyclerView);
            return recyclerView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removing the page's view lets instantiateItem build a fresh list when the page comes
            // back.
            container.removeView((View) object);
        }
    }

    private static class MatchViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        TextView txtDate;
        TableLayout tblChannels;

        MatchViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txt_match_title);
            txtDate = itemView.findViewById(R.id.txt_match_date);
            tblChannels = itemView.findViewById(R.id.tbl_channels);
        }
    }

    /**
     * A match per row: its teams (hidden when the match or a team is unknown), the day of its
     * first slot and a channel row per slot.
     */
    private class TVGuideMatchAdapter extends RecyclerView.Adapter<MatchViewHolder> {
        /**
         * This list comes from getMatchesByRegion; null counts as no rows.
         */
        private final List<TVGuideMatch> items;

        TVGuideMatchAdapter(List<TVGuideMatch> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        @NonNull
        @Override
        public MatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MatchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tvguide_match_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MatchViewHolder holder, int position) {
            TVGuideMatch item = items.get(position);

            // A guide match with no stored match row gets a null title, which hides the title
            // view.
            MatchV match = matches.get(String.valueOf(item.getId()));
            String title = match != null ? getMatchTitle(match) : null;
            holder.txtTitle.setText(title);
            holder.txtTitle.setVisibility(title != null ? View.VISIBLE : View.GONE);

            // getMatchesByRegion keeps only matches with at least one slot.
            holder.txtDate.setText(DateUtils.createStringFromDate(item.getTimes().get(0).getStartTime(), "EEEE d MMMM"));

            // The table is emptied first because recycled holders still hold the previous match's
            // rows.
            holder.tblChannels.removeAllViews();
            for (int i = 0; i < item.getTimes().size(); i++) {
                holder.tblChannels.addView(createChannelRow(holder.tblChannels, i, item.getTimes().get(i)));
            }
        }

        /**
         * The row index decides whether the top divider stays.
         */
        private View createChannelRow(TableLayout table, int row, TVGuideMatchTime time) {
            View view = LayoutInflater.from(table.getContext()).inflate(R.layout.tvguide_channel_item, table, false);

            ((TextView) view.findViewById(R.id.time)).setText(DateUtils.createStringFromDate(time.getStartTime(), "HH:mm"));
            ((TextView) view.findViewById(R.id.delay)).setText(time.getDelay());

            // Only the first row of a table keeps its top divider.
            if (row > 0) {
                view.findViewById(R.id.divider_top).setVisibility(View.GONE);
            }

            // Rows are inflated fresh on each bind, so a slot with an unknown channel or no image
            // URL keeps the layout's default image rather than an old logo.
            TVGuideChannel channel = tvGuide.getChannels() != null ? tvGuide.getChannels().get(time.getChannelId()) : null;
            if (channel != null) {
                String url = channel.getImageUrl(table.getContext());
                if (!TextUtils.isEmpty(url)) {
                    Picasso.with(table.getContext()).load(url).into((ImageView) view.findViewById(R.id.img_channel));
                }
            }
            return view;
        }
    }

    class TVGuideCursorLoaderCallback implements LoaderManager.LoaderCallbacks<TVGuide> {

        @Override
        public Loader<TVGuide> onCreateLoader(int id, Bundle args) {
            // Reads the guide rows from TVGuide.Db, and WRAP_CURSOR turns the whole cursor into a
            // single TVGuide.
            return CursorLoaderBuilder
                    .forUri(TVGuide.Db.CONTENT_URI)
                    .transform(TVGuide.WRAP_CURSOR)
                    .build(getActivity());
        }

        @Override
        public void onLoadFinished(Loader<TVGuide> loader, TVGuide data) {
            tvGuide = TextUtils.isEmpty(data.getJson()) ? null : data.getTVGuideOld();
            // Without a guide the empty message shows at once and match rows are not read;
            // otherwise setupViews waits for the match loader.
            if (tvGuide == null) {
                setupViews();
                return;
            }
            // The match names are read once the guide is known.
            getLoaderManager().restartLoader(14, null, new MatchCursorLoaderCallback());
        }

        @Override
        public void onLoaderReset(Loader<TVGuide> loader) {
        }
    }

    class MatchCursorLoaderCallback implements LoaderManager.LoaderCallbacks<List<MatchV>> {

        @Override
        public Loader<List<MatchV>> onCreateLoader(int id, Bundle args) {
            // Loads fixture columns of every match row, each turned into a MatchV by
            // TRANSFORM_CURSOR.
            return CursorLoaderBuilder
                    .forUri(MatchV.Db.CONTENT_URI)
                    .projection(MatchV.PROJECTION_FIXTURE)
                    .transformRow(MatchV.TRANSFORM_CURSOR)
                    .build(getActivity());
        }

        @Override
        public void onLoadFinished(Loader<List<MatchV>> loader, List<MatchV> data) {
            // After the fragment's view is gone, setupViews would touch views that no longer
            // exist, so the result is dropped.
            if (getView() == null) {
                return;
            }
            // The map is rebuilt from scratch, so matches removed from the table no longer get
            // titles.
            matches.clear();
            if (data != null) {
                for (MatchV match : data) {
                    matches.put(match.getId(), match);
                }
            }
            // The pages are rebuilt only after the map is filled, so rows find their titles when
            // they bind.
            setupViews();
        }

        @Override
        public void onLoaderReset(Loader<List<MatchV>> loader) {
        }
    }
}
