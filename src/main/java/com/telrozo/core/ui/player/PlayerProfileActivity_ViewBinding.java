/*
 * Binds the player profile screen's views to the activity's fields, and clears them again. The
 * constructor looks up each view by id in source. Most are cast to a stated type such as
 * ViewPager, AppBarLayout, TabLayout, Toolbar or RecyclerView, while the header panel, containers,
 * progress, time machine, revert panel and header background are taken as plain Views. A missing
 * id or a wrong type throws at bind time, so the layout must contain all of them. unbind sets
 * every field to null and may run once; a second call finds no target and throws
 * IllegalStateException.
 */
package com.telrozo.core.ui.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import telrozo.cricket.live.R;

public class PlayerProfileActivity_ViewBinding implements Unbinder {
  private PlayerProfileActivity target;

  public PlayerProfileActivity_ViewBinding(PlayerProfileActivity target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // findRequiredView checks only that the id exists, so any kind of view at
    // header_player_profile_panel is accepted.
    target.headerPanel = Utils.findRequiredView(source, R.id.header_player_profile_panel, "field 'headerPanel'");
    target.playerNumberContainer = Utils.findRequiredView(source, R.id.player_number_container, "field 'playerNumberContainer'");
    target.imgPlayerNumber = Utils.findRequiredViewAsType(source, R.id.img_player_number, "field 'imgPlayerNumber'", ImageView.class);
    target.txtPlayerNumber = Utils.findRequiredViewAsType(source, R.id.txt_player_number, "field 'txtPlayerNumber'", TextView.class);
    target.imgPlayerContainer = Utils.findRequiredView(source, R.id.img_player_container, "field 'imgPlayerContainer'");
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.img_player, "field 'imgPlayer'", ImageView.class);
    target.imgTeam = Utils.findRequiredViewAsType(source, R.id.img_team, "field 'imgTeam'", ImageView.class);
    target.imgPlayerTitle = Utils.findRequiredViewAsType(source, R.id.img_player_title, "field 'imgPlayerTitle'", ImageView.class);
    target.txtPlayerName = Utils.findRequiredViewAsType(source, R.id.txt_player_name, "field 'txtPlayerName'", TextView.class);
    target.txtPlayerNameTitle = Utils.findRequiredViewAsType(source, R.id.txt_player_name_title, "field 'txtPlayerNameTitle'", TextView.class);
    target.txtTeamName = Utils.findRequiredViewAsType(source, R.id.txt_team_name, "field 'txtTeamName'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.headerGradient = Utils.findRequiredViewAsType(source, R.id.header_gradient, "field 'headerGradient'", ImageView.class);
    // The field name and the id differ: progressView is read from the view with id loading.
    target.progressView = Utils.findRequiredView(source, R.id.loading, "field 'progressView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recycler_view_history, "field 'recyclerViewHistory'", RecyclerView.class);
    target.timeMachineView = Utils.findRequiredView(source, R.id.time_machine, "field 'timeMachineView'");
    target.revertPanel = Utils.findRequiredView(source, R.id.revert_panel, "field 'revertPanel'");
    target.txtVsMatch = Utils.findRequiredViewAsType(source, R.id.txt_vs_match, "field 'txtVsMatch'", TextView.class);
    target.headerBackground = Utils.findRequiredView(source, R.id.header_background, "field 'headerBackground'");
  }

  @Override
  public void unbind() {
    PlayerProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind throws at the null check
    // instead of running again.
    this.target = null;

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
    target.txtPlayerName = null;
    target.txtPlayerNameTitle = null;
    target.txtTeamName = null;
    target.tabs = null;
    target.headerGradient = null;
    target.progressView = null;
    target.toolbar = null;
    target.recyclerViewHistory = null;
    target.timeMachineView = null;
    target.revertPanel = null;
    target.txtVsMatch = null;
    target.headerBackground = null;
  }
}
