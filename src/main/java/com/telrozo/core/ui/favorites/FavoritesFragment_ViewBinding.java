/*
 * Connects FavoritesFragment's five annotated fields to views under the fragment's root view, and
 * clears them again. The five are the title, both lists, the empty footer and the banner panel.
 * Each lookup fails if the id is missing or the view has another type. unbind nulls every field
 * and may run only once, because target is cleared first and a second call throws.
 */
package com.telrozo.core.ui.favorites;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class FavoritesFragment_ViewBinding implements Unbinder {
  private FavoritesFragment target;

  public FavoritesFragment_ViewBinding(FavoritesFragment target, View source) {
    this.target = target;

    target.txtPrimaryTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'txtPrimaryTitle'", TextView.class);
    target.rvFavorites = Utils.findRequiredViewAsType(source, R.id.recycler_view_favorites, "field 'rvFavorites'", RecyclerView.class);
    target.rvPrimary = Utils.findRequiredViewAsType(source, R.id.recycler_view_primary_teams, "field 'rvPrimary'", RecyclerView.class);
    target.emptyFooter = Utils.findRequiredViewAsType(source, R.id.empty_footer, "field 'emptyFooter'", TextView.class);
    target.bannerPanel = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerPanel'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    FavoritesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPrimaryTitle = null;
    target.rvFavorites = null;
    target.rvPrimary = null;
    target.emptyFooter = null;
    target.bannerPanel = null;
  }
}
