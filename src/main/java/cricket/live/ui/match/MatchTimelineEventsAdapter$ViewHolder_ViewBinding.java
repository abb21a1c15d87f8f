/*
 * Binds the img_team image view and the txt_inning text view of one row view into the holder's
 * teamFlag and teamName fields, and clears both fields again on unbind. Binding fails if either
 * view is missing or has the wrong type.
 */
package cricket.live.ui.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class MatchTimelineEventsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MatchTimelineEventsAdapter.ViewHolder target;

  public MatchTimelineEventsAdapter$ViewHolder_ViewBinding(MatchTimelineEventsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.teamFlag = Utils.findRequiredViewAsType(source, R.id.img_team, "field 'teamFlag'", ImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.txt_inning, "field 'teamName'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchTimelineEventsAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamFlag = null;
    target.teamName = null;
  }
}
