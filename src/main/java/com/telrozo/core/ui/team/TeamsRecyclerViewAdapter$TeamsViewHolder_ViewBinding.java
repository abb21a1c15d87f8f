/*
 * Fills a TeamsViewHolder's image, name and nickname fields from an item view, and empties them
 * again on unbind.
 */
package com.telrozo.core.ui.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class TeamsRecyclerViewAdapter$TeamsViewHolder_ViewBinding implements Unbinder {
  private TeamsRecyclerViewAdapter.TeamsViewHolder target;

  public TeamsRecyclerViewAdapter$TeamsViewHolder_ViewBinding(TeamsRecyclerViewAdapter.TeamsViewHolder target,
      View source) {
    this.target = target;

    // These lookups are required: a missing id or a view of the wrong type throws, with the field
    // named in the message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_team, "field 'imageView'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'txtName'", TextView.class);
    target.txtNickname = Utils.findRequiredViewAsType(source, R.id.team_nickname, "field 'txtNickname'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamsRecyclerViewAdapter.TeamsViewHolder target = this.target;
    // Unbinding works only once: the target reference is cleared first, so a repeat call throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.txtName = null;
    target.txtNickname = null;
  }
}
