/*
 * Backs the settings list of other apps. Each row shows the app's name and an image loaded from
 * its image version string at 144x144. The adapter holds the list it is given and does not change
 * it. getItem exposes the same list by position.
 */
package com.telrozo.core.ui.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.core.data.response.SettingsResponse;
import com.telrozo.core.ui.BaseRecyclerAdapter;
import com.telrozo.core.util.ImageUtils;

import java.util.List;

import telrozo.cricket.live.R;

/**
 * The maker's other apps in the settings screen: icon and name per app. Clicks are handled by the
 * settings fragment through getItem.
 */
public class SettingsAppsRecyclerAdapter extends RecyclerView.Adapter<SettingsAppsRecyclerAdapter.AppViewHolder>
        implements BaseRecyclerAdapter<SettingsResponse.AppData> {

    static class AppViewHolder extends RecyclerView.ViewHolder {
        ImageView imgApp;
        TextView txtAppName;

        AppViewHolder(View itemView) {
            super(itemView);
            imgApp = itemView.findViewById(R.id.img_app);
            txtAppName = itemView.findViewById(R.id.txt_app_name);
        }
    }

    private final Context context;
    /**
     * May be null. getItemCount then returns 0, so the RecyclerView never binds a row.
     */
    private final List<SettingsResponse.AppData> items;

    public SettingsAppsRecyclerAdapter(Context context, List<SettingsResponse.AppData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public SettingsResponse.AppData getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the constructor's context. The parent supplies layout params only, and the
        // RecyclerView attaches the view itself.
        return new AppViewHolder(LayoutInflater.from(context).inflate(R.layout.settings_app_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        // Positions match the list given to the constructor, which this adapter never changes.
        SettingsResponse.AppData item = items.get(position);
        holder.txtAppName.setText(item.getName());
        // imageVersion is a "type:id:version:format" image meta string.
        ImageUtils.loadVersionedImage(holder.imgApp, item.getImageVersion(), "144x144", 0);
    }
}
