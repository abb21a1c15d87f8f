/*
 * Builds a two-section list for a match line-up: a header, one row per on-field item pairing a
 * home and an away player with a stat, a second header, then substitute rows pairing the two
 * benches by index. getItemViewType derives each row's type from its position alone.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder dispatches to a bind
 * method that turns the position back into a list index. Player ids are resolved through
 * getPlayer, which tries the application's player cache before the live-match player map. Tapping
 * a player photo opens the app module's player profile activity, with that player as the "player"
 * extra.
 */
package com.telrozo.core.ui.match;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.Team;
import com.telrozo.core.data.types.LiveMatchOld;
import com.telrozo.core.image.PlayerImageManager;
import com.telrozo.core.util.Utils;

import java.util.ArrayList;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class MatchLineUpsPlayersListAdapter extends RecyclerView.Adapter {
    /**
     * One on-field row per element, shown in list order after the first header.
     */
    ArrayList<LiveMatchOld.SMLineUpsListOnFieldItem> onFieldItems;
    /**
     * Away bench player ids; element i shares a row with element i of substituteHome.
     */
    ArrayList<Integer> substituteAway;
    ArrayList<Integer> substituteHome;
    /**
     * Keyed by player id; consulted only when the application cache has no player for that id.
     */
    SparseArray<LiveMatchOld.LiveMatchTeamPlayer> players;


    /**
     * Used for both section titles; bindHeaderView picks the text and divider visibility from the
     * position.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(butterknife.R.id.text) TextView text;
        @BindView(R.id.top_divider) View topDivider;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class OnFieldItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_player_home_number) TextView txtPlayerHomeNumber;
        @BindView(R.id.img_player_home_number) ImageView imgPlayerHomeNumber;
        @BindView(R.id.img_player_home) ImageView imgPlayerHome;
        @BindView(R.id.txt_player_name_home) TextView txtPlayerNameHome;


        @BindView(R.id.txt_player_away_number) TextView txtPlayerAwayNumber;
        @BindView(R.id.img_player_away_number) ImageView imgPlayerAwayNumber;
        @BindView(R.id.img_player_away) ImageView imgPlayerAway;
        @BindView(R.id.txt_player_name_away) TextView txtPlayerNameAway;

        @BindView(R.id.txt_player_home_stat) TextView txtPlayerHomeStat;
        @BindView(R.id.txt_player_away_stat) TextView txtPlayerAwayStat;
        @BindView(R.id.txt_stat_title) TextView txtStatTitle;
        @BindView(R.id.txt_position) TextView txtPosition;

        public OnFieldItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class SubstituteItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_home) ImageView imgHome;
        @BindView(R.id.txt_player_name_home) TextView txtPlayerNameHome;
        @BindView(R.id.txt_player_last_name_home) TextView txtPlayerLastnameHome;

        @BindView(R.id.img_away) ImageView imgAway;
        @BindView(R.id.txt_player_name_away) TextView txtPlayerNameAway;
        @BindView(R.id.txt_player_last_name_away) TextView txtPlayerLastnameAway;

        public SubstituteItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Throws when Utils.isEmpty holds for any of the three lists, so an adapter always has at
     * least one row of each kind; players is stored without a check. The lists are kept by
     * reference, not copied, so changing them later changes the counts the adapter reports.
     */
    public MatchLineUpsPlayersListAdapter(ArrayList<LiveMatchOld.SMLineUpsListOnFieldItem>onFieldItems, ArrayList<Integer>substituteAway,
                                          ArrayList<Integer>substituteHome, SparseArray<LiveMatchOld.LiveMatchTeamPlayer> players) throws Exception {
        if(Utils.isEmpty(onFieldItems) || Utils.isEmpty(substituteAway) || Utils.isEmpty(substituteHome)){
            throw new Exception("Parameter can't be null");
        }
        this.onFieldItems = onFieldItems;
        this.substituteAway = substituteAway;
        this.substituteHome = substituteHome;
        this.players = players;
    }

    @Override
    public int getItemCount() {
        // The 2 counts the two headers, and the substitute section is as long as the longer bench.
        // Example: 11 on-field items, 4 away and 5 home substitutes give 11 + 5 + 2 = 18 rows.
        return onFieldItems.size() + Math.max(substituteAway.size(), substituteHome.size()) + 2;
    }

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ON_FIELD = 1;
    private static final int VIEW_TYPE_SUBSTITUTE = 2;

    @Override
    public int getItemViewType(int position) {
        // With 11 on-field items, positions 0 and 12 are headers, 1 to 11 are on-field rows, and
        // 13 onward are substitute rows.
        if(position == 0 || position == onFieldItems.size() + 1)
            return VIEW_TYPE_HEADER;

        if(position < onFieldItems.size() + 1)
            return VIEW_TYPE_ON_FIELD;

        return VIEW_TYPE_SUBSTITUTE;
    }

    /**
     * Looks in the application cache first, using the id as a string. If the cache has no player,
     * it builds a Player from the live-match entry with that entry's team id. It returns null when
     * neither source knows the id.
     */
    private Player getPlayer(int playerId){
        Player player = SMApplicationCore.getInstance().getPlayerById(String.valueOf(playerId));
        if(player == null){
            LiveMatchOld.LiveMatchTeamPlayer livePlayer = players.get(playerId);
            if(livePlayer != null){
                player = Player.newInstance(livePlayer, String.valueOf(livePlayer.getTeamId()), null);
            }
        }
        return player;
    }

    private View createHeaderView(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.section_header_centered, parent, false);
    }

    private View createOnFieldView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.match_lineups_list_on_field_item, parent, false);
    }

    private View createSubstituteView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.match_lineups_list_substitute_item, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than header or on-field gets a substitute holder; getItemViewType only
        // ever returns the three constants.
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                return new HeaderViewHolder(createHeaderView(parent));
            case VIEW_TYPE_ON_FIELD:
                return new OnFieldItemViewHolder(createOnFieldView(parent));
            default:
                return new SubstituteItemViewHolder(createSubstituteView(parent));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, not read from the holder, so each cast relies
        // on getItemViewType giving the same answer that chose the holder in onCreateViewHolder.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_HEADER:
                bindHeaderView((HeaderViewHolder) holder, position);
                break;
            case VIEW_TYPE_ON_FIELD:
                bindOnFieldItemView((OnFieldItemViewHolder) holder, position);
                break;
            default:
                bindSubsituteItemView((SubstituteItemViewHolder) holder, position);
        }
    }

    private void bindOnFieldItemView(OnFieldItemViewHolder holder, int position) {
        final Context ctx = holder.imgPlayerHome.getContext();
        // Position 1 maps to index 0 because the first header takes position 0. For an index past
        // the list, the method returns before touching the holder.
        int index = position-1;
        if(index >= onFieldItems.size())
            return;
        final Player playerHome;
        final Player playerAway;
        LiveMatchOld.SMLineUpsListOnFieldItem item = onFieldItems.get(index);
        // Home and away are resolved separately. For a side whose id resolves to no player,
        // the number, name, photo and click handler are left cleared.
        holder.txtPlayerHomeNumber.setText(null);
        holder.txtPlayerNameHome.setText(null);
        holder.imgPlayerHome.setImageDrawable(null);
        holder.imgPlayerHome.setOnClickListener(null);
        if((playerHome = getPlayer(item.getHomePlayerId())) != null){
            holder.txtPlayerHomeNumber.setText(playerHome.getNumber(ctx));
            Team team = SMApplicationCore.getInstance().getTeamById(playerHome.getTeamId());
            if(team != null) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so the team's colour values must be in a form it accepts.
                holder.imgPlayerHomeNumber.setColorFilter(Color.parseColor(team.getTeamIconColor()));
                holder.txtPlayerHomeNumber.setTextColor(Color.parseColor(team.getJumperTextColor()));
            }
            PlayerImageManager.getInstance().loadThumbnailLarge(holder.imgPlayerHome, playerHome);
            holder.txtPlayerNameHome.setText(playerHome.getFullName());
            // The listener captures ctx and the final playerHome, so a tap opens the profile of
            // the player bound to this row at that time.
            holder.imgPlayerHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ctx, SMApplicationCore.getInstance().getAppModule().getPlayerProfileActivityClass());
                    intent.putExtra("player", playerHome);
                    ctx.startActivity(intent);
                }
            });
        }
        holder.txtPlayerAwayNumber.setText(null);
        holder.txtPlayerNameAway.setText(null);
        holder.imgPlayerAway.setImageDrawable(null);
        holder.imgPlayerAway.setOnClickListener(null);
        if((playerAway = getPlayer(item.getAwayPlayerId())) != null){
            holder.txtPlayerAwayNumber.setText(playerAway.getNumber(ctx));
            Team team = SMApplicationCore.getInstance().getTeamById(playerAway.getTeamId());
            if(team != null) {
                holder.imgPlayerAwayNumber.setColorFilter(Color.parseColor(team.getTeamIconColor()));
                holder.txtPlayerAwayNumber.setTextColor(Color.parseColor(team.getJumperTextColor()));
            }
            PlayerImageManager.getInstance().loadThumbnailLarge(holder.imgPlayerAway, playerAway);
            holder.txtPlayerNameAway.setText(playerAway.getFullName());
            holder.imgPlayerAway.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ctx, SMApplicationCore.getInstance().getAppModule().getPlayerProfileActivityClass());
                    intent.putExtra("player", playerAway);
                    ctx.startActivity(intent);
                }
            });
        }
        // Stat values, title and position come from the item itself, so they are shown even when
        // neither player resolves.
        holder.txtPlayerHomeStat.setText(item.getHomeStatValue());
        holder.txtPlayerAwayStat.setText(item.getAwayStatValue());
        holder.txtStatTitle.setText(item.getStatTitle());
        holder.txtPosition.setText(item.getPositionLabel());
        // The position colour is also parsed with Color.parseColor and has the same format
        // requirement.
        holder.txtPosition.setTextColor(Color.parseColor(item.getPositionColor()));
    }

    private void bindSubsituteItemView(SubstituteItemViewHolder holder, int position) {
        final Player playerHome;
        final Player playerAway;
        final Context ctx = holder.txtPlayerNameHome.getContext();
        // Substitute rows start after header 0, the on-field rows and the second header, hence the
        // minus size and 2. Example: with 11 on-field items, position 13 gives index 0 and
        // position 15 gives index 2.
        int index = position-onFieldItems.size()-2;
        // The benches can differ in length; past the end of the shorter one, that side of the row
        // is left blank.
        holder.imgHome.setImageDrawable(null);
        holder.txtPlayerNameHome.setText(null);
        holder.txtPlayerLastnameHome.setText(null);
        holder.imgHome.setOnClickListener(null);
        holder.imgAway.setImageDrawable(null);
        holder.txtPlayerNameAway.setText(null);
        holder.txtPlayerLastnameAway.setText(null);
        holder.imgAway.setOnClickListener(null);
        // A home id that getPlayer cannot resolve is only logged at debug level, and the home half
        // of the row stays blank.
        if(index < substituteHome.size()){
            if((playerHome = getPlayer(substituteHome.get(index).intValue())) != null){
                // Substitute rows use loadThumbnail and split the name across two views, while
                // on-field rows use loadThumbnailLarge and the full name.
                PlayerImageManager.getInstance().loadThumbnail(holder.imgHome, playerHome);
                holder.txtPlayerNameHome.setText(playerHome.getFirstName());
                holder.txtPlayerLastnameHome.setText(playerHome.getLastName());
                holder.imgHome.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ctx, SMApplicationCore.getInstance().getAppModule().getPlayerProfileActivityClass());
                        intent.putExtra("player", playerHome);
                        ctx.startActivity(intent);
                    }
                });
            }else{
                Timber.d("@24@ Null player = "+String.valueOf(substituteHome.get(index)));
            }
        }
        if(index < substituteAway.size()){
            if((playerAway = getPlayer(substituteAway.get(index).intValue())) != null){
                PlayerImageManager.getInstance().loadThumbnail(holder.imgAway, playerAway);
                holder.txtPlayerNameAway.setText(playerAway.getFirstName());
                holder.txtPlayerLastnameAway.setText(playerAway.getLastName());
                holder.imgAway.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ctx, SMApplicationCore.getInstance().getAppModule().getPlayerProfileActivityClass());
                        intent.putExtra("player", playerAway);
                        ctx.startActivity(intent);
                    }
                });
            }else{
                Timber.d("@24@ Null player = "+String.valueOf(substituteAway.get(index)));
            }
        }
    }

    private void bindHeaderView(HeaderViewHolder holder, int position) {
        // Position 0 is the starting line-up header, with no divider above it. The only other
        // header position, onFieldItems.size() + 1, gets the off-the-bench title and a visible
        // divider.
        holder.text.setText(position == 0 ? R.string.starting_lineups : R.string.off_the_bench);
        holder.topDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }
    @Override
    public long getItemId(int i) { return i; }
}
