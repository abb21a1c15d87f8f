/*
 * Binds MatchLineUpsFieldFragment's sponsor image and field layout from an inflated view. A
 * missing or mistyped view throws. unbind clears both fields and throws if called twice.
 */
package com.telrozo.core.ui.match;

import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class MatchLineUpsFieldFragment_ViewBinding implements Unbinder {
  private MatchLineUpsFieldFragment target;

  public MatchLineUpsFieldFragment_ViewBinding(MatchLineUpsFieldFragment target, View source) {
    this.target = target;

    target.imgSponsor = Utils.findRequiredViewAsType(source, R.id.lineups_sponsor, "field 'imgSponsor'", ImageView.class);
    target.fieldLayout = Utils.findRequiredViewAsType(source, R.id.field_layout, "field 'fieldLayout'", AbsoluteLayout.class);
  }

  @Override
  public void unbind() {
    MatchLineUpsFieldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSponsor = null;
    target.fieldLayout = null;
  }
}
