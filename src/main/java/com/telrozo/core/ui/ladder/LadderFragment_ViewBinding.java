/*
 * Finds the required RecyclerView with id recycler_view in the source view and assigns it to the
 * target fragment's recyclerView field. unbind clears the field and the target reference, and a
 * second call throws.
 */
package com.telrozo.core.ui.ladder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

/**
 * ButterKnife binding of LadderFragment: the ladder's list.
 */
public class LadderFragment_ViewBinding implements Unbinder {
  private LadderFragment target;

  public LadderFragment_ViewBinding(LadderFragment target, View source) {
    this.target = target;

    // Throws if recycler_view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LadderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
