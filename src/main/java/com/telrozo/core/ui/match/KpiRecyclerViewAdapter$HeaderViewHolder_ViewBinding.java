/*
 * Fills a header view holder's logo and team name fields from the row view by id, and clears them
 * again on unbind.
 */
package com.telrozo.core.ui.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class KpiRecyclerViewAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private KpiRecyclerViewAdapter.HeaderViewHolder target;

  public KpiRecyclerViewAdapter$HeaderViewHolder_ViewBinding(KpiRecyclerViewAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.imgTeam = Utils.findRequiredViewAsType(source, R.id.img_team, "field 'imgTeam'", ImageView.class);
    target.txtTeamName = Utils.findRequiredViewAsType(source, R.id.txt_team, "field 'txtTeamName'", TextView.class);
  }

  @Override
  public void unbind() {
    KpiRecyclerViewAdapter.HeaderViewHolder target = this.target;
    // A second unbind throws, since the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTeam = null;
    target.txtTeamName = null;
  }
}
