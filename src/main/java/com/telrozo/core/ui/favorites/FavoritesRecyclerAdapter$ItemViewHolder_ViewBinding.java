/*
 * Looks up the views of a favourites row in its inflated layout, assigns them to an item holder's
 * fields, and nulls every one of them on unbind. The title, subtitle, image, add button, add icon
 * and checkbox are required, so a layout lacking any of them fails at bind time. The fixture views
 * are optional and stay null when the layout has none of them. Unbind can run only once per
 * binding, since it drops the stored target first.
 */
package com.telrozo.core.ui.favorites;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class FavoritesRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private FavoritesRecyclerAdapter.ItemViewHolder target;

  public FavoritesRecyclerAdapter$ItemViewHolder_ViewBinding(FavoritesRecyclerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.txt_sub_title, "field 'subTitle'", TextView.class);
    // Unlike the other ids, this one is taken from the com.smaato.soma R class.
    target.image = Utils.findRequiredViewAsType(source, com.smaato.soma.R.id.image, "field 'image'", ImageView.class);
    target.btnAdd = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd'");
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    // Looked up directly with no check, so the field is null when the row layout has no
    // favourite-item view; the adapter tests for that before it attaches its match click listener.
    target.favouriteItem = source.findViewById(R.id.favourite_item);
    // The remaining fixture views feed a team's match summary and may all be null in layouts that
    // lack them.
    target.favouriteItemContainer = Utils.findOptionalViewAsType(source, R.id.favourite_item_container, "field 'favouriteItemContainer'", RelativeLayout.class);
    target.favouriteTeamNameHome = Utils.findOptionalViewAsType(source, R.id.txt_favourite_team_fixture_home, "field 'favouriteTeamNameHome'", TextView.class);
    target.favouriteTeamNameAway = Utils.findOptionalViewAsType(source, R.id.txt_favourite_team_fixture_away, "field 'favouriteTeamNameAway'", TextView.class);
    target.favouriteHomeTeamScore = Utils.findOptionalViewAsType(source, R.id.txt_favourite_team_fixture_home_score, "field 'favouriteHomeTeamScore'", TextView.class);
    target.favouriteTeamScoreDivider = Utils.findOptionalViewAsType(source, R.id.txt_favourite_team_fixture_divider, "field 'favouriteTeamScoreDivider'", TextView.class);
    target.favouriteAwayTeamScore = Utils.findOptionalViewAsType(source, R.id.txt_favourite_team_fixture_away_score, "field 'favouriteAwayTeamScore'", TextView.class);
    target.favouriteTeamMatchDate = Utils.findOptionalViewAsType(source, R.id.txt_favourite_team_fixture_date, "field 'favouriteTeamMatchDate'", TextView.class);
    target.favouriteTeamImgHome = Utils.findOptionalViewAsType(source, R.id.img_favourite_team_fixture_home, "field 'favouriteTeamImgHome'", ImageView.class);
    target.favouriteTeamImgAway = Utils.findOptionalViewAsType(source, R.id.img_favourite_team_fixture_away, "field 'favouriteTeamImgAway'", ImageView.class);
    target.favInvImage = Utils.findOptionalViewAsType(source, R.id.favourite_invisible_image, "field 'favInvImage'", ImageView.class);
  }

  /**
   * Throws if already unbound; otherwise each field set in the constructor, optional ones
   * included, is reset to null so the holder no longer references the views.
   */
  @Override
  public void unbind() {
    FavoritesRecyclerAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.image = null;
    target.btnAdd = null;
    target.imgAdd = null;
    target.checkBox = null;
    target.favouriteItem = null;
    target.favouriteItemContainer = null;
    target.favouriteTeamNameHome = null;
    target.favouriteTeamNameAway = null;
    target.favouriteHomeTeamScore = null;
    target.favouriteTeamScoreDivider = null;
    target.favouriteAwayTeamScore = null;
    target.favouriteTeamMatchDate = null;
    target.favouriteTeamImgHome = null;
    target.favouriteTeamImgAway = null;
    target.favInvImage = null;
  }
}
