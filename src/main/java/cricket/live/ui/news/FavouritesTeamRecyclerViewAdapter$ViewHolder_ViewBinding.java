/*
 * Binds the grid cell's team image and name views to the holder by id, throwing an exception that
 * names the field if either is missing or of the wrong type. Unbind nulls both fields, and a
 * second call throws because target is already null.
 */
package cricket.live.ui.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class FavouritesTeamRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavouritesTeamRecyclerViewAdapter.ViewHolder target;

  public FavouritesTeamRecyclerViewAdapter$ViewHolder_ViewBinding(
      FavouritesTeamRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.favTeamImage = Utils.findRequiredViewAsType(source, R.id.favourites_team_image, "field 'favTeamImage'", ImageView.class);
    target.favTeamName = Utils.findRequiredViewAsType(source, R.id.favourites_team_name, "field 'favTeamName'", TextView.class);
  }

  @Override
  public void unbind() {
    FavouritesTeamRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favTeamImage = null;
    target.favTeamName = null;
  }
}
