/*
 * Assigns the list, empty container, empty image and empty message views of
 * MatchActionDrivesFragment from the root view by id. unbind sets those four fields and its own
 * target reference back to null.
 */
package com.telrozo.core.ui.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class MatchActionDrivesFragment_ViewBinding implements Unbinder {
  private MatchActionDrivesFragment target;

  public MatchActionDrivesFragment_ViewBinding(MatchActionDrivesFragment target, View source) {
    this.target = target;

    // Each lookup throws with the field's name in the message if the id is missing from the layout
    // or has a different view type, so a layout change fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_match_drives, "field 'emptyContainer'", LinearLayout.class);
    target.emptyImageView = Utils.findRequiredViewAsType(source, R.id.sm_empty_image, "field 'emptyImageView'", ImageView.class);
    target.emptyMessage = Utils.findRequiredViewAsType(source, R.id.sm_empty_message, "field 'emptyMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchActionDrivesFragment target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyContainer = null;
    target.emptyImageView = null;
    target.emptyMessage = null;
  }
}
