/*
 * Fills the tabs strip and page container fields of the player stats activity from the given root
 * view by id, and fails if either view is missing or of another type. Unbind clears both fields
 * again so the activity stops holding them.
 */
package com.telrozo.core.ui.team;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import telrozo.cricket.live.R;

public class TeamPlayerStatsActivity_ViewBinding implements Unbinder {
  private TeamPlayerStatsActivity target;

  public TeamPlayerStatsActivity_ViewBinding(TeamPlayerStatsActivity target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TeamPlayerStatsActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;
  }
}
