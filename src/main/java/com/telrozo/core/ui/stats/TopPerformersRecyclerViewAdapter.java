/*
 * Shows top-performer cards from a list of performers. Binding looks up each Player by id in the
 * application core for the picture and names, and falls back to blank names and a hidden picture
 * when the player is unknown. setupValues then rebuilds the label and value columns from the
 * performer's titles and values. getPerformerId lets a caller map a position back to a player id.
 */
package com.telrozo.core.ui.stats;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.types.VisualStatStyles;
import com.telrozo.core.image.PlayerImageManager;

import java.util.List;

import telrozo.cricket.live.R;

/**
 * Cards of a stats central "top performers" panel: the player's picture and name, the sub text,
 * and one label/value pair per title of the performer.
 */
public class TopPerformersRecyclerViewAdapter extends RecyclerView.Adapter<TopPerformersRecyclerViewAdapter.ViewHolder> {

    /**
     * The list is kept as passed; a null list gives zero items.
     */
    private final List<VisualStatStyles.PlayerTopPerformer> performers;

    public TopPerformersRecyclerViewAdapter(List<VisualStatStyles.PlayerTopPerformer> performers) {
        this.performers = performers;
    }

    /**
     * The position must be within getItemCount; the id comes from the same list the cards are
     * bound from.
     */
    public Integer getPerformerId(int position) {
        return performers.get(position).getPlayerId();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return performers == null ? 0 : performers.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stats_central_top_performer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VisualStatStyles.PlayerTopPerformer performer = performers.get(position);
        // The integer id is turned into a String for the application core lookup.
        Player player = SMApplicationCore.getInstance().getPlayerById(String.valueOf(performer.getPlayerId()));

        if (player != null) {
            holder.imgPlayer.setVisibility(View.VISIBLE);
            PlayerImageManager.getInstance().loadThumbnail(holder.imgPlayer, player);
            holder.txtFirstName.setText(player.getFirstName());
            holder.txtLastName.setText(player.getLastName());
        } else {
            // INVISIBLE keeps the picture's space, so cards keep the same layout whether or not
            // the player is known.
            holder.imgPlayer.setVisibility(View.INVISIBLE);
            // The names are cleared explicitly so a recycled card does not keep the previous
            // player's names.
            holder.txtFirstName.setText("");
            holder.txtLastName.setText("");
        }
        holder.txtSubText.setText(performer.getSubText());

        setupValues(holder, performer);
    }

    private void setupValues(ViewHolder holder, VisualStatStyles.PlayerTopPerformer performer) {
        // Recycled holders still carry the previous performer's pairs.
        holder.labelsContainer.removeAllViews();
        holder.valuesContainer.removeAllViews();
        // Missing titles or values leave both columns empty; they were already cleared above.
        if (performer.getTitles() == null || performer.getValues() == null) return;

        // Read untyped: the feed parser fills the values list without checking element types.
        List values = performer.getValues();
        // Pairs stop at the shorter list; 3 titles and 2 values give 2 rows.
        int count = Math.min(performer.getTitles().size(), values.size());
        LayoutInflater inflater = LayoutInflater.from(holder.itemView.getContext());
        for (int i = 0; i < count; i++) {
            // Each view is inflated with the container as parent for its layout params but
            // attached separately by addView.
            TextView label = (TextView) inflater.inflate(R.layout.match_best_player_label, holder.labelsContainer, false);
            label.setText(performer.getTitles().get(i));
            holder.labelsContainer.addView(label);

            TextView value = (TextView) inflater.inflate(R.layout.match_best_player_value, holder.valuesContainer, false);
            // String.valueOf renders any element type, so an Integer 12 shows "12".
            value.setText(String.valueOf(values.get(i)));
            holder.valuesContainer.addView(value);
        }
    }

    /**
     * Looks up the card's views once per holder, so binding does not search the hierarchy again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgPlayer;
        final TextView txtFirstName;
        final TextView txtLastName;
        final TextView txtSubText;
        final ViewGroup labelsContainer;
        final ViewGroup valuesContainer;

        ViewHolder(View itemView) {
            super(itemView);
            imgPlayer = itemView.findViewById(R.id.img_player);
            txtFirstName = itemView.findViewById(R.id.txt_player_first_name);
            txtLastName = itemView.findViewById(R.id.txt_player_last_name);
            txtSubText = itemView.findViewById(R.id.txt_player_team_name);
            labelsContainer = itemView.findViewById(R.id.labels_container);
            valuesContainer = itemView.findViewById(R.id.values_container);
        }
    }
}
