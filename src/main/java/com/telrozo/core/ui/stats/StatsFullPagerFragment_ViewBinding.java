/*
 * Sets StatsFullPagerFragment's pager and loading fields from the given root by id and type,
 * throwing with the field name if either is missing or mismatched.
 */
package com.telrozo.core.ui.stats;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class StatsFullPagerFragment_ViewBinding implements Unbinder {
  private StatsFullPagerFragment target;

  public StatsFullPagerFragment_ViewBinding(StatsFullPagerFragment target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StatsFullPagerFragment target = this.target;
    // The first unbind clears target and both fields; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.loading = null;
  }
}
