/*
 * Wires an ItemViewHolder's flag image and team name to the views with ids team_flag and
 * team_name, and fails if either view is missing or of the wrong type. unbind nulls those fields
 * and may be called only once; a second call throws IllegalStateException.
 */
package com.telrozo.core.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class TeamSelectItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TeamSelectItemAdapter.ItemViewHolder target;

  public TeamSelectItemAdapter$ItemViewHolder_ViewBinding(TeamSelectItemAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.imgFlag = Utils.findRequiredViewAsType(source, R.id.team_flag, "field 'imgFlag'", ImageView.class);
    target.txtTeamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'txtTeamName'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamSelectItemAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFlag = null;
    target.txtTeamName = null;
  }
}
