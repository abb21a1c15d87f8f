/*
 * Assigns PlayerStatsFragment's recyclerView from R.id.recycler_view of the given root, failing
 * when the view is missing or of another type; unbind nulls the field again.
 */
package com.telrozo.core.ui.team;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

/**
 * ButterKnife binding of PlayerStatsFragment: the ranked list of its layout.
 */
public class PlayerStatsFragment_ViewBinding implements Unbinder {
  private PlayerStatsFragment target;

  public PlayerStatsFragment_ViewBinding(PlayerStatsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlayerStatsFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
