/*
 * Connects the fields of a stats row view holder to views inside an inflated row and later clears
 * them. The constructor looks up each id under the given source view: player_name, rank and
 * player_image are required, and Butter Knife throws when one of them is missing. The other six
 * are optional, so a row layout without them leaves those fields null. unbind nulls every field
 * and forgets the holder.
 */
package com.telrozo.core.ui.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class PlayerStatsFragment$PlayerRecyclerViewAdapter$StatsViewHolder_ViewBinding implements Unbinder {
  private PlayerStatsFragment.PlayerRecyclerViewAdapter.StatsViewHolder target;

  public PlayerStatsFragment$PlayerRecyclerViewAdapter$StatsViewHolder_ViewBinding(
      PlayerStatsFragment.PlayerRecyclerViewAdapter.StatsViewHolder target, View source) {
    this.target = target;

    // Team rows and player rows use different layouts, so most lookups are optional; only the
    // name, rank and image views must exist in both.
    target.teamFlag = Utils.findOptionalViewAsType(source, R.id.team_flag, "field 'teamFlag'", ImageView.class);
    target.playerName = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'playerName'", TextView.class);
    target.teamName = Utils.findOptionalViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
    target.statValue = Utils.findOptionalViewAsType(source, R.id.stat_value, "field 'statValue'", TextView.class);
    target.aveValue = Utils.findOptionalViewAsType(source, R.id.ave_value, "field 'aveValue'", TextView.class);
    target.teamRankContainer = Utils.findOptionalViewAsType(source, R.id.team_rank_container, "field 'teamRankContainer'", LinearLayout.class);
    target.playerRankContainer = Utils.findOptionalViewAsType(source, R.id.player_rank_container, "field 'playerRankContainer'", LinearLayout.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player_image, "field 'player'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlayerStatsFragment.PlayerRecyclerViewAdapter.StatsViewHolder target = this.target;
    // Once bindings are cleared, target is null, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamFlag = null;
    target.playerName = null;
    target.teamName = null;
    target.statValue = null;
    target.aveValue = null;
    target.teamRankContainer = null;
    target.playerRankContainer = null;
    target.rank = null;
    target.player = null;
  }
}
