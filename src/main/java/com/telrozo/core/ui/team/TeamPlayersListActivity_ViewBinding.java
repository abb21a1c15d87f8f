/*
 * Looks up the player list's recycler, gradient image and empty-state text in the given root view
 * by id and stores them on the activity, failing if any is absent or of another type. Unbind nulls
 * all three and drops the activity reference.
 */
package com.telrozo.core.ui.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class TeamPlayersListActivity_ViewBinding implements Unbinder {
  private TeamPlayersListActivity target;

  public TeamPlayersListActivity_ViewBinding(TeamPlayersListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.players_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imgGradient = Utils.findRequiredViewAsType(source, R.id.img_gradient, "field 'imgGradient'", ImageView.class);
    target.emptyState = Utils.findRequiredViewAsType(source, R.id.empty_players_list, "field 'emptyState'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamPlayersListActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imgGradient = null;
    target.emptyState = null;
  }
}
