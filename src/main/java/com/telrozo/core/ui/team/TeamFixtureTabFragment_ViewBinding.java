/*
 * Binds the list field of a TeamFixtureTabFragment to the view with id list in its layout, and
 * clears that field on unbind.
 */
package com.telrozo.core.ui.team;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import telrozo.cricket.live.R;

public class TeamFixtureTabFragment_ViewBinding implements Unbinder {
  private TeamFixtureTabFragment target;

  public TeamFixtureTabFragment_ViewBinding(TeamFixtureTabFragment target, View source) {
    this.target = target;

    target.stickyList = Utils.findRequiredViewAsType(source, R.id.list, "field 'stickyList'", StickyListHeadersListView.class);
  }

  @Override
  public void unbind() {
    TeamFixtureTabFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stickyList = null;
  }
}
