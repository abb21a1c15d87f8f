/*
 * Binds the four views of one event row onto an EventViewHolder and later releases them. The
 * constructor looks up each view by id inside the row's root view and stores it in the matching
 * holder field; unbind nulls those same fields and drops its own reference to the holder.
 */
package com.telrozo.core.ui.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class MatchActionDrivesListAdapter$EventViewHolder_ViewBinding implements Unbinder {
  private MatchActionDrivesListAdapter.EventViewHolder target;

  public MatchActionDrivesListAdapter$EventViewHolder_ViewBinding(
      MatchActionDrivesListAdapter.EventViewHolder target, View source) {
    this.target = target;

    target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
    target.txtHeaderText = Utils.findRequiredViewAsType(source, R.id.txt_header_text, "field 'txtHeaderText'", TextView.class);
    target.txtText = Utils.findRequiredViewAsType(source, R.id.txt_text, "field 'txtText'", TextView.class);
    target.txtSecondaryText = Utils.findRequiredViewAsType(source, R.id.txt_secondary_text, "field 'txtSecondaryText'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchActionDrivesListAdapter.EventViewHolder target = this.target;
    // The reference is cleared on the first call, so a second unbind finds it null and throws;
    // each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgComment = null;
    target.txtHeaderText = null;
    target.txtText = null;
    target.txtSecondaryText = null;
  }
}
