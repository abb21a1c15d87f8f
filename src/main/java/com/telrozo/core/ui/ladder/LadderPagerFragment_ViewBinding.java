/*
 * Fills the fragment's bound fields from the inflated view: the pager, banner panel and loading
 * view are looked up by id as required views, and the two drawables are loaded through the view's
 * context. unbind() clears the three view fields and can run only once.
 */
package com.telrozo.core.ui.ladder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrozo.core.ui.LockableViewPager;

import telrozo.cricket.live.R;

public class LadderPagerFragment_ViewBinding implements Unbinder {
  private LadderPagerFragment target;

  public LadderPagerFragment_ViewBinding(LadderPagerFragment target, View source) {
    this.target = target;
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", LockableViewPager.class);
    target.bannerPanel = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerPanel'", ViewGroup.class);
    target.progressView = Utils.findRequiredView(source, R.id.loading, "field 'progressView'");
    Context context = source.getContext();
    target.openIcon = ContextCompat.getDrawable(context, R.drawable.filter_menu);
    target.closeIcon = ContextCompat.getDrawable(context, R.drawable.ic_close_white_24dp);
  }

  @Override
  public void unbind() {
    LadderPagerFragment target = this.target;
    // A second unbind throws, because the first one nulled target; the drawable fields are not
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.bannerPanel = null;
    target.progressView = null;
  }
}
