/*
 * Attaches an AdViewHolder to its inflated row. The constructor copies the optional banner
 * container into the holder, and unbind clears it, after which this binding cannot be used again.
 */
package com.telrozo.core.ui.news;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class DisplayItemRecyclerViewAdapter$AdViewHolder_ViewBinding implements Unbinder {
  private DisplayItemRecyclerViewAdapter.AdViewHolder target;

  public DisplayItemRecyclerViewAdapter$AdViewHolder_ViewBinding(DisplayItemRecyclerViewAdapter.AdViewHolder target,
      View source) {
    this.target = target;

    // Optional lookup: a layout without banner_parent leaves the field null instead of failing
    // construction.
    target.bannerParent = Utils.findOptionalViewAsType(source, R.id.banner_parent, "field 'bannerParent'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    DisplayItemRecyclerViewAdapter.AdViewHolder target = this.target;
    // The target is nulled on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerParent = null;
  }
}
