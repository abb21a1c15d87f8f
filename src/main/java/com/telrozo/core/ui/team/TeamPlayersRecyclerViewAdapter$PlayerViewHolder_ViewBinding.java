/*
 * Binds the player tile or row views on a view holder by id and clears them again on unbind. The
 * image, number text and both name fields must exist in any layout used with the holder. The
 * number container, number badge and position text may be absent and are then left null.
 */
package com.telrozo.core.ui.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class TeamPlayersRecyclerViewAdapter$PlayerViewHolder_ViewBinding implements Unbinder {
  private TeamPlayersRecyclerViewAdapter.PlayerViewHolder target;

  public TeamPlayersRecyclerViewAdapter$PlayerViewHolder_ViewBinding(TeamPlayersRecyclerViewAdapter.PlayerViewHolder target,
      View source) {
    this.target = target;

    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.img_player, "field 'imgPlayer'", ImageView.class);
    // A plain lookup, so this stays null when the layout lacks the container instead of failing.
    target.playerNumberContainer = source.findViewById(R.id.player_number_container);
    target.imgPlayerNumber = Utils.findOptionalViewAsType(source, R.id.img_player_number, "field 'imgPlayerNumber'", ImageView.class);
    target.txtPlayerNumber = Utils.findRequiredViewAsType(source, R.id.txt_player_number, "field 'txtPlayerNumber'", TextView.class);
    target.txtFirstName = Utils.findRequiredViewAsType(source, R.id.txt_player_first_name, "field 'txtFirstName'", TextView.class);
    target.txtLastName = Utils.findRequiredViewAsType(source, R.id.txt_player_last_name, "field 'txtLastName'", TextView.class);
    target.txtPosition = Utils.findOptionalViewAsType(source, R.id.txt_player_position, "field 'txtPosition'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamPlayersRecyclerViewAdapter.PlayerViewHolder target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPlayer = null;
    target.playerNumberContainer = null;
    target.imgPlayerNumber = null;
    target.txtPlayerNumber = null;
    target.txtFirstName = null;
    target.txtLastName = null;
    target.txtPosition = null;
  }
}
