/*
 * Adapter that shows collection items in a grid. Each cell is inflated from the collection grid
 * layout, its views are bound once in the holder, and on bind the cell gets the item's title and a
 * versioned thumbnail. getItem lets the grid fragment's click handler map a tapped position back
 * to its item.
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

import com.telrozo.core.data.CollectionItem;
import com.telrozo.core.ui.BaseRecyclerAdapter;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.Utils;

import java.util.List;

import telrozo.cricket.live.R;

class CollectionGridAdapter extends RecyclerView.Adapter<CollectionGridAdapter.CollectionGridViewHolder> implements BaseRecyclerAdapter<CollectionItem> {

    /**
     * Holds the caller's list itself, not a copy, and is assigned only when that list has entries;
     * the grid fragment builds this adapter only after checking for that.
     */
    private List<CollectionItem> items;

    public CollectionGridAdapter(List<CollectionItem> items) {
        if (!Utils.isEmpty(items) && items.size() != 0) {
            this.items = items;
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }



    @Override
    public CollectionItem getItem(int position) {
        // Positions come straight from the RecyclerView, so they index the same list that
        // getItemCount measures.
        return items.get(position);
    }

    @Override
    public CollectionGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself; passing the parent
        // still applies the item XML's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_grid_item, parent, false);
        return new CollectionGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CollectionGridViewHolder holder, int position) {
        CollectionItem item = items.get(position);
        holder.txtTitle.setText(item.getTitle());
        holder.txtSubTitle.setText(item.getTitle());

        UIUtils.loadVersionedImage(holder.itemView.getContext(),item.getThumbImage(),holder.imgItem);
    }
    public static class CollectionGridViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_item)
        ImageView imgItem;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_sub_title)
        TextView txtSubTitle;

        public CollectionGridViewHolder(View itemView) {
            super(itemView);
            // Binding here means each holder's views are looked up once, when the holder is
            // created, not on every bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
