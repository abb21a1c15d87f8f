/*
 * Binds the close and go buttons of MatchPlayerStatsBottomSheet from its view in the constructor
 * and sets them back to null in unbind, so each binding can be cleared only once.
 */
package com.telrozo.core.ui.match;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class MatchPlayerStatsBottomSheet_ViewBinding implements Unbinder {
  private MatchPlayerStatsBottomSheet target;

  public MatchPlayerStatsBottomSheet_ViewBinding(MatchPlayerStatsBottomSheet target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing from the source view or is not a
    // Button.
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", Button.class);
    target.btnGo = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'btnGo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchPlayerStatsBottomSheet target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.btnGo = null;
  }
}
