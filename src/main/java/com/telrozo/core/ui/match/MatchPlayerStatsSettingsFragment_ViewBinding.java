/*
 * Binds the two column lists and the default button of MatchPlayerStatsSettingsFragment from its
 * view, and sets them back to null in unbind. The lists must be RecyclerViews, while the button
 * may be any View. A required view that is missing makes the bind fail at once.
 */
package com.telrozo.core.ui.match;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class MatchPlayerStatsSettingsFragment_ViewBinding implements Unbinder {
  private MatchPlayerStatsSettingsFragment target;

  public MatchPlayerStatsSettingsFragment_ViewBinding(MatchPlayerStatsSettingsFragment target,
      View source) {
    this.target = target;

    target.rvMyColumns = Utils.findRequiredViewAsType(source, R.id.recycler_view_my_columns, "field 'rvMyColumns'", RecyclerView.class);
    target.rvAllColumns = Utils.findRequiredViewAsType(source, R.id.recycler_view_all_columns, "field 'rvAllColumns'", RecyclerView.class);
    target.btnDefault = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchPlayerStatsSettingsFragment target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyColumns = null;
    target.rvAllColumns = null;
    target.btnDefault = null;
  }
}
