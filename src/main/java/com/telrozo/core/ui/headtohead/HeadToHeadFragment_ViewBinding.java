/*
 * ButterKnife's binder for HeadToHeadFragment. It looks up each bound view in the inflated
 * fragment layout, assigns it to the fragment's package-visible field, and clears them all on
 * unbind. It is created by ButterKnife.bind in onCreateView, and the returned Unbinder is called
 * from onDestroyView. Each lookup throws if its id is missing or the view has the wrong type, and
 * the quoted field name appears in that error.
 */
package com.telrozo.core.ui.headtohead;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class HeadToHeadFragment_ViewBinding implements Unbinder {
  private HeadToHeadFragment target;

  @UiThread
  public HeadToHeadFragment_ViewBinding(HeadToHeadFragment target, View source) {
    // The target is kept so unbind knows which fragment's fields to clear.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.headerView = Utils.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerTop = Utils.findRequiredView(source, R.id.header_top, "field 'headerTop'");
    target.headerDivider = Utils.findRequiredView(source, R.id.header_divider, "field 'headerDivider'");
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_header_home, "field 'imgHome'", ImageView.class);
    target.imgAway = Utils.findRequiredViewAsType(source, R.id.img_header_away, "field 'imgAway'", ImageView.class);
    target.txtHomeTop = Utils.findRequiredViewAsType(source, R.id.txt_home_top, "field 'txtHomeTop'", TextView.class);
    target.txtHomeBottom = Utils.findRequiredViewAsType(source, R.id.txt_home_bottom, "field 'txtHomeBottom'", TextView.class);
    target.txtAwayTop = Utils.findRequiredViewAsType(source, R.id.txt_away_top, "field 'txtAwayTop'", TextView.class);
    target.txtAwayBottom = Utils.findRequiredViewAsType(source, R.id.txt_away_bottom, "field 'txtAwayBottom'", TextView.class);
    target.txtEmptyLine1 = Utils.findRequiredViewAsType(source, R.id.txt_head_to_head_empty_line1, "field 'txtEmptyLine1'", TextView.class);
    target.txtEmptyLine2 = Utils.findRequiredViewAsType(source, R.id.txt_head_to_head_empty_line2, "field 'txtEmptyLine2'", TextView.class);
    // The empty view uses the framework's own empty id, not an app id.
    target.emptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
    target.progressView = Utils.findRequiredView(source, R.id.loading, "field 'progressView'");
  }

  @Override
  public void unbind() {
    HeadToHeadFragment target = this.target;
    // A second unbind throws, which is why HeadToHeadFragment nulls its unbinder after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this binding never touches the fragment again.
    this.target = null;

    target.recyclerView = null;
    target.headerView = null;
    target.headerTop = null;
    target.headerDivider = null;
    target.imgHome = null;
    target.imgAway = null;
    target.txtHomeTop = null;
    target.txtHomeBottom = null;
    target.txtAwayTop = null;
    target.txtAwayBottom = null;
    target.txtEmptyLine1 = null;
    target.txtEmptyLine2 = null;
    target.emptyView = null;
    target.progressView = null;
  }
}
