/*
 * Connects PlayerProfileActivityV's view fields to a view hierarchy and later detaches them. The
 * constructor finds each view in source by its resource id, checking the type where the field is
 * typed, and assigns it to the matching field of target; the quoted field name is used in the
 * error if a view is missing or of the wrong type. unbind sets every one of those fields back to
 * null and drops the target.
 */
package cricket.live.ui.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import telrozo.cricket.live.R;

public class PlayerProfileActivityV_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a second call.
   */
  private PlayerProfileActivityV target;

  @UiThread
  public PlayerProfileActivityV_ViewBinding(PlayerProfileActivityV target, View source) {
    this.target = target;

    // These lookups are required, so any id missing from the layout stops binding with an error
    // naming the field.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // Fields declared as plain View skip the type check and use findRequiredView.
    target.headerPanel = Utils.findRequiredView(source, R.id.header_player_profile_panel, "field 'headerPanel'");
    target.playerNumberContainer = Utils.findRequiredView(source, R.id.player_number_container, "field 'playerNumberContainer'");
    target.imgPlayerNumber = Utils.findRequiredViewAsType(source, R.id.img_player_number, "field 'imgPlayerNumber'", ImageView.class);
    target.txtPlayerNumber = Utils.findRequiredViewAsType(source, R.id.txt_player_number, "field 'txtPlayerNumber'", TextView.class);
    target.imgPlayerContainer = Utils.findRequiredView(source, R.id.img_player_container, "field 'imgPlayerContainer'");
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.img_player, "field 'imgPlayer'", ImageView.class);
    target.imgTeam = Utils.findRequiredViewAsType(source, R.id.img_team, "field 'imgTeam'", ImageView.class);
    target.imgPlayerTitle = Utils.findRequiredViewAsType(source, R.id.img_player_title, "field 'imgPlayerTitle'", ImageView.class);
    target.txtPlayerNameShort = Utils.findRequiredViewAsType(source, R.id.txt_player_name_short, "field 'txtPlayerNameShort'", TextView.class);
    target.txtPlayerName = Utils.findRequiredViewAsType(source, R.id.txt_player_name, "field 'txtPlayerName'", TextView.class);
    target.txtPlayerNameTitle = Utils.findRequiredViewAsType(source, R.id.txt_player_name_title, "field 'txtPlayerNameTitle'", TextView.class);
    target.txtTeamName = Utils.findRequiredViewAsType(source, R.id.txt_team_name, "field 'txtTeamName'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.headerGradient = Utils.findRequiredViewAsType(source, R.id.header_gradient, "field 'headerGradient'", ImageView.class);
    target.progressView = Utils.findRequiredView(source, R.id.loading, "field 'progressView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtVsMatch = Utils.findRequiredViewAsType(source, R.id.txt_vs_match, "field 'txtVsMatch'", TextView.class);
    target.headerBackground = Utils.findRequiredView(source, R.id.header_background, "field 'headerBackground'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerProfileActivityV target = this.target;
    // A second unbind call throws here, because the first call has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity
    // after this call.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity keeps no references
    // to the views.
    target.pager = null;
    target.appbar = null;
    target.headerPanel = null;
    target.playerNumberContainer = null;
    target.imgPlayerNumber = null;
    target.txtPlayerNumber = null;
    target.imgPlayerContainer = null;
    target.imgPlayer = null;
    target.imgTeam = null;
    target.imgPlayerTitle = null;
    target.txtPlayerNameShort = null;
    target.txtPlayerName = null;
    target.txtPlayerNameTitle = null;
    target.txtTeamName = null;
    target.tabs = null;
    target.headerGradient = null;
    target.progressView = null;
    target.toolbar = null;
    target.txtVsMatch = null;
    target.headerBackground = null;
  }
}
