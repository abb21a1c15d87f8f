/*
 * Supplies a TagsViewHolder with the required container that the adapter fills with one tag view
 * per tag. unbind clears the reference, and unbinding twice throws.
 */
package com.telrozo.core.ui.news;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class DisplayItemRecyclerViewAdapter$TagsViewHolder_ViewBinding implements Unbinder {
  private DisplayItemRecyclerViewAdapter.TagsViewHolder target;

  public DisplayItemRecyclerViewAdapter$TagsViewHolder_ViewBinding(DisplayItemRecyclerViewAdapter.TagsViewHolder target,
      View source) {
    this.target = target;

    // Cast to ViewGroup so children can be added and removed; a view of another type fails
    // construction.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    DisplayItemRecyclerViewAdapter.TagsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
