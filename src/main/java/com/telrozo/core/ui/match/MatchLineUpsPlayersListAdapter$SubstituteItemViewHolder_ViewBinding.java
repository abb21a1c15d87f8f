/*
 * Binds the six views of a substitutes row onto a SubstituteItemViewHolder: for each of the home
 * and away sides, a photo plus separate first-name and last-name text views. unbind releases them.
 * It throws if called a second time, since the first call nulls the stored target.
 */
package com.telrozo.core.ui.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class MatchLineUpsPlayersListAdapter$SubstituteItemViewHolder_ViewBinding implements Unbinder {
  private MatchLineUpsPlayersListAdapter.SubstituteItemViewHolder target;

  public MatchLineUpsPlayersListAdapter$SubstituteItemViewHolder_ViewBinding(
      MatchLineUpsPlayersListAdapter.SubstituteItemViewHolder target, View source) {
    this.target = target;

    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.txtPlayerNameHome = Utils.findRequiredViewAsType(source, R.id.txt_player_name_home, "field 'txtPlayerNameHome'", TextView.class);
    // The id is spelled last_name while the field is named Lastname. The quoted field name is what
    // a failed lookup reports.
    target.txtPlayerLastnameHome = Utils.findRequiredViewAsType(source, R.id.txt_player_last_name_home, "field 'txtPlayerLastnameHome'", TextView.class);
    target.imgAway = Utils.findRequiredViewAsType(source, R.id.img_away, "field 'imgAway'", ImageView.class);
    target.txtPlayerNameAway = Utils.findRequiredViewAsType(source, R.id.txt_player_name_away, "field 'txtPlayerNameAway'", TextView.class);
    target.txtPlayerLastnameAway = Utils.findRequiredViewAsType(source, R.id.txt_player_last_name_away, "field 'txtPlayerLastnameAway'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchLineUpsPlayersListAdapter.SubstituteItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes the check above detect a repeated unbind.
    this.target = null;

    target.imgHome = null;
    target.txtPlayerNameHome = null;
    target.txtPlayerLastnameHome = null;
    target.imgAway = null;
    target.txtPlayerNameAway = null;
    target.txtPlayerLastnameAway = null;
  }
}
