/*
 * Finds the twelve views of an on-field line-up row and writes them into an
 * OnFieldItemViewHolder's fields. These are the number badge, photo and name for each of the home
 * and away sides, the two stat values, the stat title and the position label. unbind drops every
 * one of those references. Because the stored target is nulled first, a second unbind throws
 * IllegalStateException.
 */
package com.telrozo.core.ui.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class MatchLineUpsPlayersListAdapter$OnFieldItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks a binding that has already been
   * released.
   */
  private MatchLineUpsPlayersListAdapter.OnFieldItemViewHolder target;

  public MatchLineUpsPlayersListAdapter$OnFieldItemViewHolder_ViewBinding(
      MatchLineUpsPlayersListAdapter.OnFieldItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails when source lacks the id or the view has another type, and the quoted
    // field name appears in the error. A layout that drops one of these views therefore fails when
    // the holder is created, not later when a row is bound.
    target.txtPlayerHomeNumber = Utils.findRequiredViewAsType(source, R.id.txt_player_home_number, "field 'txtPlayerHomeNumber'", TextView.class);
    target.imgPlayerHomeNumber = Utils.findRequiredViewAsType(source, R.id.img_player_home_number, "field 'imgPlayerHomeNumber'", ImageView.class);
    target.imgPlayerHome = Utils.findRequiredViewAsType(source, R.id.img_player_home, "field 'imgPlayerHome'", ImageView.class);
    target.txtPlayerNameHome = Utils.findRequiredViewAsType(source, R.id.txt_player_name_home, "field 'txtPlayerNameHome'", TextView.class);
    target.txtPlayerAwayNumber = Utils.findRequiredViewAsType(source, R.id.txt_player_away_number, "field 'txtPlayerAwayNumber'", TextView.class);
    target.imgPlayerAwayNumber = Utils.findRequiredViewAsType(source, R.id.img_player_away_number, "field 'imgPlayerAwayNumber'", ImageView.class);
    target.imgPlayerAway = Utils.findRequiredViewAsType(source, R.id.img_player_away, "field 'imgPlayerAway'", ImageView.class);
    target.txtPlayerNameAway = Utils.findRequiredViewAsType(source, R.id.txt_player_name_away, "field 'txtPlayerNameAway'", TextView.class);
    target.txtPlayerHomeStat = Utils.findRequiredViewAsType(source, R.id.txt_player_home_stat, "field 'txtPlayerHomeStat'", TextView.class);
    target.txtPlayerAwayStat = Utils.findRequiredViewAsType(source, R.id.txt_player_away_stat, "field 'txtPlayerAwayStat'", TextView.class);
    target.txtStatTitle = Utils.findRequiredViewAsType(source, R.id.txt_stat_title, "field 'txtStatTitle'", TextView.class);
    target.txtPosition = Utils.findRequiredViewAsType(source, R.id.txt_position, "field 'txtPosition'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchLineUpsPlayersListAdapter.OnFieldItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before the views makes any later unbind call stop at the check above.
    this.target = null;

    // Clearing the holder's fields lets the row views be released while the holder object itself
    // may still be referenced.
    target.txtPlayerHomeNumber = null;
    target.imgPlayerHomeNumber = null;
    target.imgPlayerHome = null;
    target.txtPlayerNameHome = null;
    target.txtPlayerAwayNumber = null;
    target.imgPlayerAwayNumber = null;
    target.imgPlayerAway = null;
    target.txtPlayerNameAway = null;
    target.txtPlayerHomeStat = null;
    target.txtPlayerAwayStat = null;
    target.txtStatTitle = null;
    target.txtPosition = null;
  }
}
