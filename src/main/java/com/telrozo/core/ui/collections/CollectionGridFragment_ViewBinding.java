/*
 * Binds the grid fragment's toolbar and RecyclerView fields to views in its root layout, and nulls
 * them on unbind, which can run only once.
 */
package com.telrozo.core.ui.collections;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class CollectionGridFragment_ViewBinding implements Unbinder {
  private CollectionGridFragment target;

  public CollectionGridFragment_ViewBinding(CollectionGridFragment target, View source) {
    this.target = target;

    // Throws at bind time if either view is missing or has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectionGridFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv = null;
  }
}
