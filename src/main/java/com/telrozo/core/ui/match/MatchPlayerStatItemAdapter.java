/*
 * Feeds a RecyclerView with one header row, one row per player stat line from the match's line-ups
 * stats table, and a footer row at the end. generatePlayerList filters players by the selected
 * team mode, sorts them by the chosen stat column, then moves favourite players to the top.
 * getColumns supplies the visible columns, cached in the columns field and saved through
 * SettingsManager. Clicks in the header change currentSortColumn or displayTeams and call
 * notifyDataChanged, which clears the column cache, rebuilds the list and refreshes the rows.
 * Adapter positions are shifted by one for the header, so row n shows playerList entry n - 1.
 */
package com.telrozo.core.ui.match;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Match;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.types.LiveMatchOld.LiveMatchLineUpsStatsTableColumn;
import com.telrozo.core.data.types.LiveMatchOld.LiveMatchLineUpsStatsTablePlayer;
import com.telrozo.core.data.types.LiveMatchOld.LiveMatchTeamPlayer;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.UIUtils;
import com.tonicartos.superslim.GridSLM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import telrozo.cricket.live.R;

public class MatchPlayerStatItemAdapter extends RecyclerView.Adapter {
    /**
     * Visible columns cached by getColumns; null means they are read again from settings on next
     * use.
     */
    private List<LiveMatchLineUpsStatsTableColumn> columns;
    /**
     * Position among the visible columns, not in the full column list; getValueIndex maps it to a
     * value index.
     */
    private int currentSortColumn = 0;
    private Match match;
    private ArrayList<LiveMatchLineUpsStatsTablePlayer> playerList;
    private String homeTeamName, awayTeamName;
    /**
     * 0 shows all players, 1 the home team, 2 the away team, as set by selectTeamMode.
     */
    private int displayTeams = 0;
    /**
     * Favourites found during generatePlayerList; cleared and rebuilt on every call.
     */
    private ArrayList<LiveMatchLineUpsStatsTablePlayer> favouritePlayerList = new ArrayList<>();

    /**
     * The player list starts empty, so getItemCount is 0 until the list is first generated.
     */
    public MatchPlayerStatItemAdapter(Match match, String homeTeamName, String awayTeamName) {
        this.match = match;
        this.homeTeamName = homeTeamName;
        this.awayTeamName = awayTeamName;
        playerList = new ArrayList<LiveMatchLineUpsStatsTablePlayer>();
    }

    public void setCurrentSortColumn(int currentSortColumn) {
        this.currentSortColumn = currentSortColumn;
    }

    public int getCurrentSortColumn() {
        return currentSortColumn;
    }


