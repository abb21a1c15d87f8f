/*
 * Wires the activity's four views and its page padding dimension from a root view, and clears the
 * view fields on unbind.
 */
package com.telrozo.core.ui.video;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class BrightcoveVideoActivity_ViewBinding implements Unbinder {
  private BrightcoveVideoActivity target;

  public BrightcoveVideoActivity_ViewBinding(BrightcoveVideoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", VerticalViewPager.class);
    target.bottomMsgPanel = Utils.findRequiredViewAsType(source, R.id.bottom_message_panel, "field 'bottomMsgPanel'", LinearLayout.class);
    target.btnCloseBottomMsg = Utils.findRequiredViewAsType(source, R.id.btn_bottom_msg_close, "field 'btnCloseBottomMsg'", ImageButton.class);
    Context context = source.getContext();
    // Reads the padding dimension as whole pixels.
    target.pagePadding = context.getResources().getDimensionPixelSize(R.dimen.brightcover_page_padding_small);
  }

  @Override
  public void unbind() {
    BrightcoveVideoActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, which marks this binding as
    // used.
    this.target = null;

    target.toolbar = null;
    target.viewpager = null;
    target.bottomMsgPanel = null;
    target.btnCloseBottomMsg = null;
  }
}
