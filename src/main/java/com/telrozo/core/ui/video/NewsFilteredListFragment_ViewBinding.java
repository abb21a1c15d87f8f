/*
 * Binds the fragment's required RecyclerView from the inflated layout into its rv field and clears
 * that field on unbind. unbind drops the stored target first, so a second call throws instead of
 * clearing anything twice.
 */
package com.telrozo.core.ui.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

/**
 * ButterKnife binder for NewsFilteredListFragment: its list.
 */
public class NewsFilteredListFragment_ViewBinding implements Unbinder {
  private NewsFilteredListFragment target;

  public NewsFilteredListFragment_ViewBinding(NewsFilteredListFragment target, View source) {
    this.target = target;

    // The id is required, so a layout without a RecyclerView under recyclerView fails here, with
    // the error naming field 'rv'.
    target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsFilteredListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
