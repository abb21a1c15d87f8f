/*
 * Adapts a story's media items to rows that share one layout, with per-type tweaks chosen from the
 * first item's type. onCreateViewHolder inflates media_item and applies those tweaks once per
 * holder. onBindViewHolder then fills the title, length text and image from the item that getItem
 * returns for that position.
 */
package com.telrozo.core.ui.collections;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.data.MediaItem;
import com.telrozo.core.ui.BaseRecyclerAdapter;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.Utils;

import java.util.List;

import telrozo.cricket.live.R;

/**
 * Represents the media for a story (video, audio or article)
 */
public class MediaRecyclerAdapter extends RecyclerView.Adapter<MediaRecyclerAdapter.MediaViewHolder>
    implements BaseRecyclerAdapter<MediaItem> {

    private List<MediaItem> items;
    /**
     * Type of the first item; it drives setupView for every row, so all rows are treated as that
     * type.
     */
    private String viewType;

    /**
     * Default constructor
     * @param items
     */
    public MediaRecyclerAdapter(List<MediaItem> items) {
        // An empty list leaves items and viewType null.
        if (!Utils.isEmpty(items) && items.size() != 0){
            this.items = items;
            viewType = this.items.get(0).getType();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MediaViewHolder vh = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.media_item, parent, false);
        vh = new MediaViewHolder(v);

        setupView(vh);

        return vh;
    }

    private void setupView(MediaViewHolder vh) {
        // Only "brightcoveVideo" and "audio" change the row; any other type keeps media_item's
        // defaults.
        switch (viewType){
            case "brightcoveVideo":
                setupPlayView(vh);
                break;
            case "audio":
                setupPlayView(vh);
                // Audio artwork is made square by copying the image's layout width into its
                // height.
                vh.imgItem.getLayoutParams().height = vh.imgItem.getLayoutParams().width;
                break;
        }

    }

    private void setupPlayView(MediaViewHolder vh) {
        vh.btnPlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {
        // retrieve the item for the current position
        MediaItem item = getItem(position);

        // bind views
        holder.txtItem.setText(item.getTitle());
        // Unlike the collection adapter, this adapter takes the length text already formatted from
        // the item.
        holder.txtLength.setText(item.getLengthString());
        UIUtils.loadImage(holder.itemView.getContext(), item.getImage(), holder.imgItem);
    }

    @Override
    public MediaItem getItem(int position) {
        // Positions at or past the end, or a missing list, give null instead of throwing.
        if (items != null && items.size() > position){
            return items.get(position);
        }

        return null;
    }

    public static class MediaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_item)
        ImageView imgItem;
        @BindView(R.id.txt_item)
        TextView txtItem;
        @BindView(R.id.txt_length)
        TextView txtLength;
        @BindView(R.id.btn_play)
        ImageView btnPlay;

        public MediaViewHolder(View v) {
            super(v);
            View view = v;
            ButterKnife.bind(this, view);
        }
    }

}
