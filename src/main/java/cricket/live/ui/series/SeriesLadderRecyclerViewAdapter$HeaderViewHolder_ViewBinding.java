/*
 * Fills and clears the three view fields of a ladder header holder, finding each view by id in the
 * holder's item view.
 */
package cricket.live.ui.series;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class SeriesLadderRecyclerViewAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SeriesLadderRecyclerViewAdapter.HeaderViewHolder target;

  public SeriesLadderRecyclerViewAdapter$HeaderViewHolder_ViewBinding(SeriesLadderRecyclerViewAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class fails at once, with an error naming the field.
    target.headerValue = Utils.findRequiredViewAsType(source, R.id.txt_header_value, "field 'headerValue'", TextView.class);
    target.containerValues = Utils.findRequiredViewAsType(source, R.id.container_values, "field 'containerValues'", LinearLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.top_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    SeriesLadderRecyclerViewAdapter.HeaderViewHolder target = this.target;
    // unbind may run only once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerValue = null;
    target.containerValues = null;
    target.divider = null;
  }
}
