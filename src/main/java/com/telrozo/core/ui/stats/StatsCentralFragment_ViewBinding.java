/*
 * Connects StatsCentralFragment's container, emptyContainer and emptyImage to views under the
 * given root, looked up by id and type. A missing or wrongly typed view throws an error naming the
 * field. unbind nulls all three.
 */
package com.telrozo.core.ui.stats;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class StatsCentralFragment_ViewBinding implements Unbinder {
  private StatsCentralFragment target;

  public StatsCentralFragment_ViewBinding(StatsCentralFragment target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.emptyContainer = Utils.findRequiredView(source, R.id.empty_container, "field 'emptyContainer'");
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    StatsCentralFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.emptyContainer = null;
    target.emptyImage = null;
  }
}
