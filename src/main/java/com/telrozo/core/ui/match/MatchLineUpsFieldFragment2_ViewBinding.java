/*
 * Binds MatchLineUpsFieldFragment2 fields to the views and dimensions of an inflated layout.
 * unbind releases the view references exactly once. The constructor must run before the fragment
 * touches any bound field.
 */
package com.telrozo.core.ui.match;

import android.content.res.Resources;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class MatchLineUpsFieldFragment2_ViewBinding implements Unbinder {
  private MatchLineUpsFieldFragment2 target;

  /**
   * Each lookup throws if the id is missing from the source or the view has the wrong type, so
   * layout and fields must stay in step.
   */
  public MatchLineUpsFieldFragment2_ViewBinding(MatchLineUpsFieldFragment2 target, View source) {
    this.target = target;

    target.fieldLayout = Utils.findRequiredViewAsType(source, R.id.field_layout, "field 'fieldLayout'", AbsoluteLayout.class);
    target.homePanel = Utils.findRequiredView(source, R.id.home_panel, "field 'homePanel'");
    target.awayPanel = Utils.findRequiredView(source, R.id.away_panel, "field 'awayPanel'");
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.imgAway = Utils.findRequiredViewAsType(source, R.id.img_away, "field 'imgAway'", ImageView.class);
    target.txtAway = Utils.findRequiredViewAsType(source, R.id.txt_away, "field 'txtAway'", TextView.class);
    target.txtHome = Utils.findRequiredViewAsType(source, R.id.txt_home, "field 'txtHome'", TextView.class);
    target.subsRow1 = Utils.findRequiredViewAsType(source, R.id.substitutions_row1, "field 'subsRow1'", LinearLayout.class);
    target.subsRow2 = Utils.findRequiredViewAsType(source, R.id.substitutions_row2, "field 'subsRow2'", LinearLayout.class);

    // The four dimensions are read as whole pixel sizes, and unbind leaves these int fields set.
    Resources res = source.getContext().getResources();
    target.playerViewSize = res.getDimensionPixelSize(R.dimen.match_lineup_player_size);
    target.sideFieldMargin = res.getDimensionPixelSize(R.dimen.match_lineups_margin);
    target.playerMargin = res.getDimensionPixelSize(R.dimen.match_lineups_player_margin);
    target.dp52 = res.getDimensionPixelSize(R.dimen.dp52);
  }

  @Override
  public void unbind() {
    MatchLineUpsFieldFragment2 target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing view fields lets the fragment outlive its view without holding onto it.
    target.fieldLayout = null;
    target.homePanel = null;
    target.awayPanel = null;
    target.imgHome = null;
    target.imgAway = null;
    target.txtAway = null;
    target.txtHome = null;
    target.subsRow1 = null;
    target.subsRow2 = null;
  }
}
