/*
 * Looks up the number and text views of a KPI row by id and stores them in the item view holder;
 * unbind clears both fields and the reference to the holder.
 */
package com.telrozo.core.ui.match;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class KpiRecyclerViewAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private KpiRecyclerViewAdapter.ItemViewHolder target;

  public KpiRecyclerViewAdapter$ItemViewHolder_ViewBinding(KpiRecyclerViewAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
    target.txtText = Utils.findRequiredViewAsType(source, R.id.txt_text, "field 'txtText'", TextView.class);
  }

  @Override
  public void unbind() {
    KpiRecyclerViewAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.txtNumber = null;
    target.txtText = null;
  }
}
