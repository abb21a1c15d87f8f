/*
 * Connects the match screen's views to fields of a MatchPhonePresenterImpl, and later clears them.
 * The constructor looks up each view by id inside the given source hierarchy and assigns it to the
 * matching presenter field. unbind sets those same fields to null and drops its reference to the
 * presenter. The constructor must run before the presenter reads any of these fields, and unbind
 * works once per binding; a second call throws.
 */
package com.telrozo.core.ui.match;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.telrozo.core.ui.LockableViewPager;

import telrozo.cricket.live.R;

public class MatchPhonePresenterImpl_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the presenter. It becomes null after unbind, and that null is
   * how a repeated unbind is detected.
   */
  private MatchPhonePresenterImpl target;

  /**
   * source must contain every required id. If a required view is missing, or has the wrong type,
   * Butter Knife throws IllegalStateException, and the quoted field description in each call names
   * the field in that error.
   */
  public MatchPhonePresenterImpl_ViewBinding(MatchPhonePresenterImpl target, View source) {
    this.target = target;

    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", LockableViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.imgTitleHome = Utils.findRequiredViewAsType(source, R.id.img_title_home, "field 'imgTitleHome'", ImageView.class);
    target.imgTitleAway = Utils.findRequiredViewAsType(source, R.id.img_title_away, "field 'imgTitleAway'", ImageView.class);
    target.txtTitleScore = Utils.findRequiredViewAsType(source, R.id.txt_title_score, "field 'txtTitleScore'", TextView.class);
    target.imgHomeTeam = Utils.findRequiredViewAsType(source, R.id.img_home_team, "field 'imgHomeTeam'", ImageView.class);
    target.imgAwayTeam = Utils.findRequiredViewAsType(source, R.id.img_away_team, "field 'imgAwayTeam'", ImageView.class);
    target.txtHomeTeamName = Utils.findRequiredViewAsType(source, R.id.txt_home_team_name, "field 'txtHomeTeamName'", TextView.class);
    target.txtAwayTeamName = Utils.findRequiredViewAsType(source, R.id.txt_away_team_name, "field 'txtAwayTeamName'", TextView.class);
    target.txtHomeTeamNick = Utils.findRequiredViewAsType(source, R.id.txt_home_team_nick, "field 'txtHomeTeamNick'", TextView.class);
    target.txtAwayTeamNick = Utils.findRequiredViewAsType(source, R.id.txt_away_team_nick, "field 'txtAwayTeamNick'", TextView.class);
    target.txtHomeScore = Utils.findRequiredViewAsType(source, R.id.txt_home_team_score, "field 'txtHomeScore'", TextView.class);
    target.txtAwayScore = Utils.findRequiredViewAsType(source, R.id.txt_away_team_score, "field 'txtAwayScore'", TextView.class);
    target.txtMatchState = Utils.findRequiredViewAsType(source, R.id.txt_match_state, "field 'txtMatchState'", TextView.class);
    // Bound as a plain View with no cast, so a view of any type with this id is accepted.
    target.progressView = Utils.findRequiredView(source, R.id.loading, "field 'progressView'");
    // This is the only optional lookup. If the layout has no view with this id, the field is set
    // to null instead of throwing, so code that reads txtMatchTime must handle null.
    target.txtMatchTime = Utils.findOptionalViewAsType(source, R.id.txt_match_time, "field 'txtMatchTime'", TextView.class);
    target.bannerPanel = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerPanel'", ViewGroup.class);
    target.bannerParent = Utils.findRequiredViewAsType(source, R.id.banner_parent, "field 'bannerParent'", LinearLayout.class);
    target.headerGradient = Utils.findRequiredViewAsType(source, R.id.header_gradient, "field 'headerGradient'", ImageView.class);
    target.headerShots = Utils.findRequiredViewAsType(source, R.id.match_shots_header, "field 'headerShots'", ViewGroup.class);
    // The lookup returns the first view with this id found in source, so the generic txt_title and
    // txt_sub_title ids must not clash with other views in the same hierarchy.
    target.txtShotTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtShotTitle'", TextView.class);
    target.txtShotSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_sub_title, "field 'txtShotSubTitle'", TextView.class);
    target.btnShotsDone = Utils.findRequiredViewAsType(source, R.id.btn_match_shots_done, "field 'btnShotsDone'", Button.class);
    target.imgShotsHeader = Utils.findRequiredViewAsType(source, R.id.img_shots_header, "field 'imgShotsHeader'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The presenter is read into a local first, so the fields can still be cleared after the
    // binding lets go of it.
    MatchPhonePresenterImpl target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer keeps the presenter reachable.
    this.target = null;

    // Every field bound in the constructor is set to null here, including the optional
    // txtMatchTime. After this, any access to these fields sees null.
    target.appbar = null;
    target.coordinatorLayout = null;
    target.pager = null;
    target.tabs = null;
    target.imgTitleHome = null;
    target.imgTitleAway = null;
    target.txtTitleScore = null;
    target.imgHomeTeam = null;
    target.imgAwayTeam = null;
    target.txtHomeTeamName = null;
    target.txtAwayTeamName = null;
    target.txtHomeTeamNick = null;
    target.txtAwayTeamNick = null;
    target.txtHomeScore = null;
    target.txtAwayScore = null;
    target.txtMatchState = null;
    target.progressView = null;
    target.txtMatchTime = null;
    target.bannerPanel = null;
    target.bannerParent = null;
    target.headerGradient = null;
    target.headerShots = null;
    target.txtShotTitle = null;
    target.txtShotSubTitle = null;
    target.btnShotsDone = null;
    target.imgShotsHeader = null;
  }
}
