/*
 * Binds the six views of a match history row: team image, team name, round, result letter, result
 * text and radialView. The constructor finds each one by id and throws if any is missing or of the
 * wrong class. unbind sets them all back to null and throws if it is called a second time.
 */
package com.telrozo.core.ui.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrozo.core.ui.RadialView;

import telrozo.cricket.live.R;

public class PlayerHistoryRecyclerViewAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PlayerHistoryRecyclerViewAdapter.ItemViewHolder target;

  public PlayerHistoryRecyclerViewAdapter$ItemViewHolder_ViewBinding(PlayerHistoryRecyclerViewAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.imgTeam = Utils.findRequiredViewAsType(source, R.id.img_team, "field 'imgTeam'", ImageView.class);
    target.txtTeamName = Utils.findRequiredViewAsType(source, R.id.txt_team_name, "field 'txtTeamName'", TextView.class);
    target.txtRound = Utils.findRequiredViewAsType(source, R.id.txt_round, "field 'txtRound'", TextView.class);
    target.txtResultLetter = Utils.findRequiredViewAsType(source, R.id.txt_result_letter, "field 'txtResultLetter'", TextView.class);
    target.txtResultText = Utils.findRequiredViewAsType(source, R.id.txt_result_text, "field 'txtResultText'", TextView.class);
    // The view with id radial_view must be a RadialView, or a subclass of it, for the cast check
    // to pass.
    target.radialView = Utils.findRequiredViewAsType(source, R.id.radial_view, "field 'radialView'", RadialView.class);
  }

  @Override
  public void unbind() {
    PlayerHistoryRecyclerViewAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTeam = null;
    target.txtTeamName = null;
    target.txtRound = null;
    target.txtResultLetter = null;
    target.txtResultText = null;
    target.radialView = null;
  }
}
