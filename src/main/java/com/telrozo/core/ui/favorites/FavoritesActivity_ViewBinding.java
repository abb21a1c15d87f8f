/*
 * Connects the four annotated view fields of FavoritesActivity to views in a layout, and clears
 * them again. The constructor looks up each view by id and type, and fails if one is missing or
 * has another type. unbind nulls every field and may run only once, because target is cleared
 * first and a second call throws.
 */
package com.telrozo.core.ui.favorites;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class FavoritesActivity_ViewBinding implements Unbinder {
  private FavoritesActivity target;

  public FavoritesActivity_ViewBinding(FavoritesActivity target, View source) {
    this.target = target;

    target.txtPrimaryTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'txtPrimaryTitle'", TextView.class);
    target.rvFavorites = Utils.findRequiredViewAsType(source, R.id.recycler_view_favorites, "field 'rvFavorites'", RecyclerView.class);
    target.rvPrimary = Utils.findRequiredViewAsType(source, R.id.recycler_view_primary_teams, "field 'rvPrimary'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    FavoritesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPrimaryTitle = null;
    target.rvFavorites = null;
    target.rvPrimary = null;
    target.toolbar = null;
  }
}
