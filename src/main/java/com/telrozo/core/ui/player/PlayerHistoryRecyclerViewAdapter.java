/*
 * Flattens grouped match history into one list for a RecyclerView. Each group adds its title
 * string followed by its matches, and the positions of the titles are recorded in headerPositions.
 * View type 0 marks a header row and 1 a match row, and both onCreateViewHolder and
 * onBindViewHolder branch on this, casting the item to String or HistoryMatch. A match row shows
 * team, round, score, a result whose first letter picks the background colour, and the rating
 * passed to a RadialView.
 */
package com.telrozo.core.ui.player;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.data.types.PlayerProfileDataOld;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.ui.RadialView;
import com.telrozo.core.util.UIUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import telrozo.cricket.live.R;

public class PlayerHistoryRecyclerViewAdapter extends RecyclerView.Adapter  {
    /**
     * Positions in items that hold a group title; getItemViewType depends on this set matching the
     * layout of items.
     */
    private Set<Integer> headerPositions = new HashSet<>();

    private ArrayList<PlayerProfileDataOld.HistoryMatchList> historyMatchLists;
    private ArrayList<Object> items;

    public PlayerHistoryRecyclerViewAdapter(ArrayList<PlayerProfileDataOld.HistoryMatchList> historyMatchLists) {
        this.historyMatchLists = historyMatchLists;
        items = new ArrayList<>();

        int position = 0;

        // For example, groups of 2 and 3 matches give a header at 0, matches at 1–2, a header at 3
        // and matches at 4–6, seven items in all. Since position always equals items.size(),
        // addAll(position, …) appends.
        for (PlayerProfileDataOld.HistoryMatchList list : historyMatchLists) {
            ArrayList<PlayerProfileDataOld.HistoryMatch> histories = list.getMatches();
            final String title = list.getTitle();

            headerPositions.add(position++);
            items.add(title);

            items.addAll(position, histories);
            position += histories.size();
        }


    }

    @Override
    public int getItemViewType(int position) {
        // Any position not recorded as a header counts as a match row.
        return !headerPositions.contains(position) ? 1 : 0;
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            bindHeaderViewHolder((HeaderViewHolder) holder, position);
        } else {
            bindItemViewHolder((ItemViewHolder) holder, position);
        }

    }

    private void bindHeaderViewHolder(HeaderViewHolder holder, int position) {
        String data = (String) getItem(position);
        holder.text.setText(data);
    }

    private void bindItemViewHolder(ItemViewHolder holder, int position) {
        PlayerProfileDataOld.HistoryMatch data = (PlayerProfileDataOld.HistoryMatch) getItem(position);

        TeamImageManager2.getInstance().loadSmall(holder.imgTeam, data.getTeamId());

        holder.txtTeamName.setText(data.getTeamName());
        holder.txtRound.setText(data.getRound());
        String result = data.getMatchResult();
        holder.txtResultText.setText(data.getScore());
        holder.txtResultLetter.setText(result);
        // Only the first character is checked: "L", "D" and "W" pick the lose, deuce and win
        // colours, and anything else falls back to white.
        holder.txtResultLetter.setBackgroundColor(holder.txtResultLetter.getResources().getColor(
                result.charAt(0) == 'L' ? R.color.lose :
                        result.charAt(0) == 'D' ? R.color.deuce :
                                result.charAt(0) == 'W' ? R.color.win :
                                        android.R.color.white
        ));


        // The value is scaled down by ten, so a rating of 7 gives 0.7, while the label shows the
        // rating itself.
        holder.radialView.setValue(data.getRating() / 10.0);
        holder.radialView.setValueText(String.valueOf(data.getRating()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return createHeaderViewHolder(parent);
        }

        return createItemViewHolder(parent);
    }

    private RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_history_item,
                parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(v);
        // Sizes are given in dp and converted to pixels for the holder's context: 24 dp for the
        // graph and 11 dp for its text. They are set once when the holder is created, not on each
        // bind.
        itemViewHolder.radialView.setSize(UIUtils.getPixelsForDip(itemViewHolder.radialView.getContext(), 24));
        itemViewHolder.radialView.setRadialGraphTextSize(UIUtils.getPixelsForDip(itemViewHolder.radialView.getContext(), 11));

        return itemViewHolder;
    }

    private RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_header,
                parent, false);

        return new HeaderViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_team)
        ImageView imgTeam;
        @BindView(R.id.txt_round)
        TextView txtRound;
        @BindView(R.id.txt_result_letter)
        TextView txtResultLetter;
        @BindView(R.id.txt_result_text)
        TextView txtResultText;
        @BindView(R.id.txt_team_name)
        TextView txtTeamName;
        @BindView(R.id.radial_view)
        RadialView radialView;

        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(butterknife.R.id.text)
        TextView text;

        public HeaderViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
