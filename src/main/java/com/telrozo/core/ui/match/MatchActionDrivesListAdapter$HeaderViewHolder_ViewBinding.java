/*
 * Binds the six views of one drive header row onto a HeaderViewHolder and later releases them. The
 * constructor looks up each view by id inside the row's root view and assigns it to the holder,
 * while unbind nulls every field and drops the holder reference.
 */
package com.telrozo.core.ui.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class MatchActionDrivesListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private MatchActionDrivesListAdapter.HeaderViewHolder target;

  public MatchActionDrivesListAdapter$HeaderViewHolder_ViewBinding(
      MatchActionDrivesListAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // The top panel is looked up without a type, because the holder field is a plain View and only
    // its background colour is set later.
    target.topPanel = Utils.findRequiredView(source, R.id.top_panel, "field 'topPanel'");
    target.imgTeam = Utils.findRequiredViewAsType(source, R.id.img_team, "field 'imgTeam'", ImageView.class);
    target.txtTeamName = Utils.findRequiredViewAsType(source, R.id.txt_team_name, "field 'txtTeamName'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDetails = Utils.findRequiredViewAsType(source, R.id.txt_details, "field 'txtDetails'", TextView.class);
    target.txtSubDetails = Utils.findRequiredViewAsType(source, R.id.txt_sub_details, "field 'txtSubDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchActionDrivesListAdapter.HeaderViewHolder target = this.target;
    // Clearing the reference first means a repeated unbind throws rather than nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topPanel = null;
    target.imgTeam = null;
    target.txtTeamName = null;
    target.txtTitle = null;
    target.txtDetails = null;
    target.txtSubDetails = null;
  }
}
