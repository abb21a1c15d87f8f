/*
 * Binds the grid item holder's icon and text fields to the views with the platform ids icon1 and
 * text1 inside the item view, and nulls both fields on unbind. Binding fails at once if either
 * view is missing or has the wrong type.
 */
package com.telrozo.core.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DrawerGridAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DrawerGridAdapter.ItemViewHolder target;

  public DrawerGridAdapter$ItemViewHolder_ViewBinding(DrawerGridAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, android.R.id.icon1, "field 'icon'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    DrawerGridAdapter.ItemViewHolder target = this.target;
    // The first unbind nulls the target reference, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.text = null;
  }
}
