/*
 * Connects a CollectionViewHolder's image, title, type and divider fields to the views of one
 * inflated row, and nulls them on unbind. Three fields are required lookups, while topDivider is
 * optional.
 */
package com.telrozo.core.ui.collections;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class CollectionsRecyclerAdapter$CollectionViewHolder_ViewBinding implements Unbinder {
  private CollectionsRecyclerAdapter.CollectionViewHolder target;

  public CollectionsRecyclerAdapter$CollectionViewHolder_ViewBinding(CollectionsRecyclerAdapter.CollectionViewHolder target,
      View source) {
    this.target = target;

    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.txtItem = Utils.findRequiredViewAsType(source, R.id.txt_item, "field 'txtItem'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    // Uses a plain findViewById, so a row layout without top_divider leaves the field null instead
    // of failing. Only the header colour path writes to it.
    target.topDivider = source.findViewById(R.id.top_divider);
  }

  @Override
  public void unbind() {
    CollectionsRecyclerAdapter.CollectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItem = null;
    target.txtItem = null;
    target.txtType = null;
    target.topDivider = null;
  }
}
