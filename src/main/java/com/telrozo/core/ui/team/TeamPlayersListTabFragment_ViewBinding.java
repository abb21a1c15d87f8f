/*
 * Binds TeamPlayersListTabFragment's recyclerView to R.id.recycler_view inside the given root,
 * raising an error when that view is missing or not a RecyclerView, and unbind clears it.
 */
package com.telrozo.core.ui.team;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

/**
 * Binds the players tab's recycler view.
 */
public class TeamPlayersListTabFragment_ViewBinding implements Unbinder {
  private TeamPlayersListTabFragment target;

  public TeamPlayersListTabFragment_ViewBinding(TeamPlayersListTabFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeamPlayersListTabFragment target = this.target;
    // A repeat unbind throws, since the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
