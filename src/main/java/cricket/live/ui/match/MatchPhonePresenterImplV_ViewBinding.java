/*
 * Copies references to views in a layout root into the fields of a MatchPhonePresenterImplV, and
 * clears those fields again on unbind. All lookups happen in the constructor. Required lookups
 * throw if the id is missing or the view has the wrong type, and the message names the field.
 * Optional lookups and plain findViewById calls leave the field null instead. Each binding serves
 * one target and can be unbound only once. After that the presenter holds none of these views, so
 * later code must not use them.
 */
package cricket.live.ui.match;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.telrozo.core.ui.LockableViewPager;

import telrozo.cricket.live.R;

public class MatchPhonePresenterImplV_ViewBinding implements Unbinder {
  private MatchPhonePresenterImplV target;

  public MatchPhonePresenterImplV_ViewBinding(MatchPhonePresenterImplV target, View source) {
    // The target is kept so that unbind clears the fields of the same presenter object that was
    // bound.
    this.target = target;

    // Every id bound with findRequired must exist in each layout this binding is used with. A
    // missing one makes the constructor throw, leaving the fields after it unassigned.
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
    // The nickname, match state, innings, match name, progress, result and extra score views are
    // optional. Layouts may leave them out, so the presenter must null-check these fields before
    // using them.
    target.txtHomeTeamNick = Utils.findOptionalViewAsType(source, R.id.txt_home_team_nick, "field 'txtHomeTeamNick'", TextView.class);
    target.txtAwayTeamNick = Utils.findOptionalViewAsType(source, R.id.txt_away_team_nick, "field 'txtAwayTeamNick'", TextView.class);
    target.txtHomeScore = Utils.findRequiredViewAsType(source, R.id.txt_home_team_score, "field 'txtHomeScore'", TextView.class);
    target.txtAwayScore = Utils.findRequiredViewAsType(source, R.id.txt_away_team_score, "field 'txtAwayScore'", TextView.class);
    target.txtMatchState = Utils.findOptionalViewAsType(source, R.id.txt_match_state, "field 'txtMatchState'", TextView.class);
    // These are bound as plain View with no type check, so any view type with that id is accepted.
    target.progressView = Utils.findRequiredView(source, R.id.loading, "field 'progressView'");
    target.inninigsPanel = Utils.findRequiredView(source, R.id.inninigs_panel, "field 'inninigsPanel'");
    target.topContainer = Utils.findRequiredView(source, R.id.top_container, "field 'topContainer'");
    target.inningsPanelSpinnerContainer = Utils.findRequiredView(source, R.id.innings_panel_spinner_container, "field 'inningsPanelSpinnerContainer'");
    target.txtFirstInnings = Utils.findOptionalViewAsType(source, R.id.txt_first_innings, "field 'txtFirstInnings'", TextView.class);
    target.txtMatchName = Utils.findOptionalViewAsType(source, R.id.txt_match_name, "field 'txtMatchName'", TextView.class);
    target.txtMatchProgress = Utils.findOptionalViewAsType(source, R.id.txt_match_progress, "field 'txtMatchProgress'", TextView.class);
    target.txtResult = Utils.findOptionalViewAsType(source, R.id.txt_result, "field 'txtResult'", TextView.class);
    target.txtHomeScore0 = Utils.findOptionalViewAsType(source, R.id.txt_home_team_score_0, "field 'txtHomeScore0'", TextView.class);
    target.headerGradient = Utils.findRequiredViewAsType(source, R.id.header_gradient, "field 'headerGradient'", ImageView.class);
    // findViewById returns null when the id is absent, and the assignment casts to the field's
    // declared type.
    target.divider1 = source.findViewById(R.id.divider1);
    target.divider2 = source.findViewById(R.id.divider2);
    target.divider3 = source.findViewById(R.id.divider3);
    target.txtSecondInnings = source.findViewById(R.id.txt_second_innings);
    target.txtHomeScore2 = Utils.findOptionalViewAsType(source, R.id.txt_home_team_score2, "field 'txtHomeScore2'", TextView.class);
    target.txtAwayScore2 = Utils.findOptionalViewAsType(source, R.id.txt_away_team_score2, "field 'txtAwayScore2'", TextView.class);
    // The collapsing toolbar and gradient frame are required but untyped, while the banner must be
    // a ViewGroup.
    target.collapsingToolbar = Utils.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.gradientFrame = Utils.findRequiredView(source, R.id.gradient_frame, "field 'gradientFrame'");
    target.bannerPanel = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerPanel'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MatchPhonePresenterImplV target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as used even if a later line
    // fails.
    this.target = null;

    // Each field assigned in the constructor is set to null here, so the presenter stops
    // referencing the view tree. Any field added to the constructor needs a matching line in this
    // list.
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
    target.inninigsPanel = null;
    target.topContainer = null;
    target.inningsPanelSpinnerContainer = null;
    target.txtFirstInnings = null;
    target.txtMatchName = null;
    target.txtMatchProgress = null;
    target.txtResult = null;
    target.txtHomeScore0 = null;
    target.headerGradient = null;
    target.divider1 = null;
    target.divider2 = null;
    target.divider3 = null;
    target.txtSecondInnings = null;
    target.txtHomeScore2 = null;
    target.txtAwayScore2 = null;
    target.collapsingToolbar = null;
    target.gradientFrame = null;
    target.bannerPanel = null;
  }
}
