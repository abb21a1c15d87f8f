/*
 * Horizontal list adapter for CollectionItems, used in two modes. In header mode each row shows
 * the item's type title and is coloured from the item's own colour; otherwise rows show an item
 * count. Both modes load a circular 210x210 thumbnail through Picasso, and getItem lets the
 * fragment's click listener look up the tapped item by position.
 */
package com.telrozo.core.ui.collections;

import android.content.Context;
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
import com.telrozo.core.util.CircleImageTransform;
import com.telrozo.core.util.ImageUtils;
import com.telrozo.core.util.UIUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class CollectionsRecyclerAdapter extends RecyclerView.Adapter<CollectionsRecyclerAdapter.CollectionViewHolder> implements BaseRecyclerAdapter<CollectionItem> {

    private List<CollectionItem> items;
    /**
     * Fixed at construction; it chooses both the row layout and the binding path, so every row in
     * one adapter looks alike.
     */
    private boolean isHeader;

    public CollectionsRecyclerAdapter(List<CollectionItem> items, boolean isHeader) {
        this.items = items;
        this.isHeader = isHeader;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header rows inflate collections_header_item, which is the layout whose top_divider gets
        // coloured in setupHeaderItemColor.
        View v = LayoutInflater.from(parent.getContext()).inflate(isHeader?R.layout.collections_header_item:R.layout.collections_item, parent, false);
        return new CollectionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CollectionViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        CollectionItem collectionItem = getItem(position);
        holder.txtItem.setText(collectionItem.getTitle());

        // A failure while colouring or loading the image is logged, so the row keeps the title
        // already set above.
        try {
            if(isHeader){// is header
                holder.txtType.setText(collectionItem.getTypeTitle());
                setupHeaderItemColor(holder, collectionItem);
            } else {
                // For example, a count of 5 shows as "5 items"; a count of 1 still reads "1
                // items".
                holder.txtType.setText(collectionItem.getCount() + " items");
            }

            // Asks for a fixed 210x210 version of the thumbnail rather than one sized to the view.
            String imageUrl = ImageUtils.createVersionedImageUrl(context, collectionItem.getThumbImage(), "210x210"); // use fixed size
            Picasso.with(context).
                    load(imageUrl).
                    transform(new CircleImageTransform(false,"#EDEFF3")).
                    into(holder.imgItem);
        } catch (Exception e) {
            Timber.e(e, "Can't load image");
        }
    }

    private void setupHeaderItemColor(CollectionViewHolder holder, CollectionItem collectionItem){
        // All shades come from the one parsed base colour: text is lightened by 0.4, and darker
        // shades use 0.8, 0.76 and 0.64.
        int color = UIUtils.parseColor(collectionItem.getColor());
        int textColor = UIUtils.colorLighter(color, 0.4f);

        int lightColor = UIUtils.colorDarker(color, 0.8f);
        int midColor = UIUtils.colorDarker(color, 0.76f);

        int textTypeColor = UIUtils.colorDarker(color, 0.64f);
        holder.txtType.setBackgroundColor(textTypeColor);
        holder.txtType.setTextColor(textColor);

        // The title background is a gradient running from midColor through lightColor to the base
        // colour.
        holder.txtItem.setBackground(UIUtils.createGradientDrawable(new int[]{midColor, lightColor, color}));
        holder.topDivider.setBackgroundColor(color);
    }

    @Override
    public CollectionItem getItem(int index) {
        // Returns null past the end, so for a list of 3, getItem(3) gives null instead of
        // throwing.
        return items != null && items.size() > index ? items.get(index) : null;
    }

    public static class CollectionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_item)
        ImageView imgItem;
        @BindView(R.id.txt_item)
        TextView txtItem;
        @BindView(R.id.txt_type)
        TextView txtType;

        @BindView(R.id.top_divider)
        View topDivider;

        public CollectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
