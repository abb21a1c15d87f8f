/*
 * Links a TeamsListFragment to its grid and loading views by id, and later clears those links.
 */
package com.telrozo.core.ui.team;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class TeamsListFragment_ViewBinding implements Unbinder {
  private TeamsListFragment target;

  public TeamsListFragment_ViewBinding(TeamsListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.teams_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.waitingView = Utils.findRequiredView(source, R.id.loading, "field 'waitingView'");
  }

  @Override
  public void unbind() {
    TeamsListFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.waitingView = null;
  }
}
