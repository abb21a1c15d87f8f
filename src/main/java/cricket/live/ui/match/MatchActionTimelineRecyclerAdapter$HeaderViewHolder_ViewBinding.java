/*
 * Binds the header holder's two text views from its row view and clears them on unbind. Both
 * lookups are required, so a layout without either id fails at bind time.
 */
package cricket.live.ui.match;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class MatchActionTimelineRecyclerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private MatchActionTimelineRecyclerAdapter.HeaderViewHolder target;

  public MatchActionTimelineRecyclerAdapter$HeaderViewHolder_ViewBinding(MatchActionTimelineRecyclerAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Required lookup: a missing id throws, unlike the optional lookups used for the shared
    // timeline holder.
    target.txtDetail = Utils.findRequiredViewAsType(source, R.id.txt_detail, "field 'txtDetail'", TextView.class);
    target.txtOutcome = Utils.findRequiredViewAsType(source, R.id.txt_outcome, "field 'txtOutcome'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchActionTimelineRecyclerAdapter.HeaderViewHolder target = this.target;
    // Calling unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDetail = null;
    target.txtOutcome = null;
  }
}
