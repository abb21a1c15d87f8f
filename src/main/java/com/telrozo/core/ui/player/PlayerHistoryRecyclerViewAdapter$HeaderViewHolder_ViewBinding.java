/*
 * Binds the header holder's single text view, found by butterknife's R.id.text in the given view,
 * and sets it back to null on unbind. A second unbind throws IllegalStateException because the
 * target has already been cleared.
 */
package com.telrozo.core.ui.player;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PlayerHistoryRecyclerViewAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private PlayerHistoryRecyclerViewAdapter.HeaderViewHolder target;

  public PlayerHistoryRecyclerViewAdapter$HeaderViewHolder_ViewBinding(PlayerHistoryRecyclerViewAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayerHistoryRecyclerViewAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
