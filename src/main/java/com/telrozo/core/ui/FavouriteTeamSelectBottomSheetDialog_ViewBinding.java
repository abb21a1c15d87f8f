/*
 * Binds the bottom sheet's selectTeam field to the view with id select_team_view, failing if that
 * view is missing or is not a TextView, and nulls the field on unbind. A second unbind throws
 * because the target has already been cleared.
 */
package com.telrozo.core.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class FavouriteTeamSelectBottomSheetDialog_ViewBinding implements Unbinder {
  private FavouriteTeamSelectBottomSheetDialog target;

  public FavouriteTeamSelectBottomSheetDialog_ViewBinding(
      FavouriteTeamSelectBottomSheetDialog target, View source) {
    this.target = target;

    target.selectTeam = Utils.findRequiredViewAsType(source, R.id.select_team_view, "field 'selectTeam'", TextView.class);
  }

  @Override
  public void unbind() {
    FavouriteTeamSelectBottomSheetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTeam = null;
  }
}
