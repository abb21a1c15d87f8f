/*
 * Shows head-to-head feed items in a RecyclerView, drawing each one with FeedItemDisplayFragment
 * in the given left and right colours. getItemViewType returns the position itself, so every item
 * has its own view type, and onCreateViewHolder builds the finished view for that position.
 * onBindViewHolder has nothing left to do.
 */
package com.telrozo.core.ui.headtohead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.types.VisualStatStyles;
import com.telrozo.core.ui.FeedItemDisplayFragment;

import java.util.List;

public class HeadToHeadRecyclerAdapter extends RecyclerView.Adapter {

    private List<VisualStatStyles.BaseFeedItem> items;
    private String leftColor;
    private String rightColor;
    private String adsKey;

    public HeadToHeadRecyclerAdapter(List<VisualStatStyles.BaseFeedItem> items, String leftColor,
                                     String rightColor) {
        this.leftColor = leftColor;
        this.rightColor = rightColor;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // viewType equals the position, so it indexes items directly.
        VisualStatStyles.BaseFeedItem feedItem = (VisualStatStyles.BaseFeedItem) getItem(viewType);
        if (feedItem.getType() == FeedItemDisplayFragment.FeedItemType.AD) {
            VisualStatStyles.AdItem adItem = (VisualStatStyles.AdItem) feedItem;
            // Keeps the ad id of the most recently built ad item.
            adsKey = adItem.getAdItemId();
        }
        v = FeedItemDisplayFragment.getInstance().getViewForFeedItem(parent.getContext(), parent,
                feedItem, null, false, SMApplicationCore.getScreenWidth(), true, viewType == 0, leftColor, rightColor);
        if (v == null) {
            // An empty TextView stands in when no view is produced, because a ViewHolder needs a
            // non-null view.
            v = new TextView(parent.getContext());
        }
        v.setDrawingCacheEnabled(true);

        ItemViewHolder holder = new ItemViewHolder(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {


    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One type per position means views are never reused across positions, which is why
        // binding does nothing.
        return position;
    }
}
