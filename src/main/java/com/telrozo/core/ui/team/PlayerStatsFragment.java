/*
 * Shows one ranked list of players or teams for a single stat. Its inputs are a StatData, whose
 * items are ordered ids plus a key and title, and a list of StatItems that hold each id's display
 * text. onCreateView reads the arguments and builds the adapter with an id-to-StatItem map.
 * onActivityCreated wires the RecyclerView and resolves the Player objects that only search
 * filtering uses. While resumed, the fragment takes PlayerStatsFilterEvent queries from EventBus
 * and passes them to the adapter's filter, which swaps in a StatData of matching player ids.
 * Tapping a row opens a player profile or a team screen.
 */
package com.telrozo.core.ui.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.StatData;
import com.telrozo.core.data.StatItem;
import com.telrozo.core.data.Team;
import com.telrozo.core.event.PlayerStatsFilterEvent;
import com.telrozo.core.image.PlayerImageManager;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.ui.BaseFragmentV4;
import com.telrozo.core.ui.DividerItemDecoration;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.ui.player.PlayerContainer;
import com.telrozo.core.util.NavigationUtil;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

/**
 * Player stats list fragment
 */
public class PlayerStatsFragment extends BaseFragmentV4 implements RecyclerItemClickListener.OnItemClickListener {

    /**
     * Taken from the container in onCreateView and later used for the adapter, the divider and the
     * profile intent.
     */
    private Context context;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private PlayerRecyclerViewAdapter playerAdapter;
    private StatData statData;
    /**
     * Number of items in statData, set in onCreateView before getPositionType compares stats_index
     * against it.
     */
    private int size = 0;

    /**
     * Both values travel as Serializable arguments. createIdArrayMap casts the list back to
     * ArrayList, so callers must pass an ArrayList. stats_index is not set here, so it reads as 0
     * unless someone adds it.
     */
    public static PlayerStatsFragment newInstance(StatData statData, List<StatItem> playerStats) {
        PlayerStatsFragment fragment = new PlayerStatsFragment();
        Bundle args = new Bundle();
        args.putSerializable("stats", statData);
        args.putSerializable("stat_items", (Serializable) playerStats);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Dereferences container, so this fragment must be inflated into a parent view.
        context = container.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_team_player_stats, container, false);
        ButterKnife.bind(this, view);

        statData = (StatData) getArguments().getSerializable("stats");

        size = getSize();

        // The adapter is built once per fragment instance, so a recreated view reuses it and any
        // filtered state it holds.
        if (playerAdapter == null)
            playerAdapter = new PlayerRecyclerViewAdapter(context, statData, createIdArrayMap());

