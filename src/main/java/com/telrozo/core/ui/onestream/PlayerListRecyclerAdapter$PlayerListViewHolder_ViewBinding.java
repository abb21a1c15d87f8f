/*
 * Binds the six views of a player list row to the holder's fields, and clears them again. The
 * constructor looks up each view by id in the given row view and casts it to the stated class.
 * unbind sets every field back to null and may run only once, because a second call finds no
 * target and throws IllegalStateException.
 */
package com.telrozo.core.ui.onestream;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class PlayerListRecyclerAdapter$PlayerListViewHolder_ViewBinding implements Unbinder {
  private PlayerListRecyclerAdapter.PlayerListViewHolder target;

  /**
   * Each lookup throws if source has no view with that id or the view is not of the stated class,
   * so the row layout must contain all six.
   */
  public PlayerListRecyclerAdapter$PlayerListViewHolder_ViewBinding(PlayerListRecyclerAdapter.PlayerListViewHolder target,
      View source) {
    this.target = target;

    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_player, "field 'imgItem'", ImageView.class);
    target.imgTeam = Utils.findRequiredViewAsType(source, R.id.img_team, "field 'imgTeam'", ImageView.class);
    target.txtNameNumber = Utils.findRequiredViewAsType(source, R.id.player_name_number, "field 'txtNameNumber'", TextView.class);
    target.txtTeam = Utils.findRequiredViewAsType(source, R.id.txt_team, "field 'txtTeam'", TextView.class);
    target.txtUnfollow = Utils.findRequiredViewAsType(source, R.id.txt_unfollow, "field 'txtUnfollow'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PlayerListRecyclerAdapter.PlayerListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItem = null;
    target.imgTeam = null;
    target.txtNameNumber = null;
    target.txtTeam = null;
    target.txtUnfollow = null;
    target.checkBox = null;
  }
}
