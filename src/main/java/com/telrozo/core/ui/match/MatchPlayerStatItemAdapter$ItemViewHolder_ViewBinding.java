/*
 * Connects a player row's view fields to the widgets in its inflated layout and detaches them
 * again. The constructor finds each required view by id in the source view and assigns it to the
 * holder. unbind nulls every field and throws if it is called a second time, so each binding can
 * be released once.
 */
package com.telrozo.core.ui.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class MatchPlayerStatItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which is how repeated unbinding is detected.
   */
  private MatchPlayerStatItemAdapter.ItemViewHolder target;

  public MatchPlayerStatItemAdapter$ItemViewHolder_ViewBinding(MatchPlayerStatItemAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.statsContainer = Utils.findRequiredViewAsType(source, R.id.player_stat_item_container, "field 'statsContainer'", LinearLayout.class);
    target.playerName = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'playerName'", TextView.class);
    // The rating bar and the separator are only used as plain View, so they are looked up without
    // a type check.
    target.viewRaiting = Utils.findRequiredView(source, R.id.view_raiting, "field 'viewRaiting'");
    target.imgFlag = Utils.findRequiredViewAsType(source, R.id.player_team_flag, "field 'imgFlag'", ImageView.class);
    target.favImgFlag = Utils.findRequiredViewAsType(source, R.id.player_favorite_image, "field 'favImgFlag'", ImageView.class);
    target.bottomSeparator = Utils.findRequiredView(source, R.id.bottom_separator, "field 'bottomSeparator'");
  }

  @Override
  public void unbind() {
    MatchPlayerStatItemAdapter.ItemViewHolder target = this.target;
    // The first unbind nulls the target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statsContainer = null;
    target.playerName = null;
    target.viewRaiting = null;
    target.imgFlag = null;
    target.favImgFlag = null;
    target.bottomSeparator = null;
  }
}
