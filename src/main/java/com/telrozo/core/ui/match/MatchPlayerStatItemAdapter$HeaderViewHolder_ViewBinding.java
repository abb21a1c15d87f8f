/*
 * Connects a header row's view fields to the widgets in its inflated layout and later detaches
 * them. The constructor looks up each required view by resource id inside the source view and
 * stores it in the matching holder field, with the quoted field name describing it if a lookup
 * fails. unbind clears the same fields, so the holder no longer keeps those views.
 */
package com.telrozo.core.ui.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class MatchPlayerStatItemAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, which marks the binding as used
   * up.
   */
  private MatchPlayerStatItemAdapter.HeaderViewHolder target;

  public MatchPlayerStatItemAdapter$HeaderViewHolder_ViewBinding(MatchPlayerStatItemAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // The three team filter buttons (all, home, away), then the group that will hold the
    // sort-column buttons.
    target.rdbTeamAll = Utils.findRequiredViewAsType(source, R.id.rdb_stats_all, "field 'rdbTeamAll'", RadioButton.class);
    target.rdbTeamHome = Utils.findRequiredViewAsType(source, R.id.rdb_stats_home, "field 'rdbTeamHome'", RadioButton.class);
    target.rdbTeamAway = Utils.findRequiredViewAsType(source, R.id.rdb_stats_away, "field 'rdbTeamAway'", RadioButton.class);
    target.buttons = Utils.findRequiredViewAsType(source, R.id.players_buttons, "field 'buttons'", RadioGroup.class);
    target.playerFavHeader = Utils.findRequiredViewAsType(source, R.id.player_favorite_image_header, "field 'playerFavHeader'", ImageView.class);
  }

  @Override
  public void unbind() {
    MatchPlayerStatItemAdapter.HeaderViewHolder target = this.target;
    // A second unbind call stops here, because the first one has already nulled the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rdbTeamAll = null;
    target.rdbTeamHome = null;
    target.rdbTeamAway = null;
    target.buttons = null;
    target.playerFavHeader = null;
  }
}
