/*
 * Connects an item row holder to the views of its row layout: the constructor looks up six views
 * by id and stores them in the holder's fields, and unbind clears all six. Every lookup is
 * required except the team flag, which uses the optional form and can leave that field null when
 * the layout has no such id. A binding can be unbound once; a later call throws.
 */
package com.telrozo.core.ui.ladder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class LadderRecyclerViewAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private LadderRecyclerViewAdapter.ItemViewHolder target;

  public LadderRecyclerViewAdapter$ItemViewHolder_ViewBinding(
      LadderRecyclerViewAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.legendaBox = Utils.findRequiredView(source, R.id.ladder_legenda_box, "field 'legendaBox'");
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.ladder_position, "field 'txtNumber'", TextView.class);
    target.txtTeamName = Utils.findRequiredViewAsType(source, R.id.txt_team_name, "field 'txtTeamName'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    // Optional lookup, so a row layout without a flag view still binds and imgTeamFlag stays null.
    target.imgTeamFlag = Utils.findOptionalViewAsType(source, R.id.ladder_flag, "field 'imgTeamFlag'", ImageView.class);
    target.rowContainer = Utils.findRequiredViewAsType(source, R.id.id_ladder_row_text, "field 'rowContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    LadderRecyclerViewAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields is what makes the check above reject a repeated unbind.
    this.target = null;

    target.legendaBox = null;
    target.txtNumber = null;
    target.txtTeamName = null;
    target.separator = null;
    target.imgTeamFlag = null;
    target.rowContainer = null;
  }
}
