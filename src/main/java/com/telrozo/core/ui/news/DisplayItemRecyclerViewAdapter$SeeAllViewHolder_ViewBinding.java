/*
 * Gives a SeeAllViewHolder its single required text view and clears it on unbind; a second unbind
 * throws because the target reference is already null.
 */
package com.telrozo.core.ui.news;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class DisplayItemRecyclerViewAdapter$SeeAllViewHolder_ViewBinding implements Unbinder {
  private DisplayItemRecyclerViewAdapter.SeeAllViewHolder target;

  public DisplayItemRecyclerViewAdapter$SeeAllViewHolder_ViewBinding(DisplayItemRecyclerViewAdapter.SeeAllViewHolder target,
      View source) {
    this.target = target;

    // txt_see_all must exist in the layout, or construction throws; the adapter fills it from a
    // string resource.
    target.text = Utils.findRequiredViewAsType(source, R.id.txt_see_all, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    DisplayItemRecyclerViewAdapter.SeeAllViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
