/*
 * Connects a ladder row holder's six view fields to views found by id in its item view, and clears
 * them again on unbind.
 */
package cricket.live.ui.series;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class SeriesLadderRecyclerViewAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SeriesLadderRecyclerViewAdapter.ItemViewHolder target;

  public SeriesLadderRecyclerViewAdapter$ItemViewHolder_ViewBinding(SeriesLadderRecyclerViewAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so the row layout must contain all of these ids with matching view
    // classes, or binding fails with the field named.
    target.txtPosition = Utils.findRequiredViewAsType(source, R.id.txt_position, "field 'txtPosition'", TextView.class);
    target.txtTeamName = Utils.findRequiredViewAsType(source, R.id.txt_team_name, "field 'txtTeamName'", TextView.class);
    target.imgTeam = Utils.findRequiredViewAsType(source, R.id.img_team, "field 'imgTeam'", ImageView.class);
    target.containerValues = Utils.findRequiredViewAsType(source, R.id.container_values, "field 'containerValues'", LinearLayout.class);
    // The legend box and separator are bound as plain Views, since the adapter only sets their
    // background colour.
    target.legendBox = Utils.findRequiredView(source, R.id.ladder_legend_box, "field 'legendBox'");
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    SeriesLadderRecyclerViewAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a repeated unbind throw.
    this.target = null;

    target.txtPosition = null;
    target.txtTeamName = null;
    target.imgTeam = null;
    target.containerValues = null;
    target.legendBox = null;
    target.separator = null;
  }
}
