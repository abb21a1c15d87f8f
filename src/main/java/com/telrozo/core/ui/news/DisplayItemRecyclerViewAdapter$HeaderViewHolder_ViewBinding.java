/*
 * Fills a HeaderViewHolder's title and subtitle views from its row and releases them on unbind.
 * Both views are required, so construction fails if either id is missing from the layout.
 */
package com.telrozo.core.ui.news;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class DisplayItemRecyclerViewAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private DisplayItemRecyclerViewAdapter.HeaderViewHolder target;

  public DisplayItemRecyclerViewAdapter$HeaderViewHolder_ViewBinding(DisplayItemRecyclerViewAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Required lookups throw IllegalStateException naming the field when the id is absent or the
    // view has another type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_sub_title, "field 'txtSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DisplayItemRecyclerViewAdapter.HeaderViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtSubTitle = null;
  }
}
