/*
 * Turns the fragment's arguments into one flat list in which each header key is followed by its
 * rows. The runtime type of each entry picks between a header layout and a row layout. Headers are
 * bound to a team name and logo looked up by id; rows show an optional number and a text.
 */
package com.telrozo.core.ui.match;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.KpiRow;
import com.telrozo.core.data.Team;
import com.telrozo.core.image.TeamImageManager2;

import java.util.ArrayList;
import java.util.List;

import telrozo.cricket.live.R;

/**
 * Adapter that gets used to show the KPI's
 */

class KpiRecyclerViewAdapter extends RecyclerView.Adapter
{
    /**
     * Mixed list of String header keys and KpiRow rows. Example: keys "12" and "34" with 2 and 3
     * rows give 7 entries, with headers at positions 0 and 3 and rows at 1-2 and 4-6.
     */
    private List<Object> items = new ArrayList<>();

    public KpiRecyclerViewAdapter(Bundle bundle)
    {
        for (String key : bundle.getStringArrayList("keys"))
        {
            items.add(key);
            items.addAll((List) bundle.getSerializable(key));
        }
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a header and type 1 a row; onCreateViewHolder and onBindViewHolder rely on
        // these two values to choose the layout, the holder and the casts.
        return getItem(position) instanceof String ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType == 0 ? R.layout.match_kpi_header :R.layout.match_kpi_item, parent, false);

        return viewType == 0 ? new HeaderViewHolder(view) : new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {

        Object item = getItem(position);

        if (getItemViewType(position) == 0)
        {
            onBindHeaderView((HeaderViewHolder)holder, (String)item);
        }
        else
        {
            onBindItemView((ItemViewHolder)holder, (KpiRow)item);
        }

    }

    private void onBindItemView(ItemViewHolder holder, KpiRow item)
    {
        // An empty or null number hides its view so the text takes the space; the number is still
        // set, so a reused holder does not keep an old value.
        holder.txtNumber.setVisibility(TextUtils.isEmpty(item.getNumber()) ? View.GONE : View.VISIBLE);
        holder.txtNumber.setText(item.getNumber());
        holder.txtText.setText(item.getText());
    }

    private void onBindHeaderView(HeaderViewHolder holder, String teamId)
    {
        // Header strings are team ids. An unknown id shows this header with no name or logo.
        Team team = SMApplicationCore.getInstance().getTeamById(teamId);

        if (team == null)
        {
            // Both values are cleared because holders are reused and would otherwise keep the
            // previous team's name and logo.
            holder.txtTeamName.setText(null);
            holder.imgTeam.setImageDrawable(null);
            return;
        }

        holder.txtTeamName.setText(team.getName());
        // The logo loader takes the id as an int, so the header key is parsed here.
        TeamImageManager2.getInstance().loadMedium(holder.imgTeam, Integer.parseInt(teamId));

    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.txt_number)
        TextView txtNumber;

        @BindView(R.id.txt_text)
        TextView txtText;

        public ItemViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.img_team)
        ImageView imgTeam;

        @BindView(R.id.txt_team)
        TextView txtTeamName;

        public HeaderViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
