/*
 * Binds each @BindView field of TeamStatsFragment to its view in the inflated layout, and clears
 * those fields on unbind. The constructor requires every id to be present, and the typed lookups
 * also require the declared view class. The quoted field name identifies the field in the error
 * raised when a lookup fails. unbind works once, because it nulls the stored target before it
 * clears the fields.
 */
package com.telrozo.core.ui.team;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class TeamStatsFragment_ViewBinding implements Unbinder {
  private TeamStatsFragment target;

  public TeamStatsFragment_ViewBinding(TeamStatsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is of another class. Note that
    // topPlayersHeader is bound to the id header.
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.top_container, "field 'topContainer'", NestedScrollView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.playersStatsLink = Utils.findRequiredView(source, R.id.players_stats_link, "field 'playersStatsLink'");
    target.playersHeader = Utils.findRequiredView(source, R.id.players_header, "field 'playersHeader'");
    target.topPlayersHeader = Utils.findRequiredView(source, R.id.header, "field 'topPlayersHeader'");
    target.topThreePlayersView = Utils.findRequiredView(source, R.id.top_three_players, "field 'topThreePlayersView'");
    target.statsHeader = Utils.findRequiredView(source, R.id.stats_header, "field 'statsHeader'");
    target.emptyState = Utils.findRequiredViewAsType(source, R.id.empty_players_stats, "field 'emptyState'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamStatsFragment target = this.target;
    // A second unbind finds the target already null and throws here instead of touching a released
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topContainer = null;
    target.container = null;
    target.playersStatsLink = null;
    target.playersHeader = null;
    target.topPlayersHeader = null;
    target.topThreePlayersView = null;
    target.statsHeader = null;
    target.emptyState = null;
  }
}
