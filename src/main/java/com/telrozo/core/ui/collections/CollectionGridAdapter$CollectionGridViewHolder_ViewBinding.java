/*
 * Binds the grid item holder's image, title and subtitle fields to views in the item layout, and
 * clears them again on unbind.
 */
package com.telrozo.core.ui.collections;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class CollectionGridAdapter$CollectionGridViewHolder_ViewBinding implements Unbinder {
  private CollectionGridAdapter.CollectionGridViewHolder target;

  public CollectionGridAdapter$CollectionGridViewHolder_ViewBinding(
      CollectionGridAdapter.CollectionGridViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, and names the field
    // in the message. A layout mismatch therefore fails when the holder is created, not later when
    // the view is used.
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_sub_title, "field 'txtSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectionGridAdapter.CollectionGridViewHolder target = this.target;
    // unbind can run only once: the target is cleared first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItem = null;
    target.txtTitle = null;
    target.txtSubTitle = null;
  }
}
