/*
 * Connects the fragment's toolbar and rvSearch fields to views in its layout, and clears them
 * again on unbind.
 */
package com.telrozo.core.ui.favorites;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class FavoritesSearchFragment_ViewBinding implements Unbinder {
  private FavoritesSearchFragment target;

  public FavoritesSearchFragment_ViewBinding(FavoritesSearchFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing or mistyped view fails here instead of leaving a null
    // field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'rvSearch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FavoritesSearchFragment target = this.target;
    // A second unbind fails, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvSearch = null;
  }
}
