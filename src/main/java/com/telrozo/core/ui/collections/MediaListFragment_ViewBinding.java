/*
 * Connects MediaListFragment's toolbar and rv fields to views in its inflated layout, and clears
 * them again. The constructor looks up each view by id and expected type, failing if either check
 * fails. unbind nulls both fields and throws if it is called a second time.
 */
package com.telrozo.core.ui.collections;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class MediaListFragment_ViewBinding implements Unbinder {
  private MediaListFragment target;

  public MediaListFragment_ViewBinding(MediaListFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MediaListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv = null;
  }
}
