/*
 * Looks up the ten views of a favourite-team match row and stores them in the holder's fields,
 * then nulls them all again in unbind. Every lookup is required: if the layout lacks one of these
 * ids, or the view there has another type, construction throws and no field is left null. The
 * holder gets this binding when its constructor calls ButterKnife.bind, and unbind may run only
 * once.
 */
package cricket.live.core.ui.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class DisplayItemRecyclerViewAdapterV$FavTeamMatchViewHolder_ViewBinding implements Unbinder {
  private DisplayItemRecyclerViewAdapterV.FavTeamMatchViewHolder target;

  @UiThread
  public DisplayItemRecyclerViewAdapterV$FavTeamMatchViewHolder_ViewBinding(
      DisplayItemRecyclerViewAdapterV.FavTeamMatchViewHolder target, View source) {
    this.target = target;

    // The home flag uses img_home_team and the away flag uses img_away_home; both ids must match
    // the row layout exactly.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayItemRecyclerViewAdapterV.FavTeamMatchViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException, so callers must
    // keep track of whether they have unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