    /**
     * Call after changing the sort column or team mode; it needs a Context because columns and
     * favourites come from settings.
     */
    public void notifyDataChanged(Context context) {
        columns = null;                 // Clear the columns.

        // The column cache was just cleared, so sorting here reads the saved column choice afresh
        // through getColumns.
        this.generatePlayerList(match, context);

        for (int x = 0; x < this.getItemCount(); x++) {
            this.notifyItemChanged(x);
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Two extra rows for the header and footer, and with no players even those are left out.
        // Example: 11 players give 13 rows.
        if (playerList.size() > 0) {
            return playerList.size() + 2;
        } else {
            return 0;
        }
    }

    //Select which team shows players in the list
    public void setTeamMode(int mode) {
        displayTeams = mode;
    }

    public int getTeamMode() {
        return displayTeams;
    }

    /**
     * Without a live match or stats table, both lists end up empty and the adapter shows nothing.
     */
    public void generatePlayerList(Match match, Context context) {
        if (match != null && match.getLiveMatch() != null && match.getLiveMatch().getLineUpsStatsTable() != null) {
            ArrayList<LiveMatchLineUpsStatsTablePlayer> allPlayers = match.getLiveMatch().getLineUpsStatsTable().getPlayers();
            playerList.clear();
            favouritePlayerList.clear();

            // Zero means no team filter; any other value must equal the team id of a player's
            // line-up entry.
            int teamId = 0;

            //This will load all the players from the home team
            if (displayTeams == 1) {
                teamId = match.getH();
            }

            //This will load all the players from the away team
            if (displayTeams == 2) {
                teamId = match.getA();
            }


            for (LiveMatchLineUpsStatsTablePlayer player : allPlayers) {
                LiveMatchTeamPlayer matchPlayer = match.getLiveMatch().getPlayerById(player.getPlayerId());
                // In all-teams mode a player is kept even when no line-up entry is found for its
                // id.
                if ((matchPlayer != null && matchPlayer.getTeamId() == teamId) ||
                        teamId == 0) {
                    // Favourite flags are reset so an earlier build does not carry over; the
                    // favourite pass below sets them again.
                    player.initPlayer(matchPlayer);
                    player.setFavorite(false);
                    player.setLastFavItem(false);
                    playerList.add(player);
                }
            }

            //This sorts players based on the selected column
            MatchPlayerStatItemComparator matchPlayerStatItemComparator = new MatchPlayerStatItemComparator(getValueIndex(context, currentSortColumn));
            Collections.sort(playerList, matchPlayerStatItemComparator);

            // Favourite ids are strings; each is matched against a row by parsing the id of the
            // app-wide player record.
            Set<String> playerIds = SettingsManager.getFavoritePlayers(context);

            // With no saved favourites, the sorted list is final and no row is marked as a
            // favourite.
            if (playerIds == null) {
                return;
            }
            for (String id : playerIds) {
                Player player = SMApplicationCore.getInstance().getPlayerById(id);
                for (int x = 0; x < playerList.size(); x++) {
                    LiveMatchLineUpsStatsTablePlayer matchCurrentPlayer = playerList.get(x);
                    if (Integer.parseInt(player.getId()) == matchCurrentPlayer.getPlayerId()) {
                        //Move favourite players out of the main list
                        favouritePlayerList.add(matchCurrentPlayer);
                        playerList.remove(matchCurrentPlayer);
                    }
                }
            }

            // Favourites are sorted by the same column and then reversed, because each is inserted
            // at index 0 below. Example: sorted A, B, C becomes C, B, A, and the insertions leave
            // A, B, C at the top.
            MatchPlayerStatItemComparator favPlayerStatItemComparator = new MatchPlayerStatItemComparator(getValueIndex(context, currentSortColumn));
            Collections.sort(favouritePlayerList, favPlayerStatItemComparator);
            Collections.reverse(favouritePlayerList);

            for (int x = 0; x < favouritePlayerList.size(); x++) {
                favouritePlayerList.get(x).setFavorite(true);
                // The entry inserted first ends up lowest in the favourite block, so x == 0 marks
                // the last favourite row, whose separator bindItemViewHolder highlights.
                favouritePlayerList.get(x).setLastFavItem(x == 0);
                playerList.add(0, favouritePlayerList.get(x));
            }
        } else {
            playerList.clear();
            favouritePlayerList.clear();
        }
    }

    /**
     * Takes a raw list index, not an adapter position that counts the header; out-of-range input
     * gives null.
     */
    public Object getItem(int pos) {
        if (pos >= 0 && pos < playerList.size()) {
            return playerList.get(pos);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header at position 0, type 2 is the footer at the last position, and type
        // 1 is every player row in between.
        return position == 0 ? 0 : position == getItemCount() - 1 ? 2 : 1;
    }

    /**
     * Maps the clicked radio button id to a team mode; an unknown id keeps the current mode but
     * still rebuilds the list.
     */
    private void selectTeamMode(Context context, int itemId) {
        switch (itemId) {
            case R.id.rdb_stats_home:
                setTeamMode(1);
                break;

            case R.id.rdb_stats_away:
                setTeamMode(2);
                break;

            case R.id.rdb_stats_all:
                setTeamMode(0);
                break;
        }
        notifyDataChanged(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Header and footer are built from their own layouts; any other type gets a player row.
        viewHolder = viewType == 0 ? createHeaderViewHeader(parent) :
                viewType == 2 ? createFooterView(parent) :
                        createItemViewHolder(parent);
        return viewHolder;
    }

    private RecyclerView.ViewHolder createFooterView(ViewGroup parent) {
        View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.match_player_stats_footer, parent, false);
        FooterViewHolder footerViewHolder = new FooterViewHolder(footerView);
        return footerViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer hold no per-position data, so only player rows are filled from the
        // list.
        if (getItemViewType(position) == 0 || getItemViewType(position) == 2) {
            bindHeaderViewHolder(null);
        } else {
            bindItemViewHolder((ItemViewHolder) holder, position);
        }

        // Make sure this is set. When you use a LayoutParams from another LM, we can't be sure
        // the view is attached to a GridSLM parent.
        final View itemView = holder.itemView;
        GridSLM.LayoutParams lp = GridSLM.LayoutParams.from(itemView.getLayoutParams());
        // Set first/last position depending on your needs. In this case it's safe to set the
        // same value.
        lp.setFirstPosition(0);
        itemView.setLayoutParams(lp);
    }

    /**
     * Loads the visible columns once per cache reset, using the saved choice if present and the
     * defaults otherwise, and writes the result back so the next read finds it.
     */
    private List<LiveMatchLineUpsStatsTableColumn> getColumns(Context context) {
        if (columns == null) {
            List<LiveMatchLineUpsStatsTableColumn> savedColumns = SettingsManager.getMatchPlayerStatColumns(context);
            columns = savedColumns == null ? getDefaultedColumns() : savedColumns;
            SettingsManager.setMatchPlayerStatColumns(context, columns);
        }
        return columns;
    }

    /**
     * The defaults are the columns in the full list flagged isDefault, kept in full-list order.
     */
    private List<LiveMatchLineUpsStatsTableColumn> getDefaultedColumns() {
        List<LiveMatchLineUpsStatsTableColumn> defaultColumns = new ArrayList<>();
        for (LiveMatchLineUpsStatsTableColumn column : match.getLiveMatch().getLineUpsStatsTable().getColumnsFull()) {
            if (column.isDefault())
                defaultColumns.add(column);
        }
        return defaultColumns;
    }

    /**
     * Turns a visible column position into an index in the full column list, which is how each
     * player's values are indexed. Example: visible [runs, wickets] and full [balls, runs,
     * wickets] give 2 for statClicked 1. A position past the visible list, or a column not found
     * in the full list, falls back to 0.
     */
    private int getValueIndex(Context context, int statClicked) {
        List<LiveMatchLineUpsStatsTableColumn> visibleColumns = getColumns(context);
        if (visibleColumns.size() <= statClicked)
            return 0;

        LiveMatchLineUpsStatsTableColumn column = visibleColumns.get(statClicked);
        ArrayList<LiveMatchLineUpsStatsTableColumn> originalColumns = match.getLiveMatch().getLineUpsStatsTable().getColumnsFull();
        for (int i = 0; i < originalColumns.size(); i++) {
            if (column.equals(originalColumns.get(i)))
                return i;
        }

        return 0;
    }

    /**
     * Builds the header once per holder: one radio button per visible column for sorting, plus the
     * three team filter buttons.
     */
    private RecyclerView.ViewHolder createHeaderViewHeader(ViewGroup parent) {
        final Context context = parent.getContext();

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View headerView = layoutInflater.inflate(R.layout.match_player_stats_header, parent, false);
        HeaderViewHolder headerViewHolder = new HeaderViewHolder(headerView);

        // Each column button takes its id from this resource array by position, so the click
        // handler can turn the id back into a column index.
        TypedArray radioGroupIds = context.getResources().obtainTypedArray(R.array.radio_group_ids);
        int position = 0;
        for (LiveMatchLineUpsStatsTableColumn column : getColumns(parent.getContext())) {
            RadioButton rdbColumn = (RadioButton) LayoutInflater.from(context).inflate(R.layout.sm_live_match_player_stats_radio_button, headerViewHolder.buttons, false);
            rdbColumn.setText(column.getTitle());
            rdbColumn.setVisibility(View.VISIBLE);
            headerViewHolder.buttons.addView(rdbColumn);
            // Gets -1 if the array has no entry at this position.
            rdbColumn.setId(radioGroupIds.getResourceId(position, -1));

            //Adjusts the width of the buttons
            RadioGroup.LayoutParams params = (RadioGroup.LayoutParams)  rdbColumn.getLayoutParams();
            // Zero width with weight 1 shares the row equally among the column buttons.
            params.width=0;
            // 24 density-independent pixels high, or 36 on large and extra-large screens,
            // converted to pixels with the screen density.
            params.height= (int) (24 * SMApplicationCore.getScreenDensity());
            if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE
                    || (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)
            {
                params.height= (int) (36 * SMApplicationCore.getScreenDensity());
            }
            params.weight=1.0f;

            rdbColumn.setChecked(position == currentSortColumn);
            rdbColumn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The clicked id is looked up in the same array to recover its position; an id
                    // with no match selects column 0.
                    TypedArray radioGroupIds = context.getResources().obtainTypedArray(R.array.radio_group_ids);
                    int id = 0;
                    for (int i = 0; i < radioGroupIds.length(); i++) {
                        if (view.getId() == radioGroupIds.getResourceId(i, -1))
                            id = i;
                    }
                    setCurrentSortColumn(id);
                    notifyDataChanged(context);
                    radioGroupIds.recycle();
                }
            });
            position++;
        }
        radioGroupIds.recycle();

