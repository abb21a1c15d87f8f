/*
 * Looks up R.id.recycler_view in the root view and stores it in TeamNewsTabFragment's
 * recyclerView, failing on a missing or mistyped view; unbind sets the field back to null.
 */
package com.telrozo.core.ui.team;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

/**
 * Binds the news tab's recycler view.
 */
public class TeamNewsTabFragment_ViewBinding implements Unbinder {
  private TeamNewsTabFragment target;

  public TeamNewsTabFragment_ViewBinding(TeamNewsTabFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeamNewsTabFragment target = this.target;
    // The target is nulled on the first unbind, so any repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
