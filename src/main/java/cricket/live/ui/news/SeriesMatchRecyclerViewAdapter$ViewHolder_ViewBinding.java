/*
 * Fills the seven view fields of a SeriesMatchRecyclerViewAdapter.ViewHolder from its item view
 * and resolves the blue text colour into an int field. The adapter's holder constructor triggers
 * this through ButterKnife.bind. unbind() clears only the view fields and can succeed once.
 */
package cricket.live.ui.news;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class SeriesMatchRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the guard in unbind() depends on this.
   */
  private SeriesMatchRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public SeriesMatchRecyclerViewAdapter$ViewHolder_ViewBinding(SeriesMatchRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted description is used in the exception message if the id is missing or the view has
    // another class, so a layout mismatch fails when the holder is created.
    target.homeFlag = Utils.findRequiredViewAsType(source, R.id.img_home_team, "field 'homeFlag'", ImageView.class);
    target.awayFlag = Utils.findRequiredViewAsType(source, R.id.img_away_home, "field 'awayFlag'", ImageView.class);
    target.awayName = Utils.findRequiredViewAsType(source, R.id.txt_away_name, "field 'awayName'", TextView.class);
    target.homeName = Utils.findRequiredViewAsType(source, R.id.txt_home_name, "field 'homeName'", TextView.class);
    target.homeScore = Utils.findRequiredViewAsType(source, R.id.txt_home_score, "field 'homeScore'", TextView.class);
    target.awayScore = Utils.findRequiredViewAsType(source, R.id.txt_away_score, "field 'awayScore'", TextView.class);
    target.txtMatchName = Utils.findRequiredViewAsType(source, R.id.txt_match_name, "field 'txtMatchName'", TextView.class);

    Context context = source.getContext();
    // ContextCompat resolves the colour through the context on every API level, and the result is
    // stored as a plain int on the holder.
    target.blueTextColor = ContextCompat.getColor(context, R.color.text_blue);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeriesMatchRecyclerViewAdapter.ViewHolder target = this.target;
    // Calling unbind() twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // blueTextColor is a primitive, so it is not reset.
    target.homeFlag = null;
    target.awayFlag = null;
    target.awayName = null;
    target.homeName = null;
    target.homeScore = null;
    target.awayScore = null;
    target.txtMatchName = null;
  }
}