        return UIUtils.inflateCardViewWrapperIfTablet(container, view, statData.getTitle(), getPositionType(), true);
    }

    private int getSize(){
        // Returns 0 when statData is null or has no items.
        return statData == null || Utils.isEmpty(statData.getItems())? 0 : statData.getItems().size();
    }

    @Override
    public void onResume() {
        // EventBus throws when the same subscriber registers twice. The catch logs the error and
        // lets the fragment carry on, and it also swallows any failure from super.onResume.
        try {
            super.onResume();
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here matches the register in onResume, so filter events only reach the
        // fragment while it is resumed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Filtering runs while the fragment is resumed, and onCreateView has already built
     * playerAdapter by then. The query goes through Filter, whose publishResults swaps the adapter
     * data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerStatsFilterEvent(PlayerStatsFilterEvent event) {
        playerAdapter.getFilter().filter(event.getQuery());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupRecyclerView();
    }

    private int getPositionType(){
        // With size 5, index 0 gives 0 (first), index 4 gives 1 (last) and index 2 gives 2. Index
        // 0 wins even when size is 1, because first is tested before last.
        int index = getArguments().getInt("stats_index");
        boolean first = index == 0;
        boolean last = index == size - 1;
        return first? 0 : last? 1 : 2;
    }

    private void setupRecyclerView() {
        // The adapter is attached before its players list is filled; setPlayers notifies it
        // afterwards.
        recyclerView.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView, this));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
        recyclerView.setAdapter(playerAdapter);
        if(statData == null || Utils.isEmpty(statData.getPlayers())) return;
        List<Player> players = new ArrayList<>();
        // Ids with no matching Player are dropped, so the list can be shorter than statData's
        // items. Only the search filter reads this list.
        for (Integer playerId : statData.getPlayers()) {
            Player player = SMApplicationCore.getInstance().getPlayerById(String.valueOf(playerId));
            if (player != null) players.add(player);
        }
        playerAdapter.setPlayers(players);
    }


    private ArrayMap<Integer, StatItem> createIdArrayMap() {
        // A missing stat_items argument makes the loop throw. If two items share an id, the later
        // one overwrites the earlier in the map.
        ArrayList<StatItem> array = (ArrayList) getArguments().getSerializable("stat_items");
        ArrayMap<Integer, StatItem> map = new ArrayMap<>();
        for (StatItem item : array) {
            map.put(item.getId(), item);
        }
        return map;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        // Both calls read the adapter's current statData, so after a search the position refers to
        // the filtered list. isTeamData ignores position.
        int playerId = ((PlayerRecyclerViewAdapter) this.recyclerView.getAdapter()).getId(position);
        boolean isTeamData = ((PlayerRecyclerViewAdapter) this.recyclerView.getAdapter()).isTeamData(position);
        Player player = getPlayerBytId(playerId);
        // The id is first tried as a player. Only team data falls back to treating it as a team
        // id, and a player row with no resolved player ignores the tap.
        if (player == null && !isTeamData) {
            return; //No Player Info
        }
        if(player == null){
            NavigationUtil.startTeamActivity(getActivity(), String.valueOf(playerId));
        } else {
            startPlayerActivity(player);
        }
    }

    private void startPlayerActivity(Player player){
        // With no team id on the player, this fills it in from the StatItem with the same id. It
        // rebuilds the map from the arguments and throws if there is no such item. It also changes
        // the Player object itself.
        if(TextUtils.isEmpty(player.getTeamId())) {
            player.setTeamId(String.valueOf(createIdArrayMap().get(Integer.valueOf(player.getId())).getTeamId()));
        }

        Intent intent = new Intent(context, SMApplicationCore.getInstance().getAppModule().getPlayerProfileActivityClass());
        intent.putExtra("player", player);
        intent.putExtra("team_jumper_text_color", UIUtils.getTeamJumperTextColor(player.getTeamId()));
        getActivity().startActivity(intent);
    }

    private Player getPlayerBytId(int id) {
        String playerId = String.valueOf(id);
        // A host activity that implements PlayerContainer supplies players; otherwise they come
        // from the application cache.
        return getActivity() instanceof PlayerContainer ?
                ((PlayerContainer) getActivity()).getPlayerBytId(playerId) :
                SMApplicationCore.getInstance().getPlayerById(playerId);
    }

    /**
     * Renders rows in the order of statData's items, with rank = position + 1. filteredStatData
     * keeps the data given to the constructor and is what every filter run starts from. The filter
     * replaces statData with its result, and an empty query puts the original back.
     */
    public class PlayerRecyclerViewAdapter extends RecyclerView.Adapter<PlayerRecyclerViewAdapter.StatsViewHolder> implements Filterable {
        private StatData statData;
        /**
         * The constructor overwrites this initial value with the unfiltered data.
         */
        private StatData filteredStatData = new StatData();
        private ArrayMap<Integer, StatItem> statItemsMap;
        private List<Player> playersList = new ArrayList<>();
        /**
         * When the stats_swap_position resource is true, each bind moves the rank and image into
         * the row's rank container.
         */
        private boolean isStatsSwap;

        public PlayerRecyclerViewAdapter(Context context, StatData statData, ArrayMap<Integer, StatItem> statItemsMap) {
            this.statData = statData;
            filteredStatData = statData;
            this.statItemsMap = statItemsMap;
            isStatsSwap  = context.getResources().getBoolean(R.bool.stats_swap_position);
        }

        public Integer getId(int position){
            // Both branches read the same element, so the result is the item at position cast to
            // Integer, the row's player or team id.
            return statData.isTeamData() ? (Integer) statData.getItems().get(position) : (Integer) statData.getItems().get(position);
        }

        public boolean isTeamData(int position){
            // Reports statData.isTeamData() for every position.
            return statData.isTeamData() ? true : false;
        }

        @Override
        public StatsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The team layout is used when the data is either teams or team data.
            return new PlayerRecyclerViewAdapter.StatsViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    (statData.isTeams() || statData.isTeamData()) ? R.layout.ranking_item_team : R.layout.ranking_item, parent, false));
        }


        @Override
        public void onBindViewHolder(StatsViewHolder holder, int position) {
            // Rank text shrinks from the hundredth row on: position 99 gives rank 100 and size 12.
            holder.rank.setTextSize(position + 1 >= 100 ? 12 : 16);
            holder.rank.setText("" + (position + 1));
            if (!statData.isTeams() && !statData.isTeamData()) {
                setupPlayer(holder, position);
            } else {
                setupTeam(holder, position);
            }
        }

        private void setupTeam(StatsViewHolder holder, int position) {
            Integer id = getId(position);
            Team team = SMApplicationCore.getInstance().getTeamById(String.valueOf(getId(position)));
            // Blanks the recycled row when the team is unknown, so it does not show the previous
            // binding's data.
            if(team == null) {
                holder.playerName.setText("");
                holder.statValue.setText("");
                holder.player.setImageDrawable(null);
                return;
            }

            // Each bind empties the container and re-adds rank then image, so rebinding a holder
            // gives the same order every time.
            if(isStatsSwap) {
                holder.teamRankContainer.removeAllViews();
                holder.teamRankContainer.addView(holder.rank);
                holder.teamRankContainer.addView(holder.player);
            }

            // Team ids must be numeric strings; parseInt throws on anything else.
            TeamImageManager2.getInstance().loadMedium(holder.player, Integer.parseInt(team.getId()));
            holder.rank.setText(String.valueOf(position + 1));
            holder.playerName.setText(team.getName());

            // The stat text comes from the item's text map under statData's key, and is set only
            // when an item exists for the id.
            StatItem item = statItemsMap.get(id);
            if (item != null) {
                holder.statValue.setText((CharSequence) item.getText().get(statData.getKey()));
            }
        }

        private void setupPlayer(StatsViewHolder holder, int position) {
            Integer id = getId(position);
            Player player = getPlayerBytId(getId(position));

            if(isStatsSwap) {
                holder.playerRankContainer.removeAllViews();
                holder.playerRankContainer.addView(holder.rank);
                ((LinearLayout.LayoutParams)holder.rank.getLayoutParams()).gravity = Gravity.CENTER;
                holder.rank.setLayoutParams(holder.rank.getLayoutParams());
                holder.playerRankContainer.addView(holder.player);
            }

            // An unresolved player gets empty name and team text.
            holder.teamName.setText(player == null ? "" : getTeamName(player, id));
            holder.playerName.setText(player == null ? "" : player.getFullName());


            if(player != null) {
                // Shows the image again because a recycled holder may have been hidden by the
                // branch below.
                if(holder.player.getVisibility() == View.GONE) holder.player.setVisibility(View.VISIBLE);
                PlayerImageManager.getInstance().loadThumbnail(holder.player, player == null ? null : player);
            } else {
                holder.player.setVisibility(View.GONE);
            }

            StatItem item = statItemsMap.get(id);
            if (item != null) {
                // The main value and the subtext come from the item's text and subText maps, both
                // under the same stat key.
                holder.statValue.setText((CharSequence) item.getText().get(statData.getKey()));
                holder.aveValue.setText((CharSequence) item.getSubText().get(statData.getKey()));
            }
        }

        /**
         * Uses the player's own team id, or else the StatItem's team id; the fallback throws if
         * the map has no item for id. An unknown team gives an empty name.
         */
        private String getTeamName(Player player, Integer id) {
            String teamId = player.getTeamId();
            if (TextUtils.isEmpty(teamId)) {
                teamId = String.valueOf(statItemsMap.get(id).getTeamId());
            }

            Team team = (Team) SMApplicationCore.getInstance().getTeams().get(teamId);
            return team == null ? "" : team.getName();
        }

        @Override
        public int getItemCount() {
            // Returns 0 when statData is null or empty; after a search this counts the filtered
            // ids.
            return statData == null || Utils.isEmpty(statData.getItems()) ? 0 : statData.isTeamData() ? statData.getItems().size() : statData.getItems().size();
        }

        /**
         * Replaces the list reference, which only performFiltering reads, and redraws.
         */
        public void setPlayers(List<Player> playersList) {
            this.playersList = playersList;
            notifyDataSetChanged();
        }

        @Override
        public Filter getFilter() {
            return filter;
        }

        private Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                final String query = constraint.toString();

                StatData filterData = new StatData();
                List<Integer> filteredPlayers = new ArrayList<>();
                // An empty query returns the unfiltered data kept in filteredStatData.
                if (TextUtils.isEmpty(query)) {
                    filterData = filteredStatData;

                } else {

                    List<Player> filteredList = new ArrayList<>();
                    for (Player player : playersList) {
                        String fullName = player.getFullName();
                        // The player id keys statItemsMap for the team fallback.
                        String teamName = getTeamName(player, Integer.valueOf(player.getId()));
                        // A player matches when the query appears in their name or in their team's
                        // name, ignoring case. The name is also ASCII-flattened, but the query and
                        // the team name are only lowercased.
                        if (!TextUtils.isEmpty(fullName) && Utils.flattenToASCII(fullName.toLowerCase()).contains(query.toLowerCase())
                                || (!TextUtils.isEmpty(teamName) && teamName.toLowerCase().contains(query.toLowerCase()))) {
                            filteredList.add(player);
                        }
                    }

                    // Ids keep the order of playersList, so ranks in filtered results count 1, 2,
                    // 3 over the matches only.
                    for (Player filteredPlayer : filteredList) {
                        filteredPlayers.add(Integer.parseInt(filteredPlayer.getId()));
                    }

                    // Keeps the original key and title, so stat text lookups keyed by getKey still
                    // work on filtered rows.
                    filterData = new StatData(filteredStatData.getKey(), filteredStatData.getTitle(), filteredPlayers, false);
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filterData;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Assigns the result as the new statData that getItemCount, getId and binding
                // read.
                statData = new StatData();
                statData = (StatData) results.values;
                notifyDataSetChanged();
            }
        };

        /**
         * Its fields are set by the generated binding; optional ones may be null in layouts that
         * lack those views.
         */
        class StatsViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.team_flag)
            ImageView teamFlag;

            @BindView(R.id.player_name)
            TextView playerName;

            @BindView(R.id.team_name)
            TextView teamName;

            @BindView(R.id.stat_value)
            TextView statValue;

            @BindView(R.id.ave_value)
            TextView aveValue;

            @BindView(R.id.team_rank_container)
            LinearLayout teamRankContainer;

            @BindView(R.id.player_rank_container)
            LinearLayout playerRankContainer;

            @BindView(R.id.rank)
            TextView rank;

            @BindView(R.id.player_image)
            ImageView player;

            public StatsViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * A linear layout manager for this list that swallows exceptions during child layout and turns
     * off predictive item animations.
     */
    public class MyLinearLayoutManager extends LinearLayoutManager {
        public MyLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            //layout exceptions are logged and swallowed
            try {
                super.onLayoutChildren(recycler, state);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }



        /**
         * Returning false skips RecyclerView's pre-layout pass for item animations.
         */
        @Override
        public boolean supportsPredictiveItemAnimations() {
            return false;
        }
    }
}
