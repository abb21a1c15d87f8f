/*
 * Supplies a RecyclerView grid of side-navigation options from a fixed array. Each cell is
 * inflated from the grid item layout, and ButterKnife binds its fields in the holder constructor.
 * onBindViewHolder then fills the cell with the option's title string and a remotely loaded icon
 * scaled to 24dp. The cell whose position equals selectedPosition gets the highlight colours, and
 * all other cells get the default colours.
 */
package com.telrozo.core.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.util.ImageUtils;
import com.telrozo.core.util.UIUtils;
import com.squareup.picasso.Picasso;

import telrozo.cricket.live.R;

class DrawerGridAdapter extends RecyclerView.Adapter<DrawerGridAdapter.ItemViewHolder> implements BaseRecyclerAdapter<SideNavigationConfig.Option> {
    private SideNavigationConfig.Option[] options;
    /**
     * -1 matches no adapter position, so while it holds this value every cell is drawn with the
     * default tints.
     */
    private int selectedPosition = -1;

    public DrawerGridAdapter(SideNavigationConfig.Option[] options) {
        this.options = options;
    }

    @Override
    public int getItemCount() {
        return options.length;
    }

    @Override
    public SideNavigationConfig.Option getItem(int position) {
        return options[position];
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.side_menu_grid_item, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DrawerGridAdapter.ItemViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        SideNavigationConfig.Option item = getItem(position);

        holder.text.setText(item.getTitleString());
        // The icon is always requested as the 72x72 versioned image and then resized to 24dp
        // converted to pixels for this context.
        Picasso.with(context).load(ImageUtils.createVersionedImageUrl(context, item.getImageUrl(), "72x72"))
                .resize(UIUtils.getPixelsForDip(context, 24), UIUtils.getPixelsForDip(context, 24)).into(holder.icon);

        // Both tints are chosen again on every bind, so a recycled holder never keeps the
        // highlight it had at an earlier position.
        int iconTint = context.getResources().getColor(position == selectedPosition ? R.color.drawer_icon_tint : R.color.drawer_icon_default);
        int textTint = context.getResources().getColor(position == selectedPosition ? R.color.drawer_text_tint : R.color.drawer_text_default);

        holder.icon.setColorFilter(iconTint);
        holder.text.setTextColor(textTint);

    }

    /**
     * The fields are package-private because the generated binding class assigns them directly.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(android.R.id.icon1)
        ImageView icon;

        @BindView(android.R.id.text1)
        TextView text;

        public ItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
