/*
 * Connects TeamAlmanacActivity's tabs, pager, progress and empty-message fields to the views in
 * its layout, and disconnects them again. The constructor looks up each id in the source view,
 * requires a view of the expected type and assigns it. unbind sets all four fields back to null.
 */
package com.telrozo.core.ui.team;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import telrozo.cricket.live.R;

public class TeamAlmanacActivity_ViewBinding implements Unbinder {
  private TeamAlmanacActivity target;

  public TeamAlmanacActivity_ViewBinding(TeamAlmanacActivity target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'progressView'", LinearLayout.class);
    target.emptyMessage = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'emptyMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamAlmanacActivity target = this.target;
    // A second unbind fails here, since the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;
    target.progressView = null;
    target.emptyMessage = null;
  }
}
