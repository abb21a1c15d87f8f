/*
 * Stores the RecyclerView found at R.id.recycler_view in TeamTwitterTabFragment's recyclerView,
 * failing if the view is missing or mistyped; unbind drops the reference.
 */
package com.telrozo.core.ui.team;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

/**
 * Binds the tweets tab's recycler view.
 */
public class TeamTwitterTabFragment_ViewBinding implements Unbinder {
  private TeamTwitterTabFragment target;

  public TeamTwitterTabFragment_ViewBinding(TeamTwitterTabFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeamTwitterTabFragment target = this.target;
    // Only the first unbind passes; later calls find the target already cleared and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
