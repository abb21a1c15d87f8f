/*
 * Connects CollectionsFragment's scroll, container, progress and empty-state fields to their views
 * in an inflated layout, and nulls them again on unbind so that the fragment stops referencing a
 * view tree it no longer uses.
 */
package com.telrozo.core.ui.collections;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class CollectionsFragment_ViewBinding implements Unbinder {
  private CollectionsFragment target;

  /**
   * All five lookups are required, so a layout lacking any of these ids fails here rather than
   * later in loadData.
   */
  public CollectionsFragment_ViewBinding(CollectionsFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.progressView = Utils.findRequiredView(source, R.id.loading, "field 'progressView'");
    target.emptyView = Utils.findRequiredView(source, R.id.empty_container, "field 'emptyView'");
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
  }

  /**
   * Can be used only once; a second call finds target null and throws.
   */
  @Override
  public void unbind() {
    CollectionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.container = null;
    target.progressView = null;
    target.emptyView = null;
    target.emptyImage = null;
  }
}
