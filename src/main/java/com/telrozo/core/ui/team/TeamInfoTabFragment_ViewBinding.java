/*
 * Fills TeamInfoTabFragment's listView from R.id.list_view of the root view, throwing if it is
 * absent or not a ListView, and releases it on unbind.
 */
package com.telrozo.core.ui.team;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

/**
 * Binds the info tab's list view.
 */
public class TeamInfoTabFragment_ViewBinding implements Unbinder {
  private TeamInfoTabFragment target;

  public TeamInfoTabFragment_ViewBinding(TeamInfoTabFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    TeamInfoTabFragment target = this.target;
    // Unbinding twice throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
