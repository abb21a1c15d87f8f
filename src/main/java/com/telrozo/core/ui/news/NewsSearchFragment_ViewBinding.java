/*
 * Copies the toolbar, results list, progress view and count label from the inflated layout into
 * NewsSearchFragment's fields, and clears them again on unbind.
 */
package com.telrozo.core.ui.news;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class NewsSearchFragment_ViewBinding implements Unbinder {
  private NewsSearchFragment target;

  public NewsSearchFragment_ViewBinding(NewsSearchFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has an unexpected type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'rvSearch'", RecyclerView.class);
    // The progress view is bound as a plain View, so any view type is accepted.
    target.progressView = Utils.findRequiredView(source, R.id.loading, "field 'progressView'");
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_items_count, "field 'txtCount'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsSearchFragment target = this.target;
    // Calling unbind again after the bindings are cleared throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvSearch = null;
    target.progressView = null;
    target.txtCount = null;
  }
}
