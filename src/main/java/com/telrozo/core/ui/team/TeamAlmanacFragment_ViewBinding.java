/*
 * Binds TeamAlmanacFragment's container field to the required LinearLayout with id container in
 * the given view. unbind clears that field again. A second unbind throws IllegalStateException.
 */
package com.telrozo.core.ui.team;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class TeamAlmanacFragment_ViewBinding implements Unbinder {
  private TeamAlmanacFragment target;

  public TeamAlmanacFragment_ViewBinding(TeamAlmanacFragment target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamAlmanacFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
