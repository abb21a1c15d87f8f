/*
 * Connects MatchActionFieldFragment2's bound view fields to the views of an inflated layout, and
 * clears them again. The constructor fills each field by id, failing if a view is missing or has
 * the wrong type. unbind then nulls every field and drops the target, so the fragment holds no
 * view references afterwards.
 */
package com.telrozo.core.ui.match;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class MatchActionFieldFragment2_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private MatchActionFieldFragment2 target;

  /**
   * Each lookup searches the given source view by resource id and casts the result to the field's
   * type. The quoted field name is used in the error message when the view is absent.
   */
  public MatchActionFieldFragment2_ViewBinding(MatchActionFieldFragment2 target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.keysContainer = Utils.findRequiredViewAsType(source, R.id.keys_container, "field 'keysContainer'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.match_shots_container, "field 'container'", LinearLayout.class);
    target.imgHomeTeam = Utils.findRequiredViewAsType(source, R.id.img_home_team, "field 'imgHomeTeam'", ImageView.class);
    target.imgAwayTeam = Utils.findRequiredViewAsType(source, R.id.img_away_team, "field 'imgAwayTeam'", ImageView.class);
    target.txtHomeTeamName = Utils.findRequiredViewAsType(source, R.id.txt_home_team_name, "field 'txtHomeTeamName'", TextView.class);
    target.txtAwayTeamName = Utils.findRequiredViewAsType(source, R.id.txt_away_team_name, "field 'txtAwayTeamName'", TextView.class);
    target.shotsLayout = Utils.findRequiredViewAsType(source, R.id.shots_layout, "field 'shotsLayout'", ViewGroup.class);
    target.shotsHeader = Utils.findRequiredViewAsType(source, R.id.match_shots_header, "field 'shotsHeader'", ViewGroup.class);
    target.btnShotDone = Utils.findRequiredViewAsType(source, R.id.btn_match_shots_done, "field 'btnShotDone'", Button.class);
    target.txtShotTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtShotTitle'", TextView.class);
    target.txtShotSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_sub_title, "field 'txtShotSubTitle'", TextView.class);
    target.imgShotsHeader = Utils.findRequiredViewAsType(source, R.id.img_shots_header, "field 'imgShotsHeader'", ImageView.class);
  }

  /**
   * May be called only once per binding. It clears the target first and then nulls each view field
   * on the fragment.
   */
  @Override
  public void unbind() {
    MatchActionFieldFragment2 target = this.target;
    // A second call finds the target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.keysContainer = null;
    target.container = null;
    target.imgHomeTeam = null;
    target.imgAwayTeam = null;
    target.txtHomeTeamName = null;
    target.txtAwayTeamName = null;
    target.shotsLayout = null;
    target.shotsHeader = null;
    target.btnShotDone = null;
    target.txtShotTitle = null;
    target.txtShotSubTitle = null;
    target.imgShotsHeader = null;
  }
}
