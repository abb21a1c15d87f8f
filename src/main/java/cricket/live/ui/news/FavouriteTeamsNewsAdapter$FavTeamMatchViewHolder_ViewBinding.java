/*
 * Fills the view fields of a match-row holder by finding each one by id in the inflated row, and
 * clears them again in unbind. Each required lookup throws an exception that names the field when
 * the view is missing or of the wrong type, so the row layout must contain all ten ids. The blue
 * colour is resolved once from the row's context at binding time and, being a primitive, is left
 * in place by unbind.
 */
package cricket.live.ui.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class FavouriteTeamsNewsAdapter$FavTeamMatchViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind.
   */
  private FavouriteTeamsNewsAdapter.FavTeamMatchViewHolder target;

  public FavouriteTeamsNewsAdapter$FavTeamMatchViewHolder_ViewBinding(
      FavouriteTeamsNewsAdapter.FavTeamMatchViewHolder target, View source) {
    this.target = target;

    target.homeFlag = Utils.findRequiredViewAsType(source, R.id.img_home_team, "field 'homeFlag'", ImageView.class);
    target.awayFlag = Utils.findRequiredViewAsType(source, R.id.img_away_home, "field 'awayFlag'", ImageView.class);
    target.awayName = Utils.findRequiredViewAsType(source, R.id.txt_away_name, "field 'awayName'", TextView.class);
    target.homeName = Utils.findRequiredViewAsType(source, R.id.txt_home_name, "field 'homeName'", TextView.class);
    target.homeScore = Utils.findRequiredViewAsType(source, R.id.txt_home_score, "field 'homeScore'", TextView.class);
    target.awayScore = Utils.findRequiredViewAsType(source, R.id.txt_away_score, "field 'awayScore'", TextView.class);
    target.txtMatchName = Utils.findRequiredViewAsType(source, R.id.txt_match_name, "field 'txtMatchName'", TextView.class);
    target.txtVenueName = Utils.findRequiredViewAsType(source, R.id.txt_venue_name, "field 'txtVenueName'", TextView.class);
    target.txtResult = Utils.findRequiredViewAsType(source, R.id.txt_result, "field 'txtResult'", TextView.class);
    target.txtMatchProgress = Utils.findRequiredViewAsType(source, R.id.txt_match_progress, "field 'txtMatchProgress'", TextView.class);
    // Read as a resolved colour int rather than a view, so unbind has nothing to release for it.
    target.blueTextColor = ContextCompat.getColor(source.getContext(), R.color.text_blue);
  }

  @Override
  public void unbind() {
    FavouriteTeamsNewsAdapter.FavTeamMatchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above instead of
    // touching the holder again.
    this.target = null;

    target.homeFlag = null;
    target.awayFlag = null;
    target.awayName = null;
    target.homeName = null;
    target.homeScore = null;
    target.awayScore = null;
    target.txtMatchName = null;
    target.txtVenueName = null;
    target.txtResult = null;
    target.txtMatchProgress = null;
  }
}
