/*
 * Connects a FixtureViewHolder's ten view fields to child views of one fixture row and releases
 * them later. The constructor looks up each field by resource id in the source row and casts it to
 * the field's declared widget type. unbind nulls those same fields and drops the stored holder, so
 * each binding can be released only once.
 */
package com.telrozo.core.ui.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class TeamFixtureRecyclerViewAdapter$FixtureViewHolder_ViewBinding implements Unbinder {
  private TeamFixtureRecyclerViewAdapter.FixtureViewHolder target;

  public TeamFixtureRecyclerViewAdapter$FixtureViewHolder_ViewBinding(
      TeamFixtureRecyclerViewAdapter.FixtureViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout has no view with that id,
    // or if the view has a different type. Because of that, the layout and this field list must be
    // changed together.
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_team_fixture_home, "field 'imgHome'", ImageView.class);
    target.imgAway = Utils.findRequiredViewAsType(source, R.id.img_team_fixture_away, "field 'imgAway'", ImageView.class);
    target.txtHome = Utils.findRequiredViewAsType(source, R.id.txt_team_fixture_home, "field 'txtHome'", TextView.class);
    target.txtAway = Utils.findRequiredViewAsType(source, R.id.txt_team_fixture_away, "field 'txtAway'", TextView.class);
    target.teamFixtureScoresContainer = Utils.findRequiredViewAsType(source, R.id.txt_team_fixture_scores, "field 'teamFixtureScoresContainer'", RelativeLayout.class);
    target.teamHomeScores = Utils.findRequiredViewAsType(source, R.id.txt_team_fixture_home_score, "field 'teamHomeScores'", TextView.class);
    target.teamAwayScores = Utils.findRequiredViewAsType(source, R.id.txt_team_fixture_away_score, "field 'teamAwayScores'", TextView.class);
    target.teamScoreDivider = Utils.findRequiredViewAsType(source, R.id.txt_team_fixture_divider, "field 'teamScoreDivider'", TextView.class);
    target.txtMatchStatus = Utils.findRequiredViewAsType(source, R.id.match_status, "field 'txtMatchStatus'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_team_fixture_date, "field 'txtDate'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamFixtureRecyclerViewAdapter.FixtureViewHolder target = this.target;
    // Clearing target before nulling the fields means a second unbind call throws here instead of
    // passing without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHome = null;
    target.imgAway = null;
    target.txtHome = null;
    target.txtAway = null;
    target.teamFixtureScoresContainer = null;
    target.teamHomeScores = null;
    target.teamAwayScores = null;
    target.teamScoreDivider = null;
    target.txtMatchStatus = null;
    target.txtDate = null;
  }
}
