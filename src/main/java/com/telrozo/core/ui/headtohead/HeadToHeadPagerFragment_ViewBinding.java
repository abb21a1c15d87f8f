/*
 * ButterKnife's binder for HeadToHeadPagerFragment. It assigns the fragment's pager field from
 * R.id.pager in the inflated layout and clears it on unbind.
 */
package com.telrozo.core.ui.headtohead;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class HeadToHeadPagerFragment_ViewBinding implements Unbinder {
  private HeadToHeadPagerFragment target;

  @UiThread
  public HeadToHeadPagerFragment_ViewBinding(HeadToHeadPagerFragment target, View source) {
    this.target = target;

    // Throws if the layout has no R.id.pager or it is not a ViewPager.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HeadToHeadPagerFragment target = this.target;
    // Unbinding twice throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
  }
}