        headerViewHolder.buttons.setVisibility(View.VISIBLE);

        // When this boolean resource is true the favourite column is hidden, and
        // bindItemViewHolder hides it in the rows as well.
        if(context.getResources().getBoolean(R.bool.player_stats_columns_values)) {
            headerViewHolder.playerFavHeader.setVisibility(View.GONE);
        }
        headerViewHolder.rdbTeamAway.setText(awayTeamName);
        headerViewHolder.rdbTeamHome.setText(homeTeamName);

        // One listener serves all three team buttons; selectTeamMode tells them apart by view id.
        View.OnClickListener teamModeListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTeamMode(context, view.getId());
            }
        };

        headerViewHolder.rdbTeamAway.setOnClickListener(teamModeListener);
        headerViewHolder.rdbTeamHome.setOnClickListener(teamModeListener);
        headerViewHolder.rdbTeamAll.setOnClickListener(teamModeListener);

        // The checked state shows the team mode at the time the header is created.
        headerViewHolder.rdbTeamAway.setChecked(displayTeams == 2);
        headerViewHolder.rdbTeamHome.setChecked(displayTeams == 1);
        headerViewHolder.rdbTeamAll.setChecked(displayTeams == 0);

        return headerViewHolder;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Adds one equally weighted text view per visible column and keeps them in statViews in column
     * order for binding.
     */
    private RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.sm_live_match_player_stats_list_item, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(itemView);
        ArrayList<TextView> statViews = new ArrayList<>();
        for (int i = 0; i < getColumns(parent.getContext()).size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            TextView stat = (TextView) layoutInflater.inflate(R.layout.sm_live_match_player_stats_list_item_text_view, itemViewHolder.statsContainer, false);
            itemViewHolder.statsContainer.addView(stat, params);
            statViews.add(stat);
        }
        itemViewHolder.statViews = statViews;


        return itemViewHolder;

    }

    private void bindHeaderViewHolder(HeaderViewHolder headerViewHolder) {
    }

    /**
     * Fills a player row from playerList at position - 1, since position 0 is the header.
     */
    private void bindItemViewHolder(ItemViewHolder itemViewHolder, int position) {
        Context context = itemViewHolder.playerName.getContext();
        LiveMatchLineUpsStatsTablePlayer player = playerList.get(position - 1);

        // A weight of 1 is what the rating formula gives for a zero rating.
        ((LinearLayout.LayoutParams) itemViewHolder.viewRaiting.getLayoutParams()).weight = 1.0f;

        // The name comes from the known name, otherwise the last name when a first name exists,
        // otherwise a dash. A shirt number above 0 is formatted into player_stat_name, with the
        // name mirrored when home and away teams are flipped.
        if (!TextUtils.isEmpty(player.getKnownName())) {
            itemViewHolder.playerName.setText(player.getNum() > 0 ? context.getString(R.string.player_stat_name, player.getNum(), SMApplicationCore.getInstance().isFlipHomeAwayTeams() ? UIUtils.swapLeftToRight(player.getKnownName()) : player.getKnownName()) : player.getLastName());
        } else {
            if (!TextUtils.isEmpty(player.getFirstName())) {
                itemViewHolder.playerName.setText(player.getNum() > 0 ? context.getString(R.string.player_stat_name, player.getNum(), SMApplicationCore.getInstance().isFlipHomeAwayTeams() ? UIUtils.swapLeftToRight(player.getLastName()) : player.getLastName()) : player.getLastName());

                //Calulate player rating weight
                float ratingsWeight = ((float) player.getRating() / (float) match.getLiveMatch().getMaximumRating().intValue());
                // Example: rating 6 with maximum 10 gives a ratio of 0.6 and a weight of 0.4; a
                // zero ratio keeps the weight of 1 set above.
                if (ratingsWeight != 0) {
                    ((LinearLayout.LayoutParams) itemViewHolder.viewRaiting.getLayoutParams()).weight = 1.0f - ratingsWeight;
                }
            } else {
                itemViewHolder.playerName.setText("-");
            }
        }

        // valueIndex walks the visible column positions. The sort column gets the highlight
        // colour, and each cell's text is read through getValueIndex from the full value list.
        int valueIndex = 0;
        for (TextView textView : itemViewHolder.statViews) {
            if (valueIndex == currentSortColumn)
                textView.setBackgroundColor(context.getResources().getColor(R.color.player_highlighted_column));
            else
                textView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            textView.setText(player.getValuesFull().get(getValueIndex(context, valueIndex)));
            valueIndex++;
        }

        if (context.getResources().getBoolean(R.bool.player_stats_columns_values)) {
            itemViewHolder.favImgFlag.setVisibility(View.GONE);
        } else {
            itemViewHolder.favImgFlag.setVisibility(player.isFavorite() ? View.VISIBLE : View.INVISIBLE);
        }

        // The team id is a string, and the flag is loaded only when it is not empty.
        if (!TextUtils.isEmpty(player.getTeamId())) {
            TeamImageManager2.getInstance().loadSmall(itemViewHolder.imgFlag, Integer.parseInt(player.getTeamId()));
        }

        // The separator under the last favourite is highlighted, which divides the favourites from
        // the other players.
        if (player.isLastFavItem()) {
            itemViewHolder.bottomSeparator.setBackgroundColor(context.getResources().getColor(R.color.divider_highlighted));
        } else {
            itemViewHolder.bottomSeparator.setBackgroundColor(context.getResources().getColor(R.color.divider));
        }

    }

    /**
     * Its fields are filled by ButterKnife.bind from the header layout, and column buttons are
     * added to buttons at creation.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rdb_stats_all) RadioButton rdbTeamAll;
        @BindView(R.id.rdb_stats_home) RadioButton rdbTeamHome;
        @BindView(R.id.rdb_stats_away) RadioButton rdbTeamAway;
        @BindView(R.id.players_buttons) RadioGroup buttons;
        @BindView(R.id.player_favorite_image_header) ImageView playerFavHeader;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has no bound fields; it only fills the last row.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.player_stat_item_container) LinearLayout statsContainer;

        @BindView(R.id.player_name) TextView playerName;
        @BindView(R.id.player_team_flag) ImageView imgFlag;
        @BindView(R.id.player_favorite_image) ImageView favImgFlag;
        @BindView(R.id.view_raiting) View viewRaiting;
        @BindView(R.id.bottom_separator) View bottomSeparator;
        /**
         * Not bound from the layout; createItemViewHolder fills it with the stat cells it adds, in
         * visible column order.
         */
        ArrayList<TextView> statViews;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
