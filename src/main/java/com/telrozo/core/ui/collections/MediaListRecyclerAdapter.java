/*
 * Adapts media items for the collection screen, using the first item's type to decide how every
 * row looks. Row 0 shows a header with the total item count and sits flush to the top. Row 1 uses
 * a large layout unless the adapter is headless, and the other rows get a 16dp top margin on the
 * image. onCreateViewHolder picks the layout and the type-dependent visibility once per holder,
 * while onBindViewHolder reapplies header state and item data on every bind.
 */
package com.telrozo.core.ui.collections;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.data.MediaItem;
import com.telrozo.core.ui.BaseRecyclerAdapter;
import com.telrozo.core.util.DateUtils;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.Utils;

import java.util.List;

import telrozo.cricket.live.R;

/**
 * Represents a list of media items
 */
class MediaListRecyclerAdapter extends RecyclerView.Adapter<MediaListRecyclerAdapter.MediaListViewHolder>
        implements BaseRecyclerAdapter {

    private List<MediaItem> items;
    /**
     * Type of the first item, applied to all rows, so a mixed list is displayed entirely as that
     * one type.
     */
    private String viewType;
    /**
     * When true, position 1 does not get the large layout.
     */
    private boolean headLess = false;

    /**
     * default constructor
     * @param items
     */
    public MediaListRecyclerAdapter(List<MediaItem> items) {
        // Items are kept only when the list is non-empty; otherwise items and viewType stay null.
        if (!Utils.isEmpty(items) && items.size() != 0){
            this.items = items;
            viewType = this.items.get(0).getType();
        }
    }

    /**
     * headless constructor
     * @param items
     * @param headLess
     */
    public MediaListRecyclerAdapter(List<MediaItem> items, boolean headLess){
        this(items);
        this.headLess = headLess;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Nullable
    @Override
    public MediaItem getItem(int position) {
        if (items != null && items.size() > position){
            return items.get(position);
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with headLess false, positions 0, 1, 2 map to types 2, 0, 1; with headLess true
        // they map to 2, 1, 1. Only type 0 inflates the large layout, so the header row uses the
        // standard one.
        if (position == 0)
            return 2;
        if (position == 1 && !headLess)
            return 0;

        return 1;
    }

    @Override
    public MediaListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MediaListViewHolder vh = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View v = inflater.inflate(viewType == 0 ? R.layout.media_list_item_large : R.layout.media_list_item, parent, false);
        vh = new MediaListViewHolder(v);

        setupView(vh);

        return vh;
    }


    @Override
    public void onBindViewHolder(MediaListViewHolder holder, int position) {
        // Runs on every bind because holders are recycled: a holder first used at position 0 must
        // have its count hidden and its margin restored when it is reused further down.
        setupHeader(holder, position);

        // retrieve the item for the current position
        MediaItem item = getItem(position);

        // bind views
        holder.txtItem.setText(item.getTitle());
        holder.txtDate.setText(DateUtils.getTimeSince(item.getDatetime()));
        // The multiplication is done in long milliseconds, e.g. 95 becomes 95000, so large lengths
        // cannot overflow int.
        holder.txtLength.setText(DateUtils.getTimeFromMillis(item.getLength() * 1000L));

        UIUtils.loadImage(holder.itemView.getContext(), item.getImage(), holder.imgItem);
    }

    private void setupHeader(MediaListViewHolder holder, int position) {
        Context context = holder.imgItem.getContext();
        holder.txtCount.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The count is the full list size, including row 0 itself.
        holder.txtCount.setText(context.getString(R.string.items_count, "" + getItemCount()));

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)holder.imgItem.getLayoutParams();
        params.topMargin = position != 0 ? (int)UIUtils.getPixelsForDip(context, 16.0F) : 0;
    }

    private void setupView(MediaListViewHolder vh) {
        // Any type other than "article" shows the play icon and duration; articles keep the
        // layout's default visibility for both.
        if (!viewType.equals("article")){
            vh.imgPlay.setVisibility(View.VISIBLE);
            vh.txtLength.setVisibility(View.VISIBLE);
        }

    }

    public static class MediaListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_item)
        ImageView imgItem;
        @BindView(R.id.txt_item)
        TextView txtItem;
        @BindView(R.id.txt_date)
        TextView txtDate;
        @BindView(R.id.txt_length)
        TextView txtLength;
        @BindView(R.id.img_play)
        ImageView imgPlay;
        @BindView(R.id.txt_items_count)
        TextView txtCount;

        public MediaListViewHolder(View v) {
            super(v);
            View view = v;
            ButterKnife.bind(this, view);
        }
    }

}
