/*
 * Adapts a list of players into either card tiles or compact rows, chosen once by the isCard flag.
 * Binding sets the names, then looks up the player's team to color the card image and number badge
 * or, for rows, to show position and thumbnail. Any failure after the names are set is logged, and
 * the rest of that row's binding is skipped.
 */
package com.telrozo.core.ui.team;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.Team;
import com.telrozo.core.image.PlayerImageManager;

import java.util.List;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class TeamPlayersRecyclerViewAdapter extends RecyclerView.Adapter {

    private List<Player> players;
    /**
     * Defaults to cards, so the one-argument constructor gives the tile layout.
     */
    private boolean isCard = true;

    public TeamPlayersRecyclerViewAdapter(List<Player> players) {
        this.players = players;
    }

    /**
     * Positions follow the list passed in, which is stored as given and read on every bind.
     */
    public Player getItem(int position) {
        return players.get(position);
    }

    public TeamPlayersRecyclerViewAdapter(List<Player> players, boolean isCard) {
        this(players);
        this.isCard = isCard;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Every holder uses the same layout, since the view type is ignored and isCard does not
        // change after construction.
        if(isCard) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_player_card_item, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_player_item, parent, false);
        }
        return new PlayerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Player player = players.get(position);

        PlayerViewHolder playerViewHolder = (PlayerViewHolder) holder;
        playerViewHolder.txtFirstName.setText(player.getFirstName());
        playerViewHolder.txtLastName.setText(player.getLastName());

        // Names are already set, so a failing team lookup, color parse or image load still leaves
        // them visible; the exception is only logged.
        try {
            Team team = SMApplicationCore.getInstance().getTeamById(player.getTeamId());
            if (isCard) {
                playerViewHolder.imgPlayer.setBackgroundColor(Color.parseColor(team.getTeamBaseColor()));
                PlayerImageManager.getInstance().loadImage(playerViewHolder.imgPlayer, player);

                // With numbers disabled a card returns here, leaving the number container's
                // visibility and the number text as the layout or a previous bind left them.
                if (!playerViewHolder.txtFirstName.getResources().getBoolean(R.bool.player_number_enabled)) {
                    return;
                }
                playerViewHolder.playerNumberContainer.setVisibility(View.VISIBLE);
                // Card layouts are expected to contain the badge and container. If either is null,
                // the resulting exception lands in the catch below.
                playerViewHolder.imgPlayerNumber.setColorFilter(Color.parseColor(team.getTeamIconColor()));
                playerViewHolder.txtPlayerNumber.setTextColor(Color.parseColor(team.getJumperTextColor()));
            } else {
                playerViewHolder.txtPosition.setText(player.getP());
                PlayerImageManager.getInstance().loadThumbnail(playerViewHolder.imgPlayer, player);
            }
            // For cards this check always passes, since the disabled case returned above; for rows
            // it decides whether the number text is set.
            if (playerViewHolder.txtFirstName.getResources().getBoolean(R.bool.player_number_enabled)){
                playerViewHolder.txtPlayerNumber.setText(player.getNumber(playerViewHolder.txtPlayerNumber.getContext()));
            }
        } catch (Exception e) {
            Timber.e(e, "fff");
        }
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    public static class PlayerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_player)
        ImageView imgPlayer;

        @Nullable
        @BindView(R.id.player_number_container)
        View playerNumberContainer;

        @Nullable
        @BindView(R.id.img_player_number)
        ImageView imgPlayerNumber;

        @BindView(R.id.txt_player_number)
        TextView txtPlayerNumber;

        @BindView(R.id.txt_player_first_name)
        TextView txtFirstName;

        @BindView(R.id.txt_player_last_name)
        TextView txtLastName;

        @Nullable
        @BindView(R.id.txt_player_position)
        TextView txtPosition;

        public PlayerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
