/*
 * Connects the six view fields of a TeamFragmentTablet to child views of its layout by resource
 * id, and sets them back to null on unbind. Each lookup throws an exception naming the field if
 * the id is absent or, for typed fields, if the view has a different type.
 */
package com.telrozo.core.ui.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class TeamFragmentTablet_ViewBinding implements Unbinder {
  private TeamFragmentTablet target;

  public TeamFragmentTablet_ViewBinding(TeamFragmentTablet target, View source) {
    this.target = target;

    // The fields mainContainer and progressView are declared as plain View, so their lookups check
    // only that the view exists and skip the cast to a specific widget type.
    target.mainContainer = Utils.findRequiredView(source, R.id.main_container, "field 'mainContainer'");
    target.progressView = Utils.findRequiredView(source, R.id.loading, "field 'progressView'");
    target.imgHeaderTeam = Utils.findRequiredViewAsType(source, R.id.img_header_team, "field 'imgHeaderTeam'", ImageView.class);
    target.txtHeaderTeam = Utils.findRequiredViewAsType(source, R.id.txt_header_team, "field 'txtHeaderTeam'", TextView.class);
    target.txtHeaderCompetition = Utils.findRequiredViewAsType(source, R.id.txt_header_competition, "field 'txtHeaderCompetition'", TextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TeamFragmentTablet target = this.target;
    // Only the first unbind call clears the fields; any later call finds target already null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContainer = null;
    target.progressView = null;
    target.imgHeaderTeam = null;
    target.txtHeaderTeam = null;
    target.txtHeaderCompetition = null;
    target.pager = null;
  }
}
