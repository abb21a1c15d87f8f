/*
 * Supplies list rows for side-navigation options and reuses any row passed back in as convertView.
 * A remote option shows its title string and a downloaded icon, while a local option shows a
 * string resource and a drawable. The row at the selected position gets highlight tints.
 * setSelectedPosition moves the highlight and redraws every row.
 */
package com.telrozo.core.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrozo.core.util.ImageUtils;
import com.telrozo.core.util.UIUtils;
import com.squareup.picasso.Picasso;

import telrozo.cricket.live.R;

public class DrawerListAdapter extends ArrayAdapter<SideNavigationConfig.Option> {
    private int selectedPosition = -1;

    public DrawerListAdapter(@NonNull Context context, @NonNull SideNavigationConfig.Option[] objects) {
        super(context, R.layout.side_menu_item, objects);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View resultView = convertView;
        if (resultView == null) {
            resultView = LayoutInflater.from(getContext()).inflate(R.layout.side_menu_item, parent, false);
        }

        SideNavigationConfig.Option item = getItem(position);
        // A null option returns the row without filling it in, so a recycled row is left as it
        // was.
        if (item == null) return resultView;

        TextView text = resultView.findViewById(android.R.id.text1);
        text.setText(item.isRemote() ? item.getTitleString() : resultView.getResources().getString(item.getTitle()));

        ImageView icon = resultView.findViewById(android.R.id.icon1);
        if (item.isRemote()) {
            Picasso.with(getContext()).load(ImageUtils.createVersionedImageUrl(getContext(), item.getImageUrl(), "72x72"))
                    .resize(UIUtils.getPixelsForDip(getContext(), 24), UIUtils.getPixelsForDip(getContext(), 24)).into(icon);
        } else {
            // Cancelling any pending remote load on a recycled row keeps a late download from
            // replacing the local icon that is set next.
            Picasso.with(getContext()).cancelRequest(icon);
            icon.setImageResource(item.getIcon());
        }

        int iconTint = getContext().getResources().getColor(position == selectedPosition ? R.color.drawer_icon_tint : R.color.drawer_icon_default);
        int textTint = getContext().getResources().getColor(position == selectedPosition ? R.color.drawer_text_tint : R.color.drawer_text_default);

        icon.setColorFilter(iconTint);
        text.setTextColor(textTint);

        return resultView;
    }

    /**
     * Passing -1 removes the highlight, because no row position matches it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
