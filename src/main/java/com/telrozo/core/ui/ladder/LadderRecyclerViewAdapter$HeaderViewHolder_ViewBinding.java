/*
 * Connects a header row holder to its layout: the constructor finds the container and group header
 * views by id and stores them in the holder, and unbind sets both fields back to null.
 */
package com.telrozo.core.ui.ladder;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class LadderRecyclerViewAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private LadderRecyclerViewAdapter.HeaderViewHolder target;

  public LadderRecyclerViewAdapter$HeaderViewHolder_ViewBinding(
      LadderRecyclerViewAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.id_ladder_header_layouts, "field 'container'", ViewGroup.class);
    target.groupHeader = Utils.findRequiredView(source, R.id.group_header, "field 'groupHeader'");
  }

  @Override
  public void unbind() {
    LadderRecyclerViewAdapter.HeaderViewHolder target = this.target;
    // The target is cleared on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.groupHeader = null;
  }
}
