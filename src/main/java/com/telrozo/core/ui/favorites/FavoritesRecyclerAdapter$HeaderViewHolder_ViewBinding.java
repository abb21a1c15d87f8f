/*
 * Binds a section header holder's title text and top divider from its inflated view, failing if
 * either is missing, and sets both references back to null on unbind.
 */
package com.telrozo.core.ui.favorites;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class FavoritesRecyclerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private FavoritesRecyclerAdapter.HeaderViewHolder target;

  public FavoritesRecyclerAdapter$HeaderViewHolder_ViewBinding(FavoritesRecyclerAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'txtTitle'", TextView.class);
    target.dividerTop = Utils.findRequiredView(source, R.id.divider_top, "field 'dividerTop'");
  }

  /**
   * A second call throws, because the first call clears the stored target before nulling the
   * holder's fields.
   */
  @Override
  public void unbind() {
    FavoritesRecyclerAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.dividerTop = null;
  }
}
