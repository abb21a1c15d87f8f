/*
 * Binds the item holder's icon and comment views from its row view and clears them on unbind. Both
 * lookups are required, so a layout lacking either id fails at bind time.
 */
package cricket.live.ui.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class MatchActionTimelineRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MatchActionTimelineRecyclerAdapter.ItemViewHolder target;

  public MatchActionTimelineRecyclerAdapter$ItemViewHolder_ViewBinding(MatchActionTimelineRecyclerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Throws at once if the row layout has no view with this id.
    target.imgCommentIcon = Utils.findRequiredViewAsType(source, R.id.img_comment_icon, "field 'imgCommentIcon'", ImageView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchActionTimelineRecyclerAdapter.ItemViewHolder target = this.target;
    // Calling unbind twice throws, as target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCommentIcon = null;
    target.txtComment = null;
  }
}
