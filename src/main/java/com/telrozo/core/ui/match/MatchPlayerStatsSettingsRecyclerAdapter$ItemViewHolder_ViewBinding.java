/*
 * Binds the five view fields of an ItemViewHolder to views found by id in an inflated row, and
 * clears them again on unbind. The constructor fills the fields from the row view, and unbind sets
 * them back to null.
 */
package com.telrozo.core.ui.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class MatchPlayerStatsSettingsRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MatchPlayerStatsSettingsRecyclerAdapter.ItemViewHolder target;

  public MatchPlayerStatsSettingsRecyclerAdapter$ItemViewHolder_ViewBinding(MatchPlayerStatsSettingsRecyclerAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is of another type,
    // so a layout change shows up when the row is bound.
    target.imgActionIcon = Utils.findRequiredViewAsType(source, R.id.img_action_icon, "field 'imgActionIcon'", ImageView.class);
    target.imgReorder = Utils.findRequiredViewAsType(source, R.id.img_reorder, "field 'imgReorder'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.panelAction = Utils.findRequiredViewAsType(source, R.id.panel_action, "field 'panelAction'", LinearLayout.class);
    target.panelReorder = Utils.findRequiredViewAsType(source, R.id.panel_reorder, "field 'panelReorder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MatchPlayerStatsSettingsRecyclerAdapter.ItemViewHolder target = this.target;
    // A null target marks bindings that are already cleared, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgActionIcon = null;
    target.imgReorder = null;
    target.txtTitle = null;
    target.panelAction = null;
    target.panelReorder = null;
  }
}
